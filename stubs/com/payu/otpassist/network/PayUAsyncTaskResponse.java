// Stands in for PayU OTP Assist's network callback (com.payu.otpassist.network.PayUAsyncTaskResponse).
package com.payu.otpassist.network;

public interface PayUAsyncTaskResponse {
    void onResponse(PayUNetworkData data);
}
