// Stands in for the UPI intent SDK's payment request (com.valdano.intent.sdk.api).
package com.valdano.intent.sdk.api;

public class B2BPGRequest {
    public final String data;
    public final String checksum;
    public final String url;

    B2BPGRequest(String data, String checksum, String url) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
    }
}
