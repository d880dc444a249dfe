package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendGroup;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FriendGroupDao extends AbstractDao<FriendGroup, Long> {

	public static final String TABLENAME = "FRIEND_GROUP";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
		public final static Property Remark = new Property(2, String.class, "Remark", false, "REMARK");
		public final static Property GroupAtti = new Property(3, int.class, "GroupAtti", false, "GROUP_ATTI");
	}

	public FriendGroupDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FRIEND_GROUP' (" +
				"'_id' INTEGER PRIMARY KEY ,'NAME' TEXT,'REMARK' TEXT,'GROUP_ATTI' INTEGER NOT NULL);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND_GROUP'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, FriendGroup entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		if (entity.getName() != null) stmt.bindString(2, entity.getName());
		if (entity.getRemark() != null) stmt.bindString(3, entity.getRemark());
		stmt.bindLong(4, entity.getGroupAtti());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected FriendGroup readEntity(Cursor cursor, int offset) {
		return new FriendGroup(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.getInt(offset + 3));
	}

	@Override
	protected void readEntity(Cursor cursor, FriendGroup entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setGroupAtti(cursor.getInt(offset + 3));
	}

	@Override
	protected Long updateKeyAfterInsert(FriendGroup entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(FriendGroup entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
