// Stands in for the transport runtime's SQLiteEventStore under its R8 name
// (com.google.android.datatransport.runtime.scheduling.persistence): events waiting for upload in
// the given database; b the clock, d the limits.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class h implements c, d, com.google.android.datatransport.runtime.synchronization.c {
    public final SQLiteOpenHelper a;
    public final com.google.android.datatransport.runtime.time.a b;
    public final a d;

    /** The runtime's argument order; the wall clock and the package name are not used here. */
    public h(com.google.mlkit.common.internal.model.a wallClock, com.google.android.datatransport.runtime.time.a clock, a config,
             SQLiteOpenHelper schema, javax.inject.Provider packageName) {
        this.a = schema;
        this.b = clock;
        this.d = config;
    }

    public SQLiteDatabase b() {
        return a.getWritableDatabase();
    }

    /** Up to limit events of the given context, oldest first. */
    public ArrayList l(SQLiteDatabase db, com.google.android.datatransport.runtime.i context, int limit) {
        ArrayList events = new ArrayList();
        String[] args = context.b == null
                ? new String[]{context.a, String.valueOf(PriorityMapping.toInt(context.c))}
                : new String[]{context.a, String.valueOf(PriorityMapping.toInt(context.c)), Base64.encodeToString(context.b, 0)};
        String where = context.b == null ? "backend_name = ? and priority = ? and extras is null" : "backend_name = ? and priority = ? and extras = ?";
        Cursor ids = db.query("transport_contexts", new String[]{"_id"}, where, args, null, null, null);
        try {
            if (!ids.moveToNext()) {
                return events;
            }
            long contextId = ids.getLong(0);
            Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "product_id"},
                    "context_id = ?", new String[]{String.valueOf(contextId)}, null, null, null, String.valueOf(limit));
            try {
                while (cursor.moveToNext()) {
                    String encoding = cursor.getString(4);
                    com.google.android.datatransport.runtime.EncodedPayload payload = new com.google.android.datatransport.runtime.EncodedPayload(
                            encoding == null ? Encoding.of("proto") : Encoding.of(encoding), cursor.getBlob(5));
                    com.google.android.datatransport.runtime.h event = new com.google.android.datatransport.runtime.h(cursor.getString(1),
                            cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6)), payload, Long.valueOf(cursor.getLong(2)),
                            Long.valueOf(cursor.getLong(3)), new HashMap(), cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7)),
                            null, null, null);
                    events.add(new b(cursor.getLong(0), context, event));
                }
            } finally {
                cursor.close();
            }
        } finally {
            ids.close();
        }
        return events;
    }

    @Override
    public void m(long count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = b();
        db.beginTransaction();
        try {
            String[] args = {logSource, Integer.toString(reason.getNumber())};
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean known;
            try {
                known = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (known) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count
                        + " WHERE log_source = ? AND reason = ?", args);
            } else {
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("log_source", logSource);
                values.put("reason", Integer.valueOf(reason.getNumber()));
                values.put("events_dropped_count", Long.valueOf(count));
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object t(com.google.android.datatransport.runtime.synchronization.b criticalSection) {
        SQLiteDatabase db = b();
        db.beginTransaction();
        try {
            Object result = criticalSection.c();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The ids as an SQL list, e.g. "(1,2,3)". */
    public static String w(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            sb.append(((b) iterator.next()).a);
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        sb.append(')');
        return sb.toString();
    }

    /** Applies the function to the cursor, then closes it. */
    public static Object C(Cursor cursor, androidx.transition.i function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
