/*
 * Serves the buttons of TopupReceiveList through one click handler, chosen by the mode given at
 * construction: 0 closes the screen, 1 and 2 open the from- and to-date pickers, and any other
 * value runs the search. The pickers start at dates held in TopupReceiveList's static fields. The
 * search writes both dates as day/month/year into the activity's firmName and statusFilter fields
 * and maps the status spinner to a code. It then checks the date range and the network before
 * starting TopupReceiveListTask with ApiCallbackHandler code 7.
 */
package com.dradazo;

import android.app.DatePickerDialog;
import android.view.View;

import com.norvalia.AsyncLib.TopupReceiveListTask;
import com.norvalia.BasePage;

public final class TopupReceiveClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final TopupReceiveList activity;

    public TopupReceiveClickListener(TopupReceiveList activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The screen closes only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.finish();
                }
                break;

            case 1: // Date Picker Dialog creation
                MultiReportDateListener fromDateListener1 = new MultiReportDateListener(14);
                int year = TopupReceiveList.currentYear;
                // DatePickerDialog counts months from 0, so the stored month is lowered by one; a
                // stored 3 opens on March.
                int month = TopupReceiveList.currentMonth - 1;
                int day = TopupReceiveList.currentDay;

                // The from picker is built with MultiReportDateListener code 14 and the to picker
                // with 15.
                activity.fromDatePicker = new DatePickerDialog(activity, fromDateListener1, year, month, day);
                activity.fromDatePicker.show();
                break;

            case 2: // Date Picker Dialog creation
                MultiReportDateListener toDateListener2 = new MultiReportDateListener(15);
                int year1 = TopupReceiveList.selectedYear;
                int month1 = TopupReceiveList.selectedMonth - 1;
                int day1 = TopupReceiveList.selectedDay;

                activity.toDatePicker = new DatePickerDialog(activity, toDateListener2, year1, month1, day1);
                activity.toDatePicker.show();

                break;

            default:
                // The date strings are not zero-padded and start with the day, so day 5 of month 3
                // becomes "5/3/" followed by the year.
                activity.firmName = TopupReceiveList.currentDay + "/" + TopupReceiveList.currentMonth + "/" + TopupReceiveList.currentYear;
                activity.statusFilter = TopupReceiveList.selectedDay + "/" + TopupReceiveList.selectedMonth + "/" + TopupReceiveList.selectedYear;
                int statusType = -1;
                // Spinner positions 1, 2 and 3 map to status codes 1, 9 and 0; position 0 or any
                // other keeps -1.
                switch (activity.statusSpinner.getSelectedItemPosition()) {
                    case 1:
                        statusType = 1;
                        break;
                    case 2:
                        statusType = 9;
                        break;
                    case 3:
                        statusType = 0;
                }

                // An invalid range stops the search here, before the network check or any request.
                if (!BasePage.validateDateRange(activity, TopupReceiveList.currentMonth, TopupReceiveList.currentYear, TopupReceiveList.currentDay,
                        TopupReceiveList.selectedMonth, TopupReceiveList.selectedYear, TopupReceiveList.selectedDay)) {
                    return;
                }

                try {
                    // Without a network connection only the checkinternet message is shown, and no
                    // request is made.
                    if (BasePage.isNetworkConnected(activity)) {
                        new TopupReceiveListTask(activity, new ApiCallbackHandler(this, 7), activity.firmName, activity.statusFilter, statusType, activity.modeSpinner.getSelectedItemPosition()).requestTopupReceiveList();
                    } else {
                        String error_network = activity.getResources().getString(com.example.commonutils.R.string.checkinternet);
                        BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, activity, error_network);
                        return;
                    }
                } catch (Exception ex) {
                    // A failure while starting the task is only printed; the user sees no message.
                    ex.printStackTrace();
                }
        }
    }
}
