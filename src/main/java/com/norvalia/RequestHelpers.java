package com.norvalia;

import android.util.Log;

import java.util.ArrayList;

/**
 * Request helpers of the app and the news line of the NP sub-app.
 */
public final class RequestHelpers {

    /** The NP news is still to be fetched (once per run). */
    public static boolean newsToFetch = true;
    /** NP news line; empty hides it. */
    public static String newsLine = "";
    /** NP news items. */
    public static ArrayList newsItems = new ArrayList();

    private RequestHelpers() {
    }

    /** Appends the member's SMS PIN (SMSPWD) and then the text. */
    public static void appendSmsPin(StringBuilder builder, String text) {
        builder.append(com.norvalia.SessionGlobals.smsPin.trim());
        builder.append(text);
    }

    public static void appendFour(String value, String text, String value2, String text2, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(text2);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logFormatted(Object value, String tag, String format) {
        Log.d(tag, String.format(format, value));
    }
}
