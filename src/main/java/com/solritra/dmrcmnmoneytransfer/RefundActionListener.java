/*
 * Routes clicks on the refund screen by the action code given at construction. Codes 0 and 1 open
 * the from and to date pickers, 2 runs searchRefunds, and any other code closes the screen when
 * AppHelpers.allowClick() returns true.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.view.View;
import android.widget.TextView;

import com.dradazo.MultiReportDateListener;

public final class RefundActionListener implements View.OnClickListener {
    public final int                action;
    public final DMRCMNBMTRefund refund;
    public RefundActionListener(DMRCMNBMTRefund refund, int action) {
        this.action = action;
        this.refund = refund;
    }

    @Override
    public final void onClick(View v) {
        DMRCMNBMTRefund refund = this.refund;

        switch (action) {
            case 0:
                MultiReportDateListener mSetFromDate = new MultiReportDateListener(19);
                // DatePickerDialog counts months from zero, so the stored month has one taken off.
                // The new picker is kept on the activity in fromDatePicker.
                refund.fromDatePicker = new android.app.DatePickerDialog(refund, mSetFromDate, DMRCMNBMTRefund.fromYear, DMRCMNBMTRefund.fromMonth - 1, DMRCMNBMTRefund.fromDay);
                refund.fromDatePicker.show();
                break;
            case 1:
                MultiReportDateListener mSetToDate = new MultiReportDateListener(16);
                refund.toDatePicker = new android.app.DatePickerDialog(refund, mSetToDate, DMRCMNBMTRefund.toYear, DMRCMNBMTRefund.toMonth - 1, DMRCMNBMTRefund.toDay);
                refund.toDatePicker.show();
                break;
            case 2:
                TextView dateView = DMRCMNBMTRefund.fromDateText;
                refund.searchRefunds();
                break;
            default:
                // finish runs only when allowClick returns true; otherwise the click does nothing.
                if (com.norvalia.AppHelpers.allowClick())
                    refund.finish();
                break;
        }
    }
}
