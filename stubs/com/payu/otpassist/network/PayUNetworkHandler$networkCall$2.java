// Stands in for PayU OTP Assist's network call continuation (com.payu.otpassist.network): hands the
// reply to its callback on the main thread.
package com.payu.otpassist.network;

public class PayUNetworkHandler$networkCall$2 {
    public static void deliverResponse(PayUAsyncTaskResponse callback, PayUNetworkData data) {
        callback.onResponse(data);
    }
}
