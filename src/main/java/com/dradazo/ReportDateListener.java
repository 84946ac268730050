package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * A date-picker callback that writes the chosen date into a W2WTransReport and shows it in a date
 * view. Mode 0 fills the from-date fields and view. Any other mode fills the saved (to-date)
 * fields and view. The listener passed in must be a ReportFilterClickListener, or the cast in
 * onDateSet throws ClassCastException.
 */
public final class ReportDateListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final View.OnClickListener listener;

    public ReportDateListener(int mode, View.OnClickListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0: {
                ReportFilterClickListener clickListener = (ReportFilterClickListener) this.listener;
                W2WTransReport report = clickListener.report;
                report.fromDay = dayOfMonth;
                // DatePicker months are zero-based. Picking 5 March gives month 2, so fromMonth
                // becomes 3 and the builder holds "5/3/" before the year is added. Numbers are not
                // zero-padded.
                report.fromMonth = month + 1;
                report.fromYear = year;
                TextView dateView = report.fromDateView;
                StringBuilder sb = new StringBuilder();
                sb.append(clickListener.report.fromDay);
                sb.append("/");
                sb.append(clickListener.report.fromMonth);
                sb.append("/");
                // The builder, the year, a space and the target view are handed to
                // RequestTextHelpers.endDateAndShow to finish the text and show it.
                com.norvalia.RequestTextHelpers.endDateAndShow(sb, clickListener.report.fromYear, " ", dateView, sb);
                return;
            }
            // Every mode other than 0 lands here, so the to-date is also set for any unexpected
            // mode value.
            default: {
                ReportFilterClickListener clickListener = (ReportFilterClickListener) this.listener;
                W2WTransReport report = clickListener.report;
                // The to-date is stored in the savedDay, savedMonth and savedYear fields, with the
                // same +1 month shift as the from-date.
                report.savedDay = dayOfMonth;
                report.savedMonth = month + 1;
                report.savedYear = year;
                TextView dateView = report.toDateView;
                StringBuilder sb = new StringBuilder();
                sb.append(clickListener.report.savedDay);
                sb.append("/");
                sb.append(clickListener.report.savedMonth);
                sb.append("/");
                com.norvalia.RequestTextHelpers.endDateAndShow(sb, clickListener.report.savedYear, " ", dateView, sb);
                return;
            }
        }
    }
}
