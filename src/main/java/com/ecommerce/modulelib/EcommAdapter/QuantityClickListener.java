/*
 * Forwards a click to the owning MultiViewAdapter's listener, passing the product and a flag
 * chosen by action.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;

import com.norvalia.AdapterLib.MultiViewAdapter;
import com.ecommerce.modulelib.EcommBeans.BuyMode;

public final class QuantityClickListener implements View.OnClickListener {
    public final int action;
    public final MultiViewAdapter owner;
    public final BuyMode product;

    public QuantityClickListener(MultiViewAdapter owner, BuyMode product, int action) {
        this.action = action;
        this.owner = owner;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // Action 0 passes false to the listener's l method; any other action value passes true.
        switch (action) {
            case 0:
                ((com.airbnb.lottie.network.e) this.owner.listener).l(false, product);
                break;
            default:
                ((com.airbnb.lottie.network.e) this.owner.listener).l(true, product);
                break;
        }
    }
}
