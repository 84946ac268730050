package com.ecommerce.modulelib;

import android.view.View;

/**
 * Mode 0 applies the typed code only if validation passes. Other modes clear the field and apply
 * an empty code. Both modes first need com.norvalia.AppHelpers.allowClick() to be true.
 */
public final class SearchActionListener implements View.OnClickListener {
    public final int mode;
    public final CartActivity cartActivity;

    public SearchActionListener(CartActivity cartActivity, int mode) {
        this.mode = mode;
        this.cartActivity = cartActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    CartActivity cartActivity = this.cartActivity;
                    if (cartActivity.binding.etCoupon.validate(true)) {
                        cartActivity.fetchProductList(cartActivity.binding.etCoupon.getText());
                    }
                }
                return;
            default:
                if (com.norvalia.AppHelpers.allowClick()) {
                    CartActivity cartActivity2 = this.cartActivity;
                    cartActivity2.binding.etCoupon.clearText();
                    cartActivity2.fetchProductList("");
                }
                return;
        }
    }
}
