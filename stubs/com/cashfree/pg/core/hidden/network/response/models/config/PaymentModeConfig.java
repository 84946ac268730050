// Stands in for the Cashfree payment SDK's payment mode settings (com.cashfree.pg.core.hidden.network.response.models.config):
// the UPI apps to show first and those never to show.
package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.ArrayList;

public class PaymentModeConfig {
    public final ArrayList upiPriorityApps = new ArrayList();
    public final ArrayList upiBlacklistedApps = new ArrayList();

    public ArrayList getUpiPriorityApps() {
        return upiPriorityApps;
    }

    public ArrayList getUpiBlacklistedApps() {
        return upiBlacklistedApps;
    }
}
