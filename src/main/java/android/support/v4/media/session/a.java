package android.support.v4.media.session;

import android.content.res.Resources;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * String building helpers of the app, and two steps of its network layer (Volley's
 * NetworkUtility under its R8 name).
 */
public final class a {

    private a() {
    }

    /** The builder's text followed by the string resource. */
    public static String appendString(Resources resources, int stringId, StringBuilder builder) {
        builder.append(resources.getString(stringId));
        return builder.toString();
    }

    /** The builder's text, the value and the text. */
    public static String append(StringBuilder builder, String value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static void c(String value, String text, String value2, String text2, StringBuilder builder) {
        com.norvalia.StringJoin.appendFour(value, text, value2, text2, builder);
    }

    /**
     * The reply to a request whose cached copy is still valid (HTTP 304): the cached body, with the
     * new headers followed by the cached ones the reply did not repeat.
     */
    public static NetworkResponse notModifiedResponse(Request request, List responseHeaders) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            return new NetworkResponse(304, null, true, 0, responseHeaders);
        }
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        List<Header> combined = new ArrayList<>();
        for (Header header : (List<Header>) responseHeaders) {
            names.add(header.getName());
            combined.add(header);
        }
        if (entry.allResponseHeaders != null) {
            for (Header header : entry.allResponseHeaders) {
                if (!names.contains(header.getName())) {
                    combined.add(header);
                }
            }
        } else if (entry.responseHeaders != null) {
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                if (!names.contains(header.getKey())) {
                    combined.add(new Header(header.getKey(), header.getValue()));
                }
            }
        }
        return new NetworkResponse(304, entry.data, true, 0, combined);
    }

    /** Reads the whole reply body, using buffers from the pool; the stream is closed afterwards. */
    public static byte[] inputStreamToBytes(InputStream in, int contentLength, ByteArrayPool pool) throws IOException {
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = null;
        try {
            buffer = pool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            pool.returnBuf(buffer);
            bytes.close();
        }
    }
}
