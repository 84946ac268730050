// Stands in for the Cashfree payment SDK's CFPaymentModes (com.cashfree.pg.core.hidden.utils).
package com.cashfree.pg.core.hidden.utils;

public enum CFPaymentModes {
    CARD,
    UPI,
    NB,
    WALLET,
    PAY_LATER,
    EMI
}
