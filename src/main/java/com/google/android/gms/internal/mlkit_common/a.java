package com.google.android.gms.internal.mlkit_common;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.norvalia.customView.SmartInputField;

/**
 * Field, list and error-log helpers of the app.
 */
public final class a {

    private a() {
    }

    /** Default item animations for a list. */
    public static void p(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** The field's text. */
    public static String l(TextView field) {
        return field.getText().toString();
    }

    public static String l(SmartInputField field) {
        return field.getText();
    }

    /** Length of the field's text. */
    public static int c(TextView field) {
        return field.getText().toString().length();
    }

    /** Length of the view's text. */
    public static int d(TextView view) {
        return view.getText().toString().length();
    }

    /** Length of the field's text without surrounding blanks. */
    public static int e(TextView field) {
        return field.getText().toString().trim().length();
    }

    public static int e(SmartInputField field) {
        return field.getText().length();
    }

    /** True when the field is empty. */
    public static boolean w(TextView field) {
        return field.getText().toString().isEmpty();
    }

    public static boolean w(SmartInputField field) {
        return field.getText().isEmpty();
    }

    public static void B(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorCode());
    }

    public static void A(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorBody());
    }

    public static void u(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorDetail());
    }

    public static void C(String text, ANError error, String tag) {
        Log.d(tag, text + error.getErrorDetail());
    }

    public static void z(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorCode());
        Log.d(tag, builder.toString());
    }

    public static void q(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorBody());
        Log.d(tag, builder.toString());
    }
}
