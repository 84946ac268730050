// Stands in for PayU CheckoutPro's tooltip (com.payu.ui.model.widgets.ViewToolTip): a click on the
// tooltip hides it.
package com.payu.ui.model.widgets;

import android.view.View;

public class ViewToolTip {
    public static class Companion {
        public static class TooltipView {
            public static void b(TooltipView tooltip, View view) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
