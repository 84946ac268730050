/*
 * Handles the settlement screen's buttons, chosen by mode. Mode 0 opens SelfBankMaster with a
 * page-type extra. Any other mode reads the available amount, settlement amount and account fields
 * from PGSettlement, checks them in order, and stops at the first failure with an error dialog and
 * focus on that field. When every check passes and the network is up, it maps the payment mode to
 * a numeric code, builds an XML request from session values and screen state, wraps it in a SOAP
 * envelope, shows progress and posts it, and the reply goes to SettlementResponseListener.
 */
package com.dradazo;

import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AnimResources;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;

public final class SettlementClickListener implements View.OnClickListener {

    private final PGSettlement settlement;
    /**
     * 0 selects the bank-master navigation; every other value runs the settlement submit path.
     */
    private final int mode;

    public SettlementClickListener(PGSettlement settlement, int mode) {
        this.mode = mode;
        this.settlement = settlement;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 0:
                Intent myIntent = new Intent(settlement, SelfBankMaster.class);
                myIntent.putExtra("pagetype", "PGSettlement");
                settlement.startActivity(myIntent);
                // This runs right after startActivity, so the new screen slides in from the right
                // while this one slides out to the left.
                settlement.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                break;
            default:
                // Nothing is validated or sent unless AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    String currentAmount = settlement.avAmountInput.getText().toString();
                    String settlementAmount = settlement.sAmountInput.getText().toString();
                    String accountNumber = settlement.accountNoInput.getText().toString();
                    settlement.remarksInput.getText().toString();
                    // Only the first failing check shows a message, and an empty available amount
                    // is reported before the settlement amount is even looked at.
                    if (currentAmount.isEmpty()) {
                        BasePage.showMessageDialog(DrawableResources.error, settlement, "Current Available Amount Not Found");
                        settlement.avAmountInput.requestFocus();
                    } else if (settlementAmount.isEmpty()) {
                        BasePage.showMessageDialog(DrawableResources.error, settlement, "Please Enter Settlement Amount");
                        settlement.sAmountInput.requestFocus();
                    } else {
                        // Non-numeric text shows an error dialog and sends nothing.
                        double settlementAmt;
                        double currentAmt;
                        try {
                            // Both amounts are parsed in one try, so a bad available amount also
                            // produces the settlement-amount message and focus.
                            settlementAmt = Double.parseDouble(settlementAmount);
                            currentAmt = Double.parseDouble(currentAmount);
                        } catch (NumberFormatException nfe) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Please Enter Valid Settlement Amount");
                            settlement.sAmountInput.requestFocus();
                            return;
                        }
                        // Amounts below 1 are refused, including 0 and negatives; for example, 0.5
                        // fails here while 1 moves on.
                        if (settlementAmt < 1) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Please Enter Valid Settlement Amount");
                            settlement.sAmountInput.requestFocus();
                        } else if (currentAmt < settlementAmt) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Insufficient Available Amount for Settlement");
                            settlement.sAmountInput.requestFocus();
                        } else if (settlement.bankRadio.isChecked() && settlement.bankOptionSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Please Select Bank");
                            settlement.bankOptionSpinner.requestFocus();
                        } else if (settlement.bankRadio.isChecked() && settlement.bankOptionSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Please Select Bank");
                            settlement.bankOptionSpinner.requestFocus();
                        } else if (settlement.bankRadio.isChecked() && settlement.paymentModeSpinner.getSelectedItemPosition() == 0) {
                            BasePage.showMessageDialog(DrawableResources.error, settlement, "Please select Payment Mode");
                            settlement.paymentModeSpinner.requestFocus();
                        } else {
                            try {
                                String selectedPaymentMode = settlement.paymentModeSpinner.getSelectedItem().toString();
                                // A mode name other than these three leaves lastIndex unchanged,
                                // such as the 5 set by the wallet touch listener. A null selected
                                // item throws and is reported below.
                                switch (selectedPaymentMode) {
                                    case "IMPS":
                                        settlement.lastIndex = 5;
                                        break;
                                    case "NEFT":
                                        settlement.lastIndex = 4;
                                        break;
                                    case "RTGS":
                                        settlement.lastIndex = 13;
                                        break;
                                }

                                // The network check comes after lastIndex is set, so the mode code
                                // changes even when no request is sent.
                                if (!BasePage.isNetworkConnected(settlement)) {
                                    String endMsg = settlement.getResources().getString(StringResources.checkinternet);
                                    BasePage.showMessageDialog(DrawableResources.error, settlement, endMsg);

                                } else {

                                    // With wallet checked STYPE is 1; otherwise it is 2.
                                    int stype = (!settlement.walletRadio.isChecked()) ? 2 : 1;
                                    String REQTYPE = "PGSR";
                                    // trim() throws NullPointerException if either session value
                                    // is null, and the catch below reports that as a send failure.
                                    String MOBILENO = com.norvalia.SessionGlobals.mobileNo.trim();
                                    String SMSPWD = com.norvalia.SessionGlobals.smsPin.trim();
                                    String STYPE = String.valueOf(stype);
                                    // String.valueOf on a double always keeps a decimal part, so
                                    // an entry of 100 is sent as "100.0".
                                    String SAMOUNT = String.valueOf(settlementAmt);
                                    // The wallet touch handling resets selectedIndex to 0, so
                                    // wallet requests send BID 0.
                                    String BID = String.valueOf(settlement.selectedIndex);
                                    String ACNO = accountNumber;
                                    String PAYMODE = String.valueOf(settlement.lastIndex);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("<MRREQ>");
                                    sb.append("<REQTYPE>").append(REQTYPE).append("</REQTYPE>");
                                    sb.append("<MOBILENO>").append(MOBILENO).append("</MOBILENO>");
                                    sb.append("<SMSPWD>").append(SMSPWD).append("</SMSPWD>");
                                    sb.append("<STYPE>").append(STYPE).append("</STYPE>");
                                    sb.append("<SAMOUNT>").append(SAMOUNT).append("</SAMOUNT>");
                                    sb.append("<BID>").append(BID).append("</BID>");
                                    sb.append("<ACNO>").append(ACNO).append("</ACNO>");
                                    sb.append("<PAYMODE>").append(PAYMODE).append("</PAYMODE>");
                                    sb.append("</MRREQ>");
                                    // The inner XML is wrapped with the operation name
                                    // PG_SettlementRequest, and the same name is used as the
                                    // network tag.
                                    String soapData = BasePage.buildSoapEnvelope(sb.toString(), "PG_SettlementRequest");
                                    // Progress is shown before the post, and the catch below
                                    // dismisses it if anything in the sending steps throws.
                                    BasePage.showProgressDialog(settlement);

                                    final String URL = "https://b2b.merchant.example/mRechargeWSA/OtherService.asmx";

                                    // The listener gets the parsed amount, the account number text
                                    // as typed and the constant 1, along with the reply string.
                                    AndroidNetworking.post(URL)
                                            .setContentType("application/soap+xml")
                                            .addByteBody(soapData.getBytes())
                                            .setTag("PG_SettlementRequest")
                                            .setPriority(Priority.HIGH)
                                            .build()
                                            .getAsString(new SettlementResponseListener(settlement, settlementAmt, accountNumber, 1));
                                }
                            } catch (Exception ex) {
                                // Failures inside the try are logged and shown to the user.
                                ex.printStackTrace();
                                BasePage.dismissProgress();
                                BasePage.showMessageDialog(DrawableResources.error, settlement, "Unable to send settlement request");
                            }
                        }
                    }
                }
                break;
        }
    }
}
