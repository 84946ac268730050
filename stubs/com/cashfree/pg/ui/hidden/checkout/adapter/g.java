// Stands in for the text watcher R8 merged under this name (com.cashfree.pg.ui.hidden.checkout.adapter):
// kind 2 checks that the gift-card amount typed lies within the voucher's range (range[0] to
// range[1]) and says so under the field when it does not.
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dradazo.giftCard.VoucherDetailsActivity;

public final class g implements TextWatcher {
    public final String[] a;
    public final VoucherDetailsActivity b;
    public final int c;

    public g(String[] range, VoucherDetailsActivity activity, int kind) {
        this.a = range;
        this.b = activity;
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
        if (text.isEmpty() || a.length < 2) {
            return;
        }
        try {
            double amount = Double.parseDouble(text);
            double min = Double.parseDouble(a[0].trim());
            double max = Double.parseDouble(a[1].trim());
            if (amount < min || amount > max) {
                b.amountInput.showError("Amount should be between " + a[0].trim() + " and " + a[1].trim(), false);
            } else {
                b.amountInput.errorView.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            b.amountInput.showError("Enter a valid amount", false);
        }
    }
}
