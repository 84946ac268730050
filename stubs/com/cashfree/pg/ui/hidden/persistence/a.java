// Stands in for the Cashfree UI library's kept checkout state under its R8 name
// (com.cashfree.pg.ui.hidden.persistence): b the shared instance; a() the checkout payment under way.
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public final class a {
    public static final a b = new a();
    public CFDropCheckoutPayment c;

    public CFDropCheckoutPayment a() {
        return c;
    }
}
