package com.norvalia;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.norvalia.customView.SmartInputField;

/**
 * Field, list and error-log helpers of the app.
 */
public final class FieldHelpers {

    private FieldHelpers() {
    }

    /** Default item animations for a list. */
    public static void useDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** The field's text. */
    public static String text(TextView field) {
        return field.getText().toString();
    }

    public static String text(SmartInputField field) {
        return field.getText();
    }

    /** Length of the field's text. */
    public static int textLength(TextView field) {
        return field.getText().toString().length();
    }

    /** Length of the view's text. */
    public static int lengthOf(TextView view) {
        return view.getText().toString().length();
    }

    /** Length of the field's text without surrounding blanks. */
    public static int trimmedLength(TextView field) {
        return field.getText().toString().trim().length();
    }

    public static int trimmedLength(SmartInputField field) {
        return field.getText().length();
    }

    /** True when the field is empty. */
    public static boolean isEmpty(TextView field) {
        return field.getText().toString().isEmpty();
    }

    public static boolean isEmpty(SmartInputField field) {
        return field.getText().isEmpty();
    }

    public static void logWithErrorCode(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorCode());
    }

    public static void logWithErrorBody(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorBody());
    }

    public static void logWithErrorDetail(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorDetail());
    }

    public static void logWithDetail(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorDetail());
    }

    public static void appendErrorCodeAndLog(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorCode());
        Log.d(tag, builder.toString());
    }

    public static void appendErrorBodyAndLog(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorBody());
        Log.d(tag, builder.toString());
    }
}
