/*
 * Responds to two events of the New_KYCUpload screen. Back navigation steps its stepper back, or
 * closes the screen on the first step. The second event is the reply to a request sent through
 * AndroidNetworking: both network callbacks dismiss the progress dialog and report the outcome in
 * a message dialog, and a success dialog gets a MultiScreenClickListener with action id 6 as its
 * action.
 */
package com.dradazo;

import android.util.Log;

import com.norririx.android.stepper.StepperNavigationView;
import com.norvalia.BackNavigationHandler;
import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class KycUploadListener implements BackNavigationHandler, StringRequestListener {
    public final New_KYCUpload upload;

    public KycUploadListener(New_KYCUpload new_KYCUpload) {
        this.upload = new_KYCUpload;
    }

    @Override // com.norvalia.BackNavigationHandler
    public void execute() {
        New_KYCUpload new_KYCUpload = this.upload;
        // Step 0 has no earlier step, so the screen finishes there. Otherwise the stepper's d
        // field is invoked as a Function1 with the current step from c minus one, so step 2 goes
        // to step 1.
        if (new_KYCUpload.stepper.getCurrentStep() == 0) {
            new_KYCUpload.finish();
            return;
        }
        StepperNavigationView stepperNavigationView = new_KYCUpload.stepper;
        ((Function1) stepperNavigationView.d).invoke(Integer.valueOf(stepperNavigationView.c.getCurrentStep() - 1));
    }

    @Override // com.androidnetworking.interfaces.StringRequestListener
    public void onError(ANError aNError) {
        BasePage.dismissProgress();
        // With a nonzero error code the code, body and detail are all logged. With code 0 only the
        // detail is logged. Either way the generic error dialog follows.
        if (aNError.getErrorCode() != 0) {
            com.norvalia.RequestTextHelpers.logErrorDetail(aNError, com.norvalia.RequestTextHelpers.logErrorBodyAndStart(aNError, com.norvalia.RequestTextHelpers.logErrorCodeAndStart(aNError, new StringBuilder("onError errorCode : "), "Kiran", "onError errorBody : "), "Kiran", "onError errorDetail : "), "Kiran");
        } else {
            com.norvalia.RequestTextHelpers.logErrorDetail(aNError, new StringBuilder("onError errorDetail : "), "Kiran");
        }
        New_KYCUpload new_KYCUpload = this.upload;
        String string = new_KYCUpload.getResources().getString(StringResourceIds.error_occured);
        BasePage.showMessageDialog(CommonIds.error, new_KYCUpload, string);
    }

    @Override // com.androidnetworking.interfaces.StringRequestListener
    public void onResponse(String str) {
        New_KYCUpload new_KYCUpload = this.upload;
        BasePage.dismissProgress();
        // An empty reply only dismisses the progress dialog and shows nothing.
        if (!str.isEmpty()) {
            BasePage.dismissProgress();
            try {
                // The JSON is cut from the first { to the last } inclusive, so any text around it
                // is ignored; for example "<r>{"MRRESP":{"STCODE":0}}</r>" yields the outer
                // object. A reply with no braces, or one missing MRRESP, STCODE or STMSG, throws
                // and ends in the generic error dialog below.
                JSONObject jSONObject = new JSONObject(str.substring(str.indexOf("{"), str.lastIndexOf("}") + 1));
                Log.d("Kiran", jSONObject + "");
                JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                // STCODE 0 is success. Any other code shows the server's STMSG as an error.
                if (jSONObject2.getInt("STCODE") == 0) {
                    String string = jSONObject2.getString("STMSG");
                    int i = CommonIds.success;
                    BasePage.showMessageDialogWithAction(new_KYCUpload, string, i, new MultiScreenClickListener(this, 6));
                    return;
                }
                String string2 = jSONObject2.getString("STMSG");
                BasePage.showMessageDialog(CommonIds.error, new_KYCUpload, string2);
            } catch (Exception e) {
                e.printStackTrace();
                String string3 = new_KYCUpload.getResources().getString(StringResourceIds.error_occured);
                BasePage.showMessageDialog(CommonIds.error, new_KYCUpload, string3);
            }
        }
    }
}
