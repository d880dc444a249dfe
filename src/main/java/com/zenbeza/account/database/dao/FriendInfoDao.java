/*
 * Converts FriendInfo objects to and from rows of the FRIEND_INFO table for greenDAO's
 * AbstractDao. The sixteen columns keep one fixed order, shared by the Property ordinals, the
 * CREATE TABLE statement, the one-based bind indexes in bindValues and the zero-based cursor
 * offsets in readKey and both readEntity overloads. GroupId is the only non-key column declared
 * NOT NULL; every other field is a nullable wrapper or String that is stored as SQL NULL when
 * unset. An insert goes through bindValues and then updateKeyAfterInsert, which stores the new row
 * id back on the entity.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FRIEND_INFO.
 */
public class FriendInfoDao extends AbstractDao<FriendInfo, Long> {

    public static final String TABLENAME = "FRIEND_INFO";

    /**
     * Properties of entity FriendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinal N matches column N in createTable, bind index N + 1 and cursor offset +
         * N; for example, Email is ordinal 9, so it is bound at index 10 and read from offset + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * GroupId uses the primitive long type to match its NOT NULL column, unlike the other
         * numeric properties, which use nullable wrappers.
         */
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
        /**
         * Apart from the id, Time is the only nullable field stored as a Long; the other nullable
         * numbers are Integer and are read with getInt.
         */
        public final static Property Time = new Property(15, Long.class, "Time", false, "TIME");
    }

    public FriendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which throws if FRIEND_INFO already
        // exists; IF NOT EXISTS makes repeated calls harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FRIEND_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'GROUP_ID' INTEGER NOT NULL," + // 1: GroupId
                "'NAME' TEXT," + // 2: Name
                "'TYPE' INTEGER," + // 3: Type
                "'SHORT_ID' INTEGER," + // 4: ShortId
                "'NAME_EN' TEXT," + // 5: NameEn
                "'NAME_CH' TEXT," + // 6: NameCh
                "'SEX' INTEGER," + // 7: Sex
                "'MOBILE' TEXT," + // 8: Mobile
                "'EMAIL' TEXT," + // 9: Email
                "'QQ' TEXT," + // 10: QQ
                "'HEAD_PIC' TEXT," + // 11: HeadPic
                "'SIGN' TEXT," + // 12: Sign
                "'CITY' INTEGER," + // 13: City
                "'PROVINCE' INTEGER," + // 14: Province
                "'TIME' INTEGER);"); // 15: Time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; with true, the call does nothing
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FriendInfo entity) {
        // The statement is reused between entities, so its bindings are cleared first. Every value
        // skipped by a null check below then stays SQL NULL, and a null id lets SQLite pick the
        // INTEGER PRIMARY KEY value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // GroupId is bound without a null check because it is declared as a primitive long and its
        // column is NOT NULL.
        stmt.bindLong(2, entity.getGroupId());

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(3, Name);
        }

        // Each Integer field is widened to long by bindLong; a null one is skipped and so left as
        // NULL.
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(4, Type);
        }

        Integer ShortId = entity.getShortId();
        if (ShortId != null) {
            stmt.bindLong(5, ShortId);
        }

        String NameEn = entity.getNameEn();
        if (NameEn != null) {
            stmt.bindString(6, NameEn);
        }

        String NameCh = entity.getNameCh();
        if (NameCh != null) {
            stmt.bindString(7, NameCh);
        }

        Integer Sex = entity.getSex();
        if (Sex != null) {
            stmt.bindLong(8, Sex);
        }

        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(9, Mobile);
        }

        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(10, Email);
        }

        String QQ = entity.getQQ();
        if (QQ != null) {
            stmt.bindString(11, QQ);
        }

        String HeadPic = entity.getHeadPic();
        if (HeadPic != null) {
            stmt.bindString(12, HeadPic);
        }

        String Sign = entity.getSign();
        if (Sign != null) {
            stmt.bindString(13, Sign);
        }

        Integer City = entity.getCity();
        if (City != null) {
            stmt.bindLong(14, City);
        }

        Integer Province = entity.getProvince();
        if (Province != null) {
            stmt.bindLong(15, Province);
        }

        // Time is the last column, so its bind index of 16 equals the column count.
        Long Time = entity.getTime();
        if (Time != null) {
            stmt.bindLong(16, Time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so column N is read at offset
        // + N. A NULL key yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FriendInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-argument constructor, whose parameters follow the
        // column order. Each nullable column is tested with isNull first because getInt and
        // getLong cannot return null.
        FriendInfo entity = new FriendInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // GroupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ShortId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NameEn
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // NameCh
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Mobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // QQ
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // HeadPic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Sign
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // City
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // Province
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // Time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendInfo entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets and null handling as the
        // constructor-based overload; both must stay in step when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FriendInfo entity, long rowId) {
        // After an insert, the row id assigned by SQLite becomes the entity's id and is also
        // returned as the key. An entity inserted with a null id therefore carries its new id
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FriendInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for these entities.
        return true;
    }

}
