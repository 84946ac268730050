// App code that R8 merged under this library name (com.cashfree.pg.image_caching): the login
// screen's Play Core update helper, reply and click handlers of the app (service logo 11, master
// list 12, add to cart 14, token refresh 27, UPI pay confirm 28), the notification list loader (9),
// the chat request holder, two component providers (17, 18), and the library pieces merged with
// them: the transport context builder and upload request, the proto encoder, zxing's data-matrix
// bit reader and its result text builder.
package com.cashfree.pg.image_caching;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dradazo.LoginActivity;
import com.dradazo.NotificationList;
import com.dradazo.UpiDetailsResponseListener;
import com.dradazo.Upidetails;
import com.dradazo.utils.AppUpdateHandler;
import com.ecommerce.modulelib.EcommAdapter.ProductAdapter;
import com.ecommerce.modulelib.ProductListActivity;
import com.example.commonutils.CommonIds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.StringPair;
import com.norvalia.awesomedialoglibrary.interfaces.DialogActionListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public final class b<T> implements com.google.android.datatransport.runtime.dagger.internal.Provider, com.android.volley.Response.Listener, StringRequestListener,
        OnCompleteListener, DialogActionListener {
    public static b e_2;
    public static String g_2;
    public static String chatRequestXml;
    /** The chat message being sent. */
    public static String chatMessage;
    public static String chatEnvelope;
    public static String chatMethod;

    public final int kind;
    public Object b_3;
    public Object c_3;
    public Object d_3;
    public Object e_3;

    /** The login screen's update helper: the Play Core update manager and its install listener. */
    public b(LoginActivity activity) {
        this.kind = 0;
        this.b_3 = activity;
        Context context = activity.getApplicationContext();
        com.google.android.play.core.appupdate.d manager = new com.google.android.play.core.appupdate.d(
                new com.google.android.play.core.appupdate.i(context, new com.google.android.play.core.appupdate.j(context)), context);
        this.c_3 = manager;
        AppUpdateHandler handler = new AppUpdateHandler(this);
        this.d_3 = handler;
        manager.b(handler);
    }

    /** A reply or click handler of the app: owner, two values and the kind. */
    public b(Object owner, Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.b_3 = owner;
        this.c_3 = first;
        this.d_3 = second;
    }

    /** A provider built from three others (17, 18). */
    public b(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.b_3 = first;
        this.c_3 = second;
        this.d_3 = third;
    }

    /** The chat request: the chat screen, its reply dispatcher and the message sent. */
    public b(Object activity, Object dispatcher, String message) {
        this.kind = 30;
        this.b_3 = activity;
        this.c_3 = dispatcher;
        this.e_3 = message;
        // The chat screen reads the message to send from chatMessage.
        chatMessage = message;
    }

    /** A loader whose fields the caller fills in (9: the notification list). */
    public b(int kind, byte unused) {
        this.kind = kind;
    }

    /** zxing's ECIStringBuilder: b_3 the bytes not yet decoded, c_3 the text so far, d_3 the charset. */
    public b(int capacity) {
        this.kind = 31;
        this.b_3 = new StringBuilder(capacity);
        this.d_3 = java.nio.charset.StandardCharsets.ISO_8859_1;
    }

    /** zxing's data-matrix BitMatrixParser: b_3 the data region, c_3 the read marks, d_3 the version. */
    public b(com.google.zxing.common.b bits) throws com.google.zxing.FormatException {
        this.kind = 32;
        int rows = bits.b;
        if (rows < 8 || rows > 144 || (rows & 1) != 0) {
            throw com.google.zxing.FormatException.getFormatInstance();
        }
        com.google.zxing.datamatrix.decoder.e version = com.google.zxing.datamatrix.decoder.e.a(rows, bits.a);
        this.d_3 = version;
        com.google.zxing.common.b region = version.b(bits);
        this.b_3 = region;
        this.c_3 = new com.google.zxing.common.b(region.a, region.b);
    }

    /** A transport context builder (runtime.i.a()) or an upload request: empty until filled in. */
    public b() {
        this.kind = 33;
    }

    // --- zxing's data-matrix reading

    /** Reads the module at row, column of the data region, wrapping around its edges. */
    public boolean u(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((com.google.zxing.common.b) c_3).c(column, row);
        return ((com.google.zxing.common.b) b_3).b(column, row);
    }

    /** Reads the eight modules of the codeword placed at row, column (the "utah" shape). */
    public int readUtah(int row, int column, int numRows, int numColumns) {
        int currentByte = 0;
        int[][] modules = {{row - 2, column - 2}, {row - 2, column - 1}, {row - 1, column - 2}, {row - 1, column - 1},
                {row - 1, column}, {row, column - 2}, {row, column - 1}, {row, column}};
        for (int[] module : modules) {
            currentByte <<= 1;
            if (u(module[0], module[1], numRows, numColumns)) {
                currentByte |= 1;
            }
        }
        return currentByte;
    }

    /** Appends one byte-valued character to the bytes not yet decoded. */
    public void a(char ch) {
        ((StringBuilder) b_3).append((char) (ch & 0xff));
    }

    /** Switches to the character set of the given ECI value. */
    public void appendEci(int eciValue) throws com.google.zxing.FormatException {
        decodeCollectedBytes();
        com.google.zxing.common.CharacterSetECI eci = com.google.zxing.common.CharacterSetECI.getCharacterSetECIByValue(eciValue);
        if (eci == null) {
            throw com.google.zxing.FormatException.getFormatInstance();
        }
        d_3 = eci.getCharset();
    }

    /** Decodes the bytes collected so far with the current character set onto the text. */
    public void decodeCollectedBytes() {
        StringBuilder bytes = (StringBuilder) b_3;
        if (bytes.length() == 0) {
            return;
        }
        java.nio.charset.Charset charset = (java.nio.charset.Charset) d_3;
        String text = charset.equals(java.nio.charset.StandardCharsets.ISO_8859_1) ? bytes.toString()
                : new String(bytes.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), charset);
        b_3 = new StringBuilder();
        if (c_3 == null) {
            c_3 = new StringBuilder(text);
        } else {
            ((StringBuilder) c_3).append(text);
        }
    }

    @Override
    public String toString() {
        if (kind == 31) {
            decodeCollectedBytes();
            return c_3 == null ? "" : c_3.toString();
        }
        return super.toString();
    }

    // --- transport context builder

    /** Sets the backend name. */
    public b setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.b_3 = backendName;
        return this;
    }

    /** Builds the transport context: backend name, extras and priority. */
    public com.google.android.datatransport.runtime.i build() {
        if (b_3 == null || d_3 == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new com.google.android.datatransport.runtime.i((String) b_3, (byte[]) c_3, (com.google.android.datatransport.Priority) d_3);
    }

    // --- proto encoder

    /** Writes value to out with the encoder kept in b_3. */
    public void encode(Object value, OutputStream out) throws IOException {
        ((com.google.firebase.encoders.proto.ProtobufEncoder) b_3).encode(value, out);
    }

    // --- providers

    @Override
    public Object get() {
        switch (kind) {
            case 17:
                // The transport runtime: the app's copies of its parts are not wired into the real
                // runtime, which the messaging library already set up.
                return com.google.android.datatransport.runtime.TransportRuntime.getInstance();
            case 18:
                return new com.google.android.datatransport.runtime.scheduling.jobscheduling.d((Context) ((javax.inject.Provider) b_3).get(),
                        ((javax.inject.Provider) c_3).get(), d_3);
            default:
                throw new IllegalStateException("kind " + kind + " provides nothing");
        }
    }

    // --- the notification list (9)

    /** Asks for the news items and lists them on the notification screen. */
    public void loadNotifications() {
        NotificationList activity = (NotificationList) b_3;
        String body = BasePage.buildSoapEnvelope("<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo.trim()
                + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin.trim() + "</SMSPWD></MRREQ>", "GetNewsList");
        BasePage.showProgressDialog(activity);
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("service.asmx"))
                .setContentType("application/soap+xml").addByteBody(body.getBytes()).setTag("GetNewsList")
                .setPriority(Priority.HIGH).build().getAsString(this);
    }

    private static JSONObject reply(String text) throws Exception {
        return new JSONObject(text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    private static JSONArray rows(JSONObject reply) throws Exception {
        Object message = reply.get("STMSG");
        if (message instanceof JSONArray) {
            return (JSONArray) message;
        }
        JSONArray single = new JSONArray();
        if (message instanceof JSONObject) {
            single.put(message);
        }
        return single;
    }

    // --- replies

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 9: {
                NotificationList activity = (NotificationList) b_3;
                BasePage.dismissProgress();
                try {
                    JSONObject reply = reply(response);
                    if (reply.getInt("STCODE") != 0) {
                        BasePage.showMessageDialog(CommonIds.error, activity, reply.getString("STMSG"));
                        return;
                    }
                    JSONArray rows = rows(reply);
                    ArrayList items = new ArrayList();
                    for (int i = 0; i < rows.length(); i++) {
                        items.add(rows.getJSONObject(i).optString("NEWS"));
                    }
                    activity.notificationList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, items));
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.showMessageDialog(CommonIds.error, activity, "Data Parsing Error");
                }
                return;
            }
            case 11: {
                // The service logo arrives as Base64 in STMSG and is kept where the lists look for it.
                BasePage page = (BasePage) b_3;
                try {
                    JSONObject reply = reply(response);
                    if (reply.getInt("STCODE") == 0) {
                        String name = "0".equals(c_3) ? (String) d_3 : (String) c_3;
                        page.saveBitmapToFile(reply.getString("STMSG"), name + ".jpg", ".jpg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                ItemArrayAdapter adapter = (ItemArrayAdapter) c_3;
                Context context = (Context) b_3;
                BasePage.dismissProgress();
                try {
                    JSONObject reply = reply(response);
                    if (reply.getInt("STCODE") != 0) {
                        BasePage.showMessageDialog(CommonIds.error, context, reply.getString("STMSG"));
                        return;
                    }
                    adapter.items.clear();
                    StringPair none = new StringPair();
                    none.first = "Select " + d_3;
                    none.second = "";
                    adapter.items.add(none);
                    JSONArray rows = rows(reply);
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        StringPair pair = new StringPair();
                        pair.first = row.optString("NM");
                        pair.second = row.optString("ID");
                        adapter.items.add(pair);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.showMessageDialog(CommonIds.error, context, "Data Parsing Error");
                }
                return;
            }
            case 14: {
                ProductAdapter adapter = (ProductAdapter) b_3;
                BasePage.dismissProgress();
                try {
                    JSONObject reply = reply(response);
                    if (reply.getInt("STCODE") != 0) {
                        BasePage.showMessageDialog(CommonIds.error, adapter.context, reply.getString("STMSG"));
                        return;
                    }
                    ProductListActivity.cartItems.clear();
                    ProductListActivity.cartItems.addAll((ArrayList) c_3);
                    adapter.notifyItemChanged((Integer) d_3);
                    Toast.makeText(adapter.context, "Cart Updated Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.showMessageDialog(CommonIds.error, adapter.context, "" + e.getMessage());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(ANError error) {
        BasePage.dismissProgress();
        Context context;
        switch (kind) {
            case 9:
            case 12:
                context = (Context) b_3;
                break;
            case 14:
                context = ((ProductAdapter) b_3).context;
                break;
            default:
                return;
        }
        BasePage.showMessageDialog(CommonIds.error, context, "" + error.getErrorDetail());
    }

    // --- checkout settings (13)

    /** The checkout settings could not be had: the checkout hears the failure. */
    public void a(com.cashfree.pg.core.api.utils.CFErrorResponse error) {
        ((com.cashfree.pg.ui.hidden.dao.a) d_3).onFailure(error);
    }

    // --- token refresh (27)

    @Override
    public void onComplete(Task task) {
        if (kind != 27 || !task.isSuccessful()) {
            return;
        }
        Context context = (Context) c_3;
        SessionManage manage = new SessionManage(context);
        manage.saveTokenKey((String) task.getResult());
        try {
            new BasePage().requestUserSession(context, manage, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // --- UPI pay confirm (28)

    @Override
    public void onClick() {
        if (kind != 28) {
            return;
        }
        Upidetails activity = ((com.dradazo.UpiClickListener) b_3).activity;
        String request = "<MRREQ><REQTYPE>PEAPOUTR</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>"
                + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><AMT>" + TextUtils.htmlEncode((String) c_3) + "</AMT><UPIID>"
                + TextUtils.htmlEncode((String) d_3) + "</UPIID><LG>" + com.norvalia.SessionGlobals.longitude + "</LG><LT>" + com.norvalia.SessionGlobals.latitude
                + "</LT><GAC>" + com.norvalia.SessionGlobals.accuracy + "</GAC><CUMOB></CUMOB><CUNM>" + TextUtils.htmlEncode(activity.userName)
                + "</CUNM><BNM></BNM></MRREQ>";
        String envelope = BasePage.buildSoapEnvelope(request, "PEAPO_UPITransaction");
        BasePage.showProgressDialog(activity);
        AndroidNetworking.post(com.norvalia.AppSettings.baseUrl.concat("OtherService.asmx"))
                .setContentType("application/soap+xml").addByteBody(envelope.getBytes()).setTag("PEAPO_UPITransaction")
                .setPriority(Priority.HIGH).build().getAsString(new UpiDetailsResponseListener(activity, 0));
    }
}
