package _COROUTINE;

import android.util.Log;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * Request helpers of the app and the news line of the NP sub-app.
 */
public final class a {

    /** The NP news is still to be fetched (once per run). */
    public static boolean f_2 = true;
    /** NP news line; empty hides it. */
    public static String g_2 = "";
    /** NP news items. */
    public static ArrayList h_3 = new ArrayList();

    private a() {
    }

    /** Appends the member's SMS PIN (SMSPWD) and then the text. */
    public static void d(StringBuilder builder, String text) {
        builder.append(com.norvalia.SessionGlobals.smsPin.trim());
        builder.append(text);
    }

    public static void c(String value, String text, String value2, String text2, StringBuilder builder) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        builder.append(text2);
    }

    public static void p(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void m(Object value, String tag, String format) {
        Log.d(tag, String.format(format, value));
    }

    /** Result code and message of an RD-service capture (PID data); null when unreadable. */
    public static Pair t(String pidData) {
        return com.norvalia.AppHelpers.readPidResult(pidData);
    }
}
