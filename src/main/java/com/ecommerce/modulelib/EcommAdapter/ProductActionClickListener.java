/*
 * Click handler for a product row's cart buttons that forwards to the adapter's updateCart with
 * the row position and buy mode held at construction.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;

import com.ecommerce.modulelib.EcommBeans.BuyMode;

public final class ProductActionClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final BuyMode mBuyMode;
    public final ProductViewHolder holder;
    public ProductActionClickListener(ProductViewHolder holder,int position,BuyMode buyMode, int mode){this.holder=holder;this.position=position;this.mBuyMode=buyMode;this.mode=mode;}
    @Override public void onClick(View v){
        switch (this.mode) {
            // Modes 0 and 1 pass false as the last argument; every other mode passes true.
            case 0:holder.adapter.updateCart(this.position,this.mBuyMode,false);break;
            case 1:holder.adapter.updateCart(this.position,this.mBuyMode,false);break;
            default:holder.adapter.updateCart(this.position,this.mBuyMode,true);break;
        }
    }
}
