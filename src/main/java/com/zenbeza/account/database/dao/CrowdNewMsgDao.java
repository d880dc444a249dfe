/*
 * Maps CrowdNewMsg entities, which hold only an id and a nullable Count, to the two-column
 * CROWD_NEW_MSG table through greenDAO's AbstractDao. Count's ordinal 1 is its column position and
 * its cursor offset, and ordinal plus one gives its bind index 2.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.CrowdNewMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table CROWD_NEW_MSG.
 */
public class CrowdNewMsgDao extends AbstractDao<CrowdNewMsg, Long> {

    public static final String TABLENAME = "CROWD_NEW_MSG";

    /**
     * Properties of entity CrowdNewMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Count = new Property(1, Integer.class, "Count", false, "COUNT");
    }

    public CrowdNewMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns may be NULL; _id's only constraint is INTEGER PRIMARY KEY, which makes it
        // an alias for SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "'CROWD_NEW_MSG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COUNT' INTEGER);"); // 1: Count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CROWD_NEW_MSG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CrowdNewMsg entity) {
        // Clears the reused statement so a null id or Count is inserted as NULL instead of a value
        // left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }

        Integer Count = entity.getCount();
        if (Count != null) {
            stmt.bindLong(2, Count);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CrowdNewMsg readEntity(Cursor cursor, int offset) {
        // Both values go through isNull, so a NULL COUNT yields a null Count rather than 0.
        CrowdNewMsg entity = new CrowdNewMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // Count
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CrowdNewMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CrowdNewMsg entity, long rowId) {
        // Stores the rowid SQLite assigned so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CrowdNewMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
