// Stands in for the Cashfree payment SDK's bad-argument error (com.cashfree.pg.core.api.exception).
package com.cashfree.pg.core.api.exception;

public class CFInvalidArgumentException extends CFException {

    public CFInvalidArgumentException(String message) {
        super(message);
    }
}
