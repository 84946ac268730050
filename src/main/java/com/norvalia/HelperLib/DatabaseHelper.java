/*
 * Manages the app's local SQLite schema through SQLiteOpenHelper. onCreate builds twenty-four
 * loosely typed tables, onUpgrade passes table names to AppHelpers and then reruns onCreate, and
 * the other methods write rows or hand back cursors. Every method stores its connection in the
 * shared database field. Write and delete methods close that connection before returning. The
 * query methods leave it open because the Cursor they return reads through it, so callers close
 * the cursor and then call close(). The list loaders compile one INSERT, rebind it for each item,
 * and commit either all items in one transaction or none.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvalia.BeansLib.ChildUser;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.AppSettings;

import java.util.ArrayList;

import com.norvalia.AppHelpers;

/**
 * Implements AutoCloseable, so a try-with-resources block over this helper ends by calling the
 * close() below.
 */
public final class DatabaseHelper extends SQLiteOpenHelper implements AutoCloseable {
    public static final int NO_FLAG = 0;
    /** The schema version the constructor opens the database with. */
    public static int version = 4;

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this literal 4 with the version stored in the file: a new file
        // gets onCreate, a file with a lower version gets onUpgrade.
        super(context, AppSettings.databaseName, null, 4);
    }

    /**
     * Holds the most recent connection from getReadableDatabase or getWritableDatabase; every
     * method overwrites it, so it only reflects the latest call.
     */
    public SQLiteDatabase database;

    /**
     * Reports whether a table of this name exists, by reading the schema catalog rather than
     * touching the table itself.
     */
    public final boolean tableExists(String tableName) {

        // Opens a connection only when none is held or another method has already closed the last
        // one.
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }

        // A connection that can write is closed and replaced with a freshly requested readable one
        // before the lookup.
        if (!database.isReadOnly()) {
            database.close();
            database = getReadableDatabase();
        }
        // sqlite_master has one row per table, index and trigger, each naming its owning table in
        // tbl_name; DISTINCT folds those rows into one. Binding the name as ? keeps it out of the
        // SQL text, and any count above zero means the table exists.
        Cursor cursor = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            // The cursor is closed on both the found and the not-found path, while the connection
            // stays open in the field.
            cursor.close();
        }

        return false;
    }

    /**
     * Writes one UserInfo row and closes the connection. insert reports failure by returning -1
     * rather than throwing, and the return value is not used here.
     */
    public final void insertUser(String userID, String password) {
        database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("UserID", userID);
        values.put("Password", password);
        // insert
        database.insert("UserInfo", null, values);

        database.close();
    }


    /**
     * Loads the whole list into ChildUserInfo in one transaction. Any exception skips
     * setTransactionSuccessful, including the IllegalArgumentException that bindString throws for
     * a null field, so endTransaction rolls back every row of the batch. The exception is only
     * printed, not rethrown, so the caller gets no signal that nothing was stored. An empty list
     * commits an empty transaction.
     */
    public final void insertChildUsers(ArrayList<ChildUser> userList) {
        database = this.getWritableDatabase();
        SQLiteStatement stmt;

        try {
            database.beginTransactionNonExclusive();


            String command = "INSERT INTO ChildUserInfo ( MemberId,MemberCode,MemberName,FirmName,MobileNumber,Commision,Balance,DMRBal ) " +
                    "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)";

            // Compiled once and reused for each user; clearBindings resets all eight slots after
            // each execute before the next row is bound.
            stmt = database.compileStatement(command);

            for (int i = 0; i < userList.size(); i++) {

                stmt.bindString(1, userList.get(i).memberId);
                stmt.bindString(2, userList.get(i).memberCode);
                stmt.bindString(3, userList.get(i).memberName);
                stmt.bindString(4, userList.get(i).firmName);
                stmt.bindString(5, userList.get(i).mobileNumber);
                // The commission field goes into the column spelled Commision, matching the CREATE
                // TABLE in onCreate.
                stmt.bindString(6, userList.get(i).commission);
                stmt.bindString(7, userList.get(i).balance);
                stmt.bindString(8, userList.get(i).dmrBalance);
                stmt.execute();
                stmt.clearBindings();

            }

            database.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on success and failure alike: without setTransactionSuccessful it rolls back,
            // and then the connection is closed.
            database.endTransaction();
            database.close();
        }
    }


    /**
     * Same single-transaction load as insertChildUsers. Here a failure is rethrown as
     * RuntimeException after finally has rolled back and closed, so the caller does see it.
     */
    public final void insertOperatorList(ArrayList<OperatorBean> arraylist) {
        database = this.getWritableDatabase();
        SQLiteStatement stmt;

        try {
            database.beginTransactionNonExclusive();


            String command = "INSERT INTO OperatorList ( ServiceID,ServiceName,SMSCode,ServiceType,OperatorID,ServiceMode,PLANS_LINK,UBServices,HelplineNo) " +
                    "VALUES ( ?, ?, ?, ?, ?, ?,?,?,?)";

            stmt = database.compileStatement(command);

            for (int i = 0; i < arraylist.size(); i++) {

                stmt.bindString(1, arraylist.get(i).serviceId);
                // operatorName is stored as ServiceName and operatorCode as SMSCode, so code
                // reading the table must use those column names.
                stmt.bindString(2, arraylist.get(i).operatorName);
                stmt.bindString(3, arraylist.get(i).operatorCode);
                stmt.bindString(4, arraylist.get(i).serviceType);
                stmt.bindString(5, arraylist.get(i).operatorId);
                stmt.bindString(6, arraylist.get(i).serviceMode);
                stmt.bindString(7, arraylist.get(i).plansLink);
                // Concatenating with "" binds the value's string form, so a non-String field is
                // accepted and a null reference becomes the text "null" instead of failing
                // bindString. UBServices has INTEGER affinity, so text such as "1" is stored as
                // the integer 1.
                stmt.bindString(8, arraylist.get(i).isUbService + "");
                stmt.bindString(9, arraylist.get(i).helplineNo + "");

                stmt.execute();
                stmt.clearBindings();

            }

            database.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Loads states into StateInfo with the same handling as insertOperatorList: one failure rolls
     * back the whole list and is rethrown.
     */
    public final void insertStateList(ArrayList<StateBean> arraylist) {
        database = this.getWritableDatabase();
        SQLiteStatement stmt;

        try {
            database.beginTransactionNonExclusive();


            String command = "INSERT INTO StateInfo ( MemberId,STATE_NAME ) " +
                    "VALUES ( ?, ?)";

            stmt = database.compileStatement(command);

            for (int i = 0; i < arraylist.size(); i++) {

                // The state id is written to the column named MemberId, which is the first column
                // of StateInfo.
                stmt.bindString(1, arraylist.get(i).stateId + "");
                stmt.bindString(2, arraylist.get(i).stateName);


                stmt.execute();
                stmt.clearBindings();

            }

            database.setTransactionSuccessful();

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Appends one OldChat row. MsgTime is declared DATETIME, which SQLite gives NUMERIC affinity,
     * so strTime stays text unless it reads as a number.
     */
    public final void insertOldChat(String strMblNo, String strUsertype, String strMsg, String strTime) {
        database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("MobileNumber", strMblNo);
        values.put("UserType", strUsertype);
        values.put("Message", strMsg);
        values.put("MsgTime", strTime);
        // insert
        database.insert("OldChat", null, values);

        database.close();
    }

    /**
     * Writes every group in groupList under the same MobileNumber strNo, in one transaction. There
     * is no catch, so an exception rolls back the batch in finally and then reaches the caller.
     */
    public final void insertGroupList(String strNo, ArrayList<GroupPatternBean> groupList) {
        database = this.getWritableDatabase();
        SQLiteStatement stmt;

        // Begun before the try, so if starting the transaction itself fails, finally never runs
        // endTransaction or close.
        database.beginTransactionNonExclusive();
        try {


        String command = "INSERT INTO GroupListInfo ( MobileNumber,GroupID,GroupName) " +
                "VALUES ( ?, ?, ?)";

        stmt = database.compileStatement(command);

        for (int i = 0; i < groupList.size(); i++) {

            stmt.bindString(1, strNo);
            stmt.bindString(2, groupList.get(i).groupId);
            stmt.bindString(3, groupList.get(i).groupName);

            stmt.execute();
            stmt.clearBindings();

        }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Adds one row. PaymentMode has no key, so two calls with the same ID store two rows.
     */
    public final void insertPaymentMode(int ID, String PaymentMode) {
        database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("ID", ID);
        values.put("PaymentMode", PaymentMode);
        // insert
        database.insert("PaymentMode", null, values);

        database.close();
    }


    /**
     * Same flow as insertGroupList, writing pattern ids and names under strNo into
     * PatternListInfo.
     */
    public final void insertPatternList(String strNo, ArrayList<GroupPatternBean> patternList) {
        database = this.getWritableDatabase();
        SQLiteStatement stmt;

        database.beginTransactionNonExclusive();
        try {


        String command = "INSERT INTO PatternListInfo ( MobileNumber,PatternID,PatternName) " +
                "VALUES ( ?, ?, ?)";

        stmt = database.compileStatement(command);

        for (int i = 0; i < patternList.size(); i++) {

            stmt.bindString(1, strNo);
            stmt.bindString(2, patternList.get(i).patternId);
            stmt.bindString(3, patternList.get(i).patternName);


            stmt.execute();
            stmt.clearBindings();

        }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
    }

    /**
     * Empties a table but keeps its definition. The existence check stops DELETE from throwing on
     * a table that was never created. tableExists leaves its connection open, and a writable one
     * is then fetched here.
     */
    public final void deleteTable(String tableName) {

        if (tableExists(tableName)) {
            // Identifiers cannot be bound as ? parameters, so tableName is spliced into the
            // statement text and must be a plain table name.
            database = this.getWritableDatabase();

            // delete
            database.execSQL("DELETE FROM  " + tableName);
            database.close();
        }
    }

    /**
     * Returns OperatorList rows whose ServiceType appears in domestic. That value is pasted
     * between the parentheses, so it must already be a SQL list: passing 'A','B' yields IN
     * ('A','B'). The connection stays open for the returned cursor, which the caller must close.
     */
    public final Cursor getOperatorsByType(String domestic) {
        database = this.getReadableDatabase();

        // 1. build the query
        String query = "select * from OperatorList where ServiceType IN (" + domestic + ")";

        return database.rawQuery(query, null);
    }

    /**
     * Returns rows of strTable where strField equals strCriteria, which is bound as a parameter.
     * An empty Order sorts by strField; otherwise rows sort by Order under NOCASE, so apple and
     * Apple compare equal. A SQLiteException, such as one for a missing table, yields null, so
     * callers must check for null. A null Order throws a NullPointerException, which is not
     * caught.
     */
    public final Cursor queryTable(String strTable, String strField, String strCriteria, String Order) {
        try {


            database = this.getReadableDatabase();

            // 1. build the query;
            String query;
            if (Order.isEmpty()) {
                query = "SELECT * FROM " + strTable + " WHERE " + strField + " = ? ORDER BY " + strField + " ASC";
            } else {
                query = "SELECT * FROM " + strTable + " WHERE " + strField + " = ? ORDER BY " + Order + " COLLATE NOCASE ASC";
            }
            return database.rawQuery(query, new String[]{strCriteria});
        } catch (SQLiteException se) {
            se.printStackTrace();
            return null;
        }

    }

    /**
     * Returns every row of ctable in no set order, or null on SQLiteException. The returned cursor
     * keeps the connection in use until it is closed.
     */
    public final Cursor queryAll(String ctable) {
        try {

            database = this.getReadableDatabase();

            // 1. build the query
            String query = "select * from " + ctable;

            return database.rawQuery(query, null);
        } catch (SQLiteException se) {
            se.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on a fresh database file and again from onUpgrade; IF NOT EXISTS lets the second run
     * skip tables that are still present. Most columns, numeric ones included, are TEXT, so they
     * compare as strings: '10' sorts before '9'.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS UserInfo (UserID TEXT,Password TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS ChildUserInfo (MemberId TEXT,MemberCode TEXT,MemberName TEXT,FirmName TEXT," +
                "MobileNumber TEXT,Commision TEXT,Balance TEXT,DMRBal TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS OperatorList (ServiceID TEXT,ServiceName TEXT,SMSCode TEXT,ServiceType TEXT," +
                "OperatorID TEXT,ServiceMode TEXT,PLANS_LINK TEXT," +
                "UBServices Integer,HelplineNo TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS GroupListInfo (MobileNumber TEXT,GroupID TEXT,GroupName TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS PatternListInfo (MobileNumber TEXT,PatternID TEXT,PatternName TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS OldChat (MobileNumber TEXT,UserType TEXT,Message TEXT,MsgTime DATETIME);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS ThemeInfo (Themename TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS PaymentMode (ID Integer,PaymentMode TEXT   );";
        db.execSQL(sql);
        // CityID as INTEGER PRIMARY KEY becomes the rowid, so inserting a CityID that already
        // exists fails instead of adding a duplicate. Private_City numbers its rows through AUTONO
        // and allows a CityID to repeat.
        sql = "CREATE TABLE IF NOT EXISTS ST_City (CityID Integer primary key,CityName TEXT,isFavourite Integer );";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS Private_City (AUTONO Integer primary key,CityID Integer ,CityName TEXT,isFavourite Integer );";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS ProofDetails (ID Integer primary key,ProofName TEXT );";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS SMSCenter(CellNo TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS EKOBank (BankID TEXT,BankName TEXT,BankCode TEXT,MasterIFSC TEXT,IFSCStatus Integer,Channels Integer,Verifications Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS OTPStatus (MobileNumber TEXT,OtpStatus TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS ASDBank (BankID TEXT,BankName TEXT,BankCode TEXT,IFSCStatus TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS TSDBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS StateInfo (MemberId TEXT,STATE_NAME TEXT);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS NTDBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS FINOBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS IPBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS CFBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS RPABank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS NPPBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS DMRCMNBank (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);";
        db.execSQL(sql);

    }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than 4. The builder starts as
     * DROP TABLE IF EXISTS. Each AppHelpers.dropTableAndNext call gets it with one table name and
     * db and returns the builder for the next call. The last statement appends DMRCMNBank and
     * executes, and onCreate then creates any of the twenty-four tables that is absent.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StringBuilder sql;

        if (newVersion != oldVersion) {
            sql = new StringBuilder("DROP TABLE IF EXISTS ");
            sql = AppHelpers.dropTableAndNext(sql, "ChildUserInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "GroupListInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "ThemeInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "PatternListInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "OperatorList", db);
            sql = AppHelpers.dropTableAndNext(sql, "OldChat", db);
            sql = AppHelpers.dropTableAndNext(sql, "SMSCenter", db);
            sql = AppHelpers.dropTableAndNext(sql, "UserInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "PaymentMode", db);
            sql = AppHelpers.dropTableAndNext(sql, "ST_City", db);
            sql = AppHelpers.dropTableAndNext(sql, "ProofDetails", db);
            sql = AppHelpers.dropTableAndNext(sql, "Private_City", db);
            sql = AppHelpers.dropTableAndNext(sql, "OTPStatus", db);
            sql = AppHelpers.dropTableAndNext(sql, "EKOBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "ASDBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "TSDBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "StateInfo", db);
            sql = AppHelpers.dropTableAndNext(sql, "NTDBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "FINOBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "IPBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "CFBank", db);
            sql = AppHelpers.dropTableAndNext(sql, "RPABank", db);
            sql = AppHelpers.dropTableAndNext(sql, "NPPBank", db);
            db.execSQL(sql.append("DMRCMNBank").toString());
            onCreate(db);
        }
    }

    /**
     * Closes the connection last kept in the field, then lets SQLiteOpenHelper close its own.
     * synchronized keeps two threads from running this at the same time.
     */
    @Override
    public final synchronized void close() {
        if (database != null)
            database.close();
        super.close();
    }
}
