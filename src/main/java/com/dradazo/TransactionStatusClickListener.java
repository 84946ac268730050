/*
 * Handles clicks on the transaction status screen: kind 0 closes it, and any other kind validates
 * the inputs and searches. Exactly one of transaction number or customer mobile must be filled;
 * the search then runs through AsyncServiceTask with both texts, its result going to
 * ApiCallbackHandler with tag 12.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class TransactionStatusClickListener implements View.OnClickListener {
    public final int kind;

    public final TransactionStatus status;

    public TransactionStatusClickListener(TransactionStatus status, int kind) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The screen closes only when allowClick returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    status.finish();
                }
                break;
            default:
                TransactionStatus activity = status;
                String trnNumber = activity.transactionNumberInput.getText().toString();
                String mobileNumber = activity.customerMobileInput.getText().toString();

                // Lengths are checked without trimming, so a field holding only spaces counts as
                // filled.
                if (trnNumber.length() > 0 && mobileNumber.length() > 0) {
                    String message = activity.getResources().getString(StringResourceIds.plsenterone);
                    BasePage.showMessageDialog(CommonIds.error, activity, message);
                } else if (trnNumber.length() == 0 && mobileNumber.length() == 0) {
                    String message = activity.getResources().getString(StringResourceIds.plsenteranyone);
                    BasePage.showMessageDialog(CommonIds.error, activity, message);
                } else {
                    try {
                        // The request starts only when a network is available; otherwise the
                        // check-internet error dialog is shown.
                        boolean isConnected = BasePage.isNetworkConnected(activity);
                        if (isConnected) {
                            // The inputs are read again from the views; after the checks above,
                            // one of the two passed values is always empty.
                            new AsyncServiceTask(activity, new ApiCallbackHandler(this,12), activity.transactionNumberInput.getText().toString(), activity.customerMobileInput.getText().toString()).sendRequest();
                        } else {
                            String warningMessage = activity.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, activity, warningMessage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Exceptions are printed and reported to Crashlytics; no dialog is shown.
                        Crashlytics.logException(e);
                    }
                }
                break;
        }
    }
}
