// Stands in for the Cashfree UI library's section arrow animation under its R8 name
// (com.cashfree.pg.ui.hidden.checkout.subview): n() turns the arrow to open, e() back to closed.
package com.cashfree.pg.ui.hidden.checkout.subview;

import android.view.View;

public final class a {
    public final View a;

    public a(View arrow) {
        this.a = arrow;
    }

    public void n() {
        a.animate().rotation(180f).start();
    }

    public void e() {
        a.animate().rotation(0f).start();
    }
}
