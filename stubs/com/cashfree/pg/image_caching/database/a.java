// Stands in for the Cashfree SDK's image cache write under its R8 name (com.cashfree.pg.image_caching.database):
// keeps the image bytes under their key in the cache's IMAGES table, stamped with the time.
package com.cashfree.pg.image_caching.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class a implements Runnable {
    public final com.cashfree.pg.api.a a;
    public final String b;
    public final byte[] c;
    public final long d;

    public a(com.cashfree.pg.api.a cache, String key, byte[] image, long nowSeconds) {
        this.a = cache;
        this.b = key;
        this.c = image;
        this.d = nowSeconds;
    }

    @Override
    public void run() {
        SQLiteDatabase db = ((com.cashfree.pg.cf_analytics.database.a) a.primary).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", b);
        values.put("image", c);
        values.put("created_timestamp", Long.valueOf(d));
        values.put("accessed_timestamp", Long.valueOf(d));
        db.insertWithOnConflict("IMAGES", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
