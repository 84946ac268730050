/*
 * Receives two results for the top-up request screen and writes both into its fields. The first is
 * the string response of a bank-list request, which is cut down to its JSON, parsed into BankBean
 * items and shown in the bank spinner. The second is a list of payment modes, which is set on the
 * payment spinner. A zero STCODE fills the spinner; any other code shows the server's message, and
 * a parse or key error shows the generic one.
 */
package com.dradazo;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankBean;
import com.norvalia.InterfaceLib.ListCallback;
import com.norvalia.LayoutIds;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.BankAdapter;
import com.dradazo.adapter.SpinnerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TopupRequestCallback implements ListCallback, StringRequestListener {
    public final TopupRequest request;

    public TopupRequestCallback(TopupRequest request) {
        this.request = request;
    }

    /**
     * Nothing in the bank list changes here, so the spinner keeps any banks loaded before.
     */
    @Override
    public void onError(ANError error) {
        String s = this.request.getResources().getString(StringResourceIds.common_error);
        BasePage.showMessageDialog(CommonIds.error, this.request, s);
        BasePage.dismissProgress();
    }

    @Override
    public void onResponse(String response) {
        JSONObject root = null;
        try {
            // The JSON is cut from the first '{' to the last '}' so that surrounding envelope text
            // is dropped; for example <r>{"A":1}</r> yields {"A":1}. A parse failure leaves root
            // null, closes the progress dialog and shows the generic message.
            root = new JSONObject(response.substring(
                    response.indexOf("{"), response.lastIndexOf("}") + 1));
        } catch (JSONException | RuntimeException e) {
            // This catch also takes the StringIndexOutOfBoundsException that substring throws when
            // there is no '{' or no '}', or when '}' comes first, so a plain-text reply ends here
            // too.
            e.printStackTrace();
            BasePage.dismissProgress();
            BasePage.showMessageDialog(CommonIds.error, this.request,
                    this.request.getResources().getString(StringResourceIds.common_error));
        }

        if (root != null) {
            try {
                JSONObject mrResp = root.getJSONObject("MRRESP");
                int stCode = mrResp.getInt("STCODE");
                // The progress dialog is closed before STCODE is checked, so it closes on both
                // success and an error code.
                BasePage.dismissProgress();
                if (stCode == 0) {
                    // The list is cleared first so a repeated response replaces the old banks
                    // instead of adding to them.
                    this.request.bankList.clear();
                    Object stMsg = mrResp.get("STMSG");
                    // STMSG may be an array of bank objects or one bank object, and both give the
                    // same BankBean fields; a missing BANKID, BANKNAME or ACNO throws
                    // JSONException and lands in the catch below.
                    if (stMsg instanceof JSONArray) {
                        JSONArray banks = mrResp.getJSONArray("STMSG");
                        int i = 0;
                        while (i < banks.length()) {
                            JSONObject bank_data = banks.getJSONObject(i);
                            BankBean bank = new BankBean();
                            bank.bankId = bank_data.getString("BANKID");
                            bank.bankName = bank_data.getString("BANKNAME");
                            bank.acNo = bank_data.getString("ACNO");
                            // A bank without AUTONO gets "0" rather than staying unset.
                            if (bank_data.has("AUTONO")) {
                                bank.autoNo = bank_data.getString("AUTONO");
                            } else {
                                bank.autoNo = "0";
                            }

                            this.request.bankList.add(bank);
                            ++i;
                        }
                    } else {
                        JSONObject bankData = mrResp.getJSONObject("STMSG");
                        BankBean bank;
                        bank = new BankBean();
                        bank.bankId = bankData.getString("BANKID");
                        bank.bankName = bankData.getString("BANKNAME");
                        bank.acNo = bankData.getString("ACNO");
                        if (bankData.has("AUTONO")) {
                            bank.autoNo = bankData.getString("AUTONO");
                        } else {
                            bank.autoNo = "0";
                        }

                        this.request.bankList.add(bank);
                    }

                    if (this.request.bankList == null) {
                        return;
                    }

                    // A new adapter is built on every successful response and replaces the
                    // spinner's old one.
                    BankAdapter adapter = new BankAdapter(this.request, LayoutIds.listview_raw, this.request.bankList);
                    this.request.bankOptionSpinner.setAdapter(adapter);
                } else {
                    // Any non-zero STCODE is treated as an error, and its STMSG is shown to the
                    // user as text.
                    String msg = mrResp.getString("STMSG");
                    BasePage.showMessageDialog(CommonIds.error, this.request, msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.dismissProgress();
                BasePage.showMessageDialog(CommonIds.error, this.request,
                        this.request.getResources().getString(StringResourceIds.common_error));
            }
        }
    }

    /**
     * Called with the payment modes; the list is stored on the screen and shown in
     * paymentOptionSpinner with the listview_raw layout and the desc text view.
     */
    @Override
    public void run(ArrayList list) {
        this.request.paymentModes = list;
        SpinnerAdapter adp = new SpinnerAdapter(this.request, LayoutIds.listview_raw, IdResources.desc, this.request.paymentModes);
        this.request.paymentOptionSpinner.setAdapter(adp);
    }
}
