package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FansInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class FansInfoDao extends AbstractDao<FansInfo, Long> {

	public static final String TABLENAME = "FANS_INFO";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property GroupId = new Property(1, long.class, "GroupId", false, "GROUP_ID");
		public final static Property Name = new Property(2, String.class, "Name", false, "NAME");
		public final static Property Type = new Property(3, Integer.class, "Type", false, "TYPE");
		public final static Property ShortId = new Property(4, Integer.class, "ShortId", false, "SHORT_ID");
		public final static Property NameEn = new Property(5, String.class, "NameEn", false, "NAME_EN");
		public final static Property NameCh = new Property(6, String.class, "NameCh", false, "NAME_CH");
		public final static Property Sex = new Property(7, Integer.class, "Sex", false, "SEX");
		public final static Property Mobile = new Property(8, String.class, "Mobile", false, "MOBILE");
		public final static Property Email = new Property(9, String.class, "Email", false, "EMAIL");
		public final static Property QQ = new Property(10, String.class, "QQ", false, "QQ");
		public final static Property HeadPic = new Property(11, String.class, "HeadPic", false, "HEAD_PIC");
		public final static Property Sign = new Property(12, String.class, "Sign", false, "SIGN");
		public final static Property City = new Property(13, Integer.class, "City", false, "CITY");
		public final static Property Province = new Property(14, Integer.class, "Province", false, "PROVINCE");
		public final static Property Time = new Property(15, Long.class, "Time", false, "TIME");
	}

	public FansInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FANS_INFO' (" +
				"'_id' INTEGER PRIMARY KEY ,'GROUP_ID' INTEGER NOT NULL,'NAME' TEXT,'TYPE' INTEGER," +
				"'SHORT_ID' INTEGER,'NAME_EN' TEXT,'NAME_CH' TEXT,'SEX' INTEGER," +
				"'MOBILE' TEXT,'EMAIL' TEXT,'QQ' TEXT,'HEAD_PIC' TEXT," +
				"'SIGN' TEXT,'CITY' INTEGER,'PROVINCE' INTEGER,'TIME' INTEGER);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FANS_INFO'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, FansInfo entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getGroupId());
		if (entity.getName() != null) stmt.bindString(3, entity.getName());
		if (entity.getType() != null) stmt.bindLong(4, entity.getType());
		if (entity.getShortId() != null) stmt.bindLong(5, entity.getShortId());
		if (entity.getNameEn() != null) stmt.bindString(6, entity.getNameEn());
		if (entity.getNameCh() != null) stmt.bindString(7, entity.getNameCh());
		if (entity.getSex() != null) stmt.bindLong(8, entity.getSex());
		if (entity.getMobile() != null) stmt.bindString(9, entity.getMobile());
		if (entity.getEmail() != null) stmt.bindString(10, entity.getEmail());
		if (entity.getQQ() != null) stmt.bindString(11, entity.getQQ());
		if (entity.getHeadPic() != null) stmt.bindString(12, entity.getHeadPic());
		if (entity.getSign() != null) stmt.bindString(13, entity.getSign());
		if (entity.getCity() != null) stmt.bindLong(14, entity.getCity());
		if (entity.getProvince() != null) stmt.bindLong(15, entity.getProvince());
		if (entity.getTime() != null) stmt.bindLong(16, entity.getTime());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected FansInfo readEntity(Cursor cursor, int offset) {
		return new FansInfo(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getLong(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
				cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
				cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
				cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13),
				cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14),
				cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
	}

	@Override
	protected void readEntity(Cursor cursor, FansInfo entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setGroupId(cursor.getLong(offset + 1));
		entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
		entity.setShortId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setNameEn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setNameCh(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
		entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setQQ(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setHeadPic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setSign(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setCity(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
		entity.setProvince(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
		entity.setTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
	}

	@Override
	protected Long updateKeyAfterInsert(FansInfo entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(FansInfo entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
