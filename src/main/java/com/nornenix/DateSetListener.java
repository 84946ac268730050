/*
 * Receives the date chosen in the picker and writes it into the report's from or to day, month and
 * year fields. It then shows that date in the given view as day/month/year, with no zero padding.
 */
package com.nornenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  // 0 updates the from date, anything else the to date
  public final int mode;
  
  public final NPUtilitytransactionReport report;
  
  public final TextView dateView;
  
  public DateSetListener(NPUtilitytransactionReport utilityreport, TextView textView, int i) {
    this.mode = i;
    this.report = utilityreport;
    this.dateView = textView;
  }
  
  @Override
  public final void onDateSet(DatePicker picker, int year, int month, int day) {
    switch (this.mode) {
      case 0:
        {
          NPUtilitytransactionReport report = this.report;
          report.fromDay = day;
          // The picker reports months 0 to 11, so adding 1 restores the report's 1-based form: day
          // 5 at month index 2 is stored as fromMonth 3 and shown as 5/3/ followed by the year.
          report.fromMonth = month + 1;
          report.fromYear = year;
          StringBuilder builder = new StringBuilder().append(report.fromDay).append("/").append(report.fromMonth)
              .append("/").append(report.fromYear);
          dateView.setText(builder);
          return;
        }
      default:
        {
          NPUtilitytransactionReport report = this.report;
          report.toDay = day;
          report.toMonth = month + 1;
          report.toYear = year;
          StringBuilder builder = new StringBuilder().append(report.toDay).append("/").append(report.toMonth)
              .append("/").append(report.toYear);
          dateView.setText(builder);
          return;
        }
    }
  }
}
