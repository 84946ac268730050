package com.nornenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nornenix.BeansLib.OperatorBean;

import java.util.ArrayList;

/**
 * Local cache of the NP service-type lists (database "NP" + app name): one table for the
 * other-utility screen and one for the other pages. A table exists only once createTable has made it.
 */
public class CategoryDbHelper extends SQLiteOpenHelper {
    public final String tableName = "NPOtherServiceType";
    public final String defaultTableName = "NPServiceType";
    public final String typeIdColumn = "SERTYPEID";
    public final String typeNameColumn = "SERTYPENAME";
    /** The service columns insertServices writes, read back by the report screens' operator search. */
    public final String idColumn = "SERID";
    public final String nameColumn = "SERNAME";
    public final String codeColumn = "SERCODE";
    public final String typeColumn = "SERTYPE";
    public final String statusColumn = "UB";
    public final String modeColumn = "SERMODE";
    /** The services of the utility screens (reply of NPWA_GetServiceList), filtered by SERTYPE. */
    public final String serviceTable = "NPService";
    public final String serviceTypeColumn = typeColumn;
    /** The operators the utility report screens search, replaced on each reply. */
    public final String operatorTable = "NPOperator";
    /** The connection the screen last opened for reading. */
    public SQLiteDatabase database;

    public CategoryDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs a select; the caller closes the cursor. */
    public Cursor query(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public void createTable(String table) {
        getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + typeIdColumn + " TEXT, " + typeNameColumn + " TEXT)");
    }

    /** Empties table but keeps it; a table not made yet is skipped. */
    public void clearTable(String table) {
        SQLiteDatabase db = getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) > 0) {
            db.delete(table, null, null);
        }
    }

    /** Replaces the rows of table with the given service types. */
    public void saveServiceTypes(String table, ArrayList<OperatorBean> types) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (OperatorBean type : types) {
                ContentValues row = new ContentValues();
                row.put(typeIdColumn, type.serviceTypeId);
                row.put(typeNameColumn, type.serviceTypeName);
                db.insert(table, null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Opens the connection the operator list is written through; the operator table is made once. */
    public void open(SQLiteDatabase previous) {
        database = getWritableDatabase();
        createTables(database);
    }

    /** Replaces the stored operator list with the given one. */
    public void saveOperators(SQLiteDatabase db, ArrayList<OperatorBean> operators) {
        db.delete(operatorTable, null, null);
        insertRows(db, operatorTable, operators);
    }

    /** Adds one row per service to table, its columns named as the reply's keys. */
    public void insertServices(String table, ArrayList<OperatorBean> services) {
        insertRows(getWritableDatabase(), table, services);
    }

    /** The rows of table whose column holds value; the caller closes the cursor. */
    public Cursor queryByColumn(String table, String column, String value) {
        return getReadableDatabase().rawQuery("SELECT * FROM " + table + " WHERE " + column + " = ?", new String[]{value});
    }

    /** Makes the service-type, service and operator tables of the "NP" database (both helpers open the same file). */
    static void createTables(SQLiteDatabase db) {
        for (String table : new String[]{"NPServiceType", "NPOtherServiceType"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (SERTYPEID TEXT, SERTYPENAME TEXT)");
        }
        for (String table : new String[]{"NPService", "NPOperator"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (SERID TEXT, OPRID TEXT, SERMODE TEXT, SERNAME TEXT, SERTYPE TEXT, SERCODE TEXT, REM TEXT, UB INTEGER)");
        }
    }

    /** One row per service, its columns named as the reply's keys. */
    static void insertRows(SQLiteDatabase db, String table, ArrayList<OperatorBean> services) {
        for (OperatorBean service : services) {
            ContentValues row = new ContentValues();
            row.put("SERID", service.serviceId);
            row.put("OPRID", service.operatorId);
            row.put("SERMODE", service.serviceMode);
            row.put("SERNAME", service.serviceName);
            row.put("SERTYPE", service.serviceType);
            row.put("SERCODE", service.serviceCode);
            row.put("REM", service.remarks);
            row.put("UB", service.ubFlag);
            db.insert(table, null, row);
        }
    }
}
