/*
 * Immutable pair that carries a request callback dispatcher together with the CheckoutBottomSheet.
 * PaymentSelectionHandler reads the dispatcher back through the field named cartActivity.
 */
package com.ecommerce.modulelib;

public final class CartCheckoutRequest {
    public final com.airbnb.lottie.network.e cartActivity;
    public final CheckoutBottomSheet listener;

    public CartCheckoutRequest(com.airbnb.lottie.network.e requestCallbackDispatcher, CheckoutBottomSheet checkoutBottomSheet) {
        this.cartActivity = requestCallbackDispatcher;
        this.listener = checkoutBottomSheet;
    }
}
