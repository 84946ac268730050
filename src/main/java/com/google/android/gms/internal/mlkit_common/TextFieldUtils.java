package com.google.android.gms.internal.mlkit_common;

import android.widget.TextView;

import com.norvalia.customView.SmartInputField;

/**
 * Checks on form fields.
 */
public final class TextFieldUtils {

    private TextFieldUtils() {
    }

    /** True when the field holds no text (blanks only count as none). */
    public static boolean isEmpty(TextView field) {
        return field.getText().toString().trim().isEmpty();
    }

    public static int textLength(TextView field) {
        return field.getText().toString().length();
    }

    public static boolean isEmpty(SmartInputField field) {
        return field.getText().isEmpty();
    }

    public static int textLength(SmartInputField field) {
        return field.getText().length();
    }
}
