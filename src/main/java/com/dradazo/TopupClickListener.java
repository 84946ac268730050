/*
 * Handles taps on the top-up list screen, chosen by mode. Mode 0 closes the screen when
 * AppHelpers.allowClick() allows it. Modes 1 and 2 each pass the screen and a newly built object
 * to c.X. Any other mode runs a search: it builds day/month/year strings from TopupList's static
 * current and selected date fields, checks the range, and if the network is up starts a
 * TopupListTask with the search text and both dates, sending results to an ApiCallbackHandler
 * built from this listener with code 6.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.AsyncLib.TopupListTask;
import com.norvalia.BasePage;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StringResources;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class TopupClickListener implements View.OnClickListener {

    private final int mode;

    public final TopupList list;

    public TopupClickListener(TopupList list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The list is finished only when AppHelpers.allowClick() returns true.
                if (com.norvalia.AppHelpers.allowClick()) {
                    list.finish();
                }
                break;

            case 1:
                com.google.mlkit.common.sdkinternal.b listener = new com.google.mlkit.common.sdkinternal.b(27);
                com.google.mlkit.vision.common.internal.c.X(list, listener);
                break;

            case 2:
                com.google.firebase.heartbeatinfo.e endDate = new com.google.firebase.heartbeatinfo.e(28);
                com.google.mlkit.vision.common.internal.c.X(list, endDate);
                break;

            default:
                // The parts are joined without zero padding, so day 5 and month 3 give "5/3/"
                // followed by the year.
                list.fromDate = TopupList.currentDay + "/" + TopupList.currentMonth + "/" + TopupList.currentYear;
                list.toDate = TopupList.selectedDay + "/" + TopupList.selectedMonth + "/" + TopupList.selectedYear;
                // Arguments go in month, year, day order for each end, unlike the strings above,
                // and nothing is fetched when this returns false.
                boolean dtcheck = BasePage.validateDateRange(list, TopupList.currentMonth, TopupList.currentYear, TopupList.currentDay, TopupList.selectedMonth, TopupList.selectedYear, TopupList.selectedDay);
                if (dtcheck) {
                    try {
                        if (BasePage.isNetworkConnected(list)) {
                            // The task gets the same strings just stored on list, so the screen's
                            // fromDate and toDate match the range requested.
                            TopupListTask _oTopupListTask = new TopupListTask(list, new ApiCallbackHandler(this, 6), list.searchText, list.fromDate, list.toDate);
                            _oTopupListTask.fetchTopupList();
                        } else {
                            String netmsg = list.getResources().getString(StringResources.checkinternet);
                            BasePage.showMessageDialog(DrawableResources.error, list, netmsg);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // On failure the stack trace is printed and an ExceptionHandler for this
                        // screen is installed as the default handler for uncaught exceptions; no
                        // message is shown to the user.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(list));
                    }
                }
                break;
        }
    }
}
