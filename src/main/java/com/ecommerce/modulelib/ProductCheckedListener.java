package com.ecommerce.modulelib;

import android.widget.CompoundButton;

public final class ProductCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductBuy product;
    public final int mode;
    public ProductCheckedListener(ProductBuy product,int mode){this.product=product;this.mode=mode;}
    /**
     * When checked, mode 0 fills the customer fields from the b values and any other mode clears
     * them. Unchecking never changes the fields.
     */
    @Override public void onCheckedChanged(CompoundButton b,boolean isChecked){
        switch (this.mode) {
            case 0:
                if(isChecked){
                    product.custNameField.setText(com.google.firebase.b.h_3+" "+com.google.firebase.b.i_3);
                    product.custMobileField.setText(com.google.firebase.b.a_4);
                    product.custEmailField.setText(com.google.firebase.b.f_2);
                    product.custAddressField.setText(com.google.firebase.b.z);
                }
                break;
            default:
                if(isChecked){
                    product.custNameField.setText("");
                    product.custMobileField.setText("");
                    product.custEmailField.setText("");
                    product.custAddressField.setText("");
                }
                break;
        }
    }
}
