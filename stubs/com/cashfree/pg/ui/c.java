// Stands in for the Cashfree UI library's drawable ids (com.cashfree.pg.ui R.drawable): the arrow
// animations and the bank placeholder live in the app's resources.
package com.cashfree.pg.ui;

import com.dradazo.R;

public abstract class c {
    public static int cf_avd_down_to_up = R.drawable.cf_avd_down_to_up;
    public static int cf_avd_up_to_down = R.drawable.cf_avd_up_to_down;
    public static int cf_ic_bank_placeholder = R.drawable.bank;
}
