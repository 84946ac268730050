/*
 * Submits a new self bank account for SelfBankMaster. It first checks the selected bank and four
 * text fields. It then builds an AMSB request from session credentials and screen values and posts
 * it as a SOAP request. Validation stops at the first empty input, shows its message and focuses
 * that input, so no progress dialog opens. After validation the progress dialog is shown and the
 * string reply goes to ApiCallbackHandler.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.norvalia.SessionGlobals;

public final class SelfBankSubmitClickListener implements View.OnClickListener {

    public final SelfBankMaster activity;

    public SelfBankSubmitClickListener(SelfBankMaster activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SelfBankMaster host = activity;
        // A bank counts as selected only when bankCode is non-empty and bankId is non-zero; either
        // failure gives the same "Please Select Bank" message.
        if (host.bankCode.equals("")) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Select Bank");
            host.bankNameInput.requestFocus();
            return;
        }

        if (host.bankId == 0) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Select Bank");
            host.bankNameInput.requestFocus();
            return;
        }

        // Only empty text fails, so a field holding just spaces passes. E.g. with branch and
        // account number both empty, only the branch message appears.
        if (host.branchNameField.getText().toString().equals("")) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Enter Branch Name");
            host.branchNameField.requestFocus();
            return;
        }

        if (host.accountNoField.getText().toString().equals("")) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Enter Account Number");
            host.accountNoField.requestFocus();
            return;
        }

        if (host.accountHolderField.getText().toString().equals("")) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Enter Account Holder Name");
            host.accountHolderField.requestFocus();
            return;
        }

        if (host.ifscField.getText().toString().equals("")) {
            BasePage.showMessageDialog(CommonIds.error, host, "Please Enter IFSC Code");
            host.ifscField.requestFocus();
            return;
        }

        // imageSource becomes 1 when the box is ticked; otherwise it keeps the value the activity
        // already holds. It is sent as ISD.
        if (host.defaultCheckBox.isChecked()) {
            host.imageSource = 1;
        }

        // With an autoNumber of 12, imagePath becomes "<AUTONO>12</AUTONO>" and is passed as
        // xmldata to endSoapEnvelope. With an empty autoNumber, imagePath keeps its earlier value.
        if (!host.autoNumber.isEmpty()) {
            host.imagePath = "<AUTONO>" + host.autoNumber + "</AUTONO>";
        }

        BasePage.showProgressDialog(host);

        String xmldata = host.imagePath;

        final StringBuilder stringBuilder = new StringBuilder();
        // MRREQ stays open here until "</MRREQ>" is handed to endSoapEnvelope below. Values are
        // appended as plain text, starting with the mobile number and SMS PIN from SessionGlobals.
        stringBuilder.append("<MRREQ><REQTYPE>AMSB</REQTYPE><MOBILENO>")
                .append(SessionGlobals.mobileNo)
                .append("</MOBILENO><SMSPWD>")
                .append(SessionGlobals.smsPin)
                .append("</SMSPWD><BKID>");


        stringBuilder.append(host.bankId).append("</BKID>");
        stringBuilder.append("<BRNM>")
                .append(host.branchNameField.getText().toString())
                .append("</BRNM>");
        stringBuilder.append("<ACNO>")
                .append(host.accountNoField.getText().toString()).
                append("</ACNO>");
        stringBuilder.append("<IFSC>")
                .append(host.ifscField.getText().toString())
                .append("</IFSC>");
        stringBuilder.append("<ACTP>")
                .append(host.accountTypeField.getText().toString())
                .append("</ACTP>");
        stringBuilder.append("<ACNM>")
                .append(host.accountHolderField.getText().toString())
                .append("</ACNM>");
        // CCE through BSI take activity fields rather than text inputs, in order: accountType,
        // branchNameText, ifscCode, bankNameText, statusText and holderName.
        stringBuilder.append("<CCE>")
                .append(host.accountType)
                .append("</CCE>");
        stringBuilder.append("<CCI>")
                .append(host.branchNameText)
                .append("</CCI>");
        stringBuilder.append("<BPE>")
                .append(host.ifscCode)
                .append("</BPE>");
        stringBuilder.append("<BPI>")
                .append(host.bankNameText)
                .append("</BPI>");
        stringBuilder.append("<BSE>")
                .append(host.statusText)
                .append("</BSE>");
        stringBuilder.append("<BSI>")
                .append(host.holderName)
                .append("</BSI>");
        stringBuilder.append("<ISD>")
                .append(host.imageSource)
                .append("</ISD>");


        String URL = "https://service.example/mRechargeWSA/OtherService.asmx";

        // closes the request XML and wraps it into the service request body
        String requestBody = com.norvalia.RequestTextHelpers.endSoapEnvelope(stringBuilder, xmldata, "</MRREQ>", "AddMemberSelfBank");

        // "AddMemberSelfBank" is passed along with the body. The reply arrives as a string in
        // ApiCallbackHandler, built with this listener and mode 5.
        com.norvalia.RequestTextHelpers.withBodyAndTag(requestBody,
                        AndroidNetworking.post(URL)
                                .setContentType("application/soap+xml"),
                        "AddMemberSelfBank")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new ApiCallbackHandler(this, 5));
    }
}
