// Stands in for the Cashfree payment SDK's EMI card payment request (com.cashfree.pg.core.api.emicard).
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFEMICardPayment extends CFPayment {
    private final CFEMICard card;

    CFEMICardPayment(CFSession session, CFEMICard card) {
        this.cfSession = session;
        this.card = card;
    }

    public static class CFEMICardPaymentBuilder {
        private CFSession session;
        private CFEMICard card;

        public CFEMICardPaymentBuilder setSession(CFSession session) { this.session = session; return this; }
        public CFEMICardPaymentBuilder setCard(CFEMICard card) { this.card = card; return this; }

        public CFEMICardPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            if (card == null) {
                throw new CFInvalidArgumentException("card is missing");
            }
            return new CFEMICardPayment(session, card);
        }
    }
}
