// Stands in for the Cashfree UI library's chosen payment tag under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): the mode, the value entered (UPI id or app
// id), the app's icon as base64 text and the name shown.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public final class s {
    public final com.cashfree.pg.core.api.state.PaymentMode a;
    public final String b;
    public final String c;
    public final String d;

    public s(com.cashfree.pg.core.api.state.PaymentMode mode, String value, String appIcon, String name) {
        this.a = mode;
        this.b = value;
        this.c = appIcon;
        this.d = name;
    }
}
