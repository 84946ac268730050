/*
 * Handles clicks on the voucher entry screen, with the type int picking the action: 0 closes the
 * screen after allowClick, 1 opens VoucherReportsInput tagged with the caller name, 2 passes the
 * screen and a new object to c.X, and any other value validates and submits a voucher. Submission
 * first copies amount, date and remarks from the fields into VoucherEntry state. It then checks
 * them in a fixed order that stops at the first failure and focuses that field. After that it
 * requires processing, a connection and a valid date range before building the MemberVoucherEntry
 * request, whose result goes to ResultDispatcher with selector 13.
 */
package com.dradazo;

import android.content.Intent;
import android.view.View;

import com.norvalia.BasePage;
import com.example.commonutils.CommonDrawables;
import com.example.commonutils.CommonStrings;
import com.dradazo.CrashingReport.ExceptionHandler;

public final class VoucherEntryClickListener implements View.OnClickListener {
    public final int type;
    public final VoucherEntry voucherEntry;

    public VoucherEntryClickListener(VoucherEntry voucherEntry, int i) {
        this.type = i;
        this.voucherEntry = voucherEntry;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        String string;
        int i = this.type;
        VoucherEntry voucherEntry = this.voucherEntry;
        switch (i) {
            case 0:
                if (com.norvalia.AppHelpers.allowClick()) {
                    voucherEntry.finish();
                    return;
                }
                return;
            case 1:
                intent = new Intent(voucherEntry, VoucherReportsInput.class);
                // The activity_name extra tells the report screen that it was opened from
                // VoucherEntry.
                intent.putExtra("activity_name", "VoucherEntry");
                voucherEntry.startActivity(intent);
                return;
            case 2:
                com.google.mlkit.vision.common.internal.c.X(voucherEntry, new com.google.mlkit.common.internal.model.a(29));
                return;
            default:
                // amountValue keeps its earlier value when the field is empty; the amount check
                // below stops that case.
                voucherEntry.amt = voucherEntry.etxt_amount.getText().toString();
                if (voucherEntry.amt.length() != 0) {
                    voucherEntry.amountValue = Integer.parseInt(voucherEntry.amt);
                }
                voucherEntry.dateStr = VoucherEntry.setVoucherDate.getText().toString();
                voucherEntry.cmnt = voucherEntry.etxt_remarks.getText().toString();
                // The checks run in this order: firm, amount, date, remarks, positive amount, then
                // member code. Each failure shows one message and moves focus to the matching
                // field.
                if (voucherEntry.actv.getText().toString().isEmpty()) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenterfirm);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.actv.requestFocus();
                    return;
                } else if (voucherEntry.amt.length() == 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenteramnt);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.etxt_amount.requestFocus();
                    return;
                } else if (voucherEntry.dateStr.length() == 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenterdate);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    VoucherEntry.setVoucherDate.requestFocus();
                    return;
                } else if (voucherEntry.cmnt.length() == 0) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, "Please Enter Remarks");
                    voucherEntry.etxt_remarks.requestFocus();
                    return;
                } else if (voucherEntry.amountValue <= 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.etxt_amount.requestFocus();
                    return;
                } else if (voucherEntry.member_Code == null || voucherEntry.member_Code.isEmpty()) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, "Firm name is not Valid");
                    voucherEntry.actv.requestFocus();
                    return;
                } else {
                    try {
                        // When processing is false, the select-wallet message appears instead of a
                        // submission.
                        if (voucherEntry.processing) {
                            if (BasePage.isNetworkConnected(voucherEntry)) {
                                // validateDateRange receives the current and selected day, month
                                // and year parts. On a false result this method returns with no
                                // message of its own.
                                if (BasePage.validateDateRange(voucherEntry, VoucherEntry.currentMonth, VoucherEntry.currentYear, VoucherEntry.currentDay, VoucherEntry.sMonth, VoucherEntry.sYear, VoucherEntry.sDay)) {
                                    // The wallet is sent as text by concatenating selectedWallet
                                    // with an empty string. The outcome is handled by
                                    // ResultDispatcher with selector 13, which is given this
                                    // listener.
                                    new com.cashfree.pg.api.a(voucherEntry, new ResultDispatcher(this, 13), voucherEntry.member_Code, "", voucherEntry.amt, voucherEntry.dateStr, voucherEntry.cmnt, "" + BaseActivity.selectedWallet, "", "", "").buildRequest("MemberVoucherEntry");
                                    return;
                                }
                                return;
                            }
                            string = voucherEntry.getResources().getString(CommonStrings.checkinternet);
                            BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                            return;
                        }
                        string = voucherEntry.getResources().getString(CommonStrings.selectWallet);
                        BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                        return;
                    } catch (Exception e) {
                        // Any exception here installs ExceptionHandler for this screen as the
                        // process-wide default uncaught handler. The exception itself goes no
                        // further.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherEntry));
                        return;
                    }
                }
        }
    }
}
