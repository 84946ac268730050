package com.google.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommHomePage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvalia.BasePage;

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Session globals of the signed-in member. com.google.firebase.messaging.t fills them from the
 * DoLogin reply; screens and request builders read them, and some replies update them.
 */
public final class b {

    // ── request header and login ──
    /** Mobile number sent as MOBILENO. */
    public static String a_4 = "";
    /** SMS PIN sent as SMSPWD. */
    public static String d_3 = "";
    /** SOAP header UserID / Password (the login id and password typed at login). */
    public static String s_2 = "";
    public static String u_2 = "";
    /** Version sent in the SOAP header. */
    public static String V = "";
    /** Login log id sent back with DoLogout. */
    public static String x = "";
    /** 1 = the login continues with the OTP dialog. */
    public static int L;
    /** Push token the server holds for this member. */
    public static String I = "";

    // ── last reply ──
    /** STCODE and STMSG of the last reply. */
    public static String k_2 = "";
    public static String b_3 = "";

    // ── wallet ──
    public static String e_2 = "";
    public static String y_2 = "";
    public static String H = "";

    // ── member ──
    public static String r_2 = "";
    public static String g = "";
    public static String c_3 = "";
    public static String h_3 = "";
    public static String i_3 = "";
    public static String f_2 = "";
    public static String j_2 = "";
    public static String z = "";
    public static String A = "";
    public static String X = "";
    public static int W;
    public static String Q = "";
    public static String U = "";
    public static String B = "";
    public static String C_2 = "";
    /** Own member type and the retailer member type. */
    public static String l_2 = "";
    public static String t = "";

    // ── permissions and switches ──
    /** Permitted service ids. */
    public static String[] K = new String[0];
    public static int J;
    public static int M;
    /** SMS PIN asked before submitting. */
    public static boolean N;
    public static boolean O;
    /** KYC required. */
    public static boolean P;
    public static String p_2 = "";
    public static String q = "";
    public static String v = "";

    // ── support and app ──
    public static String F = "";
    public static String D = "";
    public static String G_2 = "";
    public static String E = "";
    public static String w_2 = "";
    public static String m_2 = "";
    public static String n_2 = "";
    public static String o_2 = "";

    // ── location (lat, long, accuracy) ──
    public static String R = "";
    public static String S = "";
    public static String T = "";

    private b() {
    }

    /** KYC required. */
    public static boolean x() {
        return P;
    }

    /** KYC status ("1" = done). */
    public static String s() {
        return p_2;
    }

    /** Login mobile number. */
    public static String p() {
        return a_4;
    }

    /** Support number. */
    public static String n() {
        return F;
    }

    /** Support email. */
    public static String m() {
        return D;
    }

    /** Keeps the message of a failed reply. */
    public static void E(String message) {
        b_3 = message;
    }

    /** A reply that could not be read: reported, printed and the progress dialog closed. */
    public static void b(Throwable reported, Throwable printed) {
        Crashlytics.logException(reported);
        printed.printStackTrace();
        BasePage.dismissProgress();
    }

    /** Opens the e-commerce home. */
    public static void G(Activity activity) {
        activity.startActivity(new Intent(activity, EcommHomePage.class));
    }

    /** Copies the whole input to the output. */
    public static void f(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    /** QR code of the text, 500 x 500 px; null when it cannot be encoded. */
    public static Bitmap k(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 500, 500);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The drawable as a 100 x 100 px bitmap (a logo over a QR code); null when it is missing. */
    public static Bitmap o(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(canvas);
        return bitmap;
    }

    /** UPI apps asked by package for mandate links. */
    public static List l() {
        return new ArrayList(Arrays.asList("com.google.android.apps.nbu.paisa.user", "com.phonepe.app",
                "net.one97.paytm", "in.org.npci.upiapp", "in.amazon.mShop.android.shopping"));
    }

    /** The items as a JSON array. */
    public static JSONArray K(Collection items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item);
        }
        return array;
    }
}
