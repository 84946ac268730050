package com.norvalia;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.core.util.Pair;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Request, view and click helpers of the app.
 */
public final class AppHelpers {

    /** Time of the last click that was let through. */
    private static long lastClickTime;

    private AppHelpers() {
    }

    /** Lets a click through unless one went through less than a second ago. */
    public static boolean allowClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Appends the member's mobile number (MOBILENO) and then the text. */
    public static void appendMobileNo(StringBuilder builder, String text) {
        builder.append(com.norvalia.SessionGlobals.mobileNo.trim());
        builder.append(text);
    }

    /** The child view with this id, or null. */
    public static View findView(int id, View root) {
        return root.findViewById(id);
    }

    /** Runs the statement ending with the table name, and starts the next DROP statement. */
    public static StringBuilder dropTableAndNext(StringBuilder sql, String table, SQLiteDatabase db) {
        sql.append(table);
        db.execSQL(sql.toString());
        return new StringBuilder("DROP TABLE IF EXISTS ");
    }

    /** Masks a number for display: an Aadhaar (kind 2) keeps its last 4 characters, a PAN (kind 3) its first 2 and last 4. */
    public static String maskNumber(int kind, String number) {
        int keepEnd = Math.min(4, number.length());
        int keepStart = kind == 3 ? Math.min(2, number.length() - keepEnd) : 0;
        StringBuilder masked = new StringBuilder(number.substring(0, keepStart));
        for (int i = keepStart; i < number.length() - keepEnd; i++) {
            masked.append('X');
        }
        return masked.append(number.substring(number.length() - keepEnd)).toString();
    }

    /**
     * Result of an RD-service capture: errCode and errInfo of the Resp element of the PID data, or
     * null when the data cannot be read.
     */
    public static Pair readPidResult(String pidData) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(pidData));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "Resp".equalsIgnoreCase(parser.getName())) {
                    String errCode = parser.getAttributeValue(null, "errCode");
                    String errInfo = parser.getAttributeValue(null, "errInfo");
                    if (errCode == null) {
                        return null;
                    }
                    return new Pair(errCode, errInfo == null ? "" : errInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Looks up the address of the point and hands it (or null) to the callback. */
    public static void lookUpAddress(Activity activity, double latitude, double longitude, Function1 callback) {
        String text = null;
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                text = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.invoke(text);
    }

    /** A bundle of the key-value pairs. */
    public static Bundle bundleOf(kotlin.Pair... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /** A saved-state entry that must be present is missing. */
    public static void missingSavedState(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        exception.addSuppressed(suppressed);
    }

    /** True (and logged) when the object is missing. */
    public static boolean isNullLogged(Object value, String tag, String name) {
        if (value == null) {
            Log.d(tag, name + " is null");
            return true;
        }
        return false;
    }

    /** Whether the UPI SDK's registry is up, so its web pages may be fetched ahead. */
    public static boolean isSdkUp(injection.SdkInstanceProvider sdk) {
        return sdk != null;
    }
}
