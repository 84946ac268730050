/*
 * Input filter that rejects a whole insertion if any inserted character is not a digit.
 */
package com.norvalia.customView;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitsOnlyFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                // An empty result drops the entire inserted text, so pasting "98-76" inserts
                // nothing; returning null keeps the insertion unchanged.
                return "";
            }
        }
        return null;
    }
}
