// Stands in for PayU CheckoutPro's error reply (com.payu.base.models.ErrorResponse).
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;

    public ErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
