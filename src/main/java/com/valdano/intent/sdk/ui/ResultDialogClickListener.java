/*
 * Handles button presses on a dialog shown by OpenIntentTransactionActivity, with the action
 * number chosen at construction picking the behavior: action 0 retries the payment and counts the
 * retry, and any other action returns a FAILED result and closes the activity.
 */
package com.valdano.intent.sdk.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class ResultDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OpenIntentTransactionActivity activity;

    public ResultDialogClickListener(OpenIntentTransactionActivity openIntentTransactionActivity, int i2) {
        this.action = i2;
        this.activity = openIntentTransactionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        int i2 = this.action;
        OpenIntentTransactionActivity openIntentTransactionActivity = this.activity;
        switch (i2) {
            case 0:
                // The retry reuses the activity's stored transaction id and request data, and the
                // activity stays open.
                openIntentTransactionActivity.paymentHandler.startPayment(openIntentTransactionActivity.transactionId, openIntentTransactionActivity.requestData, openIntentTransactionActivity);
                openIntentTransactionActivity.retryCount++;
                dialogInterface.dismiss();
                return;
            default:
                String TAG = OpenIntentTransactionActivity.TAG;
                Intent intent = new Intent();
                // The result travels back as JSON under key_txn_result with RESULT_CANCELED, so
                // the caller gets a cancel that carries a FAILED status.
                intent.putExtra("key_txn_result", openIntentTransactionActivity.resultFactory.create("FAILED").toJsonString());
                openIntentTransactionActivity.setResult(Activity.RESULT_CANCELED, intent);
                openIntentTransactionActivity.finish();
                dialogInterface.dismiss();
                return;
        }
    }
}
