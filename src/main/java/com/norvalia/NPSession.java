package com.norvalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Session of the NP sub-app (set by NPHomePage from its intent extras and by its replies), and
 * small request, screen and store helpers of the app.
 */
public final class NPSession {

    /** Menu rights of the NP session (service ids). */
    public static String[] menuRights = new String[0];
    /** The session is open (closed with NPWA_SessionClose on leaving). */
    public static boolean open;
    /** Version of the NP category database. */
    public static int categoryDbVersion;
    /** Service type the NP home was opened for. */
    public static String serviceType = "";
    /** Session id and access key sent in the NP SOAP header. */
    public static String sessionId = "";
    public static String accessKey = "";
    /** App name (dialog titles, database and image folder names). */
    public static String appName = "";
    /** Latitude, longitude and accuracy sent with NP requests. */
    public static String latitude = "";
    public static String longitude = "";
    public static String accuracy = "";
    /** Base URL of the NP back-end. */
    public static String baseUrl = "";
    /** Theme colour of the NP screens ("#RRGGBB"). */
    public static String themeColour = "";
    /** Report rows handed from a report request to the screen that lists them. */
    public static ArrayList transactionRows = new ArrayList();
    public static ArrayList settlementRows = new ArrayList();
    public static ArrayList creditCardRows = new ArrayList();
    public static ArrayList aepsRows = new ArrayList();
    public static ArrayList upiRows = new ArrayList();

    private NPSession() {
    }

    /** Appends the value and then the text. */
    public static void appendBoth(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
    }

    /** Starts a screen with the soft keyboard hidden. */
    public static void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /** dp to pixels. */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Opens the app's Play Store page (rate us). */
    public static void rateApp(Activity activity) {
        openStorePage(activity);
    }

    /** Opens the app's Play Store page (also when the in-app review cannot be shown). */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Distance between two points. */
    public static float distance(int aX, int aY, int bX, int bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static ArrayList listOf(Collection items) {
        return new ArrayList(items);
    }

    /** Logs the error detail after the text already in the builder. */
    public static void logErrorDetail(ANError error, StringBuilder builder, String tag) {
        builder.append(error.getErrorDetail());
        Log.d(tag, builder.toString());
    }

    /** Logs an error of the payment view; where tells which step found it. */
    public static void logPaymentViewError(Object errorCode, int where) {
        Log.e("TransactionPresenter", errorCode + " (" + where + ")");
    }
}
