// Stands in for the Cashfree payment SDK's payment request base (com.cashfree.pg.core.api.base).
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

public abstract class CFPayment {

    protected CFSession cfSession;

    public CFSession getCfSession() {
        return cfSession;
    }
}
