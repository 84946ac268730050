// Stands in for a UPI intent SDK model (jmjou) that the app's parcel creator makes; a_4 is the merchant
// app's context, h() the SHA-256 of its package name and first signature (null without a context).
package jmjou;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class f {
    public static Context a_4;

    public static String h() {
        if (a_4 == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(a_4.getPackageName().getBytes("UTF-8"));
            android.content.pm.Signature[] signatures = a_4.getPackageManager().getPackageInfo(a_4.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                digest.update(signatures[0].toByteArray());
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    // A value the SDK stored under the key in its preferences, or null.
    public static Object g(String key) {
        return new rmqfk.l().a.b().getAll().get(key);
    }
}
