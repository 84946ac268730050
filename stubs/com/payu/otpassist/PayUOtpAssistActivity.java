// Stands in for PayU OTP Assist's screen (com.payu.otpassist.PayUOtpAssistActivity): no OTP can be
// read, so it closes as cancelled; a is its dialog button, which closes the dialog and the screen.
package com.payu.otpassist;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

public class PayUOtpAssistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static void a(PayUOtpAssistActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
