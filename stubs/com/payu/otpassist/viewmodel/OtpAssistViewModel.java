// Stands in for PayU OTP Assist's view model (com.payu.otpassist.viewmodel): the last message shown.
package com.payu.otpassist.viewmodel;

public class OtpAssistViewModel {
    public String message;

    public static void deliverMessage(OtpAssistViewModel model, String message) {
        model.message = message;
    }
}
