/*
 * Handles clicks on the AEPSSettlementReport screen, with caseId fixed at construction. Case 0
 * closes the screen when AppHelpers.allowClick permits. The other cases pass the screen to c.X
 * together with an object built from 21, whose type differs between case 1 and the rest.
 */
package com.dradazo;

import android.view.View;

public final class SettlementReportClickListener implements View.OnClickListener {
    public final int caseId;
    public final AEPSSettlementReport report;

    public SettlementReportClickListener(AEPSSettlementReport report, int caseId) {
        this.caseId = caseId;
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: {
                if (com.norvalia.AppHelpers.allowClick()) {
                    report.finish();
                }
                return;
            }
            case 1: {
                com.google.mlkit.common.internal.model.a callback = new com.google.mlkit.common.internal.model.a(21);
                com.google.mlkit.vision.common.internal.c.X(report, callback);
                return;
            }
            default: {
                com.google.mlkit.common.sdkinternal.b callback = new com.google.mlkit.common.sdkinternal.b(21);
                com.google.mlkit.vision.common.internal.c.X(report, callback);
            }
        }
    }
}
