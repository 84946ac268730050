// Stands in for Fabric's CommonUtils (io.fabric.sdk.android.services.common): stream, close and id helpers.
package io.fabric.sdk.android.services.common;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Scanner;

public class i {

    public static String A(InputStream stream) {
        Scanner scanner = new Scanner(stream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public static void c(Closeable closeable, String message) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                io.fabric.sdk.android.c.c().c("Fabric", message, e);
            }
        }
    }

    /** The build id the app declares as the string resource com.crashlytics.android.build_id, or null. */
    public static String x(Context context) {
        int id = context.getResources().getIdentifier("com.crashlytics.android.build_id", "string",
                context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** A stable id made from the given text (SHA-1 in hex), null for null. */
    public static String e(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
