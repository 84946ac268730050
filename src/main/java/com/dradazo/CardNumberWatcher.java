package com.dradazo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Card number field of the credit card report: the digits typed are shown in groups of four,
 * e.g. "4111111111111111" reads "4111 1111 1111 1111".
 */
public final class CardNumberWatcher implements TextWatcher {
    /** Set while the text is rewritten, since the rewrite fires this watcher again. */
    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        formatting = true;
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) s.replace(0, s.length(), grouped);
        formatting = false;
    }
}
