/*
 * Checkbox handler on the product screen that sets the customer fields when a box becomes checked;
 * unchecking does nothing in either mode.
 */
package com.ecommerce.modulelib;

import android.widget.CompoundButton;

public final class ProductCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductBuy product;
    public final int mode;
    public ProductCheckedListener(ProductBuy product,int mode){this.product=product;this.mode=mode;}
    @Override public void onCheckedChanged(CompoundButton b,boolean isChecked){
        switch (this.mode) {
            case 0:
                if(isChecked){
                    // Mode 0 copies the session's name, mobile, email and address into the fields;
                    // the name is first and last name joined by one space, so two empty parts give
                    // a single space.
                    product.custNameField.setText(com.norvalia.SessionGlobals.firstName+" "+com.norvalia.SessionGlobals.lastName);
                    product.custMobileField.setText(com.norvalia.SessionGlobals.mobileNo);
                    product.custEmailField.setText(com.norvalia.SessionGlobals.email);
                    product.custAddressField.setText(com.norvalia.SessionGlobals.address);
                }
                break;
            default:
                // Any other mode empties all four fields.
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
