// Stands in for the Cashfree UI library's reveal step under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.dialog): b the sheet it reveals.
package com.cashfree.pg.ui.hidden.checkout.dialog;

public final class n {
    public final o b;

    public n(o sheet) {
        this.b = sheet;
    }
}
