/*
 * Reacts to LiveData changes for one of two owners, chosen by kind. Kind 0 refreshes a
 * ProductListActivity's cart count from the static ProductListActivity.cartItems and ignores the
 * emitted value. Any other kind treats the value as text for a HomeFragment's footer.
 */
package com.ecommerce.modulelib;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dradazo.Fragment.HomeFragment;

import java.util.ArrayList;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object owner;

    public LiveDataObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                ArrayList cartItems = ProductListActivity.cartItems;
                ((ProductListActivity) owner).updateCartCount(cartItems);
                break;
            default:

                String data = (String) o;
                // An empty string hides the footer, and any other text is shown selected on a
                // single line. A null value throws here.
                if (data.isEmpty()) {
                    ((HomeFragment) owner).footerText.setVisibility(View.GONE);
                } else {
                    ((HomeFragment) owner).footerText.setVisibility(View.VISIBLE);
                    ((HomeFragment) owner).footerText.setSelected(true);
                    ((HomeFragment) owner).footerText.setSingleLine(true);
                    ((HomeFragment) owner).footerText.setText(data);
                }
        }
    }
}
