package com.norvalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.solritra.dmrcmnmoneytransfer.ResponseDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide settings set at start-up by LoginActivity (base URL, app name, database name, icon,
 * version) and small logging helpers.
 */
public final class AppSettings {

    /** Base URL of the back-end, ending with "/". */
    public static String baseUrl;
    /** App name: dialog titles, preference and image folder names. */
    public static String appName;
    /** Database name. */
    public static String databaseName;
    /** App version shown on the screens. */
    public static String version;
    /** App icon drawable. */
    public static int appIcon;
    /** Receives the web pages' console messages when set. */
    public static com.google.zxing.maxicode.decoder.b consoleListener;

    private AppSettings() {
    }

    /** Logs a reply under its code and drops the queued requests of its tag. */
    public static void logAndCancel(String code, String response, String tag) {
        Log.d(code, "" + response);
        AppController.getInstance().getRequestQueue().b(tag);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, "" + message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, "" + message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, "" + message);
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, "" + message, e);
    }

    /** Starts a trace section. */
    public static void beginTrace(String section) {
        android.os.Trace.beginSection(section);
    }

    /** First match of the pattern in the text, or null. */
    public static ResponseDispatcher firstMatch(String pattern, String text) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        return !matcher.find(0) ? null : new ResponseDispatcher(matcher);
    }

    /**
     * True when the app is installed. Otherwise asks to install it from the Play Store and
     * returns false.
     */
    public static boolean isAppInstalled(final Activity activity, final String packageName, String appLabel) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            new AlertDialog.Builder(activity)
                    .setTitle(appName)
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
