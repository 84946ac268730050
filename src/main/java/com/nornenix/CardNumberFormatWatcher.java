/*
 * Keeps a card-number field grouped into blocks of four digits as the user types.
 * beforeTextChanged records the cursor position and whether the edit removes characters, and
 * afterTextChanged strips the spaces, regroups the digits, writes the result back and places the
 * cursor. The isFormatting flag and detaching the watcher around setText stop the rewrite from
 * triggering itself again.
 */
package com.nornenix;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class CardNumberFormatWatcher implements TextWatcher {
    /**
     * True while afterTextChanged is rewriting the field, so a nested callback returns at once.
     */
    public boolean isFormatting;
    /**
     * Selection start taken just before the edit is applied.
     */
    public int previousCursor;
    /**
     * True when the edit removed more characters than it inserted, e.g. a backspace gives count 1,
     * after 0.
     */
    public boolean isDeleting;
    public final NPIPCreditCardActivity activity;

    // Regroups the entered digits in blocks of four separated by spaces.
    @Override
    public final void afterTextChanged(Editable s) {
        if (this.isFormatting) return;
        this.isFormatting = true;
        if (s != null) {
            // Removes the old spaces so grouping starts from raw digits, e.g. "1234 56" becomes
            // "123456" and then "1234 56" again.
            String digits = kotlin.text.StringsKt.replace(s.toString(), " ", "", false);
            StringBuilder formatted = new StringBuilder();
            for (int i = 0, len = digits.length(); i < len; i++) {
                // Adds a space before indexes 4, 8, 12 and so on, so "12345678" becomes "1234
                // 5678".
                if (i > 0 && i % 4 == 0) formatted.append(" ");
                formatted.append(digits.charAt(i));
            }
            NPIPCreditCardActivity act = this.activity;
            TextView field = act.cardNumberInput;
            // Detached so the setText below does not re-enter this watcher; it is re-attached once
            // the cursor is set.
            field.removeTextChangedListener(this);
            TextView field2 = act.cardNumberInput;
            field2.setText(formatted.toString());
            int cursor;
            // On deletion the cursor goes one left of its earlier spot, e.g. 5 becomes 4;
            // otherwise it jumps to the end.
            if (this.isDeleting && previousCursor > 0) {
                cursor = previousCursor - 1;
            } else {
                cursor = formatted.length();
            }
            EditText field3 = act.cardNumberInput;
            // Clamped to the text length because setSelection throws IndexOutOfBoundsException
            // past the end.
            field3.setSelection(Math.min(cursor, formatted.length()));
            TextView field4 = act.cardNumberInput;
            field4.addTextChangedListener(this);
        }
        this.isFormatting = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        NPIPCreditCardActivity act = this.activity;
        TextView field = act.cardNumberInput;
        this.previousCursor = field.getSelectionStart();
        this.isDeleting = count > after;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    public CardNumberFormatWatcher(NPIPCreditCardActivity activity) {
        super();
        this.activity = activity;
    }
}
