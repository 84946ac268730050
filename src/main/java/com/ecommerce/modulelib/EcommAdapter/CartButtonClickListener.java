/*
 * Handles a click on one cart row by calling the row adapter's updateCart with the row position,
 * the item's product and two boolean flags chosen by mode.
 */
package com.ecommerce.modulelib.EcommAdapter;

import android.view.View;

import com.ecommerce.modulelib.EcommBeans.CartItem;

public final class CartButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final ContainerViewHolder holder;
    public final int position;
    public final CartItem cartItem;

    public CartButtonClickListener(ContainerViewHolder holder, int position, CartItem cartItem, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 passes false, false. Mode 1 passes true and whether the item's quantity is
        // exactly 1, so quantity 1 gives true and 3 gives false. Any other mode passes true, true.
        switch (mode) {
            case 0:
                holder.adapter.updateCart(position, cartItem.product, false, false);
                break;
            case 1:
                holder.adapter.updateCart(position, cartItem.product, true, cartItem.getQuantity() == 1);
                break;
            default:
                holder.adapter.updateCart(position, cartItem.product, true, true);
                break;
        }
    }
}
