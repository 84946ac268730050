// Stands in for the Cashfree UI library's installed-UPI-app callback under its R8 name
// (com.cashfree.pg.ui.hidden.seamless): keeps the apps on the checkout screen and goes on.
package com.cashfree.pg.ui.hidden.seamless;

import com.cashfree.pg.core.api.utils.CFUPIUtil;

import java.util.ArrayList;

public final class a implements CFUPIUtil.UPIAppsCallback {
    public final CFDropSeamlessActivity a;

    public a(CFDropSeamlessActivity activity) {
        this.a = activity;
    }

    @Override
    public void onUPIApps(ArrayList apps) {
        a.m0 = apps;
        a.p();
    }
}
