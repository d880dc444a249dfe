/*
 * Maps LocationRecord objects to the LOCATION_RECORD table for greenDAO: it holds the table's DDL,
 * binds entity fields to statement parameters on insert or update, and reads cursor rows back into
 * new or existing entities. Property ordinals, column order in CREATE TABLE, bind indexes and
 * cursor offsets all follow one sequence, so a column added or moved must change all four
 * together. Every column but _id is TEXT, so coordinates, battery and times are stored as strings.
 */
package com.drarivia.watch.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drarivia.watch.database.entity.LocationRecord;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class LocationRecordDao extends AbstractDao<LocationRecord, Long> {

	public static final String TABLENAME = "LOCATION_RECORD";

	public static class Properties {
		/**
		 * The true flag marks _id as the primary key; its column name stays lowercase while the
		 * others are upper case.
		 */
		public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
		public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
		public final static Property EqId = new Property(2, String.class, "eqId", false, "EQ_ID");
		public final static Property La = new Property(3, String.class, "la", false, "LA");
		public final static Property Lo = new Property(4, String.class, "lo", false, "LO");
		public final static Property LocationType = new Property(5, String.class, "locationType", false, "LOCATION_TYPE");
		public final static Property Battery = new Property(6, String.class, "battery", false, "BATTERY");
		public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
		public final static Property Location_time = new Property(8, String.class, "location_time", false, "LOCATION_TIME");
		public final static Property AddTime = new Property(9, String.class, "addTime", false, "ADD_TIME");
	}

	public LocationRecordDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// Declaring _id INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that leaves it
		// unbound gets the next free id.
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'LOCATION_RECORD' (" +
				"'_id' INTEGER PRIMARY KEY ,'USER_ID' TEXT,'EQ_ID' TEXT,'LA' TEXT," +
				"'LO' TEXT,'LOCATION_TYPE' TEXT,'BATTERY' TEXT,'ADDRESS' TEXT," +
				"'LOCATION_TIME' TEXT,'ADD_TIME' TEXT);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCATION_RECORD'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, LocationRecord entity) {
		// The statement is reused across entities, so old bindings must be cleared; a null field
		// is then left unbound and written as SQL NULL.
		stmt.clearBindings();
		// Bind index is the property ordinal plus one, since SQLite parameters start at 1; for
		// example LocationType, ordinal 5, binds at 6.
		if (entity.get_id() != null) stmt.bindLong(1, entity.get_id());
		if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
		if (entity.getEqId() != null) stmt.bindString(3, entity.getEqId());
		if (entity.getLa() != null) stmt.bindString(4, entity.getLa());
		if (entity.getLo() != null) stmt.bindString(5, entity.getLo());
		if (entity.getLocationType() != null) stmt.bindString(6, entity.getLocationType());
		if (entity.getBattery() != null) stmt.bindString(7, entity.getBattery());
		if (entity.getAddress() != null) stmt.bindString(8, entity.getAddress());
		if (entity.getLocation_time() != null) stmt.bindString(9, entity.getLocation_time());
		if (entity.getAddTime() != null) stmt.bindString(10, entity.getAddTime());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		// Reads the key from this entity's first column in the row; null when that column is NULL.
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected LocationRecord readEntity(Cursor cursor, int offset) {
		// offset is the cursor column holding _id; the other fields follow at offset+1 to offset+9
		// in property order.
		return new LocationRecord(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
	}

	@Override
	protected void readEntity(Cursor cursor, LocationRecord entity, int offset) {
		// Fills an existing entity in place, as greenDAO does on refresh, using the same column
		// layout as the constructor form above.
		entity.set_id(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setEqId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setLa(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setLo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setLocationType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setBattery(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setLocation_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setAddTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
	}

	@Override
	protected Long updateKeyAfterInsert(LocationRecord entity, long rowId) {
		// Copies the row id SQLite assigned back into the entity, so a record inserted with a null
		// _id ends up carrying it, for example 42.
		entity.set_id(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(LocationRecord entity) {
		return entity != null ? entity.get_id() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		// True lets greenDAO refresh and update existing objects through the in-place readEntity.
		return true;
	}

}
