package com.solritra.dmrcmnmoneytransfer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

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
    @Override
    public void onResponse(String response) {
        if (kind != 4 && kind != 5) return;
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

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        if (kind != 4 && kind != 5) return;
        com.norvalia.BasePage.dismissProgress();
        com.solritra.nppmoneytransfer.NPPBasePage.showErrorDialog((android.app.Activity) owner, "" + error.getErrorDetail());
    }

    /** Kind 7: OK on the NPP beneficiary success dialog closes the add-beneficiary screen with a result. */
    @Override
    public void onComplete2() {
        if (kind == 7) {
            android.app.Activity recipient = ((com.solritra.nppmoneytransfer.NPPAddRecipientResponseListener) owner).recipientPage;
            recipient.setResult(android.app.Activity.RESULT_OK);
            recipient.finish();
        }
    }
}
