package com.nornenix;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Opens a date picker at the date a report's from or to view shows (d/m/yyyy) and writes the
 * picked date back to that view, where the report's submit handler reads it. Mode 0 is the from
 * view and 1 the to view; both are handled the same way.
 */
public final class ReportDateClickListener implements View.OnClickListener {
    public final Activity report;
    public final TextView dateView;

    public ReportDateClickListener(Activity report, TextView dateView, int mode) {
        this.report = report;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view) {
        String[] shown = dateView.getText().toString().trim().split("/");
        int day = Integer.parseInt(shown[0]);
        // The view holds a 1-based month; the picker takes it 0-based.
        int month = Integer.parseInt(shown[1]) - 1;
        int year = Integer.parseInt(shown[2]);
        new DatePickerDialog(report, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker picker, int y, int m, int d) {
                dateView.setText(d + "/" + (m + 1) + "/" + y);
            }
        }, year, month, day).show();
    }
}
