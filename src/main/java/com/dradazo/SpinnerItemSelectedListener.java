/*
 * Reacts to spinner selections on several screens, with action choosing the type that target is
 * cast to. Cases 0 to 3 and 5 treat position 0 as a placeholder and act only above it, while case
 * 4 and the default handle every position. Case 1 starts the payment as soon as a mode is picked,
 * and case 5 posts a GetSimplePlan SOAP request for the chosen circle. Any other action reshapes
 * the top-up request form for the chosen option. Clearing the selection changes nothing.
 */
package com.dradazo;

import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    // Selects which screen's spinner this listener serves; target is cast accordingly
    public final int action;
    public final Object target;

    public SpinnerItemSelectedListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Object activity = this.target;
        switch (action) {
            case 0:
                // Position 0 is skipped, so the account list's first entry is never applied. The
                // chosen item's id goes into pendingCount, and its block value is shown in acno,
                // which is then locked against editing.
                if (position > 0) {
                    AEPSSettlement aepsActivity = (AEPSSettlement) activity;
                    com.norvalia.BeansLib.SpinnerItem selectedAccount = (com.norvalia.BeansLib.SpinnerItem) aepsActivity.accn.get(position);
                    aepsActivity.pendingCount = selectedAccount.id;
                    aepsActivity.acno.setText(selectedAccount.block);
                    aepsActivity.acno.setEnabled(false);
                }
                return;
            case 1:
                if (position > 0) {
                    NewCashFreePG pgActivity = (NewCashFreePG) activity;
                    pgActivity.selectedPaymentMode = pgActivity.paymentModeSpinner.getSelectedItem().toString();
                    // The visible label is used as a key into paymentModeIds. chargeType is set to
                    // 2 before startPayment runs, so the payment starts with this mode already
                    // recorded.
                    pgActivity.lastMessage = (String) pgActivity.paymentModeIds.get(pgActivity.selectedPaymentMode);
                    pgActivity.chargeType = 2;
                    pgActivity.startPayment();
                }
                return;
            case 2:
                if (position > 0) {
                    PGSettlement pgSettlementActivity = (PGSettlement) activity;
                    // Same pattern as case 0: bankId and accountNo of the chosen bank fill the
                    // activity, and the account number field is locked.
                    com.norvalia.BeansLib.SettlementBank bank = (com.norvalia.BeansLib.SettlementBank) pgSettlementActivity.bankList.get(position);
                    pgSettlementActivity.selectedIndex = bank.bankId;
                    pgSettlementActivity.accountNoInput.setText(bank.accountNo);
                    pgSettlementActivity.accountNoInput.setEnabled(false);
                }
                return;
            case 3:
                if (position > 0) {
                    PayUPGActivity payUPGActivity = (PayUPGActivity) activity;
                    payUPGActivity.paymentStatus = payUPGActivity.paymentModeSpinner.getSelectedItem().toString();
                    // Only records the mode and its id. Unlike case 1, no payment starts here.
                    payUPGActivity.lastMessage = (String) payUPGActivity.paymentModeIds.get(payUPGActivity.paymentStatus);
                }
                return;
            case 4:
                Postpaid postpaidActivity = (Postpaid) activity;
                // No position guard here, so position 0 also sets pendingMessage and serId from
                // the adapter's first item.
                com.norvalia.BeansLib.OperatorBean operator = postpaidActivity.rechargeAdapter.getItem(position);
                BaseActivity.pendingMessage = operator.operatorName;
                postpaidActivity.getClass();
                postpaidActivity.serId = operator.operatorId;
                return;
            case 5:
                if (position != 0) {
                    // The Prepaid screen is reached through the c_3 field of the target object.
                    Prepaid prepaidActivity = (Prepaid) ((androidx.core.text.g) activity).c_3;
                    String circle = (String) prepaidActivity.pendingList.get(position);
                    try {
                        // An entry with empty text at a non-zero position gets a "Please select
                        // circle" dialog instead of a request.
                        if (circle.isEmpty()) {
                            String errorMsg = "Please select circle";
                            BasePage.showMessageDialog(CommonIds.error, prepaidActivity, errorMsg);
                        } else {
                            BasePage.showProgressDialog(prepaidActivity);
                            // The circle text and serviceExtraId go into CIRCLE and SERID
                            // unescaped. The session mobile number and PIN are trimmed.
                            String circleQueryRequest = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GSPLAN</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim() + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD><SERID>" + prepaidActivity.serviceExtraId + "</SERID><CIRCLE>" + circle + "</CIRCLE></MRREQ>", "GetSimplePlan");

                            AndroidNetworking.post("https://b2b.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(circleQueryRequest.getBytes()).setTag("GetSimplePlan").setPriority(Priority.HIGH).build()
                                    .getAsString(new PrepaidResponseListener(prepaidActivity, 1));
                        }
                    } catch (Exception e) {
                        // Any exception, for example from a null session value, is only printed.
                        // If the progress dialog was already shown, it stays open.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                TopupRequest topupRequestActivity = (TopupRequest) activity;
                // The checks below overlap. For position 2, the label becomes "Branch Name" and
                // the date views are hidden, then the bank views are shown and banks are loaded.
                // For position 3, the hint becomes "Cheque Date" and the date views are shown.
                if (position == 2) {
                    topupRequestActivity.getClass();
                    topupRequestActivity.referenceNoLabel.setText("Branch Name");
                    topupRequestActivity.fromDateText.setVisibility(View.GONE);
                    topupRequestActivity.dateLabel.setVisibility(View.GONE);
                } else {
                    topupRequestActivity.referenceNoLabel.setText("Reference No");
                }
                if (position == 3) {
                    topupRequestActivity.dateLabel.setHint("Cheque Date");
                } else {
                    topupRequestActivity.dateLabel.setHint(topupRequestActivity.getResources().getString(StringResourceIds.date));
                }
                // Position 1 hides the admin radio and checks the parent radio. This step runs
                // before the bank loading below, so for positions above 1 the admin radio is
                // visible again and its checked state picks the list.
                if (position == 1) {
                    topupRequestActivity.adminRadio.setVisibility(View.GONE);
                    topupRequestActivity.parentRadio.setChecked(true);
                } else {
                    topupRequestActivity.adminRadio.setVisibility(View.VISIBLE);
                }
                // Position 7 is tested before "> 1", so it hides the bank views and empties the
                // list instead of loading banks.
                if (position == 7) {
                    topupRequestActivity.getClass();
                    topupRequestActivity.bankOptionSpinner.setVisibility(View.GONE);
                    topupRequestActivity.bankLabel.setVisibility(View.GONE);
                    topupRequestActivity.statusText = "";
                    topupRequestActivity.selectedMode = "";
                    topupRequestActivity.selectedBank = "";
                    topupRequestActivity.bankList.clear();
                    topupRequestActivity.fromDateText.setVisibility(View.GONE);
                    topupRequestActivity.dateLabel.setVisibility(View.GONE);
                } else if (position > 1) {
                    topupRequestActivity.getClass();
                    topupRequestActivity.bankOptionSpinner.setVisibility(View.VISIBLE);
                    topupRequestActivity.bankLabel.setVisibility(View.VISIBLE);
                    if (position == 2) {
                        topupRequestActivity.fromDateText.setVisibility(View.GONE);
                        topupRequestActivity.dateLabel.setVisibility(View.GONE);
                    } else {
                        topupRequestActivity.fromDateText.setVisibility(View.VISIBLE);
                        topupRequestActivity.dateLabel.setVisibility(View.VISIBLE);
                    }
                    // The list is loaded with 3 when the admin radio is checked and with 2
                    // otherwise. For example, position 4 with admin checked calls
                    // loadBankList(activity, 3).
                    if (topupRequestActivity.adminRadio.isChecked()) {
                        TopupRequest.loadBankList(topupRequestActivity, 3);
                    } else {
                        TopupRequest.loadBankList(topupRequestActivity, 2);
                    }
                    topupRequestActivity.uploadLayout.setVisibility(View.VISIBLE);
                    topupRequestActivity.statusText = "";
                    topupRequestActivity.selectedMode = "";
                    topupRequestActivity.selectedBank = "";
                } else {
                    topupRequestActivity.getClass();
                    topupRequestActivity.bankOptionSpinner.setVisibility(View.GONE);
                    topupRequestActivity.bankLabel.setVisibility(View.GONE);
                    topupRequestActivity.fromDateText.setVisibility(View.GONE);
                    topupRequestActivity.dateLabel.setVisibility(View.GONE);
                    topupRequestActivity.uploadLayout.setVisibility(View.GONE);
                    topupRequestActivity.statusText = "";
                    topupRequestActivity.selectedMode = "";
                    topupRequestActivity.selectedBank = "";
                    topupRequestActivity.bankList.clear();
                }
                return;
        }
    }

    /**
     * Clearing the selection changes no state for any action.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = action;
    }

    private final void ignoreSelectA(AdapterView adapterView) {
    }

    private final void ignoreSelectB(AdapterView adapterView) {
    }

    private final void ignoreSelectC(AdapterView adapterView) {
    }

    private final void ignoreSelectD(AdapterView adapterView) {
    }

    private final void ignoreSelectE(AdapterView adapterView) {
    }

    private final void ignoreSelectF(AdapterView adapterView) {
    }

    private final void ignoreSelectG(AdapterView adapterView) {
    }
}
