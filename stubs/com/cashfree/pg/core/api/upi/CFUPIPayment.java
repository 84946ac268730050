// Stands in for the Cashfree payment SDK's UPI payment request (com.cashfree.pg.core.api.upi): the
// order session and the UPI method to pay with.
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFUPIPayment extends CFPayment {

    private CFUPI cfUPI;

    public static class CFUPIPaymentBuilder {
        private CFSession session;
        private CFUPI cfUPI;

        public CFUPIPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFUPIPaymentBuilder setCfUPI(CFUPI cfUPI) {
            this.cfUPI = cfUPI;
            return this;
        }

        public CFUPIPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            if (cfUPI == null) {
                throw new CFInvalidArgumentException("upi method is missing");
            }
            CFUPIPayment payment = new CFUPIPayment();
            payment.cfSession = session;
            payment.cfUPI = cfUPI;
            return payment;
        }
    }
}
