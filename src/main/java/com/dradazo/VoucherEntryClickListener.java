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
                if (okhttp3.internal.platform.d.h()) {
                    voucherEntry.finish();
                    return;
                }
                return;
            case 1:
                intent = new Intent(voucherEntry, VoucherReportsInput.class);
                intent.putExtra("activity_name", "VoucherEntry");
                voucherEntry.startActivity(intent);
                return;
            case 2:
                com.google.mlkit.vision.common.internal.c.X(voucherEntry, new com.google.mlkit.common.internal.model.a(29));
                return;
            default:
                voucherEntry.lastSearch = voucherEntry.amountField.getText().toString();
                if (voucherEntry.lastSearch.length() != 0) {
                    voucherEntry.topupMode = Integer.parseInt(voucherEntry.lastSearch);
                }
                voucherEntry.lastRemarks = VoucherEntry.dateView.getText().toString();
                voucherEntry.lastAmount = voucherEntry.remarksField.getText().toString();
                if (voucherEntry.searchField.getText().toString().isEmpty()) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenterfirm);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.searchField.requestFocus();
                    return;
                } else if (voucherEntry.lastSearch.length() == 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenteramnt);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.amountField.requestFocus();
                    return;
                } else if (voucherEntry.lastRemarks.length() == 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsenterdate);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    VoucherEntry.dateView.requestFocus();
                    return;
                } else if (voucherEntry.lastAmount.length() == 0) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, "Please Enter Remarks");
                    voucherEntry.remarksField.requestFocus();
                    return;
                } else if (voucherEntry.topupMode <= 0) {
                    string = voucherEntry.getResources().getString(CommonStrings.plsentercrectamnt);
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, string);
                    voucherEntry.amountField.requestFocus();
                    return;
                } else if (voucherEntry.searchQuery == null || voucherEntry.searchQuery.isEmpty()) {
                    BasePage.showMessageDialog(CommonDrawables.error, voucherEntry, "Firm name is not Valid");
                    voucherEntry.searchField.requestFocus();
                    return;
                } else {
                    try {
                        if (voucherEntry.submitting) {
                            if (BasePage.isNetworkConnected(voucherEntry)) {
                                if (BasePage.validateDateRange(voucherEntry, VoucherEntry.currentMonth, VoucherEntry.currentYear, VoucherEntry.currentDay, VoucherEntry.selectedMonth, VoucherEntry.selectedYear, VoucherEntry.selectedDay)) {
                                    new com.cashfree.pg.api.a(voucherEntry, new ServiceResponseCallback(this, 13), voucherEntry.searchQuery, "", voucherEntry.lastSearch, voucherEntry.lastRemarks, voucherEntry.lastAmount, "" + BaseActivity.selectedWallet, "", "", "").buildRequest("MemberVoucherEntry");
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
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherEntry));
                        return;
                    }
                }
        }
    }
}
