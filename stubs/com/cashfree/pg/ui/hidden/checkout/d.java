// Stands in for the Cashfree UI library's main-thread steps under their R8 name
// (com.cashfree.pg.ui.hidden.checkout): kind 3 hands the saved cards to the checkout screen's
// session, kind 4 drops a deleted card from the session's list.
package com.cashfree.pg.ui.hidden.checkout;

import java.util.Arrays;

public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int kind, Object target, Object value) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override
    public void run() {
        if (a == 4) {
            ((f) b).c.remove(c);
            return;
        }
        if (b instanceof CashfreeNativeCheckoutActivity && c instanceof com.cashfree.pg.core.api.card.vault.SavedCardsResponse) {
            f session = new f();
            session.b = (CashfreeNativeCheckoutActivity) b;
            session.c.addAll(Arrays.asList(((com.cashfree.pg.core.api.card.vault.SavedCardsResponse) c).getSavedCards()));
        }
    }
}
