// Stands in for the UPI intent SDK's start-up error (com.valdano.intent.sdk.api).
package com.valdano.intent.sdk.api;

public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
