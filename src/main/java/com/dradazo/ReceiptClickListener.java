/*
 * Handles two unrelated clicks, chosen by action id. Id 0 opens a transaction receipt for a
 * statement row, and any other id clears a money transfer send form and closes its detail sheet.
 * For the receipt, the adapter's data value selects the service: code 43 renders an HTML receipt
 * into a new WebView, and codes 25 and 52 build a query string, store it in the static
 * MultiModeAdapter.emptyValue and open it through openWebUrl. Values put into the HTML pass
 * through htmlText, while the query string takes the raw values.
 */
package com.dradazo;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.ConfigurableWebViewClient;
import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.adapter.MultiModeAdapter;

import java.util.Calendar;
import java.util.TimeZone;

public final class ReceiptClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means receipt and every other value means reset.
     */
    public final int actionId;
    /**
     * The owner and the five Object slots are cast per branch, so callers must fill them to match
     * the action id. For id 0, owner is a MultiModeAdapter, first a TransactionViewHolder, second
     * a StatementEntry, and third, fourth and fifth are Strings holding the account balance, the
     * amount in words and the member name. For any other id, owner is a DMRCMNBMTSend, first and
     * second are SmartInputFields, third and fourth are TextViews and fifth is a RadioButton; a
     * mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ReceiptClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.actionId = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
        this.fifth = obj6;
    }

    /**
     * Escapes HTML special characters, so "A&B" becomes "A&amp;B". A null value is returned
     * unchanged as null.
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Receipt handling runs only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((TransactionViewHolder) this.first).availableBalance.getText().toString();
                    MultiModeAdapter multiModeAdapter = (MultiModeAdapter) this.owner;
                    String str3 = (String) multiModeAdapter.data;
                    StatementEntry statementEntry = (StatementEntry) this.second;
                    // Only code 43 builds the inline receipt. Codes 25 and 52 skip this block and
                    // reach the web page branches below, and any other code does nothing further.
                    if (str3.equals("43")) {
                        String str4 = htmlText(statementEntry.trnId);
                        String str5 = htmlText(statementEntry.trnDate);
                        String str6 = htmlText(statementEntry.custId);
                        String str7 = htmlText(statementEntry.bankName);
                        String str8 = htmlText(statementEntry.status);
                        String str9 = htmlText(statementEntry.amount);
                        String str10 = htmlText(statementEntry.identityNo);
                        String str11 = htmlText(statementEntry.bankRefNo);
                        String str12 = htmlText(statementEntry.transactionType);
                        // The adapter's host must be an AepsReportList for this cast. It serves as
                        // the context for both the progress dialog and the WebView.
                        AepsReportList aepsReportList = (AepsReportList) multiModeAdapter.host;
                        BasePage.showProgressDialog(aepsReportList);
                        final WebView webView = new WebView(aepsReportList);
                        // The WebView gets a ConfigurableWebViewClient built from the adapter, the
                        // list and action id 3.
                        webView.setWebViewClient(new ConfigurableWebViewClient(multiModeAdapter, aepsReportList, 3));
                        Calendar instance = Calendar.getInstance();
                        // The calendar is switched to the Asia/Calcutta time zone before its
                        // fields are read.
                        instance.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                        // The current date and time fields are read but not used
                        instance.get(1);
                        instance.get(2);
                        instance.get(5);
                        instance.get(11);
                        instance.get(12);
                        instance.getActualMinimum(13);
                        // The base markup fills in the transaction number, date, customer id, bank
                        // name and bank reference number, each already HTML-escaped.
                        String str13 = "<!DOCTYPE html>\n<html>\n<head>\n    <title>Payment Receipt</title>\n    <style>\n        body {\n            font-family: Arial, sans-serif;\n            text-align: center;\n        }\n        .receipt-container {\n            width: 300px;\n            margin: auto;\n            border: 1px solid black;\n            padding: 10px;\n            border-radius: 10px;\n        }\n        .receipt-header img {\n            width: 100px;\n            height: 34px;\n        }\n        table {\n            width: 100%;\n            border-collapse: collapse;\n            margin-top: 10px;\n        }\n        td {\n            padding: 5px;\n            font-size: 12px;\n        }\n        tr {\n            border-bottom: 1px solid black;\n        }\n        .note {\n            font-size: 10px;\n            margin-top: 10px;\n        }\n    </style>\n</head>\n<body>\n    <div class=\"receipt-container\">\n        <div class=\"receipt-header\">\n            <img src=\"file:///android_asset/images/icon.png\" alt=\"Brand Logo\">\n            <h3>PAYMENT RECEIPT</h3>\n            <p>Customer Care: <span id=\"txtCCare\">undefined</span></p>\n        </div>\n        <table>\n            <tr style=\"border: none;padding:0px;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\"> Txn No.</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"TrnID\" colspan=\"2\" style=\"font-size: 12px;\">" + str4 + "</td>\n                        </tr>\n                        <tr style=\"border: 0px;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtTxDate\" colspan=\"2\" style=\"font-size: 12px;\">" + str5 + "</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"CustomerID\" style=\"font-size: 12px;\">" + str6 + "</td>\n                        </tr>\n                        <tr style=\"border: none;\" id=\"divBankName\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Name</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"BankNM\" style=\"font-size: 12px;\">" + str7 + "</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Ref No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"BankReferenceNo\" style=\"font-size: 12px;\">" + str11 + "</td></tr>\n";
                        if (str3.equals("43") && !str3.equals("25")) {
                            // Inside this block the code is always 43, so the Credit Card No row
                            // is always added here. It shows the escaped identityNo value.
                            str13 = str13 + "                <tr style=\"border: none;\" id=\"divAdharNo\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Credit Card No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">" + str10 + "</td>\n                        </tr>\n";
                        }
                        if (str3.equals("25") && !str3.equals("43")) {
                            str13 = str13 + "                        <tr style=\"border: none;\" id=\"divAdharNo\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Aadhaar No</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">" + str10 + "</td>\n                        </tr>\n                        <tr style=\"border: none;\" id=\"divAccBal\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Account Bal</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"Accountbal\" style=\"font-size: 12px;\"></td>\n                        </tr>\n";
                        }
                        // The base markup stops after its last row. The Amount and Status rows are
                        // appended after any service-specific rows, and the tail closes the table
                        // and the page.
                        // The Transaction Type row is inside an HTML comment and never displays.
                        String s = com.norvalia.StringJoin.appendThreeAndGet(new StringBuilder().append(str13).append("                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"Amount\" style=\"font-size: 12px;\">").append(str9).append("</td>\n                        </tr>\n                        <tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtStatus\" style=\"font-size: 12px;\">").append(str8), "</td>\n                        </tr>\n                        <!--<tr style=\"border: none;\">\n                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Transaction Type</td>\n                            <td class=\"auto-style2\">:</td>\n                            <td id=\"txtType\" style=\"font-size: 12px;\">", str12, "</td>\n                        </tr>-->\n            <tr>\n                <td style=\"text-align: right; font-size:10px;\" id=\"txtFooter\">\n                    <font name=\"Times new Roman\">\n                        <p class=\"newStyle1\"></p>\n                    </font>\n                </td>\n            </tr>\n        </table>\n        <p class=\"note\">Note: Payment may take 24 hours to reflect in your statement.<br>Thanks for your business!</p>\n    </div>\n</body>\n</html>\n");
                        // The page is loaded from the string itself as UTF-8 HTML with a null base
                        // URL. The code-43 receipt lists the five base rows, then the credit card
                        // row, then amount and status.
                        webView.loadDataWithBaseURL(null, s, "text/HTML", "UTF-8", null);
                    }
                    // The last three slots are read as Strings only at this point, and only the
                    // query string branches below use them.
                    String memberName = (String) this.fifth;
                    String amountInWords = (String) this.fourth;
                    String accountBalance = (String) this.third;
                    if (str3.equals("25")) {
                        // The query string carries the raw row values and the adapter's
                        // selectedAppId as AadhaarNo. It also carries the account balance twice
                        // (Accountbal and AccBal), the amount in words, the member name, and the
                        // session's mobile number, firm name and address, with SerPro set to Aeps
                        // for code 25. The string is kept in the static emptyValue and appended to
                        // the web base path before openWebUrl is called.
                        MultiModeAdapter.emptyValue = "AadhaarpayRec.html?SerPro=Aeps&TrnID=" + statementEntry.trnId + "&CustID=" + statementEntry.custId + "&BankNM=" + statementEntry.bankName + "&BankRefNo=" + statementEntry.bankRefNo + "&AadhaarNo=" + multiModeAdapter.selectedAppId + " &Accountbal=" + accountBalance + "&Amount=" + statementEntry.amount + "&TransDate=" + statementEntry.trnDate + "&Status=" + statementEntry.status + "&CCare=" + com.norvalia.SessionGlobals.mobileNo + "&FirmName=" + com.norvalia.SessionGlobals.firmName + "&AccBal=" + accountBalance + "&BankName=" + statementEntry.bankName + "&AmtToWord=" + amountInWords + "&TrnRefID=" + statementEntry.trnRefId + "&MemberName=" + memberName + "&FirmAddress=" + com.norvalia.SessionGlobals.address;
                        multiModeAdapter.openWebUrl("https://b2b.payments.example/web/" + MultiModeAdapter.emptyValue);
                    }
                    if (str3.equals("52")) {
                        // Builds the same query as for code 25, except that SerPro is Aadhar Pay.
                        // That is the only difference between the two branches.
                        MultiModeAdapter.emptyValue = "AadhaarpayRec.html?SerPro=Aadhar Pay&TrnID=" + statementEntry.trnId + "&CustID=" + statementEntry.custId + "&BankNM=" + statementEntry.bankName + "&BankRefNo=" + statementEntry.bankRefNo + "&AadhaarNo=" + multiModeAdapter.selectedAppId + " &Accountbal=" + accountBalance + "&Amount=" + statementEntry.amount + "&TransDate=" + statementEntry.trnDate + "&Status=" + statementEntry.status + "&CCare=" + com.norvalia.SessionGlobals.mobileNo + "&FirmName=" + com.norvalia.SessionGlobals.firmName + "&AccBal=" + accountBalance + "&BankName=" + statementEntry.bankName + "&AmtToWord=" + amountInWords + "&TrnRefID=" + statementEntry.trnRefId + "&MemberName=" + memberName + "&FirmAddress=" + com.norvalia.SessionGlobals.address;
                        multiModeAdapter.openWebUrl("https://b2b.payments.example/web/" + MultiModeAdapter.emptyValue);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SmartInputField) this.first).setText("");
                ((SmartInputField) this.second).setText("");
                ((TextView) this.third).setText("");
                ((TextView) this.fourth).setText("");
                ((RadioButton) this.fifth).setChecked(true);
                ((DMRCMNBMTSend) this.owner).sendDetailSheet.dismiss();
                return;
        }
    }
}
