/*
 * Maps CrowdMember entities to the CROWD_MEMBER table through greenDAO's AbstractDao. One
 * Properties ordinal per field fixes the column order in createTable, the parameter index (ordinal
 * plus one) in bindValues and the cursor offset in the readers. Each row links a CrowdId to a
 * MemberId, both NOT NULL primitives, alongside nullable remark, flag, version, time and admin
 * fields. AbstractDao calls bindValues on write, updateKeyAfterInsert after an insert, and readKey
 * and readEntity on load.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.CrowdMember;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CROWD_MEMBER.
 */
public class CrowdMemberDao extends AbstractDao<CrowdMember, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CROWD_MEMBER";

    /**
     * Properties of entity CrowdMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * CrowdId and MemberId are primitive longs backed by NOT NULL columns.
         */
        public final static Property CrowdId = new Property(1, long.class, "CrowdId", false, "CROWD_ID");
        public final static Property MemberId = new Property(2, long.class, "MemberId", false, "MEMBER_ID");
        public final static Property MemberRemark = new Property(3, String.class, "MemberRemark", false, "MEMBER_REMARK");
        public final static Property Flag = new Property(4, Integer.class, "Flag", false, "FLAG");
        /**
         * The property name is lowercase version while the column is VERSION; queries refer to it
         * through this constant.
         */
        public final static Property Version = new Property(5, Integer.class, "version", false, "VERSION");
        public final static Property CrtTime = new Property(6, Integer.class, "CrtTime", false, "CRT_TIME");
        public final static Property MemberAtti = new Property(7, Integer.class, "MemberAtti", false, "MEMBER_ATTI");
        public final static Property ChgTime = new Property(8, Integer.class, "ChgTime", false, "CHG_TIME");
        /**
         * The last ordinal is 9, so the table has ten columns and bindValues uses parameters 1 to
         * 10.
         */
        public final static Property IsAdmin = new Property(9, Integer.class, "isAdmin", false, "IS_ADMIN");
    }

    public CrowdMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CROWD_MEMBER' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CROWD_ID' INTEGER NOT NULL," + // 1: CrowdId
                "'MEMBER_ID' INTEGER NOT NULL," + // 2: MemberId
                "'MEMBER_REMARK' TEXT," + // 3: MemberRemark
                "'FLAG' INTEGER," + // 4: Flag
                "'VERSION' INTEGER," + // 5: version
                "'CRT_TIME' INTEGER," + // 6: CrtTime
                "'MEMBER_ATTI' INTEGER," + // 7: MemberAtti
                "'CHG_TIME' INTEGER," + // 8: ChgTime
                "'IS_ADMIN' INTEGER);"); // 9: isAdmin
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CROWD_MEMBER'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CrowdMember entity) {
        // The statement is reused across entities, so bindings are cleared to make each skipped
        // null field bind as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Both link ids are bound on every call because they are primitives; the index is ordinal
        // plus one, so CrowdId at ordinal 1 uses index 2.
        stmt.bindLong(2, entity.getCrowdId());

        stmt.bindLong(3, entity.getMemberId());

        String MemberRemark = entity.getMemberRemark();
        if (MemberRemark != null) {
            stmt.bindString(4, MemberRemark);
        }

        Integer Flag = entity.getFlag();
        if (Flag != null) {
            stmt.bindLong(5, Flag);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(6, version);
        }

        Integer CrtTime = entity.getCrtTime();
        if (CrtTime != null) {
            stmt.bindLong(7, CrtTime);
        }

        Integer MemberAtti = entity.getMemberAtti();
        if (MemberAtti != null) {
            stmt.bindLong(8, MemberAtti);
        }

        Integer ChgTime = entity.getChgTime();
        if (ChgTime != null) {
            stmt.bindLong(9, ChgTime);
        }

        Integer isAdmin = entity.getIsAdmin();
        if (isAdmin != null) {
            // isAdmin is an Integer, so a null leaves IS_ADMIN as NULL rather than 0.
            stmt.bindLong(10, isAdmin);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block and returns null when _id is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CrowdMember readEntity(Cursor cursor, int offset) {
        // Columns 1 and 2 are read without an isNull check because they are NOT NULL; every other
        // column maps NULL to a Java null.
        CrowdMember entity = new CrowdMember( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // CrowdId
            cursor.getLong(offset + 2), // MemberId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MemberRemark
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Flag
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // version
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // CrtTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // MemberAtti
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ChgTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // isAdmin
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrowdMember entity, int offset) {
        // Overwrites all ten fields of the given entity from the cursor, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CrowdMember entity, long rowId) {
        // SQLite's rowId is the _id value because an INTEGER PRIMARY KEY aliases the rowid;
        // storing it marks the entity as persisted.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CrowdMember entity) {
        // Returns null both for a null entity and for one that was never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows AbstractDao to run updates and refreshes for this table.
        return true;
    }

}
