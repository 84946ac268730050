// Stands in for PayU CheckoutPro's view helpers (com.payu.ui.model.utils.ViewUtils), which are not served:
// only the click handler that R8 named a, a click on a PayU view that it consumes.
package com.payu.ui.model.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void a(View view) {
    }
}
