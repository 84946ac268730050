/*
 * Dispatches a row tap by kind to one of three actions on the adapter passed as source. Kind 0
 * opens a ComplaintDialog for the TransactionReport at position. Kind 1 stores the tapped BuyMode
 * in the static BuyMode.selected and starts ProductBuy for a result. Any other kind posts a
 * DMRCMN_GetTransactionCharge SOAP request for the pending split item at position. source must be
 * the adapter type that its kind's branch casts to, because each cast sits outside any try and
 * throws ClassCastException otherwise.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.TransactionReport;
import com.norvalia.ComplaintDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.ecommerce.modulelib.EcommAdapter.ProductAdapter;
import com.ecommerce.modulelib.EcommBeans.BuyMode;
import com.ecommerce.modulelib.ProductBuy;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSendListener;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;
import com.solritra.dmrcmnmoneytransfer.Beans.SplitItem;
import com.solritra.dmrcmnmoneytransfer.adapter.BeneficiaryAdapter;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Untyped, so one class can serve three different adapters; each branch casts it.
     */
    public final Object source;
    public final int kind;
    /**
     * Index into the source adapter's list, fixed when the listener was made; TransactionAdapter
     * passes its getView position.
     */
    public final int position;

    public ItemClickListener(int position, int kind, Object source) {
        this.kind = kind;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                int pos = this.position;
                TransactionAdapter adapter = (TransactionAdapter) this.source;
                Activity context = adapter.activity;
                // Failures in the lookup or the dialog, such as a position past the end of
                // records, are caught and shown as a long Toast instead of ending the click.
                try {
                    String trnno = ((TransactionReport) adapter.records.get(pos)).trnNo;
                    String mob =  ((TransactionReport) adapter.records.get(pos)).mobileNo;
                    ComplaintDialog c = new ComplaintDialog(context, trnno, mob);
                    c.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }

                break;
            case 1:

                ProductAdapter productAdapter = (ProductAdapter) this.source;
                // BuyMode.selected is static, so the chosen item reaches ProductBuy through shared
                // state, not the Intent; it must be set before the activity starts.
                BuyMode.selected = (BuyMode) productAdapter.items.get(this.position);
                Activity context1 = productAdapter.context;
                // 6000 is the request code that the starting activity receives back in
                // onActivityResult.
                context1.startActivityForResult(new Intent(context1, ProductBuy.class), 6000);
                break;
            default:
                com.google.zxing.pdf417.decoder.f session = ((BeneficiaryAdapter) this.source).sessionInfo;
                DMRCMNBMTSend send = (DMRCMNBMTSend) session.e;
                // Reads the amount of the split item at position from send.pendingItems and turns
                // it into text for the AMT element.
                String splitamt = String.valueOf(((SplitItem) send.pendingItems.get(this.position)).amount);
                int mode = session.b;
                try {
                    // The progress dialog is shown before the request is built, so the catch below
                    // can dismiss it if building or queuing throws.
                    BasePage.showProgressDialog(send);
                    // The CM element takes the sender mobile number from preferences, and falls
                    // back to an empty string when the key is unset.
                    String xmlRequest = "<MRREQ><REQTYPE>DMRGTC</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>" +
                            "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD>" +
                            "<CM>" + send.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, "") + "</CM>" +
                            "<RNO>" + send.selectedBeneficiary.recipientNo + "</RNO><AMT>" + splitamt + "</AMT><MODE>" + mode +
                            "</MODE><SPTP>" + com.google.mlkit.vision.common.internal.c.c_3 + "</SPTP>" +
                            "<LT>" + com.norvalia.SessionGlobals.latitude + "</LT>" +
                            "<LG>" + com.norvalia.SessionGlobals.longitude + "</LG>" +
                            "<GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC>" +
                            "<BNKPP>" + DMRCMNBMTSend.bankGatewayCode + "</BNKPP>" +
                            "</MRREQ>";
                    String encrypted = BasePage.buildSoapEnvelope(xmlRequest, "DMRCMN_GetTransactionCharge");

                    // getAsString queues the post and returns at once. The response string or
                    // error goes to a DMRCMNBMTSendListener built with send, this position and 0.
                    AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("AppService.asmx"))
                            .setContentType("application/soap+xml")
                            .addByteBody(encrypted.getBytes())
                            .setTag("DMRCMN_GetTransactionCharge")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new DMRCMNBMTSendListener(send, this.position, 0));
                } catch (Exception e) {
                    BasePage.dismissProgress();
                    e.printStackTrace();
                }
                break;
        }

    }
}
