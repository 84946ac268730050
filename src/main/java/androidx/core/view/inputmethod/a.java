/*
 * Forwards callbacks from many listener interfaces through one object that holds a target and a
 * kind number. Each interface method casts target to the type it needs, and in the methods that
 * switch on kind, the kind picks the type. The work then goes to that target: picking an image for
 * cropping, posting one gzipped JSON transport request, running database upkeep, sending analytics
 * batches, handling payment choices and success or failure callbacks, or drawing children on a
 * canvas. The two final fields are the only state and are never reassigned. A kind and target that
 * do not match are only caught when the cast fails during a callback.
 */
package androidx.core.view.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.norvalia.RequestTextHelpers;
import androidx.transition.i;

import com.norvalia.SubmitClickListener;
import com.norvalia.ClickDispatcher;
import com.norvalia.BasePage;
import com.norvalia.PaymentPinCallback;
import com.norvalia.PaymentSheetClickListener;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.PaymentSelectionBottomSheet;
import com.norvalia.utils.ActionDispatcher;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.cashfree.pg.base.d;
import com.cashfree.pg.core.api.network.request.INetworkDetails;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.cashfree.pg.ui.hidden.seamless.adapter.g;
import com.torvenor.torvenor_permissions.PermissionsActivity;
import com.ecommerce.modulelib.EcommReport;
import com.ecommerce.modulelib.ProductBuy;
import com.example.commonutils.CommonIds;
import com.example.commonutils.LocationTracker;
import com.example.commonutils.StringResourceIds;
import com.google.android.datatransport.cct.c;
import com.google.android.datatransport.cct.internal.n;
import com.google.android.datatransport.cct.internal.v;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.l;
import com.google.android.datatransport.runtime.scheduling.persistence.h;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.t;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/** Shared callback implementation; {@code kind} selects which behaviour applies to {@code target}. */
public final class a implements
        PaymentSelectionBottomSheet.OnPaymentSelectedListener,
        OnSuccessListener,
        OnFailureListener,
        androidx.activity.result.b,
        d,
        com.cashfree.pg.network.d,
        Response.ErrorListener,
        com.google.android.datatransport.runtime.synchronization.b,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation {
    /**
     * Only c, d, onFailure, onPaymentSelected, onSuccess and run read this. Each switch checks a
     * few values (1, 2, 4, 5, 6, 7, 10, 12, 18, 23, 24, 25, 28) and sends every other number to
     * its default branch. An unlisted kind is not rejected; it is treated as the default case for
     * whichever method is called.
     */
    public final int kind;
    /**
     * Cast on each call to the type the called method (and kind) expects. A mismatch throws
     * ClassCastException at callback time, not when the object is built.
     */
    public final Object target;

    /**
     * Target comes first and kind second; nothing is validated here, so the caller must pair them
     * correctly.
     */
    public a(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object value) {
        // Activity result callback: the value must be an ActivityResult, and target must be the
        // object whose b_3 chain leads to a CropImageActivity.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        int resultCode = result.getResultCode();
        com.airbnb.lottie.manager.a request = (com.airbnb.lottie.manager.a) this.target;
        // Two casts in a row: request.b_3 must hold an object whose own b_3 is the crop activity,
        // or this line throws before any result is looked at.
        CropImageActivity activity = (CropImageActivity) ((com.airbnb.lottie.network.e) request.b_3).b_3;
        // -1 is Activity.RESULT_OK; any other code, for example 0 after the user backs out, skips
        // to the cancel at the bottom.
        if (resultCode == -1) {
            Intent intent = result.getData();
            Uri data;
            // data is assigned inside the condition only when the intent is non-null; if the
            // intent or its data is missing, the value stored in request.d_3 is used instead.
            if (intent == null || (data = intent.getData()) == null) {
                data = (Uri) request.d_3;
            }
            // With neither source giving a Uri there is nothing to crop, so the activity reports
            // cancellation and closes.
            if (data == null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            // The activity's own picked-image handler keeps the URI and, once its crop view is set
            // up, loads it there; it is protected, so it is reached by reflection.
            try {
                java.lang.reflect.Method onPicked = CropImageActivity.class.getDeclaredMethod("onPickImageResult", Uri.class);
                onPicked.setAccessible(true);
                // Any exception thrown by the handler itself arrives wrapped in
                // InvocationTargetException, which is a ReflectiveOperationException and so ends
                // up in the IllegalStateException below.
                onPicked.invoke(activity, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        // Every result code other than -1 ends the same way as a missing Uri.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Sends one POST and sums up the outcome as b(status, redirect URL, long). For example, 200
     * gives (200, null, value read from body), 301 gives (301, Location URL, 0), and 404 gives
     * (404, null, 0). Failures while writing the body become 500 or 400 instead of exceptions.
     */
    public com.google.android.datatransport.cct.b postRequest(com.cashfree.pg.image_caching.b request) throws IOException {
        c backend = (c) this.target;
        URL url = (URL) request.b_3;
        // Level 4 is Log.INFO, so the message is only formatted and written when info logging is
        // enabled for that tag.
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            Log.i(
                    "TRuntime.".concat("CctTransportBackend"),
                    String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 000 ms, while the read timeout comes from backend.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Automatic redirects are off so that 301, 302 and 307 reach the check below and are
        // handed back with their Location for the caller to act on.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.d_3;
        // The key header is added only when request.d_3 holds a non-null String.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Write the gzipped JSON body; connection and encoding failures map to 500 and 400.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                // The gzip stream wraps the connection stream and is closed first; closing it
                // writes the gzip trailer before the underlying stream is closed.
                OutputStream gzipped = new GZIPOutputStream(outputStream);
                try {
                    com.airbnb.lottie.network.c encoderHolder = backend.a_4;
                    n payload = (n) request.c_3;
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipped));
                    com.google.firebase.encoders.json.d encoderConfig =
                            (com.google.firebase.encoders.json.d) encoderHolder.b_3;
                    com.google.firebase.encoders.json.e jsonWriter = new com.google.firebase.encoders.json.e(
                            writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    jsonWriter.a(payload);
                    jsonWriter.c();
                    jsonWriter.b.flush();
                } catch (Throwable t) {
                    try {
                        gzipped.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                gzipped.close();
            } catch (Throwable t) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            com.norvalia.RequestHelpers.logError(
                    "CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new com.google.android.datatransport.cct.b(500, null, 0L);
        } catch (com.google.firebase.encoders.EncodingException | IOException e2) {
            com.norvalia.RequestHelpers.logError(
                    "CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new com.google.android.datatransport.cct.b(400, null, 0L);
        }
        // This runs only after the body was fully written; an IOException here or later is not
        // mapped to a status and goes to the caller through the throws clause.
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            Log.i(
                    "TRuntime.".concat("CctTransportBackend"),
                    String.format("Status Code: %d", responseCode));
        }
        com.norvalia.RequestHelpers.logFormatted(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        com.norvalia.RequestHelpers.logFormatted(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Redirects carry the Location header as a URL; if the header is absent, new URL(null)
        // throws MalformedURLException, which goes to the caller as an IOException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String redirect = connection.getHeaderField("Location");
            return new com.google.android.datatransport.cct.b(responseCode, new URL(redirect), 0L);
        }
        // Any other non-200 code, for example 429 or 503, is returned as is with no URL and 0.
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.b(responseCode, null, 0L);
        }
        InputStream inputStream = connection.getInputStream();
        com.google.android.datatransport.cct.b responseObj;
        try {
            InputStream stream;
            // The body is decompressed only when the server labels it gzip; otherwise the raw
            // stream is read.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                stream = new GZIPInputStream(inputStream);
            } else {
                stream = inputStream;
            }
            try {
                // The body is read through v.a, and the a field of its result becomes the third
                // value of the response object.
                long nextRequestMillis = v.a(new BufferedReader(new InputStreamReader(stream))).a;
                responseObj = new com.google.android.datatransport.cct.b(responseCode, null, nextRequestMillis);
            } catch (Throwable t) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable t) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return responseObj;
    }

    @Override
    public Object c() {
        Object target = this.target;
        switch (kind) {
            // Kind 23 clears every dropped-event row and stamps last_metrics_upload_ms in one
            // transaction, so both changes commit together or neither does.
            case 23: {
                k dispatcher = (k) target;
                Object eventStore = dispatcher.i;
                h store = (h) eventStore;
                SQLiteDatabase db = store.b();
                db.beginTransaction();
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The value of store.b.c() is joined straight into the SQL text as a number;
                    // no bound arguments are used.
                    db.compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + store.b.c())
                            .execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            case 24: {
                Object repoObj = (com.google.android.datatransport.runtime.scheduling.persistence.c) target;
                h repo = (h) repoObj;
                int e = com.google.android.datatransport.runtime.firebase.transport.a.e;
                // The builder starts with null fields, an empty list and an empty string before
                // h.C fills anything in, so a table with no rows still yields a fully set object.
                t logEventDroppedBuilder = new t(13);
                logEventDroppedBuilder.c_3 = null;
                logEventDroppedBuilder.d = new ArrayList();
                logEventDroppedBuilder.e_2 = null;
                logEventDroppedBuilder.b_3 = "";
                HashMap counters = new HashMap();
                SQLiteDatabase db = repo.b();
                db.beginTransaction();
                try {
                    String query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped";
                    // h.C receives the cursor over every dropped-event row together with an i
                    // object built from the repo, the counter map and the builder; its return
                    // value is cast and becomes the result of this call.
                    com.google.android.datatransport.runtime.firebase.transport.a result =
                            (com.google.android.datatransport.runtime.firebase.transport.a) h.C(
                                    db.rawQuery(query, new String[0]),
                                    new i(repo, counters, logEventDroppedBuilder, 7));
                    db.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, so the transaction is
                    // marked successful and then ended, which commits it.
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
            case 25: {
                Object deletionObj = (com.google.android.datatransport.runtime.scheduling.persistence.d) target;
                h deletionRepo = (h) deletionObj;
                // The cutoff is deletionRepo.b.c() minus deletionRepo.d.d. For example, 1 000 000
                // − 600 000 gives 400 000, so only events with timestamp_ms below 400 000 are
                // counted and deleted.
                long limit = deletionRepo.b.c() - deletionRepo.d.d;
                SQLiteDatabase db = deletionRepo.b();
                db.beginTransaction();
                try {
                    String message = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name";
                    // The same args array feeds both the count query and the delete, so within one
                    // transaction the counted rows and the deleted rows match.
                    String[] args = new String[] {String.valueOf(limit)};
                    Cursor cursor = db.rawQuery(message, args);
                    try {
                        // Column 0 is COUNT(*) and column 1 is transport_name, in SELECT order.
                        // Each transport's count is passed to m with MESSAGE_TOO_OLD before the
                        // rows are removed.
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transport = cursor.getString(1);
                            deletionRepo.m(
                                    count,
                                    com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD,
                                    transport);
                        }
                    } finally {
                        cursor.close();
                    }
                    int deleted = db.delete("events", "timestamp_ms < ?", args);
                    db.setTransactionSuccessful();
                    // The number of deleted rows comes back boxed as an Integer through the Object
                    // return type.
                    return deleted;
                } finally {
                    db.endTransaction();
                }
            }
            // The default branch lists each transport context that still has at least one event;
            // the join plus DISTINCT means a context with no events is skipped and one with many
            // events appears once.
            default: {
                l dispatcherPair = (l) target;
                SQLiteDatabase db = ((h) dispatcherPair.b).b();
                db.beginTransaction();
                List contexts;
                try {
                    String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                    Cursor cursor = db.rawQuery(query, new String[0]);
                    try {
                        contexts = new ArrayList();
                        while (cursor.moveToNext()) {
                            com.cashfree.pg.image_caching.b contextBuilder = com.google.android.datatransport.runtime.i.a();
                            contextBuilder.setBackendName(cursor.getString(1));
                            // The stored integer priority is turned back into its enum through
                            // PriorityMapping.valueOf.
                            contextBuilder.d_3 = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2));
                            String encoded = cursor.getString(3);
                            // Extras are stored as Base64 text; flag 0 is Base64.DEFAULT, and a
                            // null column stays null instead of becoming an empty array.
                            contextBuilder.c_3 = encoded == null ? null : Base64.decode(encoded, 0);
                            contexts.add(contextBuilder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Each context goes to dispatcherPair.c.a with 1 and false only after the cursor
                // is closed and the transaction has ended, so no database transaction is held
                // during those calls.
                Iterator iterator = contexts.iterator();
                while (iterator.hasNext()) {
                    com.google.android.datatransport.runtime.i contextItem = (com.google.android.datatransport.runtime.i) iterator.next();
                    dispatcherPair.c.a(contextItem, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void d(Serializable serializable) {
        // Kind 10 receives a list of stored analytics groups and sends one network request per
        // group; every other kind toggles an adapter.
        switch (kind) {
            case 10:
                List eventGroups = (List) serializable;
                com.cashfree.pg.cf_analytics.b analyticsWrapper = (com.cashfree.pg.cf_analytics.b) this.target;
                // An empty list sends nothing; the loop alone would also do nothing, so the size
                // check only skips creating the iterator.
                if (eventGroups.size() > 0) {
                    Iterator groupIterator = eventGroups.iterator();
                    while (groupIterator.hasNext()) {
                        com.cashfree.pg.cf_analytics.database.c eventGroup = (com.cashfree.pg.cf_analytics.database.c) groupIterator.next();
                        // Each group gets its own ActionDispatcher with kind 1, bound to the
                        // wrapper and that group, and it is handed to the request below.
                        ActionDispatcher callback = new ActionDispatcher(1, analyticsWrapper, eventGroup);
                        String sessionId = eventGroup.b;
                        String eventName = eventGroup.e;
                        String componentName = eventGroup.f;
                        String appId = eventGroup.a;
                        String userId = eventGroup.d;
                        String deviceId = eventGroup.c;
                        String origin = eventGroup.g;
                        long sentAt = eventGroup.h;
                        // Constructor order differs from field reading order: appId, sessionId,
                        // userId, deviceId, eventName, componentName, origin, sentAt.
                        com.cashfree.pg.cf_analytics.event.b batch = new com.cashfree.pg.cf_analytics.event.b(
                                appId, sessionId, userId, deviceId, eventName, componentName, origin, sentAt);
                        List events = new ArrayList();
                        ArrayList originalEvents = eventGroup.i;
                        Iterator eventIterator = originalEvents.iterator();
                        while (eventIterator.hasNext()) {
                            com.cashfree.pg.cf_analytics.database.b analyticsEvent =
                                    (com.cashfree.pg.cf_analytics.database.b) eventIterator.next();
                            String analyticsName = analyticsEvent.b;
                            Context wrapperContext = (Context) analyticsWrapper.h;
                            // Each stored event is rebuilt with the wrapper's context and the
                            // group's sessionId, then its four other fields are copied across.
                            com.cashfree.pg.cf_analytics.event.a iAnalyticsEvent = new com.cashfree.pg.cf_analytics.event.a(
                                    wrapperContext, analyticsName, null, sessionId);
                            iAnalyticsEvent.d = analyticsEvent.a;
                            iAnalyticsEvent.f = analyticsEvent.c;
                            iAnalyticsEvent.c = analyticsEvent.f;
                            iAnalyticsEvent.e = analyticsEvent.d;
                            String valuesJson = analyticsEvent.e;
                            HashMap valuesMap = new HashMap();
                            try {
                                // The stored values are a JSON object turned into a String map;
                                // getString turns non-string values into text, so {"a":"1","b":2}
                                // becomes a→"1", b→"2".
                                JSONObject jsonObj = new JSONObject(valuesJson);
                                Iterator<String> keys = jsonObj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    valuesMap.put(key, jsonObj.getString(key));
                                }
                            } catch (Exception jsonError) {
                                com.cashfree.pg.base.logger.a.c().b("CFEvent", jsonError.getMessage());
                            }
                            iAnalyticsEvent.g = valuesMap;
                            events.add(iAnalyticsEvent);
                        }
                        batch.i = events;
                        batch.j = eventGroup.j;
                        com.cashfree.pg.cf_analytics.network.request.a request =
                                new com.cashfree.pg.cf_analytics.network.request.a(batch);
                        // The executor comes from the secondary field of analyticsWrapper.c, and
                        // the network callback from analyticsWrapper.d.
                        ExecutorService executor = (ExecutorService) ((com.cashfree.pg.api.a) analyticsWrapper.c).secondary;
                        com.airbnb.lottie.d networkCallback = (com.airbnb.lottie.d) analyticsWrapper.d;
                        t modern = new t(request, executor, networkCallback, callback);
                        HashMap headers = new HashMap();
                        // The header value is the same group field, b, that was used as sessionId
                        // for the batch and its events.
                        headers.put("payment_session_id", eventGroup.b);
                        com.airbnb.lottie.d legacyCallback = (com.airbnb.lottie.d) modern.e_2;
                        ((com.cashfree.pg.cf_analytics.network.a) modern.b_3).b(
                                (com.cashfree.pg.cf_analytics.network.request.a) modern.c_3, headers, modern, legacyCallback);
                    }
                }
                break;
            default:
                // The Boolean that arrives is cast, but the adapter flag is inverted from its
                // current value on each call, then the adapter's a() runs and every row is
                // rebound.
                Boolean visibility = (Boolean) serializable;
                g adapter = (g) this.target;
                adapter.h = !adapter.h;
                adapter.a();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds the confirmation text from the selected order and the given reason, then shows a
     * confirm dialog. The dispatcher and reason go to a ClickDispatcher of kind 2, which handles
     * the dialog's click.
     */
    public void confirmCancelOrder(String reason) {
        StringBuilder detailsBuilder = new StringBuilder("Cancel Order Details as Below :\n\n");
        com.airbnb.lottie.network.e dispatcher = (com.airbnb.lottie.network.e) this.target;
        EcommReport report = (EcommReport) dispatcher.b_3;
        // selectedOrder must already be set on the report; if it is null, reading productName
        // throws before any dialog appears.
        com.ecommerce.modulelib.EcommBeans.BuyMode order = report.selectedOrder;
        // The message reads: the header, a blank line, the formatted items, "\nReason : " plus the
        // reason, then the closing question after a blank line.
        String message = com.norvalia.StringJoin.appendAndGet(
                detailsBuilder.append(EcommReport.formatOrderItems(report, order.productName, order.quantity))
                        .append("\nReason : "),
                reason,
                "\n\nAre you sure you want to cancel order?");
        com.norvalia.DialogHelpers.confirm(report, message, new ClickDispatcher(2, dispatcher, reason));
    }

    @Override
    public boolean isNetworkConnected() {
        // Delegates directly; the target must implement INetworkDetails whatever the kind.
        return ((INetworkDetails) this.target).isNetworkConnected();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ProductBuy productBuy = (ProductBuy) this.target;
        // Hides the image container and shows the product image again, then reloads it, so the
        // screen has an image before the error dialog appears.
        productBuy.imageContainer.setVisibility(View.GONE);
        productBuy.productImage.setVisibility(View.VISIBLE);
        productBuy.loadProductImage();
        VolleyLog.d("451", "Error: " + error.getMessage());
        // A VolleyError with no message yields the text "Error: null".
        String message = "Error: " + error.getMessage();
        BasePage.showMessageDialog(CommonIds.error, productBuy, message);
        // The progress indicator is dismissed last, after the dialog is queued.
        BasePage.dismissProgress();
    }

    @Override
    public void onFailure(Exception e) {
        Object target = this.target;
        switch (kind) {
            // Kind 5 reports OCR failure with the exception message and the document type held in
            // the handler's quinaryValue.
            case 5:
                com.norvalia.AsyncLib.KycDocumentHandler kycHandler =
                        (com.norvalia.AsyncLib.KycDocumentHandler) target;
                Object extra = kycHandler.tertiaryHolder;
                com.google.mlkit.common.sdkinternal.b.postDocumentError(
                        com.norvalia.StringJoin.joinValue("OCR failed: ", e.getMessage()),
                        (com.norvalia.docReader.DocumentType) kycHandler.quinaryValue);
                break;
            case 7:
                Activity activity = (Activity) target;
                // On failure the activity is passed to com.norvalia.NPSession.openStorePage and the
                // message is only logged; nothing is retried.
                com.norvalia.NPSession.openStorePage(activity);
                Log.e("TAG", "onFailure: " + e.getMessage());
                break;
            default:
                // Every kind other than 5 and 7 is treated as a Play Integrity handler and passed
                // to its static b along with the exception.
                GooglePlayIntegrityHandler integrityHandler = (GooglePlayIntegrityHandler) target;
                GooglePlayIntegrityHandler.b(integrityHandler, e);
                break;
        }
    }

    @Override
    public void onPaymentSelected(PaymentSelectionBottomSheet.PaymentMethod method) {
        Object target = this.target;
        // Kinds 1, 2 and the default all map UPI to submitPayment(…, false) and ZACKPAY to
        // submitPayment(…, true); any other method sends a UB_BillPayment SOAP request directly.
        // They differ in how they reach the detail page and in their checks.
        switch (kind) {
            case 1:
                SubmitClickListener submitClickListener = (SubmitClickListener) target;
                if (method == PaymentSelectionBottomSheet.PaymentMethod.UPI) {
                    OSerDynamicDetail.submitPayment(
                            (OSerDynamicDetail) submitClickListener.page.target,
                            false);
                } else if (method == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
                    OSerDynamicDetail.submitPayment(
                            (OSerDynamicDetail) submitClickListener.page.target,
                            true);
                } else {
                    try {
                        // Kind 1 dismisses progress first, then builds the request; any exception,
                        // such as a null session value being trimmed, is only printed and no
                        // request is sent.
                        BasePage.dismissProgress();
                        OSerDynamicDetail detail =
                                (OSerDynamicDetail) submitClickListener.page.target;
                        String requestBody =
                                "<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>"
                                        + com.norvalia.SessionGlobals.mobileNo.trim()
                                        + "</MOBILENO><SMSPWD>"
                                        + com.norvalia.SessionGlobals.smsPin.trim()
                                        + "</SMSPWD><SID>"
                                        + detail.serviceId
                                        + "</SID><DATA>"
                                        + TextUtils.htmlEncode(detail.fieldData.trim())
                                        + "</DATA><LO>"
                                        + com.norvalia.SessionGlobals.longitude
                                        + "</LO><LA>"
                                        + com.norvalia.SessionGlobals.latitude
                                        + "</LA><GA>"
                                        + com.norvalia.SessionGlobals.accuracy
                                        + "</GA></MRREQ>";
                        String soapRequest = BasePage.buildSoapEnvelope(requestBody, "UB_BillPayment");
                        String url = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                        // getBytes uses the platform default charset, which is UTF-8 on Android;
                        // the string reply goes to a jmjou.e built with the detail and 17.
                        AndroidNetworking.post(url)
                                .setContentType("application/soap+xml")
                                .addByteBody(soapRequest.getBytes())
                                .setTag("UB_BillPayment")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new jmjou.e(detail, 17));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            case 2:
                PaymentPinCallback pinCallback = (PaymentPinCallback) target;
                if (method == PaymentSelectionBottomSheet.PaymentMethod.UPI) {
                    OSerDynamicDetail.submitPayment(pinCallback.detail, false);
                } else if (method == PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
                    OSerDynamicDetail.submitPayment(pinCallback.detail, true);
                } else {
                    // Kind 2 builds the same XML through helper calls and has no try/catch, so an
                    // exception here reaches the caller of onPaymentSelected.
                    OSerDynamicDetail detail = pinCallback.detail;
                    int counter = OSerDynamicDetail.NONE_CODE;
                    BasePage.dismissProgress();
                    StringBuilder xmlBuilder = new StringBuilder("<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>");
                    com.norvalia.AppHelpers.appendMobileNo(xmlBuilder, "</MOBILENO><SMSPWD>");
                    com.norvalia.RequestHelpers.appendSmsPin(xmlBuilder, "</SMSPWD><SID>");
                    xmlBuilder.append(detail.serviceId);
                    xmlBuilder.append("</SID><DATA>");
                    // Unlike kinds 1 and the default, fieldData is escaped here without being
                    // trimmed first.
                    com.norvalia.NPSession.appendBoth(xmlBuilder, TextUtils.htmlEncode(detail.fieldData), "</DATA><LO>");
                    RequestTextHelpers.withBodyAndTag(
                                    RequestTextHelpers.endSoapEnvelope(
                                            xmlBuilder.append(com.norvalia.SessionGlobals.longitude)
                                                    .append("</LO><LA>")
                                                    .append(com.norvalia.SessionGlobals.latitude)
                                                    .append("</LA><GA>"),
                                            com.norvalia.SessionGlobals.accuracy,
                                            "</GA></MRREQ>",
                                            "UB_BillPayment"),
                                    RequestTextHelpers.post(
                                            com.norvalia.AppSettings.baseUrl,
                                            "service.asmx",
                                            "application/soap+xml"),
                                    "UB_BillPayment")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new com.airbnb.lottie.network.c(detail, 18));
                }
                break;
            default:
                PaymentSheetClickListener sheetListener = (PaymentSheetClickListener) target;
                if (method == PaymentSelectionBottomSheet.PaymentMethod.UPI) {
                    OSerDynamicDetail.submitPayment(sheetListener.owner.detail, false);
                } else if (method != PaymentSelectionBottomSheet.PaymentMethod.ZACKPAY) {
                    try {
                        OSerDynamicDetail detail = sheetListener.owner.detail;
                        // Offline, only the check-internet message is shown and no request is
                        // made; progress is not dismissed in this branch.
                        if (!BasePage.isNetworkConnected(detail)) {
                            String warning =
                                    detail.getResources().getString(StringResourceIds.checkinternet);
                            BasePage.showMessageDialog(CommonIds.error, detail, warning);
                        } else {
                            String xmlBodyPart2 =
                                    "<MRREQ><REQTYPE>UBBP</REQTYPE><MOBILENO>"
                                            + com.norvalia.SessionGlobals.mobileNo.trim()
                                            + "</MOBILENO><SMSPWD>"
                                            + com.norvalia.SessionGlobals.smsPin.trim()
                                            + "</SMSPWD><SID>"
                                            + detail.serviceId
                                            + "</SID><DATA>"
                                            + TextUtils.htmlEncode(detail.fieldData.trim())
                                            + "</DATA><LO>"
                                            + com.norvalia.SessionGlobals.longitude
                                            + "</LO><LA>"
                                            + com.norvalia.SessionGlobals.latitude
                                            + "</LA><GA>"
                                            + com.norvalia.SessionGlobals.accuracy
                                            + "</GA></MRREQ>";
                            String envelope = BasePage.buildSoapEnvelope(xmlBodyPart2, "UB_BillPayment");
                            String apiUrl = com.norvalia.AppSettings.baseUrl.concat("service.asmx");
                            AndroidNetworking.post(apiUrl)
                                    .setContentType("application/soap+xml")
                                    .addByteBody(envelope.getBytes())
                                    .setTag("UB_BillPayment")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new com.google.firebase.platforminfo.c(detail, 18));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    OSerDynamicDetail.submitPayment(sheetListener.owner.detail, true);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        Object target = this.target;
        switch (kind) {
            // Kinds 4 and 6 pass the raw result unchanged to their callback's invoke.
            case 4:
                com.norvalia.docReader.ResultCallback resultCallback =
                        (com.norvalia.docReader.ResultCallback) target;
                resultCallback.invoke(value);
                break;
            case 6:
                com.norvalia.smsUtils.SmsRetrieverCallback retrieverCallback =
                        (com.norvalia.smsUtils.SmsRetrieverCallback) target;
                retrieverCallback.invoke(value);
                break;
            case 12:
                // Kind 12 expects an IntegrityTokenResponse; any other result type fails the cast
                // here.
                com.google.android.play.core.integrity.IntegrityTokenResponse response =
                        (com.google.android.play.core.integrity.IntegrityTokenResponse) value;
                GooglePlayIntegrityHandler.a(
                        (GooglePlayIntegrityHandler.IntegrityCallback) target,
                        response);
                break;
            case 18:
                int permissionResultCode = PermissionsActivity.p0;
                kotlin.jvm.functions.Function1 resultContract =
                        (kotlin.jvm.functions.Function1) target;
                // Kind 18 passes the result on unchanged to the stored Kotlin function.
                resultContract.invoke(value);
                break;
            default:
                // The default kind treats the result as a Location; a null location leaves
                // lastLocation and the saved value as they were.
                Location location = (Location) value;
                LocationTracker tracker = (LocationTracker) target;
                if (location != null) {
                    tracker.lastLocation = location;
                    com.google.mlkit.common.internal.model.a.saveLocation(location);
                }
                break;
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The view and arguments are ignored; the command clicks the drag handle through its
        // accessibility action and returns whether that action was handled.
        return ((BottomSheetDragHandleView) this.target).performAccessibilityAction(
                androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK, null);
    }

    @Override
    public void run(Canvas canvas) {
        // Kind 28 draws a MaskableFrameLayout's children, and any other kind a NavigationView's;
        // both use the same helper.
        switch (kind) {
            case 28:
                MaskableFrameLayout maskableLayout = (MaskableFrameLayout) this.target;
                drawChildren(maskableLayout, canvas);
                break;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                drawChildren(navigationView, canvas);
                break;
        }
    }

    /** What the layout's own dispatchDraw does once its mask or scrim is set: draws each visible child in place with its transform and alpha. */
    private static void drawChildren(android.view.ViewGroup layout, Canvas canvas) {
        // The child count is read again on each pass, so the loop follows the layout's current
        // children.
        for (int index = 0; index < layout.getChildCount(); index++) {
            View child = layout.getChildAt(index);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Saving first lets restoreToCount undo the translate, the matrix and any alpha layer
            // in one call.
            int saved = canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            // The child's own matrix (rotation, scale, translation) is applied after moving to its
            // left and top, so it acts relative to the child's position.
            canvas.concat(child.getMatrix());
            if (child.getAlpha() < 1f) {
                // An alpha layer is only used for partly transparent children; alpha 0.5 gives
                // Math.round(127.5) = 128.
                canvas.saveLayerAlpha(0, 0, child.getWidth(), child.getHeight(), Math.round(child.getAlpha() * 255));
            }
            child.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
