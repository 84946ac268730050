/*
 * Opens a date picker seeded with the report's stored from or to date. It attaches a date-set
 * listener that writes the chosen date back to the same report and text view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class IpCreditcardDateClickListener implements View.OnClickListener {
    static final int FROM_DATE = 0;
    static final int TO_DATE = 1;
    public final int mode;
    public final NP_IPCreditcardReport report;
    public final TextView dateView;

    public IpCreditcardDateClickListener(NP_IPCreditcardReport report, TextView dateView, int mode) {
        this.mode=mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){

            case FROM_DATE: {
                int requestCode = NP_IPCreditcardReport.CLASS_INIT;
                // The picker takes a zero-based month while the report stores 1-based months,
                // hence the minus one; a stored month of 3 opens the picker at index 2.
                new DatePickerDialog(report, new IpCreditcardDateSetListener(report,dateView,FROM_DATE),
                        report.fromYear,report.fromMonth-1,report.fromDay).show();
                break;
            }

            // Any mode other than FROM_DATE, not only TO_DATE, opens the picker for the to date.
            default: {
                int requestCode = NP_IPCreditcardReport.CLASS_INIT;
                new DatePickerDialog(report, new IpCreditcardDateSetListener(report,dateView,TO_DATE),
                        report.toYear,report.toMonth-1,report.toDay).show();
                break;
            }
        }
    }
}
