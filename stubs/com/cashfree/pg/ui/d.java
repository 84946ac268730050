// Stands in for the Cashfree UI library's view ids (com.cashfree.pg.ui R.id); the views live in
// the app's resources.
package com.cashfree.pg.ui;

import com.dradazo.R;

public final class d {
    public static int rb_upi = R.id.rb_upi;
    public static int upi_app = R.id.upi_app;
    public static int app_img = R.id.app_img;
    public static int app_name = R.id.app_name;
    public static int cv_app = R.id.cv_app;
    public static int iv_cf_upi_app = R.id.iv_cf_upi_app;
    public static int tv_name = R.id.tv_name;
}
