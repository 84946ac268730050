/*
 * Receives a date from DatePickerDialog and stores it according to mode. Modes 0 and 1 expect a
 * DateClickListener as target. They write the day, the 1-based month and the year into the report
 * activity's from-date or to-date fields, then show them as day/month/year text. Any other mode
 * expects a UPICollectBottomSheet and only sets its date-of-birth text.
 */
package com.dradazo.upiCollectDialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final Object target;

    public DateSetListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        switch (this.mode) {
            case 0: {
                DateClickListener listener = (DateClickListener) this.target;
                UPIATMReportActivity activity = (UPIATMReportActivity) listener.activity;
                activity.day = day;

                UPIATMReportActivity activity1 = (UPIATMReportActivity) listener.activity;
                // The picker's month is 0-based, so it is incremented before being stored.
                // DateClickListener subtracts one when it reopens the picker.
                activity1.month = ++month;

                UPIATMReportActivity activity2 = (UPIATMReportActivity) listener.activity;
                activity2.year = year;

                // The text has no zero padding: day 5 with month index 0 gives text starting
                // "5/1/".
                StringBuilder builder = new StringBuilder();

                UPIATMReportActivity activity3 = (UPIATMReportActivity) listener.activity;
                builder.append(activity3.day)
                        .append("/");

                UPIATMReportActivity activity4 = (UPIATMReportActivity) listener.activity;
                builder.append(activity4.month)
                        .append("/");

                UPIATMReportActivity activity5 = (UPIATMReportActivity) listener.activity;
                builder.append(activity5.year);

                String date = builder.toString();
                activity.fromDateView.setText(date);
                break;
            }
            case 1: {
                DateClickListener listener = (DateClickListener) this.target;
                UPIATMReportActivity activity = (UPIATMReportActivity) listener.activity;
                // Same steps as mode 0, but for the to-date fields and toDateView.
                activity.initDay = day;

                UPIATMReportActivity activity1 = (UPIATMReportActivity) listener.activity;
                activity1.initMonth = ++month;

                UPIATMReportActivity activity2 = (UPIATMReportActivity) listener.activity;
                activity2.initYear = year;

                StringBuilder builder = new StringBuilder();

                UPIATMReportActivity activity3 = (UPIATMReportActivity) listener.activity;
                builder.append(activity3.initDay)
                        .append("/");

                UPIATMReportActivity activity4 = (UPIATMReportActivity) listener.activity;
                builder.append(activity4.initMonth)
                        .append("/");

                UPIATMReportActivity activity5 = (UPIATMReportActivity) listener.activity;
                builder.append(activity5.initYear);

                String date = builder.toString();
                activity.toDateView.setText(date);
                break;
            }
            default: {
                UPICollectBottomSheet bottomSheet = (UPICollectBottomSheet) this.target;
                // The month is shifted by one here too: day 9 with month index 11 gives "9/12/"
                // followed by the year.
                bottomSheet.dobView.setText(day + "/" + ++month + "/" + year);
                break;
            }
        }
    }
}
