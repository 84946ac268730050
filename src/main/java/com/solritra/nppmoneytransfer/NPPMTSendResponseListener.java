/*
 * Turns the send screen's two server replies into screen state. For any nonzero kind (sender
 * details), STCODE 0 saves the sender through sessionStore, fills the sender views, rebuilds
 * beneficiaries from RECP and swaps the input layout for the detail layout. On that same path,
 * STCODE 2 gives an error dialog with a callback, 3 reveals the OTP fields and posts a resend
 * request, and 4 opens the KYC dialog. For kind 0 (confirmation), STCODE 0 stores text as
 * statusText, closes the KYC dialog and then opens either a success dialog or the registration
 * dialog, depending on isProcessing. The screen's counter becomes 1 after a loaded sender, 2 while
 * an OTP is pending, and 0 after request errors and parse exceptions.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.nppmoneytransfer.Beans.RecipientRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles both responses of the send screen, and kind picks the branch. The text is used only by
 * the confirmation branch, which keeps it as the screen's statusText for the registration dialog,
 * and by the KYC dialog on STCODE 4.
 */
public final class NPPMTSendResponseListener implements StringRequestListener {
    // 0 handles the confirmation response, any other value the sender details response
    public final int kind;
    /**
     * The screen holds every view, list and flag this listener writes, and it is also the context
     * for dialogs and system services.
     */
    public final NPPMTSend sendPage;
    public final String text;

    public NPPMTSendResponseListener(NPPMTSend sendPage, String text, int kind) {
        this.kind = kind;
        this.sendPage = sendPage;
        this.text = text;
    }

    @Override
    public void onResponse(String response) {
        if (this.kind != 0) {
            NPPMTSend nppmtSend = this.sendPage;
            // The progress indicator is dismissed before the body is checked. An empty body
            // therefore only clears the spinner and shows no dialog, unlike the add-recipient
            // listener.
            BasePage.dismissProgress();
            if (!response.isEmpty()) {
                try {
                    // Only the text from the first '{' through the last '}' is parsed. A body with
                    // no '{' makes substring throw, and the catch shows the common error and
                    // resets counter to 0.
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    String tag = nppmtSend.TAG;
                    Log.d(tag, "" + json);
                    JSONObject mrresp = json.getJSONObject("MRRESP");
                    int stCode = mrresp.getInt("STCODE");
                    if (stCode == 0) {
                        // beneficiaries is cleared before the refill so that a repeated lookup
                        // does not stack duplicate rows. counter 1 then records that a sender is
                        // loaded.
                        nppmtSend.beneficiaries.clear();
                        nppmtSend.counter = 1;

                        // The keyboard is hidden only when some view holds focus, because
                        // getCurrentFocus returns null otherwise.
                        View currentFocus = nppmtSend.getCurrentFocus();
                        if (currentFocus != null) {
                            ((InputMethodManager) nppmtSend.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }

                        JSONObject sender = mrresp.getJSONObject("STMSG");
                        // CNO, IMPS, NEFT and LOCATION are read as ints, and the rest as strings.
                        // A missing or non-numeric value throws here, before any sender view is
                        // written, and the catch path takes over.
                        nppmtSend.sessionStore.saveTransferState(sender.getInt("CNO"), sender.getString("CMNO"), sender.getString("CNM"),
                                sender.getString("LIMIT"), sender.getString("RVC"), sender.getInt("IMPS"), sender.getInt("NEFT"), sender.getInt("LOCATION"));
                        nppmtSend.senderNameView.setText(sender.getString("CNM"));
                        nppmtSend.senderMobileView.setText(sender.getString("CMNO"));
                        nppmtSend.senderLimitView.setText(sender.getString("LIMIT"));
                        // REM and USED may be absent, in which case they show "0.00" rather than
                        // failing the parse.
                        nppmtSend.remainingView.setText(sender.optString("REM", "0.00"));
                        nppmtSend.usedView.setText(sender.optString("USED", "0.00"));

                        // Without RECP the list stays empty, and the visibility of notFoundView
                        // and swipeRefresh is left unchanged. The layouts below are still swapped.
                        if (sender.has("RECP")) {
                            Object object = sender.get("RECP");
                            // RECP comes either as an array of recipients or as one recipient
                            // object, and each element maps to a single RecipientRecord with the
                            // same eight keys.
                            if (object instanceof JSONArray) {
                                JSONArray recipients = sender.getJSONArray("RECP");

                                for (int index = 0; index < recipients.length(); index++) {
                                    JSONObject recipient = recipients.getJSONObject(index);
                                    RecipientRecord beneficiary = new RecipientRecord();
                                    beneficiary.number = recipient.getString("RNO");
                                    beneficiary.id = recipient.getString("RID");
                                    beneficiary.name = recipient.getString("RNM");
                                    beneficiary.mobile = recipient.getString("RMNO");
                                    beneficiary.bank = recipient.getString("RBNM");
                                    beneficiary.ifsc = recipient.getString("RIFSC");
                                    beneficiary.accountNo = recipient.getString("RACNO");
                                    // ASTATUS is the only recipient field read as an int, so a
                                    // non-numeric value throws and drops the whole reply into the
                                    // catch.
                                    beneficiary.verifiedFlag = recipient.getInt("ASTATUS");
                                    nppmtSend.beneficiaries.add(beneficiary);
                                }
                            } else if (object instanceof JSONObject) {
                                JSONObject recipient = sender.getJSONObject("RECP");

                                RecipientRecord beneficiary = new RecipientRecord();
                                beneficiary.number = recipient.getString("RNO");
                                beneficiary.id = recipient.getString("RID");
                                beneficiary.name = recipient.getString("RNM");
                                beneficiary.mobile = recipient.getString("RMNO");
                                beneficiary.bank = recipient.getString("RBNM");
                                beneficiary.ifsc = recipient.getString("RIFSC");
                                beneficiary.accountNo = recipient.getString("RACNO");
                                beneficiary.verifiedFlag = recipient.getInt("ASTATUS");
                                nppmtSend.beneficiaries.add(beneficiary);
                            }

                            ArrayList<RecipientRecord> arrayList = nppmtSend.beneficiaries;
                            // An empty RECP array, or a RECP of another type, leaves the list
                            // empty. In that case the not-found view replaces the swipe-refresh
                            // list.
                            if (arrayList == null || arrayList.size() <= 0) {
                                nppmtSend.notFoundView.setVisibility(View.VISIBLE);
                                nppmtSend.swipeRefresh.setVisibility(View.GONE);
                            } else {
                                NPPMTSend.setupBeneficiaryList(nppmtSend);
                            }
                        }

                        // The options menu is rebuilt here, at the moment the screen moves from
                        // sender input to sender details.
                        nppmtSend.invalidateOptionsMenu();
                        nppmtSend.senderInputLayout.setVisibility(View.GONE);
                        nppmtSend.senderDetailLayout.setVisibility(View.VISIBLE);
                    } else if (stCode == 2) {
                        // STCODE 2 shows STMSG with a callback routed through a dispatcher that
                        // holds this listener and the value 24.
                        NPPBasePage.showErrorDialogWithCallback(nppmtSend, mrresp.getString("STMSG"), new com.journeyapps.barcodescanner.ResponseDispatcher(this, 24));
                    } else if (stCode == 3) {
                        // STCODE 3 reveals the OTP entry and the resend control and sets counter
                        // to 2, then at once posts a resend request for the mobile number
                        // currently typed in senderMobileField.
                        nppmtSend.senderOtpField.setVisibility(View.VISIBLE);
                        nppmtSend.resendOtpView.setVisibility(View.VISIBLE);
                        nppmtSend.counter = 2;
                        NPPBasePage.showErrorDialog(nppmtSend, mrresp.getString("STMSG"));
                        String senderMobile = nppmtSend.senderMobileField.getText().toString();
                        String sharedCode = NPPMTSend.sharedCode;
                        String resendOtpRequest = com.google.mlkit.vision.common.internal.c.C("NRCOTP", senderMobile);
                        // The request text is wrapped in a SOAP envelope and posted through the
                        // screen, so its reply arrives at whatever listener that helper attaches.
                        NPPMTSend.postSoapRequest(nppmtSend, BasePage.buildSoapEnvelope(resendOtpRequest, "NPP_ResendCOTP"), "NTD_ResendCOTP");
                    } else if (stCode == 4) {
                        // STCODE 4 opens the KYC dialog with this listener's text, which is the
                        // same value the confirmation path later stores as statusText.
                        NPPMTSend.showKycDialog(nppmtSend, this.text);
                    } else {
                        // Any other code shows the message and returns the screen to sender input.
                        // counter is left as it was.
                        NPPBasePage.showErrorDialog(nppmtSend, mrresp.getString("STMSG"));
                        nppmtSend.senderInputLayout.setVisibility(View.VISIBLE);
                        nppmtSend.senderDetailLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NPPBasePage.showErrorDialog(nppmtSend, nppmtSend.getResources().getString(StringResourceIds.common_error));
                    // A parse failure resets counter to 0 in the same way a failed request does.
                    nppmtSend.counter = 0;
                }
            }
        } else {
            // text is copied before the parse so that the success branch below can store it.
            String sendremo = this.text;
            final NPPMTSend nppmtSend = this.sendPage;
            BasePage.dismissProgress();
            if (!response.isEmpty()) {
                try {

                    String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jsonObject = new JSONObject(json);
                    Log.d(nppmtSend.TAG, "" + jsonObject);
                    JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                    if (mrresp.getInt("STCODE") == 0) {

                        View view = nppmtSend.getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) nppmtSend.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // The confirmed number is kept as the number the registration dialog and
                        // the login after it read, before the KYC dialog is closed.
                        nppmtSend.statusText = sendremo;
                        // The KYC dialog is closed only on success. On a nonzero STCODE it stays
                        // open behind the error dialog, so the user can correct and retry.
                        if (nppmtSend.kycDialog != null) {
                            nppmtSend.kycDialog.dismiss();
                        }

                        // isProcessing selects the success path: when it is set, a success dialog
                        // with a dispatcher (value 22) is shown; otherwise the registration dialog
                        // opens.
                        if (nppmtSend.isProcessing) {
                            try {
                                NPPBasePage.showSuccessDialogWithCallback(nppmtSend,
                                        mrresp.getString("STMSG"),
                                        new com.journeyapps.barcodescanner.ResponseDispatcher(this, 22));
                            } catch (Exception e) {
                                nppmtSend.senderMobileField.setText(nppmtSend.statusText);
                                nppmtSend.customerLogin(nppmtSend.statusText);
                                Toast.makeText(nppmtSend.basePage,
                                        "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The registration dialog is given the confirmed number stored just
                            // above.
                            nppmtSend.showRegistrationDialog(nppmtSend.statusText);
                        }
                    } else {
                        // A nonzero STCODE on confirmation only shows STMSG. counter and
                        // statusText are left untouched.
                        final String msg = mrresp.getString("STMSG");
                        NPPBasePage.showErrorDialog(nppmtSend, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    NPPBasePage.showErrorDialog(nppmtSend, nppmtSend.getResources().getString(StringResourceIds.common_error));
                    nppmtSend.counter = 0;
                }
            }
        }
    }

    @Override
    public void onError(ANError error) {
        // Both kinds handle a failed request in the same way: dismiss the spinner, log the error
        // (with its code and body as well when the code is nonzero), show the common error and
        // reset counter to 0.
        if (this.kind != 0) {
            NPPMTSend nppmtSend = this.sendPage;
            BasePage.dismissProgress();
            if (error.getErrorCode() != 0) {
                String errorCodeTag = nppmtSend.TAG;
                com.norvalia.FieldHelpers.appendErrorCodeAndLog(error, new StringBuilder("onError errorCode : "), errorCodeTag);
                String errorBodyTag = nppmtSend.TAG;
                com.norvalia.FieldHelpers.appendErrorBodyAndLog(error, new StringBuilder("onError errorBody : "), errorBodyTag);
                String errorDetailTag = nppmtSend.TAG;
                com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, errorDetailTag);
            } else {
                String errorDetailTag = nppmtSend.TAG;
                com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, errorDetailTag);
            }
            NPPBasePage.showErrorDialog(nppmtSend, nppmtSend.getResources().getString(StringResourceIds.common_error));
            nppmtSend.counter = 0;
            return;
        }
        NPPMTSend nppmtSend = this.sendPage;
        BasePage.dismissProgress();
        if (error.getErrorCode() != 0) {
            String errorCodeTag = nppmtSend.TAG;
            com.norvalia.FieldHelpers.appendErrorCodeAndLog(error, new StringBuilder("onError errorCode : "), errorCodeTag);
            String errorBodyTag = nppmtSend.TAG;
            com.norvalia.FieldHelpers.appendErrorBodyAndLog(error, new StringBuilder("onError errorBody : "), errorBodyTag);
            String errorDetailTag = nppmtSend.TAG;
            com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, errorDetailTag);
        } else {
            String errorDetailTag = nppmtSend.TAG;
            com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, errorDetailTag);
        }
        NPPBasePage.showErrorDialog(nppmtSend, nppmtSend.getResources().getString(StringResourceIds.common_error));
        nppmtSend.counter = 0;
    }
}
