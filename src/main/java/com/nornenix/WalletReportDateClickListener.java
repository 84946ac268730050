/*
 * Opens a date picker seeded with the wallet report's from or to date. It attaches a date-set
 * listener that writes the chosen date back to the report and text view.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class WalletReportDateClickListener implements View.OnClickListener {
    /**
     * Used only by this class's own switch; the set listener numbers its modes differently, with
     * FROM_DATE as 1 and TO_DATE as 0.
     */
    static final int FROM_DATE = 0;
    public final int mode;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletReportDateClickListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode=mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View v) {
        switch(mode){

            case FROM_DATE: {
                int requestCode = NPWalletReport.CLASS_INIT;
                // Passes the set listener's named constants rather than this class's, so a from
                // click maps to its FROM_DATE; passing 0 would edit the to date instead. Month
                // minus one turns the stored 1-based month into the picker's zero-based index.
                new DatePickerDialog(report, new WalletReportDateSetListener(report,dateView,WalletReportDateSetListener.FROM_DATE),
                        report.fromYear,report.fromMonth-1,report.fromDay).show();
                break;
            }

            default: {
                int requestCode = NPWalletReport.CLASS_INIT;
                new DatePickerDialog(report, new WalletReportDateSetListener(report,dateView,WalletReportDateSetListener.TO_DATE),
                        report.toYear,report.toMonth-1,report.toDay).show();
                break;
            }
        }
    }
}
