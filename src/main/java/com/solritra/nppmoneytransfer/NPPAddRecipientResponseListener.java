/*
 * Turns the replies to the add-recipient screen's two server requests into updates on that screen.
 * Both reply paths cut the JSON object out of the raw text, read its MRRESP object and treat an
 * STCODE of 0 as success. With kind 0, a successful reply clears and refills the screen's
 * bankNames and beneficiaryList together and then rebuilds the bank dropdown. Any other kind shows
 * STMSG in a success dialog that carries a callback, or in an error dialog. Failed requests, empty
 * bodies and parse exceptions end in the common error dialog.
 */
package com.solritra.nppmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;
import com.solritra.nppmoneytransfer.Beans.BankItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NPPAddRecipientResponseListener implements StringRequestListener {
    // 0 handles the bank list response, any other value the add recipient response
    public final int kind;
    /**
     * The screen supplies the log TAG, the two bank lists, the dropdown setup and the resources
     * for the error text, and it is the owner of every dialog shown here.
     */
    public final NPPAddRecipient recipientPage;
    /**
     * This is read only on the bank list path, and only after a successful refill, where it adds a
     * "Bank Successfully Updated" dialog.
     */
    public final boolean showSuccessMessage;

    public NPPAddRecipientResponseListener(NPPAddRecipient recipientPage, boolean showSuccessMessage, int kind) {
        this.kind = kind;
        this.recipientPage = recipientPage;
        this.showSuccessMessage = showSuccessMessage;
    }

    @Override
    public void onResponse(String response) {
        if (this.kind != 0) {
            NPPAddRecipient nppAddRecipient = this.recipientPage;
            Log.d(nppAddRecipient.TAG, response);
            if (!response.isEmpty()) {
                try {
                    // Closed here for a non-empty body; the else below closes it for an empty one.
                    BasePage.dismissProgress();
                    // The text is kept from the first '{' through the last '}', so wrapping text
                    // around the object is dropped. For example, <r>{"MRRESP":{...}}</r> becomes
                    // {"MRRESP":{...}}. If the text has no '{', substring(-1, 0) throws, and the
                    // catch shows the common error.
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    Log.d("TAG", "" + json);
                    JSONObject mrresp = json.getJSONObject("MRRESP");
                    if (mrresp.getInt("STCODE") == 0) {
                        // STMSG defaults to "N/A" for the dialog text. The dispatcher receives
                        // this listener and the whole MRRESP object, so the callback run from the
                        // dialog has the parsed reply at hand.
                        NPPBasePage.showSuccessDialogWithCallback(nppAddRecipient, mrresp.optString("STMSG", "N/A"), new ResponseDispatcher(7, this, mrresp));
                    } else {
                        // If STMSG is missing, getString throws here, and the catch shows the
                        // common error in its place.
                        NPPBasePage.showErrorDialog(nppAddRecipient, mrresp.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
                }
            } else {
                BasePage.dismissProgress();
                NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
            }
        } else {
            NPPAddRecipient nppAddRecipient = this.recipientPage;
            if (!response.isEmpty()) {
                try {
                    BasePage.dismissProgress();
                    // This uses the same '{' to '}' slicing as the other path, with the same throw
                    // and fallback when no brace is present.
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    String tag = nppAddRecipient.TAG;
                    Log.d(tag, "" + json);
                    JSONObject mrresp = json.getJSONObject("MRRESP");
                    if (mrresp.getInt("STCODE") == 0) {
                        // bankNames and beneficiaryList are kept parallel. The name at index i of
                        // beneficiaryList belongs to the BankItem at index i of bankNames, so both are
                        // cleared and appended together.
                        nppAddRecipient.beneficiaryList.clear();
                        nppAddRecipient.bankNames.clear();

                        // STMSG is read untyped because it may be an array of banks or a single
                        // bank object, and both shapes produce identical entries. Any other type,
                        // such as a plain string, leaves both lists empty, but the dropdown is
                        // still rebuilt.
                        Object stMsg = mrresp.get("STMSG");

                        if (stMsg instanceof JSONArray) {
                            JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject bank = jsonArray.getJSONObject(i);
                                BankItem item = new BankItem();
                                // BANKID is stored in end, ACCVERIFY in start and MASTERIFSC in
                                // id. If a key is missing, getInt or getString throws before
                                // either add, so items parsed before the failure stay in the lists
                                // in step, and the catch shows the common error.
                                item.end = bank.getInt("BANKID");
                                item.label = bank.getString("BANKNAME");
                                item.id = bank.getString("MASTERIFSC");
                                item.start = bank.getInt("ACCVERIFY");

                                nppAddRecipient.bankNames.add(item);
                                nppAddRecipient.beneficiaryList.add(bank.getString("BANKNAME"));

                            }

                        } else if (stMsg instanceof JSONObject) {
                            JSONObject bank = mrresp.getJSONObject("STMSG");
                            BankItem item = new BankItem();
                            item.end = bank.getInt("BANKID");
                            item.label = bank.getString("BANKNAME");
                            item.id = bank.getString("MASTERIFSC");
                            item.start = bank.getInt("ACCVERIFY");

                            nppAddRecipient.bankNames.add(item);
                            nppAddRecipient.beneficiaryList.add(bank.getString("BANKNAME"));
                        }

                        // The dropdown is built only after both lists are final, so it never sees
                        // one list longer than the other.
                        nppAddRecipient.setupBankDropdown();

                        if (showSuccessMessage) {
                            NPPBasePage.showSuccessDialog(nppAddRecipient, "Bank Successfully Updated");
                        }
                    } else {
                        NPPBasePage.showErrorDialog(nppAddRecipient, mrresp.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
                } catch (Throwable throwable) {
                    // Errors that are not Exceptions, such as OutOfMemoryError, pass through
                    // unchanged rather than becoming the common error dialog.
                    throw throwable;
                }
            } else {
                BasePage.dismissProgress();
                NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
            }
        }
    }

    @Override
    public void onError(ANError error) {
        if (this.kind != 0) {
            NPPAddRecipient nppAddRecipient = this.recipientPage;
            // Both kinds report a failed request identically. When the error code is nonzero, its
            // code and body are logged before the detail; when it is zero, only the detail is
            // logged.
            if (error.getErrorCode() != 0) {
                String errorCodeTag = nppAddRecipient.TAG;
                com.norvalia.FieldHelpers.appendErrorCodeAndLog(error, new StringBuilder("onError errorCode : "), errorCodeTag);
                String errorBodyTag = nppAddRecipient.TAG;
                com.norvalia.FieldHelpers.appendErrorBodyAndLog(error, new StringBuilder("onError errorBody : "), errorBodyTag);
                com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, nppAddRecipient.TAG);
            } else {
                com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, nppAddRecipient.TAG);
            }
            // The progress indicator is dismissed before the error dialog opens, so the dialog is
            // not left behind a spinner.
            BasePage.dismissProgress();
            NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
            return;
        }
        NPPAddRecipient nppAddRecipient = this.recipientPage;
        if (error.getErrorCode() != 0) {
            String errorCodeTag = nppAddRecipient.TAG;
            com.norvalia.FieldHelpers.appendErrorCodeAndLog(error, new StringBuilder("onError errorCode : "), errorCodeTag);
            String errorBodyTag = nppAddRecipient.TAG;
            com.norvalia.FieldHelpers.appendErrorBodyAndLog(error, new StringBuilder("onError errorBody : "), errorBodyTag);
            com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, nppAddRecipient.TAG);
        } else {
            com.norvalia.FieldHelpers.logWithDetail("onError errorDetail : ", error, nppAddRecipient.TAG);
        }
        BasePage.dismissProgress();
        NPPBasePage.showErrorDialog(nppAddRecipient, nppAddRecipient.getResources().getString(StringResourceIds.common_error));
    }
}
