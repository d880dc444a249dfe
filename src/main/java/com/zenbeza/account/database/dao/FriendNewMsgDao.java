/*
 * Persists FriendNewMsg objects in the two-column FRIEND_NEW_MSG table, a key plus a nullable
 * COUNT, through greenDAO's AbstractDao. bindValues fills statement indexes 1 and 2, while readKey
 * and both readEntity overloads read the same columns at offset and offset + 1, so all three must
 * follow the Property ordinals.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendNewMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FRIEND_NEW_MSG.
 */
public class FriendNewMsgDao extends AbstractDao<FriendNewMsg, Long> {

    public static final String TABLENAME = "FRIEND_NEW_MSG";

    /**
     * Properties of entity FriendNewMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Count is a nullable Integer and its column has no NOT NULL constraint, so a missing
         * count is stored and read back as null rather than 0.
         */
        public final static Property Count = new Property(1, Integer.class, "Count", false, "COUNT");
    }

    public FriendNewMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FRIEND_NEW_MSG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COUNT' INTEGER);"); // 1: Count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND_NEW_MSG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FriendNewMsg entity) {
        // Bindings are cleared first so that an unset Count or id goes in as SQL NULL instead of
        // the values bound for the previous entity; a NULL id lets SQLite assign the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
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
    public FriendNewMsg readEntity(Cursor cursor, int offset) {
        FriendNewMsg entity = new FriendNewMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // Count
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendNewMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FriendNewMsg entity, long rowId) {
        // Writes the row id chosen by SQLite back into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FriendNewMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update existing FRIEND_NEW_MSG rows by key.
        return true;
    }

}
