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
    /** The same table under the name the service screen reads it by. */
    public final String serviceTable = tableName;
    public final String idColumn = "SERID";
    public final String nameColumn = "SERNAME";
    public final String codeColumn = "SERCODE";
    public final String modeColumn = "SERMODE";
    public final String balanceColumn = "UB";
    /** The service type a row belongs to. */
    public final String filterColumn = "SERTYPE";
    public final String serviceTypeColumn = filterColumn;

    public NPDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CategoryDbHelper.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs a select; the caller closes the cursor. */
    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /** The rows of table whose column holds value; the caller closes the cursor. */
    public Cursor queryByColumn(String table, String column, String value) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + table + " WHERE " + column + " = ?", new String[]{value});
    }

    /** Replaces the rows of table with the given services, their columns named as the reply's keys. */
    public void saveServices(String table, java.util.ArrayList<com.nornenix.BeansLib.OperatorBean> services) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(table, null, null);
        CategoryDbHelper.insertRows(db, table, services);
    }
}
