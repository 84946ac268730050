/*
 * Click handler for the product purchase screen's buttons, chosen by mode.
 */
package com.ecommerce.modulelib;

import android.content.Intent;
import android.view.View;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

public final class ProductBuyClickListener implements View.OnClickListener {
    public final ProductBuy product;
    public final int mode;
    public ProductBuyClickListener(ProductBuy product,int mode){this.product=product;this.mode=mode;}
    @Override public void onClick(View v){
        switch (this.mode) {
            // Mode 0 opens CartActivity directly; modes 1 and 2 call updateCart with the selected
            // buy mode and false, false; any other mode passes true as the first flag.
            case 0:{Intent to=new Intent(this.product,CartActivity.class);product.startActivity(to);} break;
            case 1: product.updateCart(BuyMode.selected,false,false);break;
            case 2: product.updateCart(BuyMode.selected,false,false);break;
            default: product.updateCart(BuyMode.selected,true,false);break;
        }
    }
}
