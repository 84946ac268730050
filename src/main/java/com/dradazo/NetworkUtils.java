/*
 * Holds unrelated helpers that share no state. There are a Base64 decoder that accepts both the
 * standard and URL-safe alphabets, hex, UTF-8 and byte-array conversions into okio ByteString, a
 * copy of an okhttp Response with its body dropped, and a parser that turns a settings JSON object
 * into a settings object with an expiry time. There is also a test for end-to-end HTTP headers and
 * a date callback that writes the picked date into VoucherReportsInput's static fields.
 */
package com.dradazo;

import android.widget.TextView;

import com.example.commonutils.DrawerListener;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkUtils implements DrawerListener, io.fabric.sdk.android.services.common.l {

    public static final okio.ByteString decodeBase64(String str) {
        byte[] base64Table = okio.a.a_4;
        int length = str.length();
        // Trailing padding and whitespace are ignored
        while (length > 0) {
            char last = str.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // limit is the most bytes the remaining characters could produce. It is computed in long
        // so a large length cannot overflow int; 8 characters give 6 bytes and 6 give 4.
        int limit = (int) (length * 6L / 8L);
        byte[] out = new byte[limit];
        int charCount = 0;
        int word = 0;
        int outCount = 0;
        for (int pos = 0; pos < length; pos++) {
            char charAt = str.charAt(pos);
            int bits;
            // Each character becomes a 6-bit value by offset arithmetic. 'A' to 'Z' give 0 to 25,
            // 'a' (97) minus 'G' (71) gives 26, and '0' (48) plus 4 gives 52. Whitespace inside
            // the text is skipped, and any other character makes the whole decode return null.
            if ('A' <= charAt && charAt < '[') {
                bits = charAt - 'A';
            } else if ('a' <= charAt && charAt < '{') {
                bits = charAt - 'G';
            } else if ('0' <= charAt && charAt < ':') {
                bits = charAt + 4;
            } else if (charAt == '+' || charAt == '-') {
                bits = 62;
            } else if (charAt == '/' || charAt == '_') {
                bits = 63;
            } else if (charAt == '\n' || charAt == '\r' || charAt == ' ' || charAt == '\t') {
                continue;
            } else {
                return null;
            }
            // word gathers 6 bits per character. After every fourth character its low 24 bits hold
            // three whole bytes, written highest first; bits above those are never read by the
            // byte casts.
            word = (word << 6) | bits;
            charCount++;
            if (charCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        // Leftover characters decide the tail. One leftover holds only 6 bits, too few for a byte,
        // so the input is rejected. Two hold 12 bits and give one byte, and three hold 18 bits and
        // give two. For example, 6 characters leave remainder 2 and decode to 3 + 1 = 4 bytes.
        int remainder = charCount % 4;
        if (remainder == 1) {
            return null;
        } else if (remainder == 2) {
            out[outCount++] = (byte) ((word << 12) >> 16);
        } else if (remainder == 3) {
            int shifted = word << 6;
            out[outCount++] = (byte) (shifted >> 16);
            out[outCount++] = (byte) (shifted >> 8);
        }
        // The estimate is too high only when whitespace inside the text was counted in length. For
        // example, "AA    AA" has length 8 and limit 6 but yields 3 bytes, so the array is cut
        // down.
        if (outCount != limit) {
            out = Arrays.copyOf(out, outCount);
        }
        return new okio.ByteString(out);
    }

    /**
     * A null response comes back as null, and one without a body comes back unchanged. Only a
     * response with a body is rebuilt through newBuilder with the body set to null, keeping its
     * other fields.
     */
    public static final okhttp3.Response withoutBody(okhttp3.Response o) {
        if ((o == null ? null : o.body()) != null) {
            okhttp3.Response.Builder builder = o.newBuilder();
            builder.body(null);
            o = builder.build();
        }
        return o;
    }

    /**
     * The app, session, prompt, features, analytics and beta sections are fetched with
     * getJSONObject, so a missing section throws JSONException. Keys read with get methods, such
     * as the app identifier, throw when absent even where the value is not kept. Values read with
     * opt fall back to the given defaults.
     */
    public static io.fabric.sdk.android.services.settings.k parseSettings(NetworkUtils networkUtils, JSONObject json) throws JSONException {
        long expiresAt;
        json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject app = json.getJSONObject("app");
        app.getString("identifier");
        String status = app.getString("status");
        String url = app.getString("url");
        String reportsUrl = app.getString("reports_url");
        String ndkReportsUrl = app.getString("ndk_reports_url");
        boolean updateRequired = app.optBoolean("update_required", false);
        if (app.has("icon") && app.getJSONObject("icon").has("hash")) {
            JSONObject icon = app.getJSONObject("icon");
            icon.getString("hash");
            icon.getInt("width");
            icon.getInt("height");
        }
        io.fabric.sdk.android.services.settings.c appSettings = new io.fabric.sdk.android.services.settings.c(status, url, reportsUrl, ndkReportsUrl, updateRequired);
        JSONObject session = json.getJSONObject("session");
        session.optInt("log_buffer_size", 64000);
        session.optInt("max_chained_exception_depth", 8);
        int maxCustomExceptionEvents = session.optInt("max_custom_exception_events", 64);
        session.optInt("max_custom_key_value_pairs", 64);
        session.optInt("identifier_mask", 255);
        session.optBoolean("send_session_without_crash", false);
        io.fabric.sdk.android.services.settings.h sessionSettings = new io.fabric.sdk.android.services.settings.h(maxCustomExceptionEvents, session.optInt("max_complete_sessions_count", 4));
        JSONObject prompt = json.getJSONObject("prompt");
        io.fabric.sdk.android.services.settings.g promptSettings = new io.fabric.sdk.android.services.settings.g(prompt.optString("title", "Send Crash Report?"), prompt.optString("message", "Looks like we crashed! Please help us fix the problem by sending a crash report."), prompt.optString("send_button_title", "Send"), prompt.optBoolean("show_cancel_button", true), prompt.optString("cancel_button_title", "Don't Send"), prompt.optBoolean("show_always_send_button", true), prompt.optString("always_send_button_title", "Always Send"));
        JSONObject features = json.getJSONObject("features");
        boolean promptEnabled = features.optBoolean("prompt_enabled", false);
        features.optBoolean("collect_logged_exceptions", true);
        io.fabric.sdk.android.services.settings.f featureSettings = new io.fabric.sdk.android.services.settings.f(promptEnabled, features.optBoolean("collect_reports", true), features.optBoolean("collect_analytics", false), features.optBoolean("firebase_crashlytics_enabled", false));
        JSONObject analytics = json.getJSONObject("analytics");
        String analyticsUrl = analytics.optString("url", "https://e.crashlytics.com/spi/v2/events");
        int flushIntervalSecs = analytics.optInt("flush_interval_secs", 600);
        int maxByteSizePerFile = analytics.optInt("max_byte_size_per_file", 8000);
        analytics.optInt("max_file_count_per_send", 1);
        io.fabric.sdk.android.services.settings.a analyticsSettings = new io.fabric.sdk.android.services.settings.a(analyticsUrl, flushIntervalSecs, maxByteSizePerFile, analytics.optInt("max_pending_send_file_count", 100), analytics.optBoolean("forward_to_google_analytics", false), analytics.optBoolean("include_purchase_events_in_forwarded_events", false), analytics.optBoolean("track_custom_events", true), analytics.optBoolean("track_predefined_events", true), analytics.optInt("sampling_rate", 1), analytics.optBoolean("flush_on_background", true));
        JSONObject beta = json.getJSONObject("beta");
        beta.optString("update_endpoint", null);
        beta.optInt("update_suspend_duration", 3600);
        // Without an explicit expires_at, the expiry is now plus cache_duration seconds in
        // milliseconds. The default 3600 adds 3,600,000 ms, one hour ahead.
        if (json.has("expires_at")) {
            expiresAt = json.getLong("expires_at");
        } else {
            expiresAt = (cacheDuration * 1000L) + System.currentTimeMillis();
        }
        return new io.fabric.sdk.android.services.settings.k(expiresAt, appSettings, sessionSettings, promptSettings, featureSettings, analyticsSettings);
    }

    public static okio.ByteString encodeUtf8(String str) {
        okio.ByteString byteString = okio.ByteString.encodeUtf8(str);
        return byteString;
    }

    /**
     * Odd-length input is rejected with IllegalArgumentException naming the string. Otherwise each
     * pair of characters forms one byte, the first character's value shifted left 4 bits plus the
     * second's, so 8 characters give 4 bytes.
     */
    public static okio.ByteString decodeHex(String str) {
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int i2 = i * 2;
                int high = okio.internal.b.a(str.charAt(i2)) << 4;
                bytes[i] = (byte) (okio.internal.b.a(str.charAt(i2 + 1)) + high);
            }
            return new okio.ByteString(bytes);
        }
        String concat = "Unexpected hex string: ".concat(str);
        throw new IllegalArgumentException(concat.toString());
    }

    /**
     * copyOfRange makes a new array, so changing the caller's array afterwards leaves the
     * ByteString as it was.
     */
    public static okio.ByteString toByteString(byte[] bytes) {
        int length = bytes.length;
        okio.b.d(bytes.length, 0, length);
        return new okio.ByteString(kotlin.collections.ArraysKt.copyOfRange(bytes, 0, length));
    }

    public void a(String str) {

    }

    /**
     * The month is stored plus one, and the text has no zero padding. Day 7 with month 0 therefore
     * starts the builder as "7/1/" before the year is handed on for display.
     */
    @Override
    public void onDrawerChanged(int year, int month, int day) {
        VoucherReportsInput.fDay = day;
        VoucherReportsInput.fMonth = month + 1;
        VoucherReportsInput.fYear = year;

        TextView dateView = VoucherReportsInput.setTodate;
        StringBuilder builder = new StringBuilder();
        builder.append(VoucherReportsInput.fDay);
        builder.append("/");
        builder.append(VoucherReportsInput.fMonth);
        builder.append("/");
        com.norvalia.RequestTextHelpers.endDateAndShow(builder, VoucherReportsInput.fYear, " ", dateView, builder);
    }

    /**
     * Returns false for the listed hop-by-hop header names, compared ignoring case, and true for
     * anything else: "connection" gives false and "Content-Type" gives true. A null name matches
     * none of them, so it gives true.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) &&
                !"Keep-Alive".equalsIgnoreCase(str) &&
                !"Proxy-Authenticate".equalsIgnoreCase(str) &&
                !"Proxy-Authorization".equalsIgnoreCase(str) &&
                !"TE".equalsIgnoreCase(str) &&
                !"Trailers".equalsIgnoreCase(str) &&
                !"Transfer-Encoding".equalsIgnoreCase(str) &&
                !"Upgrade".equalsIgnoreCase(str);
    }
}
