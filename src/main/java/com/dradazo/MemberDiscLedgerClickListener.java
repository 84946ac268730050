/*
 * Routes clicks on the member discount ledger input screen by action code: close, two calls to the
 * same helper, or load the report. The load path checks that both date views have text, then
 * copies that text into the activity's fromDate and toDate. It then validates the range and, if
 * valid, calls the static fetchLedgerReport. The date views and date parts are static members of
 * MemberDiscLedgerReportInput.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

public final class MemberDiscLedgerClickListener implements View.OnClickListener {

    public final int action;
    public final MemberDiscLedgerReportInput activity;

    public MemberDiscLedgerClickListener(MemberDiscLedgerReportInput activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0: close, 1 and 2: pick a date, otherwise: validate and load the report
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // allowClick also gates closing. An ignored click leaves the screen open.
                if (com.norvalia.AppHelpers.allowClick()) {
                    activity.finish();
                }
                break;
            case 1:
                // Cases 1 and 2 make the same call and differ only in the object passed.
                com.google.mlkit.vision.common.internal.c.X(activity, new com.google.mlkit.common.sdkinternal.b(
                        23));
                break;
            case 2:
                com.google.mlkit.vision.common.internal.c.X(activity, new com.google.firebase.heartbeatinfo.e(
                        24));
                break;
            default:
                if (com.norvalia.FieldHelpers.lengthOf(MemberDiscLedgerReportInput.fromDateView) == 0) {
                    String sMsg = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
                    // A missing date shows a message here but moves focus nowhere.
                    break;
                }
                if (com.norvalia.FieldHelpers.lengthOf(MemberDiscLedgerReportInput.toDateView) == 0) {
                    String sMsg = activity.getResources().getString(StringResourceIds.plsenterdate);
                    BasePage.showMessageDialog(CommonIds.error, activity, sMsg);
                    break;
                }

                // The dates are stored before range validation, so the activity holds them even
                // when the range is rejected.
                activity.fromDate = MemberDiscLedgerReportInput.fromDateView.getText().toString();
                activity.toDate = MemberDiscLedgerReportInput.toDateView.getText().toString();

                // The current date parts come before the selected parts in this call.
                if (BasePage.validateDateRange(activity, MemberDiscLedgerReportInput.currentMonth, MemberDiscLedgerReportInput.currentYear, MemberDiscLedgerReportInput.currentDay, MemberDiscLedgerReportInput.selectedMonth, MemberDiscLedgerReportInput.selectedYear, MemberDiscLedgerReportInput.selectedDay)) {
                    try {
                        MemberDiscLedgerReportInput.fetchLedgerReport(activity);
                    } catch (Exception e) {
                        // An exception from loading is only printed.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
