// Stands in for a PayU CheckoutPro custom view under its R8 name (com.payu.ui.view.customViews.b): a is
// the close button of its bottom sheet.
package com.payu.ui.view.customViews;

import android.view.View;

import com.payu.ui.model.widgets.RoundedCornerBottomSheet;

public class b {
    public static class a {
        public static void a(RoundedCornerBottomSheet sheet, View view) {
            sheet.dismiss();
        }
    }
}
