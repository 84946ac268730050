// Stands in for the Cashfree payment SDK's error (com.cashfree.pg.core.api.exception).
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {

    public CFException(String message) {
        super(message);
    }
}
