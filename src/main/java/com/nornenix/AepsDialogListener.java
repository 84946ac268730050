/*
 * Runs dialog button actions for the NPAeps screen. Code 0 builds the transaction request and
 * posts it through postAepsRequest, code 1 shows the capture views and every other code hides
 * them.
 */
package com.nornenix;

import android.util.Base64;

import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;
import com.nornenix.customEditTextView.NPCustomEditText;

import org.json.JSONObject;

public final class AepsDialogListener implements DialogCallback {
    // Selects which of the dialog callbacks this instance runs.
    public final int action;
    public final NPAeps aeps;

    public AepsDialogListener(NPAeps aeps, int action) {
        this.action = action;
        this.aeps = aeps;
    }

    @Override
    public final void onButtonClick() {
        NPAeps aeps = this.aeps;
        switch (this.action) {
            default: {
                aeps.toggleCaptureViews(false);
                return;
            }
            case 4: {
                aeps.toggleCaptureViews(false);
                return;
            }
            case 3: {
                aeps.toggleCaptureViews(false);
                return;
            }
            case 2: {
                aeps.toggleCaptureViews(false);
                return;
            }
            case 1: {
                aeps.toggleCaptureViews(true);
                return;
            }
            case 0: 
        }
        JSONObject json = new JSONObject();
        try {
            json.put("SSNID", com.norvalia.NPSession.sessionId);
            json.put("ASKEY", com.norvalia.NPSession.accessKey);
            // transactionType is set by the transaction type spinner, so the spinner choice
            // decides the Method sent here and in the string given to postAepsRequest.
            json.put("Method", aeps.transactionType);
            json.put("UID", ((Object)((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_uid)).getText()));
            json.put("CNO", ((Object)((NPCustomEditText)aeps._$_findCachedViewById(R.id.npet_mobile)).getText()));
            json.put("BIN", aeps.bankIin);
            json.put("BNM", (Object)aeps.bankName);
            json.put("AMT", aeps.amount);
            json.put("TMD", (Object)"31");
            // The screen's session id, key and token fill the OTPTxnID, OTPRefID and UIDAITxnID
            // slots.
            json.put("OTPTxnID", (Object)aeps.sessionId);
            json.put("OTPRefID", (Object)aeps.sessionKey);
            json.put("UIDAITxnID", (Object)aeps.sessionToken);
            json.put("TXID", (Object)"");
            json.put("LAT", com.norvalia.NPSession.latitude);
            json.put("LNG", com.norvalia.NPSession.longitude);
            json.put("KYCTYP", aeps.kycTypeIds.get(aeps.kycSpinner.getSelectedItemPosition()));
            json.put("RDCI", (Object)kotlin.text.StringsKt.trim((CharSequence) aeps.pidData).toString());
            // Encoding and posting sit inside the try. Unlike the NPAdharpay submit, any failure
            // while building the JSON stops the request and shows an error alert instead.
            String data = Base64.encodeToString((byte[])json.toString().getBytes(kotlin.text.Charsets.UTF_8), 0);
            aeps.postAepsRequest("&Method=" + aeps.transactionType, data);
        }
        catch (Exception e) {
            MainActivity.showAlert(R.drawable.nperror, aeps, "Failed to parse JSON data :" + e.getMessage());
            e.printStackTrace();
        }
    }
}
