// Stands in for the Cashfree payment SDK's choice of payment modes (com.cashfree.pg.ui.api).
package com.cashfree.pg.ui.api;

import java.util.ArrayList;
import java.util.List;

public class CFPaymentComponent {

    public enum CFPaymentModes {
        CARD,
        UPI,
        NB,
        WALLET,
        EMI
    }

    private final List<CFPaymentModes> enabledPaymentModes;

    CFPaymentComponent(List<CFPaymentModes> modes) {
        this.enabledPaymentModes = modes;
    }

    public List<CFPaymentModes> getEnabledPaymentModes() {
        return enabledPaymentModes;
    }

    public static class CFPaymentComponentBuilder {
        private final List<CFPaymentModes> modes = new ArrayList<>();

        public CFPaymentComponentBuilder add(CFPaymentModes mode) {
            if (!modes.contains(mode)) {
                modes.add(mode);
            }
            return this;
        }

        public CFPaymentComponent build() {
            return new CFPaymentComponent(new ArrayList<>(modes));
        }
    }
}
