package com.solritra.dmrcmnmoneytransfer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.StringResourceIds;
import com.norvalia.AdapterLib.ListItemAdapter;
import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.Beans.BankBean;
import com.solritra.dmrcmnmoneytransfer.Beans.BankItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A regular-expression match of the document reader (KycDocumentHandler): the matcher after a
 * successful find, and its groups as text.
 */
public final class ResponseDispatcher implements com.androidnetworking.interfaces.StringRequestListener,
        com.solritra.nppmoneytransfer.ActionCallback {
    public final Object matcher;

    public ResponseDispatcher(Matcher matcher) {
        this.matcher = matcher;
    }

    /** Reply role: kind, the screen or listener it answers to (owner), and the value it carries. */
    public int kind;
    public Object owner;
    public Object payload;

    public ResponseDispatcher(int kind, Object owner, Object payload) {
        this.matcher = null;
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** Fabric's lifecycle-callback holder (io.fabric.sdk.android.a): owner is the application. */
    public ResponseDispatcher(android.app.Application application) {
        this.matcher = null;
        this.owner = application;
    }

    /** The screen a reply of the money-transfer requests is shown on. */
    private Context screen() {
        if (owner instanceof DmrcmnSendClickListener) {
            return ((DmrcmnSendClickListener) owner).activity;
        }
        return (Context) owner;
    }

    /** The reply objects of STMSG: an array, or a single object. */
    private static List<JSONObject> rows(JSONObject reply) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        Object stmsg = reply.get("STMSG");
        if (stmsg instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) stmsg).length(); i++) {
                rows.add(((JSONArray) stmsg).getJSONObject(i));
            }
        } else if (stmsg instanceof JSONObject) {
            rows.add((JSONObject) stmsg);
        }
        return rows;
    }

    /**
     * Replies of the DMRCMN requests: kind 0 the bank list of the add-recipient screen (kept in the
     * DMRCMNBank table, payload is the database), kind 1 the customer e-KYC and kind 2 the customer
     * enrolment (payload is the customer number, who logs in on OK), kind 3 the bank gateway list of
     * the send screen's bank spinner.
     */
    @Override
    public void onResponse(String response) {
        if (kind == 4 || kind == 5) {
            nppReport(response);
            return;
        }
        if (kind == 6) {
            nppDelete(response);
            return;
        }
        Log.d("ResponseDispatcher " + kind, "" + response);
        if (kind > 3) {
            // Kinds 4 and up answer the NPP money-transfer screens.
            return;
        }
        Context context = screen();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            BasePage.dismissProgress();
            int code = reply.getInt("STCODE");
            if (code != 0) {
                DMRCMNBasePage.showErrorDialog(context, reply.getString("STMSG"));
                return;
            }
            switch (kind) {
                case 0: {
                    DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) owner;
                    SQLiteDatabase db = ((SQLiteOpenHelper) payload).getWritableDatabase();
                    db.delete("DMRCMNBank", null, null);
                    recipient.bankList.clear();
                    recipient.bankNames.clear();
                    for (JSONObject row : rows(reply)) {
                        BankBean bank = new BankBean();
                        bank.bankId = row.getInt("BANKID");
                        bank.bankName = row.getString("BANKNAME");
                        bank.ifscStatus = row.getString("IFSC");
                        bank.accVer = row.getInt("ACCVERIFY");
                        ContentValues values = new ContentValues();
                        values.put("BankID", String.valueOf(bank.bankId));
                        values.put("BankName", bank.bankName);
                        values.put("IFSCStatus", bank.ifscStatus);
                        values.put("ACC_VER", bank.accVer);
                        db.insert("DMRCMNBank", null, values);
                        recipient.bankList.add(bank);
                        recipient.bankNames.add(bank.bankName);
                    }
                    recipient.bankAutoComplete.setDatas(recipient.bankNames);
                    return;
                }
                case 1: {
                    DMRCMNBMTSend activity = (DMRCMNBMTSend) owner;
                    if (activity.kycDialog != null) {
                        activity.kycDialog.dismiss();
                    }
                    DMRCMNBasePage.showSuccessDialog(activity, reply.getString("STMSG"));
                    DMRCMNBMTSend.customerLogin(activity, (String) payload);
                    return;
                }
                case 2: {
                    DMRCMNBMTSend activity = ((DmrcmnSendClickListener) owner).activity;
                    activity.registrationSheet.dismiss();
                    activity.otpStage = 0;
                    // OK on the success dialog logs the enrolled sender in.
                    DMRCMNBasePage.showMessageDialog(activity, reply.getString("STMSG"), com.example.commonutils.CommonIds.success,
                            new com.norvalia.AdapterLib.ClickDispatcher(this, 14));
                    return;
                }
                case 3: {
                    DMRCMNBMTSend activity = (DMRCMNBMTSend) owner;
                    ArrayList gateways = new ArrayList();
                    for (JSONObject row : rows(reply)) {
                        BankItem item = new BankItem();
                        item.gatewayCode = row.getString("BNKPP");
                        item.name = row.getString("BNKNM");
                        item.pageNumber = row.getInt("PAGENO");
                        gateways.add(item);
                    }
                    activity.listItemAdapter = new ListItemAdapter(activity, gateways);
                    activity.bankSpinner.setAdapter(activity.listItemAdapter);
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.dismissProgress();
            DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
        }
    }

    @Override
    public void onError(ANError anError) {
        if (kind == 4 || kind == 5) {
            nppReportError(anError);
            return;
        }
        if (kind == 6) {
            com.norvalia.BasePage.dismissProgress();
            com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog(((com.solritra.nppmoneytransfer.adapter.RecipientAdapter) owner).activity,
                    "" + anError.getErrorDetail());
            return;
        }
        Log.d("ResponseDispatcher " + kind, "" + anError.getErrorDetail());
        if (kind > 3) {
            return;
        }
        BasePage.dismissProgress();
        Context context = screen();
        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(StringResourceIds.common_error));
    }

    /** Group 0 (the whole match) and then every group; a group that did not take part is "". */
    public List<String> getGroups() {
        Matcher m = (Matcher) matcher;
        List<String> groups = new ArrayList<>();
        for (int i = 0; i <= m.groupCount(); i++) {
            String g = m.group(i);
            groups.add(g == null ? "" : g);
        }
        return groups;
    }

    /**
     * NPP_TransactionReport replies: kind 4 the refund search (owner NPPMTRefund), kind 5 the report
     * (owner NPPMTReport). Each STMSG row {TRNDATE, SNAME, SMOB, BNAME, RID, BANK, AMT, TRNID, REMITID,
     * OPRTRNID, UTR, STATUS, STC, FRID, FMSG, PID, RFTRNID, RJID, REASON} becomes one card of the report
     * dialog; payload is the list the cards are collected in.
     */
    private void nppReport(String response) {
        android.app.Activity screen = (android.app.Activity) owner;
        com.norvalia.BasePage.dismissProgress();
        try {
            org.json.JSONObject reply = new org.json.JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1))
                    .getJSONObject("MRRESP");
            if (reply.getInt("STCODE") != 0) {
                com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog(screen, reply.getString("STMSG"));
                return;
            }
            Object message = reply.get("STMSG");
            org.json.JSONArray rows = message instanceof org.json.JSONArray ? (org.json.JSONArray) message
                    : new org.json.JSONArray().put(message);
            ArrayList cards = (ArrayList) payload;
            cards.clear();
            for (int i = 0; i < rows.length(); i++) {
                org.json.JSONObject row = rows.getJSONObject(i);
                com.solritra.nppmoneytransfer.Beans.CardBean card = new com.solritra.nppmoneytransfer.Beans.CardBean();
                card.trnDate = row.optString("TRNDATE");
                card.senderName = row.optString("SNAME");
                card.senderNumber = row.optString("SMOB");
                card.beneficiaryName = row.optString("BNAME");
                card.beneficiaryId = row.optString("RID");
                card.operator = row.optString("BANK");
                card.creditAmt = row.optString("AMT");
                card.txnId = row.optString("TRNID");
                card.txnID2 = row.optLong("TRNID");
                card.remitId = row.optString("REMITID");
                card.opTxnId = row.optString("OPRTRNID");
                card.utrNo = row.optString("UTR");
                card.status = row.optString("STATUS");
                card.statusCode = row.optInt("STC");
                card.fundRecId = row.optString("FRID");
                card.failedMessage = row.optString("FMSG");
                card.partyId = row.optString("PID");
                card.refundTxnId = row.optString("RFTRNID");
                card.rejectId = row.optString("RJID");
                card.reason = row.optString("REASON");
                cards.add(card);
            }
            if (kind == 4) {
                ((com.solritra.nppmoneytransfer.NPPMTRefund) owner).showReportDialog(screen, cards);
            } else {
                ((com.solritra.nppmoneytransfer.NPPMTReport) owner).showReportDialog(screen, cards);
            }
        } catch (Exception e) {
            e.printStackTrace();
            com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog(screen, "Data Parsing Error");
        }
    }

    private void nppReportError(com.androidnetworking.error.ANError error) {
        com.norvalia.BasePage.dismissProgress();
        com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog((android.app.Activity) owner, "" + error.getErrorDetail());
    }

    /**
     * Kind 6 (owner the NPP beneficiary list's adapter, payload the beneficiary's RNO): its reply. OTPREQ 1 asks
     * for the delete OTP (the OTP sheet opens, OTP filling its field when given); else STMSG holds the
     * beneficiaries left.
     */
    private void nppDelete(String response) {
        com.solritra.nppmoneytransfer.NPPMTSend send = ((com.solritra.nppmoneytransfer.adapter.RecipientAdapter) owner).activity;
        BasePage.dismissProgress();
        try {
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            if (reply.getInt("STCODE") != 0) {
                com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog(send, reply.getString("STMSG"));
                return;
            }
            ArrayList list = new ArrayList();
            for (JSONObject row : rows(reply)) {
                if (!row.has("RNO")) continue;
                com.solritra.nppmoneytransfer.Beans.RecipientRecord record = new com.solritra.nppmoneytransfer.Beans.RecipientRecord();
                record.number = row.getString("RNO");
                record.id = row.getString("RID");
                record.name = row.getString("RNM");
                record.mobile = row.getString("RMNO");
                record.bank = row.getString("RBNM");
                record.ifsc = row.getString("RIFSC");
                record.accountNo = row.getString("RACNO");
                record.verifiedFlag = row.getInt("ASTATUS");
                list.add(record);
            }
            send.onResponse((String) payload, reply.optInt("OTPREQ"), reply.optString("OTP"), list);
        } catch (Exception e) {
            e.printStackTrace();
            com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog(send, send.getResources().getString(StringResourceIds.common_error));
        }
    }

    /**
     * Kind 6: Confirm on the delete dialog asks the back-end to delete the beneficiary (NPP_DeleteBeneficiary,
     * REQTYPE NDB, CM the sender, RNO the beneficiary); the reply comes back here. Kind 7: OK on the NPP
     * beneficiary success dialog closes the add-beneficiary screen with a result.
     */
    @Override
    public void onComplete2() {
        if (kind == 6) {
            com.solritra.nppmoneytransfer.NPPMTSend send = ((com.solritra.nppmoneytransfer.adapter.RecipientAdapter) owner).activity;
            BasePage.showProgressDialog(send);
            String request = com.google.mlkit.vision.common.internal.c.B("NDB",
                    send.sessionStore.preferences.getString(com.solritra.nppmoneytransfer.TransferPrefs.SENDER_MOB_NO_KEY, ""), (String) payload);
            com.androidnetworking.AndroidNetworking.post(com.norvalia.AppSettings.baseUrl + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(BasePage.buildSoapEnvelope(request, "NPP_DeleteBeneficiary").getBytes())
                    .setTag("NPP_DeleteBeneficiary")
                    .setPriority(com.androidnetworking.common.Priority.HIGH)
                    .build()
                    .getAsString(this);
        }
        if (kind == 7) {
            android.app.Activity recipient = ((com.solritra.nppmoneytransfer.NPPAddRecipientResponseListener) owner).recipientPage;
            recipient.setResult(android.app.Activity.RESULT_OK);
            recipient.finish();
        }
    }
}
