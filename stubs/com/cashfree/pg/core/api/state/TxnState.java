// Stands in for the Cashfree payment SDK's transaction states (com.cashfree.pg.core.api.state).
package com.cashfree.pg.core.api.state;

public enum TxnState {
    PENDING,
    SUCCESS,
    FAILED
}
