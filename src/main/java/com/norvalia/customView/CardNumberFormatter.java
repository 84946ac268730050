/*
 * Regroups the field's digits into blocks of four, separated by spaces, after each edit. It
 * rewrites the whole text and moves the cursor to the end. It is not attached to the edit text
 * directly: SmartInputField adds it to its watcher list, and FieldTextWatcher forwards to that
 * list.
 */
package com.norvalia.customView;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardNumberFormatter implements TextWatcher {
    public boolean formatting;
    public final SmartInputField field;

    public CardNumberFormatter(SmartInputField field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // setText below fires the watchers again; the flag makes that nested call return at once
        // instead of recursing.
        if (formatting) return;
        formatting = true;

        String unformatted = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < unformatted.length(); i++) {
            // A space goes before every fourth character after the first, so "123456789" becomes
            // "1234 5678 9".
            if (i > 0 && i % 4 == 0) formatted.append(" ");
            formatted.append(unformatted.charAt(i));
        }

        field.editText.setText(formatted.toString());
        field.editText.setSelection(field.editText.getText().length());
        formatting = false;
    }
}
