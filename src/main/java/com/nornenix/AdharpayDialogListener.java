/*
 * Runs one of several dialog button actions on an NPAdharpay screen, chosen by the action code
 * fixed at construction. Codes 0 and 1 submit a request. They gather the session values, the
 * entered UID and mobile number, the chosen bank, the amount, the pending OTP values, the location
 * and the trimmed capture data into a JSON object, Base64-encode its UTF-8 text and pass it to
 * postCData together with the current mode. Codes 2 to 6 clear the form and the screen's
 * transaction fields back to a first-entry state. Code 7 shows the OTP views, and any other code
 * hides them.
 */
package com.nornenix;

import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.nornenix.awesomedialoglibrary.interfaces.DialogCallback;
import com.nornenix.customEditTextView.NPCustomEditText;

import org.json.JSONObject;

/**
 * Keeps no state of its own beyond the action code and the screen, so every effect lands on the
 * NPAdharpay passed in.
 */
public final class AdharpayDialogListener implements DialogCallback {
    // Selects which of the dialog callbacks this instance runs.
    public final int action;
    /**
     * Screen whose views and transaction fields each action reads or resets.
     */
    public final NPAdharpay adharpay;

    public AdharpayDialogListener(NPAdharpay adharpay, int action) {
        this.action = action;
        this.adharpay = adharpay;
    }

    @Override
    public final void onButtonClick() {
        NPAdharpay adharpay = this.adharpay;
        switch (this.action) {
            default: {
                adharpay.setOtpVisible(false);
                return;
            }
            // Codes 8, 9 and 10 behave like the default and hide the OTP views.
            case 10: {
                adharpay.setOtpVisible(false);
                return;
            }
            case 9: {
                adharpay.setOtpVisible(false);
                return;
            }
            case 8: {
                adharpay.setOtpVisible(false);
                return;
            }
            // Code 7 is the only code that shows the OTP views.
            case 7: {
                adharpay.setOtpVisible(true);
                return;
            }
            // Codes 4, 5 and 6 run the same full reset. The amount field and the UID, mobile and
            // bank entries are emptied, and the add-money button is shown in place of the confirm
            // button. The service spinner goes back to its first entry, the bank row is hidden and
            // focus returns to the UID field.
            case 6: {
                TextView textView = adharpay.amountField;
                textView.setText(new String());
                ((Button)adharpay._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button)adharpay._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                // These fields must be cleared as well as the views, because the submit actions
                // read bankName, binNumber, AMOUNT and responseData rather than text boxes.
                // Without this, earlier values would still be sent as BNM, BIN, AMT and RDCI.
                adharpay.bankName = "";
                adharpay.binNumber = 0l;
                adharpay.AMOUNT = 0;
                adharpay.responseData = "";
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((Spinner)adharpay._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout)adharpay._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                return;
            }
            case 5: {
                TextView textView = adharpay.amountField;
                textView.setText(new String());
                ((Button)adharpay._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button)adharpay._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                adharpay.bankName = "";
                adharpay.binNumber = 0l;
                adharpay.AMOUNT = 0;
                adharpay.responseData = "";
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((Spinner)adharpay._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout)adharpay._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                return;
            }
            case 4: {
                TextView textView = adharpay.amountField;
                textView.setText(new String());
                ((Button)adharpay._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button)adharpay._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                adharpay.bankName = "";
                adharpay.binNumber = 0l;
                adharpay.AMOUNT = 0;
                adharpay.responseData = "";
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((Spinner)adharpay._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout)adharpay._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                return;
            }
            case 3: {
                // Code 3 also sets mode to "5" before resetting, and no reset puts it back. A
                // later submit therefore sends Method "5" both in the JSON and as "&Method=5" to
                // postCData.
                adharpay.mode = "5";
                TextView textView = adharpay.amountField;
                textView.setText(new String());
                ((Button)adharpay._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button)adharpay._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                adharpay.bankName = "";
                adharpay.binNumber = 0l;
                adharpay.AMOUNT = 0;
                adharpay.responseData = "";
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((Spinner)adharpay._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout)adharpay._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                return;
            }
            // Code 2 resets like the others but also re-checks the chkAgentConsent and
            // chkCustomerConsent boxes, so the next entry starts with both ticked.
            case 2: {
                TextView textView = adharpay.amountField;
                textView.setText(new String());
                ((Button)adharpay._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(View.VISIBLE);
                ((Button)adharpay._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).setText((CharSequence)"");
                ((AutoCompleteTextView)adharpay._$_findCachedViewById(R.id.bankList)).setText((CharSequence)"");
                adharpay.bankName = "";
                adharpay.binNumber = 0l;
                adharpay.AMOUNT = 0;
                adharpay.responseData = "";
                ((AppCompatCheckBox)adharpay._$_findCachedViewById(R.id.chkAgentConsent)).setChecked(true);
                ((AppCompatCheckBox)adharpay._$_findCachedViewById(R.id.chkCustomerConsent)).setChecked(true);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).setText((CharSequence)"");
                ((Spinner)adharpay._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                ((LinearLayout)adharpay._$_findCachedViewById(R.id.llbank)).setVisibility(View.GONE);
                ((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                return;
            }
            case 1: {
                // Code 1 sends the same keys and values as the code 0 block below; only the order
                // in which they are put differs.
                JSONObject json = new JSONObject();
                try {
                    // Session id, access key and location are read from static NPSession fields,
                    // so whatever NPSession holds at click time is what gets sent.
                    json.put("SSNID", com.norvalia.NPSession.sessionId);
                    json.put("ASKEY", com.norvalia.NPSession.accessKey);
                    json.put("Method", adharpay.mode);
                    // UID and CNO come straight from the edit text views, not from screen fields,
                    // so the sent values match the text on screen at the moment of the click.
                    json.put("UID", ((Object)((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).getText()));
                    json.put("CNO", ((Object)((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).getText()));
                    json.put("BIN", adharpay.binNumber);
                    json.put("BNM", (Object)adharpay.bankName);
                    json.put("AMT", adharpay.AMOUNT);
                    json.put("TMD", (Object)"31");
                    // The three pending values from the screen fill the OTPTxnID, OTPRefID and
                    // UIDAITxnID slots unchanged.
                    json.put("OTPTxnID", (Object)adharpay.pendingText1);
                    json.put("OTPRefID", (Object)adharpay.pendingText2);
                    json.put("UIDAITxnID", (Object)adharpay.pendingText3);
                    json.put("TXID", (Object)"");
                    json.put("LAT", com.norvalia.NPSession.latitude);
                    json.put("LNG", com.norvalia.NPSession.longitude);
                    // Leading and trailing whitespace is removed from the stored capture data
                    // before it is sent as RDCI.
                    json.put("RDCI", (Object)kotlin.text.StringsKt.trim((CharSequence) adharpay.responseData).toString());
                    // KYCTYP takes the kycTypeId entry at the kyc spinner's selected index. That
                    // list must line up with the spinner items, because an index outside it throws
                    // here.
                    json.put("KYCTYP", adharpay.kycTypeId.get(adharpay.kyctypeSpnr.getSelectedItemPosition()));
                }
                catch (Exception e) {
                    // A failure is only logged. Because KYCTYP is put last, a failing lookup
                    // leaves just that key out, and the request still goes to postCData below.
                    e.printStackTrace();
                }
                // Flag 0 is Base64.DEFAULT, whose output can contain line breaks. For example, 60
                // bytes of JSON text encode to 80 Base64 characters before any line breaks.
                String data = Base64.encodeToString((byte[])json.toString().getBytes(kotlin.text.Charsets.UTF_8), 0);
                // The mode travels twice: as the Method key inside the encoded JSON and in the
                // "&Method=" string given to postCData.
                adharpay.postCData("&Method=" + adharpay.mode, data);
                return;
            }
            case 0: 
        }
        // Code 0 reaches this point by falling out of the switch. It is the default submit path
        // and builds the same keys as code 1.
        JSONObject json = new JSONObject();
        try {
            json.put("SSNID", com.norvalia.NPSession.sessionId);
            json.put("ASKEY", com.norvalia.NPSession.accessKey);
            json.put("Method", adharpay.mode);
            json.put("UID", ((Object)((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_uid)).getText()));
            json.put("CNO", ((Object)((NPCustomEditText)adharpay._$_findCachedViewById(R.id.npet_mobile)).getText()));
            json.put("BIN", adharpay.binNumber);
            json.put("BNM", (Object)adharpay.bankName);
            json.put("AMT", adharpay.AMOUNT);
            json.put("OTPTxnID", (Object)adharpay.pendingText1);
            json.put("OTPRefID", (Object)adharpay.pendingText2);
            json.put("UIDAITxnID", (Object)adharpay.pendingText3);
            json.put("TXID", (Object)"");
            json.put("TMD", (Object)"31");
            json.put("LAT", com.norvalia.NPSession.latitude);
            json.put("LNG", com.norvalia.NPSession.longitude);
            json.put("RDCI", (Object)kotlin.text.StringsKt.trim((CharSequence) adharpay.responseData).toString());
            json.put("KYCTYP", adharpay.kycTypeId.get(adharpay.kyctypeSpnr.getSelectedItemPosition()));
        }
        catch (Exception e) {
            // As with code 1, a failure here is only logged and the partly built JSON is still
            // encoded and posted.
            e.printStackTrace();
        }
        String data = Base64.encodeToString((byte[])json.toString().getBytes(kotlin.text.Charsets.UTF_8), 0);
        adharpay.postCData("&Method=" + adharpay.mode, data);
    }
}
