// Stands in for PayU's OTP parser (com.payu.otpparser.OtpHandler), which is not served: only the
// failure listener of its SMS retriever start, which R8 named a, writing the failure to the device log.
package com.payu.otpparser;

import android.util.Log;

public final class OtpHandler {
    private OtpHandler() {
    }

    public static void a(Exception e) {
        Log.e("OtpHandler", "Unable to start the SMS retriever", e);
    }
}
