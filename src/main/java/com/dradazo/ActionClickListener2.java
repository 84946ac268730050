/*
 * Routes clicks from many screens through one switch on action, casting target to the type that
 * action expects and then checking input, sending a request, closing a screen or logging out.
 * Cases 0 and 18 read form fields and stop at the first failing check, showing an error dialog and
 * focusing that field; only then do they build a network request. Several cases reach their
 * activity through another object's field rather than through target itself. Case 8 builds a new
 * ActionClickListener2 in mode 6 around itself, and case 6 reads the BaseActivity back through
 * that nested target. Any action number without its own case falls to the default branch.
 */
package com.dradazo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.norvalia.model.UserType;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * One click listener shared by many screens. The action number picks the branch and fixes the type
 * that target is cast to, so a wrong pairing throws ClassCastException on click. Branches guarded
 * by com.norvalia.AppHelpers.allowClick() act only when it returns true and otherwise ignore the click.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is fixed at construction, and any value outside 0 to 27 runs
     * the default branch.
     */
    public final int action;
    /**
     * Receiver for the chosen branch. Its runtime type must match the cast that branch makes,
     * including the inner object that cases 6, 10 and the default read a further target from.
     */
    public final Object target;

    /**
     * The target comes first and the action number second, as in new ActionClickListener2(this, 6)
     * in case 8.
     */
    public ActionClickListener2(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in return, so no case falls through into the next.
        switch (this.action) {
            case 0:
                ADDMoneyRoboticsActivity addMoneyRoboticsActivity = (ADDMoneyRoboticsActivity) this.target;
                // amountValue is parsed only from a non-empty field. Text that is not a number,
                // such as "12a", throws NumberFormatException and leaves amountValue at 0.0, which
                // the second check below rejects.
                if (!com.norvalia.FieldHelpers.isEmpty(addMoneyRoboticsActivity.amountInput)) {
                    try {
                        addMoneyRoboticsActivity.amountValue = Double.parseDouble(addMoneyRoboticsActivity.amountInput.getText().toString());
                    } catch (NumberFormatException nfe) {
                        addMoneyRoboticsActivity.amountValue = 0.0d;
                    }
                }
                // Checks run in order: empty amount, amount not above zero, then empty remarks.
                // The first failure shows its message, focuses that field and returns. For example
                // "0" or "-5" parses but fails the second check.
                if (com.norvalia.FieldHelpers.isEmpty(addMoneyRoboticsActivity.amountInput)) {
                    String string = addMoneyRoboticsActivity.getResources().getString(StringResourceIds.plsenteramnt);
                    BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, string);
                    addMoneyRoboticsActivity.amountInput.requestFocus();
                    return;
                } else if (addMoneyRoboticsActivity.amountValue <= 0.0d) {
                    String string2 = addMoneyRoboticsActivity.getResources().getString(StringResourceIds.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, string2);
                    addMoneyRoboticsActivity.amountInput.requestFocus();
                    return;
                } else if (addMoneyRoboticsActivity.remarksInput.getText().isEmpty()) {
                    String string3 = addMoneyRoboticsActivity.getResources().getString(StringResourceIds.plsenterremarks);
                    BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, string3);
                    addMoneyRoboticsActivity.remarksInput.requestFocus();
                    return;
                } else {
                    // rechargeMode becomes "2" only when com.norvalia.SessionGlobals.wallets equals 2 and the
                    // regular radio is unchecked. Every other path sends "1".
                    if (com.norvalia.SessionGlobals.wallets == 2) {
                        if (addMoneyRoboticsActivity.regularRadio.isChecked()) {
                            addMoneyRoboticsActivity.rechargeMode = "1";
                        } else {
                            addMoneyRoboticsActivity.rechargeMode = "2";
                        }
                    } else {
                        addMoneyRoboticsActivity.rechargeMode = "1";
                    }
                    // The raw texts are stored on the activity and are HTML-encoded only when
                    // placed in the XML, so a remark containing & or < is escaped inside REM.
                    addMoneyRoboticsActivity.amountText = addMoneyRoboticsActivity.amountInput.getText().toString();
                    addMoneyRoboticsActivity.remarksText = addMoneyRoboticsActivity.remarksInput.getText().toString();
                    try {
                        // Without a connection no progress dialog opens, and the check-internet
                        // error is shown instead.
                        if (BasePage.isNetworkConnected(addMoneyRoboticsActivity)) {
                            BasePage.showProgressDialog(addMoneyRoboticsActivity);
                            // com.norvalia.SessionGlobals.mobileNo fills both MOBILENO and CUMOBILE. The
                            // request tag equals the method name given to buildSoapEnvelope. The
                            // reply goes to ResponseHandler2 in mode 0.
                            AndroidNetworking.post("https://b2b.recharge-portal.example/mRechargeWSA/OtherService.asmx").setContentType("application/soap+xml").addByteBody(BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>UPIPGTRN</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><AMT>" + TextUtils.htmlEncode(addMoneyRoboticsActivity.amountText) + "</AMT><CUMOBILE>" + com.norvalia.SessionGlobals.mobileNo + "</CUMOBILE><WT>" + addMoneyRoboticsActivity.rechargeMode + "</WT><REM>" + TextUtils.htmlEncode(addMoneyRoboticsActivity.remarksText) + "</REM></MRREQ>", "UPIPG_Transaction").getBytes()).setTag("UPIPG_Transaction").setPriority(Priority.HIGH).build().getAsString(new ResponseHandler2(addMoneyRoboticsActivity, 0));
                            return;
                        }
                        String string4 = addMoneyRoboticsActivity.getResources().getString(StringResourceIds.checkinternet);
                        BasePage.showMessageDialog(CommonIds.error, addMoneyRoboticsActivity, string4);
                        return;
                    } catch (Exception e) {
                        // If building or sending the request throws after the progress dialog
                        // appeared, the dialog is dismissed here so it does not stay on screen.
                        BasePage.dismissProgress();
                        e.printStackTrace();
                        return;
                    }
                }
            // Going through the OnBackPressedDispatcher lets any registered back callback run
            // before the default back behaviour.
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((AepsReportList) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 2:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionViewHolder transactionViewHolder = (TransactionViewHolder) this.target;
                    // tvShowCharge becomes visible, and tvTrnCharge is set to GONE, so it also
                    // gives up its layout space.
                    transactionViewHolder.tvShowCharge.setVisibility(View.VISIBLE);
                    transactionViewHolder.tvTrnCharge.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                KycResponseListener kycResponseListener = (KycResponseListener) this.target;
                BottomSheetDialogFragment bottomSheetDialogFragment = kycResponseListener.activity.bottomSheet;
                // The reference is cleared after dismissing, so a repeated click finds null and
                // does nothing.
                if (bottomSheetDialogFragment != null) {
                    bottomSheetDialogFragment.dismiss();
                    kycResponseListener.activity.bottomSheet = null;
                    return;
                }
                return;
            case 4:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((AllMenuActivity) this.target).finish();
                    return;
                }
                return;
            case 5:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((BankDetailsActivity) this.target).finish();
                    return;
                }
                return;
            case 6:
                // this.target here is the listener that case 8 created, and its own target is the
                // BaseActivity to log out.
                BaseActivity baseActivity = (BaseActivity) ((ActionClickListener2) this.target).target;
                baseActivity.getClass();
                BaseActivity.logout(baseActivity);
                return;
            case 7:
                // The activity comes from the StringResponseHandler's activity field, not from
                // this.target directly.
                BaseActivity baseActivity2 = ((StringResponseHandler) this.target).activity;
                baseActivity2.getClass();
                BaseActivity.logout(baseActivity2);
                return;
            case 8:
                // Logout is not immediate. A confirmation is shown with a new listener in mode 6
                // that wraps this one, and case 6 unwraps it to reach the BaseActivity.
                com.norvalia.DialogHelpers.confirm((BaseActivity) this.target, "Are you sure, you want to do logout?", new ActionClickListener2(this, 6));
                return;
            case 9:
                ((DrawerMenuReceiver) this.target).activity.forgotSmsPin();
                return;
            case 10:
                // Two hops: this.target is a ResultDispatcher whose target is a
                // DrawerMenuReceiver, and that receiver's activity gets either the request or the
                // error dialog.
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                boolean connected = BasePage.isNetworkConnected(((DrawerMenuReceiver) resultDispatcher.target).activity);
                DrawerMenuReceiver drawerMenuReceiver = (DrawerMenuReceiver) resultDispatcher.target;
                if (connected) {
                    // A ResultDispatcher in mode 1 that wraps this listener is passed together
                    // with the activity and two empty strings.
                    new com.cashfree.pg.api.a(drawerMenuReceiver.activity, new ResultDispatcher(this, 1), "", "").buildRequest("ClickToCallRequest");
                    return;
                }
                AppCompatActivity callActivity = drawerMenuReceiver.activity;
                String string5 = callActivity.getResources().getString(StringResourceIds.checkinternet);
                BasePage.showMessageDialog(CommonIds.error, callActivity, string5);
                return;
            case 11:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((CFMoneyTransferHome) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 12:
                TransferResultListener transferResultListener = (TransferResultListener) this.target;
                // The pin field's text is saved into com.norvalia.SessionGlobals.smsPin before both fields
                // are cleared. That value is what later requests send as SMSPWD.
                com.norvalia.SessionGlobals.smsPin = com.norvalia.FieldHelpers.text(transferResultListener.pinField);
                // Clearing follows the save, so the stored pin keeps the text typed before the
                // reset. Focus then returns to the amount field.
                transferResultListener.amountField.setText("");
                transferResultListener.pinField.setText("");
                transferResultListener.amountField.requestFocus();
                return;
            case 13:
                Chat_main_Activity chatActivity = (Chat_main_Activity) this.target;
                // Only a click on enterChatButton sends. The text field is cleared for any view
                // this listener is attached to, so a click on another view drops the typed text
                // without sending it.
                if (view == chatActivity.enterChatButton) {
                    Chat_main_Activity.sendMessage(chatActivity, chatActivity.chatEditText.getText().toString(), UserType.OTHER);
                }
                chatActivity.chatEditText.setText("");
                return;
            case 14:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((ComplaintRegister) this.target).finish();
                    return;
                }
                return;
            case 15:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((ComplaintStatusReport) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 16:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((CreditCardReortInput) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            // Makes submitButton clickable again on the DTH screen reached through the
            // DthRechargeClickListener's dthScreen.
            case 17:
                ((DthRechargeClickListener) this.target).dthScreen.submitButton.setClickable(true);
                return;
            case 18:
                DTHActivation_customer dthCustomer = (DTHActivation_customer) this.target;
                // All seven fields are copied before any check, so the stored values reflect this
                // click even when validation stops early.
                dthCustomer.firstNameValue = dthCustomer.firstNameInput.getText().toString();
                dthCustomer.lastNameValue = dthCustomer.lastNameInput.getText().toString();
                dthCustomer.emailValue = dthCustomer.mobileInput.getText().toString();
                dthCustomer.mobileValue = dthCustomer.emailInput.getText().toString();
                dthCustomer.pincodeValue = dthCustomer.pincodeInput.getText().toString();
                dthCustomer.addressValue = dthCustomer.addressInput.getText().toString();
                dthCustomer.cityValue = dthCustomer.cityInput.getText().toString();
                // Order of checks: first name, last name, then the text from mobileInput (kept in
                // emailValue), which must be non-empty and at least 10 characters, so "98765"
                // fails with mobilelength. After that come pincode, address, city, a state, and
                // the email format.
                if (dthCustomer.firstNameValue.length() <= 0) {
                    String string6 = dthCustomer.getResources().getString(StringResourceIds.app_plsenterfname);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string6);
                    dthCustomer.firstNameInput.requestFocus();
                    return;
                } else if (dthCustomer.lastNameValue.length() <= 0) {
                    String string7 = dthCustomer.getResources().getString(StringResourceIds.app_plsenterlname);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string7);
                    dthCustomer.lastNameInput.requestFocus();
                    return;
                } else if (dthCustomer.emailValue.length() <= 0) {
                    String string8 = dthCustomer.getResources().getString(StringResourceIds.plsentermobileno);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string8);
                    dthCustomer.mobileInput.requestFocus();
                    return;
                } else if (dthCustomer.emailValue.length() < 10) {
                    String string9 = dthCustomer.getResources().getString(StringResourceIds.mobilelength);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string9);
                    dthCustomer.mobileInput.requestFocus();
                    return;
                } else if (dthCustomer.pincodeValue.length() <= 0) {
                    String string10 = dthCustomer.getResources().getString(StringResourceIds.plsenterpincode);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string10);
                    dthCustomer.pincodeInput.requestFocus();
                    return;
                } else if (dthCustomer.addressValue.length() <= 0) {
                    String string11 = dthCustomer.getResources().getString(StringResourceIds.plsenteradres);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string11);
                    dthCustomer.addressInput.requestFocus();
                    return;
                } else if (dthCustomer.cityValue.length() <= 0) {
                    String string12 = dthCustomer.getResources().getString(StringResourceIds.plsentercity);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string12);
                    dthCustomer.cityInput.requestFocus();
                    return;
                } else if (dthCustomer.stateSpinner.getSelectedItemPosition() <= 0) {
                    String string13 = dthCustomer.getResources().getString(StringResourceIds.plsselectstate);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string13);
                    dthCustomer.stateSpinner.requestFocus();
                    return;
                } else if (dthCustomer.mobileValue.length() <= 0 || BasePage.isValidEmail(dthCustomer.mobileValue)) {
                    String stateName = dthCustomer.stateSpinner.getSelectedItem().toString();
                    // The selected spinner label is mapped to a state ID through stateMap. The
                    // request goes out only when that ID parses to a number above zero, while 0 or
                    // a negative ID shows State ID not Found.
                    dthCustomer.stateValue = (String) dthCustomer.stateMap.get(stateName);
                    if (Integer.parseInt(dthCustomer.stateValue) > 0) {
                        try {
                            if (BasePage.isNetworkConnected(dthCustomer)) {
                                new com.cashfree.pg.api.a(dthCustomer, new DthCustomerDialogCallback(this), com.google.mlkit.vision.common.internal.c.H, com.google.mlkit.vision.common.internal.c.I_2, com.google.mlkit.vision.common.internal.c.J, com.google.mlkit.vision.common.internal.c.L, com.google.mlkit.vision.common.internal.c.K, com.google.mlkit.vision.common.internal.c.M, dthCustomer.firstNameValue, dthCustomer.lastNameValue, dthCustomer.addressValue, dthCustomer.pincodeValue, dthCustomer.cityValue, dthCustomer.stateValue, dthCustomer.emailValue, dthCustomer.mobileValue, "", "").buildRequest("DA_TransactionRequest");
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    } else {
                        BasePage.showMessageDialog(CommonIds.error, dthCustomer, "State ID not Found");
                        return;
                    }
                } else {
                    String string14 = dthCustomer.getResources().getString(StringResourceIds.plsenteremailformat);
                    BasePage.showMessageDialog(CommonIds.error, dthCustomer, string14);
                    dthCustomer.emailInput.requestFocus();
                    return;
                }
            case 19:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((DTHRefresh) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 20:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((DiscountMatrix) this.target).finish();
                    return;
                }
                return;
            case 21:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((EkoMTHome) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 22:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((FinoMATM_Rptinput) this.target).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
            case 23:
                ((ForgetPwdClickListener) this.target).screen.requestSmsPin(true);
                return;
            case 24:
                // The ForgetPwd held in c_3 is finished with RESULT_OK only while b_3 is false.
                // When b_3 is true the click has no effect.
                androidx.core.text.g callbackHandler = (androidx.core.text.g) this.target;
                if (!callbackHandler.b_3) {
                    Activity forgetPwd = (ForgetPwd) callbackHandler.c_3;
                    forgetPwd.setResult(Activity.RESULT_OK);
                    forgetPwd.finish();
                    return;
                }
                return;
            case 25:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((GyanKosh) this.target).finish();
                    return;
                }
                return;
            case 26:
                // Logs out the homePage held by the HomePageResponseListener directly, without the
                // confirmation step that case 8 adds.
                BaseActivity.logout(((HomePageResponseListener) this.target).homePage);
                return;
            case 27:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ((LastRecharge) this.target).finish();
                    return;
                }
                return;
            // For any other action, this.target must be a ResponseHandler2 whose target is a
            // LoginActivity. finishAffinity finishes it along with the activities below it in the
            // task that share its affinity.
            default:
                ((LoginActivity) ((ResponseHandler2) this.target).target).finishAffinity();
                return;
        }
    }
}
