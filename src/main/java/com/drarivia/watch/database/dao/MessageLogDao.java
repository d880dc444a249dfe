/*
 * Maps MessageLog objects to the MESSAGE_LOG table for greenDAO, in the same pattern as the
 * location DAO: DDL, parameter binding on write, and cursor reads into new or existing entities.
 * The eight properties, the CREATE TABLE columns, bind indexes 1 to 8 and cursor offsets 0 to 7
 * share one order, so any column change must touch each of them. IS_READ is stored as TEXT, like
 * every column but _id.
 */
package com.drarivia.watch.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drarivia.watch.database.entity.MessageLog;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class MessageLogDao extends AbstractDao<MessageLog, Long> {

	public static final String TABLENAME = "MESSAGE_LOG";

	public static class Properties {
		public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
		public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
		public final static Property EqId = new Property(2, String.class, "eqId", false, "EQ_ID");
		public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
		public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
		public final static Property IsRead = new Property(5, String.class, "isRead", false, "IS_READ");
		public final static Property Msg_time = new Property(6, String.class, "msg_time", false, "MSG_TIME");
		public final static Property AddTime = new Property(7, String.class, "addTime", false, "ADD_TIME");
	}

	public MessageLogDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Leaving _id unbound on insert lets SQLite pick the next row id, because an INTEGER
		// PRIMARY KEY column is the row id.
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'MESSAGE_LOG' (" +
				"'_id' INTEGER PRIMARY KEY ,'USER_ID' TEXT,'EQ_ID' TEXT,'TYPE' TEXT," +
				"'CONTENT' TEXT,'IS_READ' TEXT,'MSG_TIME' TEXT,'ADD_TIME' TEXT);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE_LOG'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, MessageLog entity) {
		// Cleared first because greenDAO reuses the statement; without it a null field would keep
		// the previous entity's value.
		stmt.clearBindings();
		if (entity.get_id() != null) stmt.bindLong(1, entity.get_id());
		if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
		if (entity.getEqId() != null) stmt.bindString(3, entity.getEqId());
		if (entity.getType() != null) stmt.bindString(4, entity.getType());
		if (entity.getContent() != null) stmt.bindString(5, entity.getContent());
		// IsRead has ordinal 5 and therefore bind index 6.
		if (entity.getIsRead() != null) stmt.bindString(6, entity.getIsRead());
		if (entity.getMsg_time() != null) stmt.bindString(7, entity.getMsg_time());
		if (entity.getAddTime() != null) stmt.bindString(8, entity.getAddTime());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected MessageLog readEntity(Cursor cursor, int offset) {
		// Builds a new entity from columns offset to offset+7; a NULL column becomes a null field.
		return new MessageLog(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
	}

	@Override
	protected void readEntity(Cursor cursor, MessageLog entity, int offset) {
		// Overwrites every field of an existing entity, including _id, from the same columns.
		entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setEqId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setIsRead(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setMsg_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setAddTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
	}

	@Override
	protected Long updateKeyAfterInsert(MessageLog entity, long rowId) {
		// Stores the SQLite row id in the entity after insert, so the caller's object carries the
		// generated key.
		entity.set_id(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(MessageLog entity) {
		// A null entity and an unsaved one with a null _id both give a null key.
		return entity != null ? entity.get_id() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
