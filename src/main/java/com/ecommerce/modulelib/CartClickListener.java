/*
 * Click handler for CartActivity's buttons, with the branch fixed by the mode given at
 * construction. For checkout it refuses an empty cart with a toast. Otherwise it opens a progress
 * dialog and asks the activity for the current location, passing a callback object built around
 * the activity, so checkout continues only when that callback runs.
 */
package com.ecommerce.modulelib;

import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;

/**
 * In CartActivity, mode 0 starts checkout and any other mode closes the screen. Both first need
 * com.norvalia.AppHelpers.allowClick() to be true, otherwise the click does nothing.
 */
public final class CartClickListener implements View.OnClickListener {
    public final int mode;
    public final CartActivity cartActivity;

    public CartClickListener(CartActivity cartActivity, int mode) {
        this.mode = mode;
        this.cartActivity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        CartActivity cartActivity = this.cartActivity;
        switch (this.mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    // cartItems is the static list declared in ProductListActivity, not a copy
                    // held by the cart screen, so this check sees the same items the product list
                    // counts.
                    if (!ProductListActivity.cartItems.isEmpty()) {
                        BasePage.showProgressDialog(cartActivity);
                        cartActivity.fetchCurrentLocation(new com.airbnb.lottie.network.e(cartActivity, 21));
                    } else {
                        Toast.makeText(cartActivity, "Cart is empty", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    cartActivity.finish();
                }
                return;
        }
    }
}
