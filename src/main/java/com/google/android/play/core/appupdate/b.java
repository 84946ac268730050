package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pair;

import com.norvalia.AppController;
import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide settings set at start-up by LoginActivity (base URL, app name, database name, icon,
 * version) and small logging helpers.
 */
public final class b {

    /** Base URL of the back-end, ending with "/". */
    public static String f_2;
    /** App name: dialog titles, preference and image folder names. */
    public static String d;
    /** Database name. */
    public static String e;
    /** App version shown on the screens. */
    public static String g;
    /** App icon drawable. */
    public static int h;
    /** Receives the web pages' console messages when set. */
    public static com.google.zxing.maxicode.decoder.b i;

    private b() {
    }

    /** Logs a reply under its code and drops the queued requests of its tag. */
    public static void c(String code, String response, String tag) {
        Log.d(code, "" + response);
        AppController.getInstance().getRequestQueue().b(tag);
    }

    public static void t(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void k(String tag, String message) {
        Log.i(tag, "" + message);
    }

    public static void m(String tag, String message) {
        Log.w(tag, "" + message);
    }

    public static void u(String tag, String message, Throwable e) {
        Log.e(tag, "" + message, e);
    }

    /** Starts a trace section. */
    public static void g(String section) {
        android.os.Trace.beginSection(section);
    }

    /** First match of the pattern in the text, or null. */
    public static ResponseDispatcher a(String pattern, String text) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        return !matcher.find(0) ? null : new ResponseDispatcher(matcher);
    }

    /** Result code and message of an RD-service capture (PID data); null when unreadable. */
    public static Pair p(String pidData) {
        return okhttp3.internal.platform.d.a(pidData);
    }

    /**
     * True when the app is installed. Otherwise asks to install it from the Play Store and
     * returns false.
     */
    public static boolean i(final Activity activity, final String packageName, String appLabel) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            new AlertDialog.Builder(activity)
                    .setTitle(d)
                    .setMessage("Please install " + appLabel + " to continue.")
                    .setPositiveButton("Install", (dialog, which) -> {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (Exception ex) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
            return false;
        }
    }
}
