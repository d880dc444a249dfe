package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendsMood;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FriendsMoodDao extends AbstractDao<FriendsMood, Long> {

	public static final String TABLENAME = "FRIENDS_MOOD";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UsrId = new Property(1, long.class, "UsrId", false, "USR_ID");
		public final static Property Content = new Property(2, String.class, "Content", false, "CONTENT");
		public final static Property Url = new Property(3, String.class, "Url", false, "URL");
		public final static Property CrtTime = new Property(4, int.class, "CrtTime", false, "CRT_TIME");
		public final static Property Flag = new Property(5, Integer.class, "Flag", false, "FLAG");
		public final static Property SzType = new Property(6, Integer.class, "SzType", false, "SZ_TYPE");
		public final static Property ChgTime = new Property(7, int.class, "ChgTime", false, "CHG_TIME");
		public final static Property SourceId = new Property(8, int.class, "SourceId", false, "SOURCE_ID");
		public final static Property UpNum = new Property(9, Integer.class, "UpNum", false, "UP_NUM");
		public final static Property CommentNum = new Property(10, Integer.class, "CommentNum", false, "COMMENT_NUM");
		public final static Property RelayNum = new Property(11, Integer.class, "RelayNum", false, "RELAY_NUM");
		public final static Property Mark = new Property(12, Integer.class, "Mark", false, "MARK");
	}

	public FriendsMoodDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FRIENDS_MOOD' (" +
				"'_id' INTEGER PRIMARY KEY ,'USR_ID' INTEGER NOT NULL,'CONTENT' TEXT,'URL' TEXT," +
				"'CRT_TIME' INTEGER NOT NULL,'FLAG' INTEGER,'SZ_TYPE' INTEGER,'CHG_TIME' INTEGER NOT NULL," +
				"'SOURCE_ID' INTEGER NOT NULL,'UP_NUM' INTEGER,'COMMENT_NUM' INTEGER,'RELAY_NUM' INTEGER," +
				"'MARK' INTEGER);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIENDS_MOOD'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, FriendsMood entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getUsrId());
		if (entity.getContent() != null) stmt.bindString(3, entity.getContent());
		if (entity.getUrl() != null) stmt.bindString(4, entity.getUrl());
		stmt.bindLong(5, entity.getCrtTime());
		if (entity.getFlag() != null) stmt.bindLong(6, entity.getFlag());
		if (entity.getSzType() != null) stmt.bindLong(7, entity.getSzType());
		stmt.bindLong(8, entity.getChgTime());
		stmt.bindLong(9, entity.getSourceId());
		if (entity.getUpNum() != null) stmt.bindLong(10, entity.getUpNum());
		if (entity.getCommentNum() != null) stmt.bindLong(11, entity.getCommentNum());
		if (entity.getRelayNum() != null) stmt.bindLong(12, entity.getRelayNum());
		if (entity.getMark() != null) stmt.bindLong(13, entity.getMark());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected FriendsMood readEntity(Cursor cursor, int offset) {
		return new FriendsMood(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getLong(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.getInt(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
				cursor.getInt(offset + 7),
				cursor.getInt(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
				cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
				cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
				cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
	}

	@Override
	protected void readEntity(Cursor cursor, FriendsMood entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUsrId(cursor.getLong(offset + 1));
		entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setCrtTime(cursor.getInt(offset + 4));
		entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setSzType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
		entity.setChgTime(cursor.getInt(offset + 7));
		entity.setSourceId(cursor.getInt(offset + 8));
		entity.setUpNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
		entity.setCommentNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
		entity.setRelayNum(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
		entity.setMark(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
	}

	@Override
	protected Long updateKeyAfterInsert(FriendsMood entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(FriendsMood entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
