// Stands in for the Cashfree UI library's net banking entry under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview.payment): a the bank code, b its logo address, c the
// bank name shown.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

public final class m {
    public final String a;
    public final String b;
    public final String c;

    public m(String code, String imageUrl, String name) {
        this.a = code;
        this.b = imageUrl;
        this.c = name;
    }
}
