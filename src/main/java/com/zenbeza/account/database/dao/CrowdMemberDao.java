package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.CrowdMember;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class CrowdMemberDao extends AbstractDao<CrowdMember, Long> {

	public static final String TABLENAME = "CROWD_MEMBER";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property CrowdId = new Property(1, long.class, "CrowdId", false, "CROWD_ID");
		public final static Property MemberId = new Property(2, long.class, "MemberId", false, "MEMBER_ID");
		public final static Property MemberRemark = new Property(3, String.class, "MemberRemark", false, "MEMBER_REMARK");
		public final static Property Flag = new Property(4, Integer.class, "Flag", false, "FLAG");
		public final static Property Version = new Property(5, Integer.class, "version", false, "VERSION");
		public final static Property CrtTime = new Property(6, Integer.class, "CrtTime", false, "CRT_TIME");
		public final static Property MemberAtti = new Property(7, Integer.class, "MemberAtti", false, "MEMBER_ATTI");
		public final static Property ChgTime = new Property(8, Integer.class, "ChgTime", false, "CHG_TIME");
		public final static Property IsAdmin = new Property(9, Integer.class, "isAdmin", false, "IS_ADMIN");
	}

	public CrowdMemberDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'CROWD_MEMBER' (" +
				"'_id' INTEGER PRIMARY KEY ,'CROWD_ID' INTEGER NOT NULL,'MEMBER_ID' INTEGER NOT NULL,'MEMBER_REMARK' TEXT," +
				"'FLAG' INTEGER,'VERSION' INTEGER,'CRT_TIME' INTEGER,'MEMBER_ATTI' INTEGER," +
				"'CHG_TIME' INTEGER,'IS_ADMIN' INTEGER);");
	}

	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CROWD_MEMBER'");
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CrowdMember entity) {
		stmt.clearBindings();
		if (entity.getId() != null) stmt.bindLong(1, entity.getId());
		stmt.bindLong(2, entity.getCrowdId());
		stmt.bindLong(3, entity.getMemberId());
		if (entity.getMemberRemark() != null) stmt.bindString(4, entity.getMemberRemark());
		if (entity.getFlag() != null) stmt.bindLong(5, entity.getFlag());
		if (entity.getVersion() != null) stmt.bindLong(6, entity.getVersion());
		if (entity.getCrtTime() != null) stmt.bindLong(7, entity.getCrtTime());
		if (entity.getMemberAtti() != null) stmt.bindLong(8, entity.getMemberAtti());
		if (entity.getChgTime() != null) stmt.bindLong(9, entity.getChgTime());
		if (entity.getIsAdmin() != null) stmt.bindLong(10, entity.getIsAdmin());
	}

	@Override
	protected Long readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset) ? null : cursor.getLong(offset);
	}

	@Override
	protected CrowdMember readEntity(Cursor cursor, int offset) {
		return new CrowdMember(
				cursor.isNull(offset) ? null : cursor.getLong(offset),
				cursor.getLong(offset + 1),
				cursor.getLong(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
				cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
	}

	@Override
	protected void readEntity(Cursor cursor, CrowdMember entity, int offset) {
		entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
		entity.setCrowdId(cursor.getLong(offset + 1));
		entity.setMemberId(cursor.getLong(offset + 2));
		entity.setMemberRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
		entity.setVersion(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setCrtTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
		entity.setMemberAtti(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
		entity.setChgTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
		entity.setIsAdmin(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
	}

	@Override
	protected Long updateKeyAfterInsert(CrowdMember entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	protected Long getKey(CrowdMember entity) {
		return entity != null ? entity.getId() : null;
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}

}
