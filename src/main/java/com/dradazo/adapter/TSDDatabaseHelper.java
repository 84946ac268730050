/*
 * SQLiteOpenHelper at schema version 4 for the database named in AppSettings; its create and
 * upgrade hooks are empty, so it makes no tables itself. Callers pass table names to three
 * helpers: clear a table, query it into a Cursor, or bulk-insert bank rows in one transaction.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.dradazo.Beans.TSDBankGeSe;

import java.util.ArrayList;

public class TSDDatabaseHelper extends SQLiteOpenHelper {

	public TSDDatabaseHelper(Context context) {
		super(context, com.norvalia.AppSettings.databaseName, null, 4);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	public int DeleteAllRows(String TableName) {
		SQLiteDatabase db = this.getWritableDatabase();
		int doneDelete = 0;

			// The where clause "1" matches every row, so delete returns how many rows it removed.
			doneDelete = db.delete(TableName,"1",null);
		return doneDelete;
	}

	public Cursor GetDetail(String Table, String[] Colums, String where,
                            String[] whereArg, String order) {
    // Stays null if opening or querying throws; the caller owns the returned cursor and must close
    // it.
    Cursor cursor = null;
	try {
		SQLiteDatabase db = this.getReadableDatabase();
		cursor = db.query(Table, Colums, where, whereArg, null, null, order);
	}
	catch(Exception e)
	{
		e.printStackTrace();
		return cursor;
	}
		return cursor;
	}

	public void insertASDBank(String TableName, ArrayList<TSDBankGeSe> ApplicationBankArray)	{
		SQLiteDatabase db = this.getWritableDatabase();
		String BLANK_HEAD_TABLE_1 = "INSERT INTO ";
		String BLANK_HEAD_TABLE_2 = " ( BankID,BankName,IFSCStatus) VALUES ( ?, ?, ?)";
		String BLANK_HEAD_TABLE = BLANK_HEAD_TABLE_1 + TableName
				+ BLANK_HEAD_TABLE_2;

		try {
			// setTransactionSuccessful is reached only after every row executes, so any exception
			// lets endTransaction roll back the whole batch.
			db.beginTransactionNonExclusive();

			SQLiteStatement stmt = db.compileStatement(BLANK_HEAD_TABLE);

			for (int i = 0; i < ApplicationBankArray.size(); i++) {

				stmt.bindString( 1, ApplicationBankArray.get(i).getBankId());
				stmt.bindString( 2, ApplicationBankArray.get(i).getBankName());
				stmt.bindString( 3, ApplicationBankArray.get(i).getIFSCCode());


				stmt.execute();
				// The one compiled statement is reused, so bindings are cleared before the next
				// row is bound.
				stmt.clearBindings();

			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			// The database is closed after every call, whether the insert committed or not.
			db.close();
		}
	}
}
