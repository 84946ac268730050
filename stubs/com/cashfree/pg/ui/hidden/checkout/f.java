// Stands in for the Cashfree UI library's saved-card session under its R8 name
// (com.cashfree.pg.ui.hidden.checkout): a the card being handled, b the checkout screen, c the
// saved cards shown.
package com.cashfree.pg.ui.hidden.checkout;

import java.util.ArrayList;

public final class f {
    public Object a;
    public CashfreeNativeCheckoutActivity b;
    public final ArrayList c = new ArrayList();
}
