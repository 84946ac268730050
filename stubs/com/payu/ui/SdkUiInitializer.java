// Stands in for PayU CheckoutPro's UI entry point (com.payu.ui.SdkUiInitializer): the API layer of the
// checkout under way, null while none is.
package com.payu.ui;

import com.payu.checkoutpro.layers.PayUbizApiLayer;

public final class SdkUiInitializer {
    public static PayUbizApiLayer apiLayer;

    private SdkUiInitializer() {
    }
}
