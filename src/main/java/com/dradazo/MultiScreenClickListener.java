/*
 * Serves back and close buttons on many screens plus a few form actions, with action choosing both
 * the type that target is cast to and what happens. Most cases close their screen, either through
 * the back-press dispatcher or through finish(). Case 12 validates the payment form and posts a
 * PPPGTRN SOAP request answered by ChargeResponseListener, case 20 resets the top-up request form,
 * and case 22 picks a wallet. Cases 6, 13, 20 and 22 skip the allowClick check, case 6 writes
 * SessionGlobals, and case 22 may set BaseActivity.selectedWallet.
 */
package com.dradazo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleResIds;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.Objects;

public final class MultiScreenClickListener implements View.OnClickListener {
    // Selects which screen and button this listener serves; target is cast accordingly
    public final int action;
    /**
     * Typed as Object because some cases receive an activity and others receive a listener
     * (KycUploadListener, PostpaidClickListener, ApiCallbackHandler, TopupTransferClickListener)
     * whose field leads to the screen.
     */
    public final Object target;

    public MultiScreenClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object activity = this.target;
        switch (action) {
            // Most cases act only when AppHelpers.allowClick() returns true. Some close through the back-press
            // dispatcher, others call finish() directly.
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    MemberLedgerReport report = (MemberLedgerReport) activity;
                    // The back-press dispatcher first runs any enabled OnBackPressedCallback the
                    // activity registered. Only when none is enabled does it fall back to the
                    // normal back behaviour, unlike the cases that call finish() directly.
                    report.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    MemberList memberList = (MemberList) activity;
                    memberList.finish();
                }
                return;
            case 2:
                if (com.norvalia.AppHelpers.allowClick()) {
                    MemberOutstanding memberOutstanding = (MemberOutstanding) activity;
                    memberOutstanding.finish();
                }
                return;
            case 3:
                if (com.norvalia.AppHelpers.allowClick())
                    ((MoneyTransferHome) activity).finish();
                return;
            case 4:
                if (com.norvalia.AppHelpers.allowClick()) {
                    MyLedgerReport myLedgerReport = (MyLedgerReport) activity;
                    myLedgerReport.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 5:
                if (com.norvalia.AppHelpers.allowClick()) {
                    New_KYCUpload member = (New_KYCUpload) activity;
                    member.finish();
                }
                return;
            case 6:
                // The KYC session state is set to "1" with a success message before the upload
                // screen held by the KycUploadListener closes, so code that later reads
                // SessionGlobals sees KYC as completed.
                com.norvalia.SessionGlobals.kycStatus = "1";
                com.norvalia.SessionGlobals.kycMessage = "KYC Completed Successfully";
                KycUploadListener kycUploadListener = (KycUploadListener) activity;
                kycUploadListener.upload.finish();
                return;
            case 7:
                if (com.norvalia.AppHelpers.allowClick()) {
                    NotificationList notificationList = (NotificationList) activity;
                    notificationList.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 8:
                if (com.norvalia.AppHelpers.allowClick()) {
                    NppMoneyTransferHome nppMoneyTransferHome = (NppMoneyTransferHome) activity;
                    nppMoneyTransferHome.finish();
                }
                return;
            case 9:
                if (com.norvalia.AppHelpers.allowClick()) {
                    OSerReport report = (OSerReport) activity;
                    report.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 10:
                if (com.norvalia.AppHelpers.allowClick()) {
                    OperatorGrid operatorGrid = (OperatorGrid) activity;
                    operatorGrid.finish();
                }
                return;
            case 11:
                if (com.norvalia.AppHelpers.allowClick())
                    ((PGCMNActivity) activity).finish();
                return;
            case 12:
                if (com.norvalia.AppHelpers.allowClick()) {
                    PPPG_CashfreePG pppg_cashfreePG = (PPPG_CashfreePG) activity;
                    // modeCode is forced to 3 on each click, so the modeCode == 3 check below is
                    // met and emailId takes the customer mobile text.
                    pppg_cashfreePG.modeCode = 3;

                    if (com.norvalia.RequestTextHelpers.isBlank(pppg_cashfreePG.customerMobileInput)) {
                        pppg_cashfreePG.customerMobileInput.requestFocus();
                        String message = pppg_cashfreePG.getResources().getString(StringResourceIds.plsentermobileno);
                        BasePage.showMessageDialog(CommonIds.error, pppg_cashfreePG, message);
                    } else if (com.norvalia.RequestTextHelpers.isBlank(pppg_cashfreePG.amountInput)) {
                        pppg_cashfreePG.amountInput.requestFocus();
                        String message = pppg_cashfreePG.getResources().getString(StringResourceIds.plsenteramnt);
                        BasePage.showMessageDialog(CommonIds.error, pppg_cashfreePG, message);
                    } else if (pppg_cashfreePG.paymentModeSpinner.getSelectedItemPosition() == 0) {
                        BasePage.showMessageDialog(CommonIds.error, pppg_cashfreePG, "Please select payment mode");
                        pppg_cashfreePG.paymentModeSpinner.requestFocus();
                    } else {
                        if (!Objects.requireNonNull(pppg_cashfreePG.amountInput.getText()).toString().isEmpty()) {
                            Double.parseDouble(pppg_cashfreePG.amountInput.getText().toString());
                        }
                        if (pppg_cashfreePG.modeCode == 3) {
                            pppg_cashfreePG.emailId = pppg_cashfreePG.customerMobileInput.getText().toString();
                        }
                        // A fresh builder with MyAlertDialogTheme replaces any earlier one stored
                        // on the activity.
                        pppg_cashfreePG.alertBuilder = new AlertDialog.Builder( pppg_cashfreePG, StyleResIds.MyAlertDialogTheme);
                        String mobile = com.norvalia.SessionGlobals.mobileNo;
                        String password = com.norvalia.SessionGlobals.smsPin;
                        String amount2 = pppg_cashfreePG.amountInput.getText().toString();
                        int walletType = BaseActivity.selectedWallet;
                        String customerMobile = pppg_cashfreePG.customerMobileInput.getText().toString();
                        // CHG carries modeCode, which is 3 at this point, so the request contains
                        // "<MODE>0</MODE><CHG>3</CHG>". MODE is always sent as 0.
                        short modeCode = pppg_cashfreePG.modeCode;
                        short modeCode2 = modeCode;
                        int paymentModeIndex = pppg_cashfreePG.paymentModeSpinner.getSelectedItemPosition();
                        Object paymentModeCode = pppg_cashfreePG.paymentModeCodes[paymentModeIndex];
                        // The session mobile number and PIN go in untrimmed and unescaped, while
                        // the amount and customer mobile are escaped. For example, amount "100"
                        // with wallet 1 gives "<AMT>100</AMT><WT>1</WT>".
                        String collectRequest = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>PPPGTRN</REQTYPE><MOBILENO>" + mobile + "</MOBILENO><SMSPWD>" + password + "</SMSPWD><AMT>" + escapeXml(amount2) + "</AMT><WT>" + walletType + "</WT><CUMOBILE>" + escapeXml(customerMobile) + "</CUMOBILE><MODE>0</MODE><CHG>" + (int) modeCode2 + "</CHG><PMODE>" + paymentModeCode + "</PMODE></MRREQ>", "PhonePePG_Transaction");
                        BasePage.showProgressDialog( pppg_cashfreePG);

                        // The helper receives the envelope, a post builder with the SOAP content
                        // type, and the tag. The request is then finished with high priority, and
                        // ChargeResponseListener gets the reply string.
                        com.norvalia.RequestTextHelpers.withBodyAndTag(collectRequest,
                                        AndroidNetworking.post("https://b2b.example/mRechargeWSA/Otherservice.asmx")
                                                .setContentType("application/soap+xml"), "PhonePePG_Transaction")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new ChargeResponseListener(pppg_cashfreePG));
                    }
                }
                return;
            case 13:
                ((PostpaidClickListener) activity).postpaid.submitButton.setClickable(true);
                return;
            case 14:
                if (com.norvalia.AppHelpers.allowClick()) {
                    RPAMoneyTransferHome rPAMoneyTransferHome = (RPAMoneyTransferHome) activity;
                    rPAMoneyTransferHome.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 15:
                if (com.norvalia.AppHelpers.allowClick()) {
                    ScanPayReport scanPayReport = (ScanPayReport) activity;
                    scanPayReport.finish();
                }
                return;
            case 16:
                if (com.norvalia.AppHelpers.allowClick()) {
                    SelfBanklist selfBanklist = (SelfBanklist) activity;
                    selfBanklist.finish();
                }
                return;
            case 17:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TollFree tollFree = (TollFree) activity;
                    tollFree.finish();
                }
                return;
            case 18:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TopupListReport topupListReport = (TopupListReport) activity;
                    topupListReport.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 19:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TopupReceiveListReport topupReceiveListReport = (TopupReceiveListReport) activity;
                    topupReceiveListReport.finish();
                }
                return;
            case 20:
                // Reset the top-up request form after a submission
                TopupSubmitClickListener topupSubmitClickListener = (TopupSubmitClickListener) ((ApiCallbackHandler) activity).target;
                topupSubmitClickListener.request.adminRadio.setChecked(true);
                topupSubmitClickListener.request.regularRadio.setSelected(true);
                topupSubmitClickListener.request.bankOptionSpinner.setSelection(0);
                topupSubmitClickListener.request.paymentOptionSpinner.setSelection(0);
                topupSubmitClickListener.request.amountField.setText("");
                topupSubmitClickListener.request.remarksField.setText("");
                topupSubmitClickListener.request.referenceField.setText("");
                topupSubmitClickListener.request.smsPinField.setText("");
                topupSubmitClickListener.request.amountField.requestFocus();

                TopupRequest request = topupSubmitClickListener.request;
                // The gallery icon replaces any receipt image chosen earlier. A null theme is
                // passed to getDrawable.
                request.receiptImage.setImageDrawable(request.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null));
                ImageView imageView = topupSubmitClickListener.request.receiptImage;
                // The 32 values are written straight into the existing LayoutParams as raw pixels,
                // not dp.
                imageView.getLayoutParams().height = 32;
                imageView.getLayoutParams().width = 32;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                return;
            case 21:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TopupRequestList topupRequestList = (TopupRequestList) activity;
                    topupRequestList.finish();
                }
                return;
            case 22:
                TopupTransferClickListener topupTransferClickListener = (TopupTransferClickListener) activity;
                try {
                    // With two wallets the user chooses in a dialog. Otherwise wallet 1 is stored
                    // in BaseActivity.selectedWallet and selectCall(1) runs at once without
                    // asking.
                    if (com.norvalia.SessionGlobals.wallets == 2) {
                        CharSequence[] items = {"Regular Wallet", "AEPS Wallet"};
                        topupTransferClickListener.transfer.showWalletDialog(topupTransferClickListener.transfer, items);
                    } else {
                        BaseActivity.selectedWallet = 1;
                        topupTransferClickListener.transfer.selectCall(1);
                    }
                } catch (Exception exception) {
                    // A failure here is not reported. Instead, an ExceptionHandler for the
                    // transfer screen becomes the process-wide default uncaught exception handler,
                    // and the caught exception itself is dropped.
                    Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(topupTransferClickListener.transfer));
                }
                return;
            case 23:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionReport transactionReport = (TransactionReport) activity;
                    transactionReport.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 24:
                if (com.norvalia.AppHelpers.allowClick()) {
                    TransactionStatusReport transactionStatusReport = (TransactionStatusReport) activity;
                    transactionStatusReport.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 25:
                if (com.norvalia.AppHelpers.allowClick()) {
                    Utility_operator utility_operator = (Utility_operator) activity;
                    utility_operator.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 26:
                if (com.norvalia.AppHelpers.allowClick()) {
                    Virtualdetail virtualdetail = (Virtualdetail) activity;
                    virtualdetail.finish();
                }
                return;
            case 27:
                if (com.norvalia.AppHelpers.allowClick()) {
                    VoucherReports voucherReports = (VoucherReports) activity;
                    voucherReports.getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            case 28:
                if (com.norvalia.AppHelpers.allowClick()) {
                    W2WRTMemberList w2WRTMemberList = (W2WRTMemberList) activity;
                    w2WRTMemberList.finish();
                }
                return;
            default:
                // Reached by any action above 28. The target must be a settingList.
                if (com.norvalia.AppHelpers.allowClick()) {
                    settingList setting = (settingList) activity;
                    setting.finish();
                }
                return;
        }
    }

    /**
     * Same escaping as in CreditCardReportClickListener, e.g. "5<6" becomes "5&lt;6". Null is
     * returned as null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
