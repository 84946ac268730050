/*
 * Handles clicks on the report screen's date controls and its submit action, with the mode
 * choosing which. Modes 0 and 1 open a DatePickerDialog seeded from the activity's from-date
 * fields (year, month, day) or to-date fields (initYear, initMonth, initDay). The DateSetListener
 * they pass writes the picked date back into those fields and the matching text view. Any other
 * mode checks that both date texts are filled, asks BasePage.validateDateRange about the stored
 * numbers, and calls UPIATMReportActivity.fetchReport only if it returns true.
 */
package com.dradazo.upiCollectDialog;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.BasePage;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;

public final class DateClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * DateSetListener reaches the activity through this field to store the picked date.
     */
    public final UPIATMReportActivity activity;

    public DateClickListener(UPIATMReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DateSetListener listener = new DateSetListener(this, 0);
                final UPIATMReportActivity thisActivity = (UPIATMReportActivity) this.activity;
                // The activity stores months 1-based, but DatePickerDialog expects 0 for January,
                // hence the minus one; DateSetListener adds it back.
                new DatePickerDialog(
                        thisActivity,
                        listener,
                        thisActivity.year,
                        thisActivity.month - 1,
                        thisActivity.day
                ).show();
                break;
            }
            case 1: {
                DateSetListener listener = new DateSetListener(this, 1);
                final UPIATMReportActivity thisActivity = (UPIATMReportActivity) this.activity;
                new DatePickerDialog(
                        thisActivity,
                        listener,
                        thisActivity.initYear,
                        thisActivity.initMonth - 1,
                        thisActivity.initDay
                ).show();
                break;
            }
            default: {
                UPIATMReportActivity activity = this.activity;
                // A date counts as chosen only when its text view is non-empty, which happens once
                // a picker has written to it; the numeric fields are not checked.
                if (activity.fromDateView.getText().toString().isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Select From Date");
                    activity.fromDateView.requestFocus();
                } else if (activity.toDateView.getText().toString().isEmpty()) {
                    BasePage.showMessageDialog(CommonIds.error, activity, "Please Select To Date");
                    activity.toDateView.requestFocus();
                } else {
                    activity.fromDateView.getText().toString();
                    activity.toDateView.getText().toString();
                    // Arguments are month, year, day of the from-date, then month, year, day of
                    // the to-date.
                    boolean valid = BasePage.validateDateRange(
                            activity,
                            activity.month,
                            activity.year,
                            activity.day,
                            activity.initMonth,
                            activity.initYear,
                            activity.initDay
                    );
                    if (valid) {
                        // Any exception thrown while starting the fetch is sent to Crashlytics and
                        // then swallowed, so the click does not crash the screen.
                        try {
                            UPIATMReportActivity.fetchReport(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                }
                break;
            }
        }
    }
}
