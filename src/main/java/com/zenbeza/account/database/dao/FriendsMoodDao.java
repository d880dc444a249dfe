/*
 * Maps FriendsMood objects onto the thirteen-column FRIENDS_MOOD table for greenDAO's AbstractDao.
 * Four non-key columns, USR_ID, CRT_TIME, CHG_TIME and SOURCE_ID, are NOT NULL and backed by
 * primitive properties. bindValues binds these unconditionally and the readers fetch them without
 * isNull checks; every other column may be NULL. The Property ordinals, the CREATE TABLE order,
 * the bind indexes and the cursor offsets form one shared layout, and readEntity both builds new
 * objects and refreshes existing ones from it.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.FriendsMood;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table FRIENDS_MOOD.
 */
public class FriendsMoodDao extends AbstractDao<FriendsMood, Long> {

    public static final String TABLENAME = "FRIENDS_MOOD";

    /**
     * Properties of entity FriendsMood.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * UsrId is a primitive long, and the two times and SourceId are primitive ints, matching
         * their NOT NULL columns; the counters and flags are nullable Integers.
         */
        public final static Property UsrId = new Property(1, long.class, "UsrId", false, "USR_ID");
        public final static Property Content = new Property(2, String.class, "Content", false, "CONTENT");
        public final static Property Url = new Property(3, String.class, "Url", false, "URL");
        /**
         * CrtTime is held as an int, so any time value stored here must fit in 32 bits; it is read
         * back with getInt.
         */
        public final static Property CrtTime = new Property(4, int.class, "CrtTime", false, "CRT_TIME");
        public final static Property Flag = new Property(5, Integer.class, "Flag", false, "FLAG");
        public final static Property SzType = new Property(6, Integer.class, "SzType", false, "SZ_TYPE");
        public final static Property ChgTime = new Property(7, int.class, "ChgTime", false, "CHG_TIME");
        public final static Property SourceId = new Property(8, int.class, "SourceId", false, "SOURCE_ID");
        public final static Property UpNum = new Property(9, Integer.class, "UpNum", false, "UP_NUM");
        public final static Property CommentNum = new Property(10, Integer.class, "CommentNum", false, "COMMENT_NUM");
        public final static Property RelayNum = new Property(11, Integer.class, "RelayNum", false, "RELAY_NUM");
        public final static Property Mark = new Property(12, Integer.class, "Mark", false, "MARK");
    }

    public FriendsMoodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nothing maps columns by name, so adding one means appending it here and giving it the
        // next ordinal, bind index and cursor offset in every method below.
        db.execSQL("CREATE TABLE " + constraint + "'FRIENDS_MOOD' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'USR_ID' INTEGER NOT NULL," + // 1: UsrId
                "'CONTENT' TEXT," + // 2: Content
                "'URL' TEXT," + // 3: Url
                "'CRT_TIME' INTEGER NOT NULL," + // 4: CrtTime
                "'FLAG' INTEGER," + // 5: Flag
                "'SZ_TYPE' INTEGER," + // 6: SzType
                "'CHG_TIME' INTEGER NOT NULL," + // 7: ChgTime
                "'SOURCE_ID' INTEGER NOT NULL," + // 8: SourceId
                "'UP_NUM' INTEGER," + // 9: UpNum
                "'COMMENT_NUM' INTEGER," + // 10: CommentNum
                "'RELAY_NUM' INTEGER," + // 11: RelayNum
                "'MARK' INTEGER);"); // 12: Mark
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIENDS_MOOD'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FriendsMood entity) {
        // Bindings are cleared because the statement is reused. Nullable fields skipped below then
        // become SQL NULL, and a null id lets SQLite assign the primary key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Like CrtTime, ChgTime and SourceId, this is bound with no null check because the value
        // goes into a NOT NULL column.
        stmt.bindLong(2, entity.getUsrId());

        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(3, Content);
        }

        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(4, Url);
        }

        // CrtTime sits at ordinal 4, so it is bound at index 5 and later read from offset + 4.
        stmt.bindLong(5, entity.getCrtTime());

        Integer Flag = entity.getFlag();
        if (Flag != null) {
            stmt.bindLong(6, Flag);
        }

        Integer SzType = entity.getSzType();
        if (SzType != null) {
            stmt.bindLong(7, SzType);
        }

        // ChgTime and SourceId are adjacent columns 7 and 8, bound at indexes 8 and 9.
        stmt.bindLong(8, entity.getChgTime());

        stmt.bindLong(9, entity.getSourceId());

        Integer UpNum = entity.getUpNum();
        if (UpNum != null) {
            stmt.bindLong(10, UpNum);
        }

        Integer CommentNum = entity.getCommentNum();
        if (CommentNum != null) {
            stmt.bindLong(11, CommentNum);
        }

        Integer RelayNum = entity.getRelayNum();
        if (RelayNum != null) {
            stmt.bindLong(12, RelayNum);
        }

        Integer Mark = entity.getMark();
        if (Mark != null) {
            // Mark is the last column, ordinal 12, so the highest bind index is 13.
            stmt.bindLong(13, Mark);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset; a NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FriendsMood readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. The four NOT NULL columns are read
        // directly with getLong or getInt, while every other column is checked with isNull so that
        // NULL becomes null rather than a number.
        FriendsMood entity = new FriendsMood( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // UsrId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Url
            cursor.getInt(offset + 4), // CrtTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Flag
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // SzType
            cursor.getInt(offset + 7), // ChgTime
            cursor.getInt(offset + 8), // SourceId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // UpNum
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // CommentNum
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // RelayNum
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // Mark
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendsMood entity, int offset) {
        // Updates an existing entity in place with the same offsets and null handling as the
        // overload above, so the two must be edited together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsrId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCrtTime(cursor.getInt(offset + 4));
        entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSzType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setChgTime(cursor.getInt(offset + 7));
        entity.setSourceId(cursor.getInt(offset + 8));
        entity.setUpNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCommentNum(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRelayNum(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMark(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FriendsMood entity, long rowId) {
        // Stores the row id assigned by the insert on the entity, so getKey then returns it.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FriendsMood entity) {
        // A null entity gives a null key.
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
