/*
 * Maps ClockRecord to the SQLite table CLOCK_RECORD through greenDAO's AbstractDao. The table has
 * five columns: an integer _id key plus text columns for user id, device id, content and add time.
 * Three things must agree on the same column order: the Properties ordinals, the 1-based
 * bindValues positions and the offset-based cursor reads. Adding a column means changing all three
 * plus createTable.
 */
package com.drarivia.watch.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drarivia.watch.database.entity.ClockRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The key type is Long, so an entity without an _id is a new row.
 */
public class ClockRecordDao extends AbstractDao<ClockRecord, Long> {

	public static final String TABLENAME = "CLOCK_RECORD";

	/**
	 * The ordinal of each Property is its column index, and the last argument is the SQL column
	 * name.
	 */
	public static class Properties {
		/**
		 * Flagged as the primary key; as INTEGER PRIMARY KEY it is SQLite's rowid.
		 */
		public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
		public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
		public final static Property EqId = new Property(2, String.class, "eqId", false, "EQ_ID");
		public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
		public final static Property AddTime = new Property(4, String.class, "addTime", false, "ADD_TIME");
	}

	/**
	 * Built by greenDAO's session with the table's config.
	 */
	public ClockRecordDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * With ifNotExists set the call can repeat on an existing database; without it, it throws if
	 * the table is there.
	 */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CLOCK_RECORD' (" +
				"'_id' INTEGER PRIMARY KEY ,'USER_ID' TEXT,'EQ_ID' TEXT,'CONTENT' TEXT," +
				"'ADD_TIME' TEXT);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// Deletes the table and every stored record.
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLOCK_RECORD'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, ClockRecord entity) {
		// Statements are reused, so clearing first makes a null field bind as NULL rather than the
		// previous row's value.
		stmt.clearBindings();
		// A null _id stays NULL, and SQLite then assigns the next rowid.
		if (entity.get_id() != null) stmt.bindLong(1, entity.get_id());
		if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
		if (entity.getEqId() != null) stmt.bindString(3, entity.getEqId());
		if (entity.getContent() != null) stmt.bindString(4, entity.getContent());
		if (entity.getAddTime() != null) stmt.bindString(5, entity.getAddTime());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// A NULL key column reads as null rather than 0.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected ClockRecord readEntity(Cursor cursor, int offset) {
		// Reads columns offset to offset+4 in Properties order; NULL cells become null fields.
		return new ClockRecord(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	}

	@Override
	protected void readEntity(Cursor cursor, ClockRecord entity, int offset) {
		// Same order as the constructor form, but it overwrites an existing entity in place.
		entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setEqId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setAddTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
	}

	@Override
	protected Long updateKeyAfterInsert(ClockRecord entity, long rowId) {
		// Copies the rowid SQLite assigned into the entity, so later updates and deletes find the
		// row.
		entity.set_id(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(ClockRecord entity) {
		// Returns null for a null entity or one not yet inserted.
		return entity != null ? entity.get_id() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Entities keep their key and can be updated in place.
		return true;
	}

}
