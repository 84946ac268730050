/*
 * Closes the EcommReport activity when its view is clicked; mode 0 and every other mode both call
 * finish, so mode does not change the outcome.
 */
package com.ecommerce.modulelib;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int mode;
    public final EcommReport report;

    public FinishClickListener(EcommReport ecommReport, int i) {
        this.mode = i;
        this.report = ecommReport;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.report.finish();
                break;
            default:
                this.report.finish();
                break;
        }
    }
}
