package com.nornenix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The NP services cached for the utility screens (database "NP" + app name), one row per service
 * with the service type it belongs to.
 */
public class NPDatabaseHelper extends SQLiteOpenHelper {
    public final String tableName = "NPService";
    public final String idColumn = "SERID";
    public final String nameColumn = "SERNAME";
    public final String codeColumn = "SERCODE";
    public final String modeColumn = "SERMODE";
    public final String balanceColumn = "UB";
    /** The service type a row belongs to. */
    public final String filterColumn = "SERTYPE";

    public NPDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs a select; the caller closes the cursor. */
    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }
}
