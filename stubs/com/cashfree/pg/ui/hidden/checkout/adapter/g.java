// Stands in for the text watcher R8 merged under this name (com.cashfree.pg.ui.hidden.checkout.adapter):
// kind 2 checks that the gift-card amount typed lies within the voucher's range (range[0] to
// range[1]) and says so under the field when it does not; kinds 3 and 4 narrow the operator list
// of the other-utility and utility report screens to the names holding the text typed.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dradazo.giftCard.VoucherDetailsActivity;
import com.nornenix.BeansLib.OperatorBean;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPUtilitytransactionReport;

import java.util.ArrayList;
import java.util.Locale;

public final class g implements TextWatcher {
    public final String[] a;
    public final Object b;
    public final int c;

    public g(String[] range, VoucherDetailsActivity activity, int kind) {
        this.a = range;
        this.b = activity;
        this.c = kind;
    }

    public g(EditText searchField, MainActivity report, int kind) {
        this.a = null;
        this.b = report;
        this.c = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (c == 3 || c == 4) {
            filterOperators(text);
            return;
        }
        if (text.isEmpty() || a.length < 2) {
            return;
        }
        VoucherDetailsActivity activity = (VoucherDetailsActivity) b;
        try {
            double amount = Double.parseDouble(text);
            double min = Double.parseDouble(a[0].trim());
            double max = Double.parseDouble(a[1].trim());
            if (amount < min || amount > max) {
                activity.amountInput.showError("Amount should be between " + a[0].trim() + " and " + a[1].trim(), false);
            } else {
                activity.amountInput.errorView.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            activity.amountInput.showError("Enter a valid amount", false);
        }
    }

    // Searches from 3 characters on; 1 or 2 leave the list as it is and an empty field shows it all.
    private void filterOperators(String text) {
        if (text.length() > 0 && text.length() < 3) {
            return;
        }
        boolean other = c == 3;
        ArrayList all = other ? ((NPOtherUtilitytransactionReport) b).reportList : ((NPUtilitytransactionReport) b).operatorList;
        ArrayList found = new ArrayList();
        for (Object item : all) {
            String name = other ? ((OperatorBean) item).operatorName : ((OperatorBean) item).name;
            if (name != null && name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        if (other) {
            NPOtherUtilitytransactionReport.populateReportList((NPOtherUtilitytransactionReport) b, found);
        } else {
            NPUtilitytransactionReport.setupReportList((NPUtilitytransactionReport) b, found);
        }
    }
}
