/*
 * Opens the per-account SQLite database, named "db_" plus the account string, and wraps it in a
 * new greenDAO session; for account 42, the file name is db_42. The readable and writable variants
 * differ only in which helper method opens the database.
 */
package com.zenbeza.account.database.op;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenbeza.account.database.dao.DaoMaster;
import com.zenbeza.account.database.dao.DaoSession;
import com.zenbeza.tracer.Tracer;

public class DBManager {

	private static final String DB_PREFIX = "db_";

	public static DaoSession getDBDaoReadable(Context context, String account, SQLiteDatabase.CursorFactory factory) {
		return getDaoDataBase(context, DB_PREFIX + account, factory, false);
	}

	public static DaoSession getDBDaoWritable(Context context, String account, SQLiteDatabase.CursorFactory factory) {
		return getDaoDataBase(context, DB_PREFIX + account, factory, true);
	}

	private static DaoSession getDaoDataBase(Context context, String dbName, SQLiteDatabase.CursorFactory factory, boolean writable) {
		try {
			DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, factory);
			SQLiteDatabase db = writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
			return new DaoMaster(db).newSession();
		} catch (Exception e) {
			Tracer.logException(e, "DBManager:" + dbName);
			return null;
		}
	}
}
