package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendNewMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FriendNewMsgDao extends AbstractDao<FriendNewMsg, Long> {

	public static final String TABLENAME = "FRIEND_NEW_MSG";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Count = new Property(1, Integer.class, "Count", false, "COUNT");
	}

	public FriendNewMsgDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FRIEND_NEW_MSG' (" +
				"'_id' INTEGER PRIMARY KEY ,'COUNT' INTEGER);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND_NEW_MSG'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, FriendNewMsg entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getCount() != null) stmt.bindLong(2, entity.getCount());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected FriendNewMsg readEntity(Cursor cursor, int offset) {
		return new FriendNewMsg(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
	}

	@Override
	protected void readEntity(Cursor cursor, FriendNewMsg entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
	}

	@Override
	protected Long updateKeyAfterInsert(FriendNewMsg entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(FriendNewMsg entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
