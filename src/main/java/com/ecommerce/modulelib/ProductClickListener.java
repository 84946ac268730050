/*
 * Click handler on the product screen: mode 0 opens the full-screen image view starting at the
 * first image, and any other mode calls updateCart with the selected buy mode, false and true.
 */
package com.ecommerce.modulelib;

import android.view.View;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductBuy product;
    public final int mode;
    public ProductClickListener(ProductBuy product,int mode){this.product=product;this.mode=mode;}
    @Override public void onClick(View v){
        switch (this.mode) {
            case 0: ProductBuy.showFullScreenImages(product,0); break;
            default: product.updateCart(BuyMode.selected,false,true); break;
        }
    }
}
