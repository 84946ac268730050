/*
 * Handles clicks on two controls of the earning report screen: mode 0 closes the screen when
 * AppHelpers.allowClick() agrees, and any other mode opens a date range picker on it.
 */
package com.dradazo;

import android.view.View;

public final class EarningReportClickListener implements View.OnClickListener {
    public final int mode;
    public final EarningReport report;

    public EarningReportClickListener(EarningReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        int i = this.mode;
        switch (i) {
            case 0: {
                boolean shouldFinish = com.norvalia.AppHelpers.allowClick();
                if (shouldFinish) {
                    this.report.finish();
                }

                break;
            }

            default: {
                // The picker is seeded from three fields of the report's calendar6 and shown on
                // the report's fragment manager under the tag "Datepickerdialog".
                com.borax12.materialdaterangepicker.date.f dpd = com.borax12.materialdaterangepicker.date.f.e(this.report, this.report.calendar6.get(1), this.report.calendar6.get(2), this.report.calendar6.get(5));
                dpd.A = true;
                dpd.a();
                dpd.setAllowEnterTransitionOverlap(true);
                dpd.setAllowReturnTransitionOverlap(true);
                dpd.show(this.report.getFragmentManager(), "Datepickerdialog");
            }
        }
    }
}
