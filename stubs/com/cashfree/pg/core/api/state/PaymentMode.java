// Stands in for the Cashfree payment SDK's payment methods (com.cashfree.pg.core.api.state).
package com.cashfree.pg.core.api.state;

public enum PaymentMode {
    UPI_COLLECT,
    UPI_INTENT,
    CARD,
    EMI_CARD,
    NET_BANKING,
    WALLET
}
