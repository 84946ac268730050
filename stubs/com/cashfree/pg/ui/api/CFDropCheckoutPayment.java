// Stands in for the Cashfree payment SDK's drop-in checkout request (com.cashfree.pg.ui.api).
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFDropCheckoutPayment extends CFPayment {

    private CFPaymentComponent cfuiPaymentModes;
    private CFTheme theme;

    public CFPaymentComponent getCfuiPaymentModes() {
        return cfuiPaymentModes;
    }

    public static class CFDropCheckoutPaymentBuilder {
        private CFSession session;
        private CFPaymentComponent modes;
        private CFTheme theme;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFUIPaymentModes(CFPaymentComponent modes) {
            this.modes = modes;
            return this;
        }

        public CFDropCheckoutPaymentBuilder setCFNativeCheckoutUITheme(CFTheme theme) {
            this.theme = theme;
            return this;
        }

        public CFDropCheckoutPayment build() throws CFInvalidArgumentException {
            if (session == null) {
                throw new CFInvalidArgumentException("session is missing");
            }
            CFDropCheckoutPayment payment = new CFDropCheckoutPayment();
            payment.cfSession = session;
            payment.cfuiPaymentModes = modes != null ? modes : new CFPaymentComponent.CFPaymentComponentBuilder().build();
            payment.theme = theme;
            return payment;
        }
    }
}
