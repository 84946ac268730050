// Stands in for PayU OTP Assist's network reply (com.payu.otpassist.network.PayUNetworkData).
package com.payu.otpassist.network;

public class PayUNetworkData {
    public final int code;
    public final String body;

    public PayUNetworkData(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
