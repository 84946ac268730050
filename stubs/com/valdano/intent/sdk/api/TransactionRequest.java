// Stands in for the UPI intent SDK's TransactionRequest (com.valdano.intent.sdk.api): the payment
// request a transaction screen debits.
package com.valdano.intent.sdk.api;

public class TransactionRequest {
    public final String data;
    public final String checksum;

    public TransactionRequest(String data, String checksum) {
        this.data = data;
        this.checksum = checksum;
    }
}
