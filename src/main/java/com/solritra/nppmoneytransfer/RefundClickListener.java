/*
 * Routes taps on the refund screen by actionId. 0 closes the screen, 1 and 2 open the from-date
 * and to-date pickers, and any other value starts the transaction search. Each picker is stored on
 * the screen so the screen keeps a reference to the open dialog.
 */
package com.solritra.nppmoneytransfer;

import android.app.DatePickerDialog;
import android.view.View;

import com.dradazo.MultiReportDateListener;

public final class RefundClickListener implements View.OnClickListener {
    public final int actionId;
    public final NPPMTRefund refundScreen;

    public RefundClickListener(NPPMTRefund refundScreen, int actionId) {
        this.actionId = actionId;
        this.refundScreen = refundScreen;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: // Close screen
                if (com.norvalia.AppHelpers.allowClick()) {
                    refundScreen.finish();
                }
                break;

            case 1: // Pick from date
                // From and to pickers get separate listener codes, 20 and 21, so one listener
                // class can tell which date was set.
                MultiReportDateListener fromListener = new MultiReportDateListener(20);
                refundScreen.fromDatePicker = new DatePickerDialog(
                        refundScreen, fromListener, NPPMTRefund.fromYear, NPPMTRefund.fromMonth - 1, NPPMTRefund.fromDay);
                refundScreen.fromDatePicker.show();
                break;

            case 2: // Pick to date
                MultiReportDateListener toListener = new MultiReportDateListener(21);
                refundScreen.toDatePicker = new DatePickerDialog(
                        refundScreen, toListener, NPPMTRefund.toYear, NPPMTRefund.toMonth - 1, NPPMTRefund.toDay);
                refundScreen.toDatePicker.show();
                break;

            default: // Search
                refundScreen.submitTransactionSearch();
                break;
        }
    }
}
