package com.norvalia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyLog;
import com.androidnetworking.error.ANError;
import com.crashlytics.android.Crashlytics;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Confirmation dialogs, text and error-log helpers of the app.
 */
public final class DialogHelpers {

    private DialogHelpers() {
    }

    /** Asks to confirm the message; Yes runs the listener. */
    public static void confirm(Context context, String message, View.OnClickListener onYes) {
        confirm(context, message, onYes, null);
    }

    /** Asks to confirm the HTML message; Yes and No run their listeners. */
    public static void confirmHtml(Context context, String html, View.OnClickListener onYes, View.OnClickListener onNo) {
        confirm(context, Html.fromHtml(html), onYes, onNo);
    }

    private static void confirm(Context context, CharSequence message, final View.OnClickListener onYes,
                                final View.OnClickListener onNo) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(AppSettings.appName)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", null)
                .setNegativeButton("No", null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            onYes.onClick(v);
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (onNo != null) {
                onNo.onClick(v);
            }
        });
    }

    /** Logs and reports a failed request. */
    public static void logAndReport(String tag, Object[] args, Throwable error) {
        VolleyLog.d(tag, args);
        Crashlytics.logException(error);
    }

    public static StringBuilder builderOf(String text, String value, String text2) {
        StringBuilder builder = new StringBuilder(text);
        builder.append(value);
        builder.append(text2);
        return builder;
    }

    /** True when the text is null or empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Logs the error detail after the builder's text. */
    public static void logErrorDetail(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorDetail());
        Log.d(tag, builder.toString());
    }

    /** The 11-character app hash of a package and signing certificate; null when it cannot be made. */
    public static String appHash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] hash = Arrays.copyOfRange(digest.digest(), 0, 9);
            return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        } catch (Exception e) {
            Log.e("AppSignature", "hash failed", e);
            return null;
        }
    }
}
