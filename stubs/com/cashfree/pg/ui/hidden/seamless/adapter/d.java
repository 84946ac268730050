// Stands in for the Cashfree UI library's seamless UPI app row under its R8 name
// (com.cashfree.pg.ui.hidden.seamless.adapter): f the listener told when all apps are asked for.
package com.cashfree.pg.ui.hidden.seamless.adapter;

public final class d {
    public final Object f;

    public d(Object listener) {
        this.f = listener;
    }
}
