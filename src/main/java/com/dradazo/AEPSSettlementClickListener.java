/*
 * Handles two buttons on the AEPS settlement screen, chosen by the action code given at
 * construction. Action 0 opens SelfBankMaster with a pagetype extra. Any other action validates
 * the settlement form and posts an ASR request. Validation runs top to bottom and stops at the
 * first failure, each with a message and a focused field. When the radio button is checked, the
 * bank, account and payment-mode checks are skipped and settlement type 1 is sent instead of 2.
 * The response goes to SettlementResponseListener along with the parsed amount and the account
 * number.
 */
package com.dradazo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.AnimRes;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class AEPSSettlementClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own branch. Every other value takes the validate-and-send path.
     */
    public final int action;
    public final AEPSSettlement settlement;

    public AEPSSettlementClickListener(AEPSSettlement settlement, int action) {
        this.action = action;
        this.settlement = settlement;
    }

    // 0: open the bank list, otherwise: validate and send the settlement request
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = new Intent(settlement, SelfBankMaster.class);
                intent.putExtra("pagetype", "aepssettlement");
                settlement.startActivity(intent);
                // The slide animations apply to this activity switch because they are set right
                // after startActivity.
                settlement.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                break;
            }
            default:
                // When allowClick returns false, the whole form path is skipped and the click does
                // nothing.
                if (com.norvalia.AppHelpers.allowClick()) {
                    String availableAmountStr = settlement.avamount.getText().toString();
                    String settlementAmountStr = settlement.samount.getText().toString();
                    String accountNumber = settlement.acno.getText().toString();
                    String remarks = settlement.remarks.getText().toString();
                    
                    // The empty checks come before parsing, so Double.parseDouble never sees an
                    // empty string. Non-numeric text is caught below and reported as an invalid
                    // amount.
                    if (availableAmountStr.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Current Available Amount Not Found");
                        settlement.avamount.requestFocus();
                        // A break here leaves the switch, so each failed check ends onClick with
                        // no request sent.
                        break;
                    }
                    if (settlementAmountStr.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Enter Settlement Amount");
                        settlement.samount.requestFocus();
                        break;
                    }
                    
                    double settlementAmount;
                    double availableAmount;
                    try {
                        // Both values are parsed in one try. For example, "12.5" becomes 12.5. If
                        // either the available or the settlement text is not numeric, the
                        // settlement-amount message is shown.
                        settlementAmount = Double.parseDouble(settlementAmountStr);
                        availableAmount = Double.parseDouble(availableAmountStr);
                    } catch (NumberFormatException e) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Enter Valid Settlement Amount");
                        settlement.samount.requestFocus();
                        break;
                    }
                    
                    // Any amount below 1 is rejected, such as 0.5, 0 or negative values.
                    if (settlementAmount < 1) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Enter Valid Settlement Amount");
                        settlement.samount.requestFocus();
                        break;
                    }
                    
                    // Equal values pass: available 100 with settlement 100 continues, while
                    // settlement 150 stops here.
                    if (availableAmount < settlementAmount) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Insufficient Available Amount for Settlement");
                        settlement.samount.requestFocus();
                        break;
                    }
                    
                    // Spinner position 0 counts as no bank chosen. The check applies only when the
                    // radio button is unchecked.
                    if (!settlement.radioButton.isChecked() && settlement.spinner.getSelectedItemPosition() == 0) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Select Bank");
                        settlement.spinner.requestFocus();
                        break;
                    }
                    
                    if (!settlement.radioButton.isChecked() && settlement.spinner.getSelectedItemPosition() == 0) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Select Bank");
                        settlement.spinner.requestFocus();
                        break;
                    }
                    
                    if (!settlement.radioButton.isChecked() && accountNumber.isEmpty()) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Enter Account No");
                        settlement.acno.requestFocus();
                        break;
                    }
                    
                    // As with the bank spinner, position 0 of the payment-mode spinner counts as
                    // nothing chosen.
                    if (!settlement.radioButton.isChecked() && settlement.spinnerpm.getSelectedItemPosition() == 0) {
                        BasePage.showMessageDialog(CommonIds.error, settlement, "Please Payment Mode");
                        settlement.spinnerpm.requestFocus();
                        break;
                    }

                    try {
                        if (!BasePage.isNetworkConnected(settlement)) {
                            String sMsg = settlement.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, settlement, sMsg);
                        } else {
                            // SAMOUNT uses Java's double-to-string form, so 100 is sent as
                            // "100.0". BID carries pendingCount. Only the account number is
                            // HTML-encoded.
                            String strbul = "<MRREQ><REQTYPE>ASR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() 
                                    + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() 
                                    + "</SMSPWD><STYPE>" + (settlement.radioButton.isChecked() ? "1" : "2") 
                                    + "</STYPE><SAMOUNT>" + settlementAmount 
                                    + "</SAMOUNT><BID>" + settlement.pendingCount 
                                    + "</BID><ACNO>" + TextUtils.htmlEncode(accountNumber) 
                                    + "</ACNO></MRREQ>";
                            String strbulenv = BasePage.buildSoapEnvelope(strbul, "AEPSSettlementRequest");
                            // This URL is a fixed string. The report listener builds its URL from
                            // AppSettings.baseUrl instead.
                            String URL = "https://b2b.rechargehub.example/mRechargeWSA/OtherService.asmx";
                            // The progress dialog appears only after the network check passes and
                            // the envelope is built.
                            BasePage.showProgressDialog(settlement);
                            AndroidNetworking.post(URL).setContentType("application/soap+xml").addByteBody(strbulenv.getBytes()).setTag("AEPSSettlementRequest").setPriority(Priority.HIGH).build().getAsString(new SettlementResponseListener(settlement, settlementAmount, accountNumber, 0));
                        }
                    } catch (Exception e) {
                        // Failures are only printed. The user sees no message.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
