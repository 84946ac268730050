/*
 * Handles clicks on the voucher report input screen by type: 0 closes the screen after allowClick,
 * 1 and 2 pass the screen and a new object to c.X, and any other value validates the dates and
 * fetches the report. With both dates filled and a valid range, exactly two wallets lead to a
 * choice dialog. Otherwise wallet 1 is selected and the report is fetched at once.
 */
package com.dradazo;

import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonDrawables;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class VoucherReportsClickListener implements View.OnClickListener {
    public final int type;
    public final VoucherReportsInput voucherReportsInput;

    public VoucherReportsClickListener(VoucherReportsInput voucherReportsInput, int i) {
        this.type = i;
        this.voucherReportsInput = voucherReportsInput;
    }

    @Override
    public final void onClick(View view) {
        VoucherReportsInput voucherReportsInput = this.voucherReportsInput;
        switch (this.type) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    voucherReportsInput.finish();
                    return;
                }
                return;
            case 1:
                com.google.mlkit.vision.common.internal.c.X(voucherReportsInput, new com.google.mlkit.common.sdkinternal.b(29));
                return;
            case 2:
                com.google.mlkit.vision.common.internal.c.X(voucherReportsInput, new NetworkUtils());
                return;
            default:
                // Both date fields are checked before their text is copied into fromDate and
                // toDate, and either failure shows the same enter-date message.
                if (com.norvalia.FieldHelpers.lengthOf(VoucherReportsInput.setFromDate) == 0) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherReportsInput, voucherReportsInput.getResources().getString(CommonStrings.plsenterdate));
                } else if (com.norvalia.FieldHelpers.lengthOf(VoucherReportsInput.setTodate) == 0) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherReportsInput, voucherReportsInput.getResources().getString(CommonStrings.plsenterdate));
                } else {
                    voucherReportsInput.fromDate = VoucherReportsInput.setFromDate.getText().toString();
                    voucherReportsInput.toDate = VoucherReportsInput.setTodate.getText().toString();
                    // Only the from-date parts are checked against today's parts; a false result
                    // ends the click here.
                    if (BasePage.validateDateRange(voucherReportsInput, VoucherReportsInput.currentMonth, VoucherReportsInput.currentYear, VoucherReportsInput.currentDay, VoucherReportsInput.fMonth, VoucherReportsInput.fYear, VoucherReportsInput.fDay)) {
                        try {
                            // Exactly 2 wallets opens a choice between the two named wallets. Any
                            // other count, such as 1 or 3, sets wallet 1 and fetches with it
                            // directly.
                            if (com.norvalia.SessionGlobals.wallets == 2) {
                                voucherReportsInput.showWalletDialog(voucherReportsInput, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
                            } else {
                                // selectedWallet is shared static state, also read by the
                                // add-money and voucher entry requests.
                                BaseActivity.selectedWallet = 1;
                                voucherReportsInput.fetchVoucherReport(voucherReportsInput, 1);
                            }
                        } catch (Exception e) {
                            // An exception installs ExceptionHandler for this screen as the
                            // default uncaught handler and ends the click.
                            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherReportsInput));
                        }
                    }
                }
                return;
        }
    }
}
