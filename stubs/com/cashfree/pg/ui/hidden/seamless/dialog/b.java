// Stands in for the Cashfree UI library's UPI app picker listener under its R8 name
// (com.cashfree.pg.ui.hidden.seamless.dialog): a the picker dialog it serves.
package com.cashfree.pg.ui.hidden.seamless.dialog;

public final class b {
    public final c a;

    public b(c dialog) {
        this.a = dialog;
    }
}
