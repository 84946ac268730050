// Stands in for the Cashfree UI library's layout ids (com.cashfree.pg.ui R.layout); the layouts
// live in the app's resources.
package com.cashfree.pg.ui;

import com.dradazo.R;

public final class e {
    public static int cf_item_upi_option = R.layout.cf_item_upi_option;
    public static int cf_dialog_item_upi_app = R.layout.cf_dialog_item_upi_app;
    public static int cf_dialog_item_emi_bank = R.layout.cf_dialog_item_emi_bank;
}
