// Stands in for a PayU CheckoutPro custom view under its R8 name (com.payu.ui.view.customViews.a): a_2
// is its expandable row, which a click opens or closes.
package com.payu.ui.view.customViews;

import android.view.View;

public class a {
    public static class a_2 {
        public boolean expanded;

        public static void a(a_2 row, View view) {
            row.expanded = !row.expanded;
        }

        public static void a(a_2 row, Boolean expanded) {
            row.expanded = expanded != null && expanded;
        }
    }
}
