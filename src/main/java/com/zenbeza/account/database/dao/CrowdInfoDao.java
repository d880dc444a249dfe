/*
 * Maps CrowdInfo entities to rows of the CROWD_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a nullable Long id. Each field's Properties ordinal is reused throughout the file: it
 * is the column position in createTable, the statement parameter index minus one in bindValues,
 * and the cursor offset added in readKey and both readEntity methods. AbstractDao calls bindValues
 * when writing, updateKeyAfterInsert to copy the new row id back, and the readers when loading. A
 * column change must therefore be made in createTable, Properties, bindValues and both readers, at
 * the same position in each.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.CrowdInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CROWD_INFO.
 */
public class CrowdInfoDao extends AbstractDao<CrowdInfo, Long> {

    /**
     * Table name as written in the SQL below; it must match the quoted name used by createTable
     * and dropTable.
     */
    public static final String TABLENAME = "CROWD_INFO";

    /**
     * Properties of entity CrowdInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, primary key flag true, column _id; the Long type lets an entity that was
         * never inserted carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UserId is a primitive long, matching the NOT NULL column, so it is always bound and read
         * without a null check.
         */
        public final static Property UserId = new Property(1, long.class, "UserId", false, "USER_ID");
        public final static Property CrowdName = new Property(2, String.class, "CrowdName", false, "CROWD_NAME");
        public final static Property CrowdAd = new Property(3, String.class, "CrowdAd", false, "CROWD_AD");
        public final static Property CrowdRemark = new Property(4, String.class, "CrowdRemark", false, "CROWD_REMARK");
        public final static Property Flag = new Property(5, Integer.class, "Flag", false, "FLAG");
        public final static Property PicUrl = new Property(6, String.class, "PicUrl", false, "PIC_URL");
        public final static Property FileName = new Property(7, String.class, "FileName", false, "FILE_NAME");
        /**
         * CrowdCnt is the other primitive field; like UserId it is NOT NULL in the table and can
         * never be null in Java.
         */
        public final static Property CrowdCnt = new Property(8, int.class, "CrowdCnt", false, "CROWD_CNT");
        public final static Property Version = new Property(9, Integer.class, "Version", false, "VERSION");
        public final static Property CrtTime = new Property(10, Integer.class, "CrtTime", false, "CRT_TIME");
        public final static Property ChgTime = new Property(11, Integer.class, "ChgTime", false, "CHG_TIME");
        public final static Property Auth = new Property(12, Integer.class, "Auth", false, "AUTH");
        public final static Property CityId = new Property(13, Integer.class, "CityId", false, "CITY_ID");
        public final static Property ProvId = new Property(14, Integer.class, "ProvId", false, "PROV_ID");
    }

    /**
     * Built by DaoSession with its per-session config.
     */
    public CrowdInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'CROWD_INFO'
        // (...), so a second call does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CROWD_INFO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USER_ID' INTEGER NOT NULL," + // 1: UserId
                "'CROWD_NAME' TEXT," + // 2: CrowdName
                "'CROWD_AD' TEXT," + // 3: CrowdAd
                "'CROWD_REMARK' TEXT," + // 4: CrowdRemark
                "'FLAG' INTEGER," + // 5: Flag
                "'PIC_URL' TEXT," + // 6: PicUrl
                "'FILE_NAME' TEXT," + // 7: FileName
                "'CROWD_CNT' INTEGER NOT NULL," + // 8: CrowdCnt
                "'VERSION' INTEGER," + // 9: Version
                "'CRT_TIME' INTEGER," + // 10: CrtTime
                "'CHG_TIME' INTEGER," + // 11: ChgTime
                "'AUTH' INTEGER," + // 12: Auth
                "'CITY_ID' INTEGER," + // 13: CityId
                "'PROV_ID' INTEGER);"); // 14: ProvId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CROWD_INFO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CrowdInfo entity) {
        // The statement is reused, and a null field below is skipped rather than bound; clearing
        // first makes such a field go in as NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each field binds at its Properties ordinal plus
            // one; id, ordinal 0, goes to index 1.
            stmt.bindLong(1, id);
        }

        // Bound unconditionally because getUserId returns a primitive long.
        stmt.bindLong(2, entity.getUserId());

        String CrowdName = entity.getCrowdName();
        if (CrowdName != null) {
            stmt.bindString(3, CrowdName);
        }

        String CrowdAd = entity.getCrowdAd();
        if (CrowdAd != null) {
            stmt.bindString(4, CrowdAd);
        }

        String CrowdRemark = entity.getCrowdRemark();
        if (CrowdRemark != null) {
            stmt.bindString(5, CrowdRemark);
        }

        Integer Flag = entity.getFlag();
        if (Flag != null) {
            // Integer fields are unboxed and bound through bindLong; SQLite stores them as
            // INTEGER.
            stmt.bindLong(6, Flag);
        }

        String PicUrl = entity.getPicUrl();
        if (PicUrl != null) {
            stmt.bindString(7, PicUrl);
        }

        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(8, FileName);
        }

        // CrowdCnt is an int and always bound, which satisfies the NOT NULL constraint.
        stmt.bindLong(9, entity.getCrowdCnt());

        Integer Version = entity.getVersion();
        if (Version != null) {
            stmt.bindLong(10, Version);
        }

        Integer CrtTime = entity.getCrtTime();
        if (CrtTime != null) {
            stmt.bindLong(11, CrtTime);
        }

        Integer ChgTime = entity.getChgTime();
        if (ChgTime != null) {
            stmt.bindLong(12, ChgTime);
        }

        Integer Auth = entity.getAuth();
        if (Auth != null) {
            stmt.bindLong(13, Auth);
        }

        Integer CityId = entity.getCityId();
        if (CityId != null) {
            stmt.bindLong(14, CityId);
        }

        Integer ProvId = entity.getProvId();
        if (ProvId != null) {
            // Index 15 is the last parameter, one for each of the fifteen columns.
            stmt.bindLong(15, ProvId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is the first of
        // them; with offset 3 the id is read from column 3, and a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CrowdInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, since getLong and getInt return
        // primitives and cannot give a Java null; the two NOT NULL columns are read directly.
        // Arguments must follow the constructor's order, which mirrors the ordinals.
        CrowdInfo entity = new CrowdInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // UserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CrowdName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CrowdAd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CrowdRemark
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PicUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FileName
            cursor.getInt(offset + 8), // CrowdCnt
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // Version
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // CrtTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // ChgTime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Auth
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // CityId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // ProvId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrowdInfo entity, int offset) {
        // Refills an existing entity in place, setting every field including nulls, so no value
        // from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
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

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CrowdInfo entity, long rowId) {
        // rowId is what SQLite returned for the insert; because _id aliases the rowid it equals
        // the stored key, and writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CrowdInfo entity) {
        if(entity != null) {
            // A null id means the entity has not been inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh rows of this table.
        return true;
    }

}
