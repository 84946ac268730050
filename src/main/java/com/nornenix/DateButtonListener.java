/*
 * Opens a date picker seeded from the report's stored from or to date, chosen by mode. It hands
 * over a DateSetListener with the same report, view and mode, so the picked date flows back into
 * those fields and that label.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

public final class DateButtonListener implements View.OnClickListener {
  // 0 opens the picker for the from date, anything else for the to date
  public final int mode;
  
  public final NPUtilitytransactionReport report;
  
  public final TextView dateView;
  
  public DateButtonListener(NPUtilitytransactionReport utilityreport, TextView textView, int i) {
    this.mode = i;
    this.report = utilityreport;
    this.dateView = textView;
  }
  
  @Override
  public final void onClick(View paramView) {
    TextView dateView = this.dateView;
    switch (this.mode) {
      case 0:
        {
          NPUtilitytransactionReport report = this.report;
          DateSetListener listener = new DateSetListener(report, dateView, 0);
          int year = report.fromYear;
          // The report keeps months 1-based while DatePickerDialog expects 0 to 11, so a stored
          // fromMonth of 3 opens the picker on month index 2.
          int month = report.fromMonth - 1;
          int day = report.fromDay;
          new DatePickerDialog(report, listener, year, month, day).show();
          return;
        }
      default:
        {
          NPUtilitytransactionReport report = this.report;
          DateSetListener listener = new DateSetListener(report, dateView, 1);
          int year = report.toYear;
          int month = report.toMonth - 1;
          int day = report.toDay;
          new DatePickerDialog(report, listener, year, month, day).show();
          return;
        }
    }
  }
}
