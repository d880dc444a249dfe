package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.CrowdInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CrowdInfoDao extends AbstractDao<CrowdInfo, Long> {

	public static final String TABLENAME = "CROWD_INFO";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UserId = new Property(1, long.class, "UserId", false, "USER_ID");
		public final static Property CrowdName = new Property(2, String.class, "CrowdName", false, "CROWD_NAME");
		public final static Property CrowdAd = new Property(3, String.class, "CrowdAd", false, "CROWD_AD");
		public final static Property CrowdRemark = new Property(4, String.class, "CrowdRemark", false, "CROWD_REMARK");
		public final static Property Flag = new Property(5, Integer.class, "Flag", false, "FLAG");
		public final static Property PicUrl = new Property(6, String.class, "PicUrl", false, "PIC_URL");
		public final static Property FileName = new Property(7, String.class, "FileName", false, "FILE_NAME");
		public final static Property CrowdCnt = new Property(8, int.class, "CrowdCnt", false, "CROWD_CNT");
		public final static Property Version = new Property(9, Integer.class, "Version", false, "VERSION");
		public final static Property CrtTime = new Property(10, Integer.class, "CrtTime", false, "CRT_TIME");
		public final static Property ChgTime = new Property(11, Integer.class, "ChgTime", false, "CHG_TIME");
		public final static Property Auth = new Property(12, Integer.class, "Auth", false, "AUTH");
		public final static Property CityId = new Property(13, Integer.class, "CityId", false, "CITY_ID");
		public final static Property ProvId = new Property(14, Integer.class, "ProvId", false, "PROV_ID");
	}

	public CrowdInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CROWD_INFO' (" +
				"'_id' INTEGER PRIMARY KEY ,'USER_ID' INTEGER NOT NULL,'CROWD_NAME' TEXT,'CROWD_AD' TEXT," +
				"'CROWD_REMARK' TEXT,'FLAG' INTEGER,'PIC_URL' TEXT,'FILE_NAME' TEXT," +
				"'CROWD_CNT' INTEGER NOT NULL,'VERSION' INTEGER,'CRT_TIME' INTEGER,'CHG_TIME' INTEGER," +
				"'AUTH' INTEGER,'CITY_ID' INTEGER,'PROV_ID' INTEGER);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CROWD_INFO'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CrowdInfo entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getUserId());
		if (entity.getCrowdName() != null) stmt.bindString(3, entity.getCrowdName());
		if (entity.getCrowdAd() != null) stmt.bindString(4, entity.getCrowdAd());
		if (entity.getCrowdRemark() != null) stmt.bindString(5, entity.getCrowdRemark());
		if (entity.getFlag() != null) stmt.bindLong(6, entity.getFlag());
		if (entity.getPicUrl() != null) stmt.bindString(7, entity.getPicUrl());
		if (entity.getFileName() != null) stmt.bindString(8, entity.getFileName());
		stmt.bindLong(9, entity.getCrowdCnt());
		if (entity.getVersion() != null) stmt.bindLong(10, entity.getVersion());
		if (entity.getCrtTime() != null) stmt.bindLong(11, entity.getCrtTime());
		if (entity.getChgTime() != null) stmt.bindLong(12, entity.getChgTime());
		if (entity.getAuth() != null) stmt.bindLong(13, entity.getAuth());
		if (entity.getCityId() != null) stmt.bindLong(14, entity.getCityId());
		if (entity.getProvId() != null) stmt.bindLong(15, entity.getProvId());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected CrowdInfo readEntity(Cursor cursor, int offset) {
		return new CrowdInfo(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getLong(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
				cursor.getInt(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
				cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),
				cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),
				cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12),
				cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13),
				cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
	}

	@Override
	protected void readEntity(Cursor cursor, CrowdInfo entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setUserId(cursor.getLong(offset + 1));
		entity.setCrowdName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setCrowdAd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setCrowdRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setPicUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setFileName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setCrowdCnt(cursor.getInt(offset + 8));
		entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
		entity.setCrtTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
		entity.setChgTime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
		entity.setAuth(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
		entity.setCityId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
		entity.setProvId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
	}

	@Override
	protected Long updateKeyAfterInsert(CrowdInfo entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CrowdInfo entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
