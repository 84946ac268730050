package com.norvalia;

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

import org.json.JSONArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Session globals of the signed-in member. The login reply parser com.google.firebase.messaging.t
 * fills them from the DoLogin reply; screens and request builders read them, and some replies
 * update them.
 */
public final class SessionGlobals {

    // ── request header and login ──
    /** Mobile number sent as MOBILENO. */
    public static String mobileNo = "";
    /** SMS PIN sent as SMSPWD. */
    public static String smsPin = "";
    /** SOAP header UserID / Password (the login id and password typed at login). */
    public static String userId = "";
    public static String password = "";
    /** Version sent in the SOAP header. */
    public static String version = "";
    /** Login log id sent back with DoLogout. */
    public static String loginLogId = "";
    /** 1 = the login continues with the OTP dialog. */
    public static int otpLogin;
    /** Push token the server holds for this member. */
    public static String pushToken = "";

    // ── last reply ──
    /** STCODE and STMSG of the last reply. */
    public static String statusCode = "";
    public static String statusMessage = "";

    // ── wallet ──
    public static String balance = "";
    public static String discount = "";
    public static String outstanding = "";

    // ── member ──
    public static String memberId = "";
    public static String memberCode = "";
    public static String firmName = "";
    public static String firstName = "";
    public static String lastName = "";
    public static String email = "";
    public static String dateOfBirth = "";
    public static String address = "";
    public static String city = "";
    public static String pincode = "";
    public static int stateId;
    public static String aadhaarNo = "";
    public static String panNo = "";
    public static String distributionPattern = "";
    public static String parentName = "";
    /** Own member type and the retailer member type. */
    public static String memberType = "";
    public static String retailerMemberType = "";

    // ── permissions and switches ──
    /** Permitted service ids. */
    public static String[] services = new String[0];
    public static int wallets;
    public static int topupRequestTo;
    /** SMS PIN asked before submitting. */
    public static boolean smsPinRequired;
    public static boolean rechargeTypeShown;
    /** KYC required. */
    public static boolean kycRequired;
    public static String kycStatus = "";
    public static String kycMessage = "";
    public static String payOption = "";

    // ── support and app ──
    public static String supportMobile = "";
    public static String supportEmail = "";
    public static String customerCare = "";
    public static String website = "";
    public static String chatDelay = "";
    public static String recommendedVersion = "";
    public static String mandatoryVersion = "";
    public static String appUrl = "";

    // ── location (lat, long, accuracy) ──
    public static String latitude = "";
    public static String longitude = "";
    public static String accuracy = "";

    private SessionGlobals() {
    }

    /** KYC required. */
    public static boolean isKycRequired() {
        return kycRequired;
    }

    /** KYC status ("1" = done). */
    public static String getKycStatus() {
        return kycStatus;
    }

    /** Login mobile number. */
    public static String getMobileNo() {
        return mobileNo;
    }

    /** Support number. */
    public static String getSupportMobile() {
        return supportMobile;
    }

    /** Support email. */
    public static String getSupportEmail() {
        return supportEmail;
    }

    /** Keeps the message of a failed reply. */
    public static void setStatusMessage(String message) {
        statusMessage = message;
    }

    /** A reply that could not be read: reported, printed and the progress dialog closed. */
    public static void reportUnreadableReply(Throwable reported, Throwable printed) {
        Crashlytics.logException(reported);
        printed.printStackTrace();
        BasePage.dismissProgress();
    }

    /** Opens the e-commerce home. */
    public static void openEcommerceHome(Activity activity) {
        activity.startActivity(new Intent(activity, EcommHomePage.class));
    }

    /** Copies the whole input to the output. */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    /** QR code of the text, 500 x 500 px; null when it cannot be encoded. */
    public static Bitmap qrCodeBitmap(String text) {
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
    public static Bitmap drawableBitmap(Context context, int drawableId) {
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
    public static List upiAppPackages() {
        return new ArrayList(Arrays.asList("com.google.android.apps.nbu.paisa.user", "com.phonepe.app",
                "net.one97.paytm", "in.org.npci.upiapp", "in.amazon.mShop.android.shopping"));
    }

    /** The items as a JSON array. */
    public static JSONArray toJsonArray(Collection items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item);
        }
        return array;
    }
}
