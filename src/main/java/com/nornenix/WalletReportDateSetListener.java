/*
 * Stores a date picked in a dialog in the wallet report's to or from fields. It shows the date in
 * the linked text view as day/month/year, without zero padding.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class WalletReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Numbered the opposite way to IpCreditcardDateSetListener, where 0 means the from date, so
     * callers should pass these names rather than literal numbers.
     */
    static final int TO_DATE = 0;
    static final int FROM_DATE = 1;
    public final int mode;
    public final NPWalletReport report;
    public final TextView dateView;

    public WalletReportDateSetListener(NPWalletReport report, TextView dateView, int mode) {
        this.mode=mode;
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Mode 0 writes the to fields; any other value, including 1, writes the from fields.
        switch(mode){

            case TO_DATE:
                this.report.toDay = dayOfMonth;
                // Adding one turns the picker's zero-based month into the 1-based month that
                // WalletReportDateClickListener subtracts again; index 0 is stored as 1.
                this.report.toMonth = month+1;
                this.report.toYear = year;
                dateView.setText(new StringBuilder().append(this.report.toDay)
                        .append("/").append(this.report.toMonth)
                        .append("/").append(this.report.toYear));
                break;

            default:
                this.report.fromDay = dayOfMonth;
                this.report.fromMonth = month+1;
                this.report.fromYear = year;
                dateView.setText(new StringBuilder().append(this.report.fromDay)
                        .append("/").append(this.report.fromMonth)
                        .append("/").append(this.report.fromYear));
                break;
        }
    }
}
