// Stands in for the SQLite helpers R8 merged under this name (com.cashfree.pg.cf_analytics.database):
// the app's own database (made from a screen: the tables the app's DatabaseHelper makes), the
// Cashfree image cache (kind 1) and the Cashfree analytics events (other kinds).
package com.cashfree.pg.cf_analytics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.HelperLib.DatabaseHelper;

public final class a extends SQLiteOpenHelper {
    public final int a;
    public final Context b;

    public a(Context context) {
        super(context, com.norvalia.AppSettings.databaseName, null, 4);
        this.a = -1;
        this.b = context;
    }

    public a(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.a = kind;
        this.b = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (a) {
            case -1:
                new DatabaseHelper(b).onCreate(db);
                return;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS IMAGES (_id TEXT PRIMARY KEY, image BLOB, created_timestamp INTEGER, accessed_timestamp INTEGER)");
                return;
            default:
                db.execSQL("CREATE TABLE IF NOT EXISTS PAYMENT_EVENT (_id TEXT PRIMARY KEY, environment TEXT, sdk_version TEXT, release_version TEXT, source TEXT, request_id TEXT, contexts TEXT, timestamp INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS USER_EVENT (_id TEXT, name TEXT, network_type TEXT, free_ram TEXT, extra_params TEXT, timestamp INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS USER_EXCEPTION (_id TEXT, exception_values TEXT, exception_level TEXT, exception_culprit TEXT, timestamp INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (a == -1) {
            new DatabaseHelper(b).onUpgrade(db, oldVersion, newVersion);
            return;
        }
        db.execSQL("DROP TABLE IF EXISTS IMAGES");
        db.execSQL("DROP TABLE IF EXISTS PAYMENT_EVENT");
        db.execSQL("DROP TABLE IF EXISTS USER_EVENT");
        db.execSQL("DROP TABLE IF EXISTS USER_EXCEPTION");
        onCreate(db);
    }
}
