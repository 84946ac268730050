/*
 * Handles clicks on the TransactionReportInput screen, with mode picking the action: 0 closes the
 * screen, 1 and 2 each pass the activity and a newly built object to c.X, and any other mode
 * checks the inputs and sends the report request. The submit path reads the status and operator
 * spinners and the static date fields of TransactionReportInput, stores the values it derives on
 * the activity, and starts an AsyncServiceTask that reports back to ApiCallbackHandler with mode
 * 11.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.AsyncLib.AsyncServiceTask;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class TransactionReportClickListener implements View.OnClickListener {
    public final int mode;
    public final TransactionReportInput activity;

    public TransactionReportClickListener(TransactionReportInput transactionReportInput, int i) {
        this.mode = i;
        this.activity = transactionReportInput;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The screen closes only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    this.activity.finish();
                    break;
                }
                break;
            case 1: {
                com.google.mlkit.common.internal.model.a pickerCallback = new com.google.mlkit.common.internal.model.a(28);
                com.google.mlkit.vision.common.internal.c.X(this.activity, pickerCallback);
                break;
            }
            case 2: {
                com.google.mlkit.common.sdkinternal.b pickerCallback = new com.google.mlkit.common.sdkinternal.b(28);
                com.google.mlkit.vision.common.internal.c.X(this.activity, pickerCallback);
                break;
            }
            default:
                TransactionReportInput activity = this.activity;
                // A position below 0 means nothing is selected; status is checked before operator,
                // so only one message shows at a time.
                if (activity.statusSpinner.getSelectedItemPosition() < 0) {
                    String string = activity.getResources().getString(StringResourceIds.plsselectstatusoption);
                    BasePage.showMessageDialog(CommonIds.error, activity, string);
                    activity.statusSpinner.requestFocus();
                } else if (activity.operatorSpinner.getSelectedItemPosition() < 0) {
                    String string2 = activity.getResources().getString(StringResourceIds.plsselectoperatoroption);
                    BasePage.showMessageDialog(CommonIds.error, activity, string2);
                    activity.operatorSpinner.requestFocus();
                } else {
                    String obj = activity.statusSpinner.getSelectedItem().toString();
                    // fromDateText receives the status id mapped from the selected status text; an
                    // id of 0 is replaced by an empty string, so the request then gets an empty
                    // value.
                    activity.fromDateText = (String) activity.statusIdMap.get(obj);
                    if (activity.fromDateText.equals("0")) {
                        activity.fromDateText = "";
                    }
                    // toDateText receives the operator code at the selected position, so
                    // operatorList must be in the same order as the spinner's items.
                    activity.toDateText = ((OperatorBean) activity.operatorList.get(activity.operatorSpinner.getSelectedItemPosition())).operatorCode;
                    // selectedStatus and selectedOperator receive the from and to date texts shown
                    // on screen.
                    activity.selectedStatus = TransactionReportInput.fromDateView.getText().toString();
                    activity.selectedOperator = TransactionReportInput.toDateView.getText().toString();
                    // Validation uses the static date fields rather than the texts just read, and
                    // nothing is sent when the range fails.
                    boolean validateDateRange = BasePage.validateDateRange(activity, TransactionReportInput.fromMonth, TransactionReportInput.fromYear, TransactionReportInput.fromDay, TransactionReportInput.toMonth, TransactionReportInput.toYear, TransactionReportInput.toDay);
                    if (validateDateRange) {
                        try {
                            if (BasePage.isNetworkConnected(activity)) {
                                ApiCallbackHandler callbackHandler = new ApiCallbackHandler(activity, 11);
                                // The arguments go in the order from-date text, to-date text,
                                // operator code and status id.
                                AsyncServiceTask asyncServiceTask = new AsyncServiceTask(activity, callbackHandler, activity.selectedStatus, activity.selectedOperator, activity.toDateText, activity.fromDateText);
                                asyncServiceTask.sendRequest();
                            } else {
                                String string3 = activity.getResources().getString(StringResourceIds.checkinternet);
                                BasePage.showMessageDialog(CommonIds.error, activity, string3);
                            }
                        } catch (Exception e) {
                            // Failures while starting the request are only printed.
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
