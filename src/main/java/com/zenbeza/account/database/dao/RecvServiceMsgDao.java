/*
 * Stores and loads RecvServiceMsg entities in the RECV_SERVICE_MSG SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id in the _id column. createTable and dropTable manage the schema.
 * bindValues writes an entity's twelve fields into a prepared statement, and readKey and
 * readEntity read them back from a cursor starting at a given column offset. Four things must stay
 * in step when a column is added or moved: the Property ordinals, the CREATE TABLE column order,
 * the 1-based bind indices and the 0-based cursor offsets. After an insert, updateKeyAfterInsert
 * writes the SQLite row id back into the entity.
 */
package com.zenbeza.account.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zenbeza.account.database.entity.RecvServiceMsg;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table RECV_SERVICE_MSG.
 */
public class RecvServiceMsgDao extends AbstractDao<RecvServiceMsg, Long> {

    /**
     * This name must match the quoted table name inside the createTable and dropTable SQL, which
     * repeat it as a literal instead of using this constant.
     */
    public static final String TABLENAME = "RECV_SERVICE_MSG";

    /**
     * Properties of entity RecvServiceMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position that readEntity adds to the cursor
         * offset. Id is the only property flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "Content", false, "CONTENT");
        public final static Property CrowdId = new Property(2, Long.class, "CrowdId", false, "CROWD_ID");
        public final static Property CrtTime = new Property(3, Integer.class, "CrtTime", false, "CRT_TIME");
        /**
         * The Java-side property name here is lowercase "flag", unlike its neighbours, and it is
         * used exactly as written.
         */
        public final static Property Flag = new Property(4, Integer.class, "flag", false, "FLAG");
        public final static Property MsgType = new Property(5, Integer.class, "MsgType", false, "MSG_TYPE");
        public final static Property MsgUrl = new Property(6, String.class, "MsgUrl", false, "MSG_URL");
        public final static Property HandlerContent = new Property(7, String.class, "HandlerContent", false, "HANDLER_CONTENT");
        public final static Property OwerId = new Property(8, Integer.class, "OwerId", false, "OWER_ID");
        public final static Property ServerFlag = new Property(9, Integer.class, "ServerFlag", false, "SERVER_FLAG");
        public final static Property UserId = new Property(10, Integer.class, "UserId", false, "USER_ID");
        public final static Property FriendId = new Property(11, Integer.class, "FriendId", false, "FRIEND_ID");
    }

    public RecvServiceMsgDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the session on to AbstractDao.
     */
    public RecvServiceMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes "CREATE TABLE IF NOT EXISTS 'RECV_SERVICE_MSG'
        // (...)", so repeated calls do nothing. With false, SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid and assigns
        // one when the column is bound NULL; updateKeyAfterInsert relies on this. Every other
        // column is nullable and has no constraint.
        db.execSQL("CREATE TABLE " + constraint + "'RECV_SERVICE_MSG' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CONTENT' TEXT," + // 1: Content
                "'CROWD_ID' INTEGER," + // 2: CrowdId
                "'CRT_TIME' INTEGER," + // 3: CrtTime
                "'FLAG' INTEGER," + // 4: flag
                "'MSG_TYPE' INTEGER," + // 5: MsgType
                "'MSG_URL' TEXT," + // 6: MsgUrl
                "'HANDLER_CONTENT' TEXT," + // 7: HandlerContent
                "'OWER_ID' INTEGER," + // 8: OwerId
                "'SERVER_FLAG' INTEGER," + // 9: ServerFlag
                "'USER_ID' INTEGER," + // 10: UserId
                "'FRIEND_ID' INTEGER);"); // 11: FriendId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECV_SERVICE_MSG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RecvServiceMsg entity) {
        // Null fields are skipped rather than bound, and the statement may be reused. Clearing
        // first makes each skipped slot bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind indices are the Property ordinal plus one, because SQLiteStatement counts from 1.
        // For example, id (ordinal 0) binds at 1 and FriendId (ordinal 11) binds at 12.
        Long id = entity.getId();
        if (id != null) {
            // When id is null the slot stays NULL, so SQLite chooses the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(2, Content);
        }
 
        Long CrowdId = entity.getCrowdId();
        if (CrowdId != null) {
            stmt.bindLong(3, CrowdId);
        }
 
        Integer CrtTime = entity.getCrtTime();
        if (CrtTime != null) {
            // Integer fields are bound with bindLong; the int value widens to long without loss.
            stmt.bindLong(4, CrtTime);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(5, flag);
        }
 
        Integer MsgType = entity.getMsgType();
        if (MsgType != null) {
            stmt.bindLong(6, MsgType);
        }
 
        String MsgUrl = entity.getMsgUrl();
        if (MsgUrl != null) {
            stmt.bindString(7, MsgUrl);
        }
 
        String HandlerContent = entity.getHandlerContent();
        if (HandlerContent != null) {
            stmt.bindString(8, HandlerContent);
        }
 
        Integer OwerId = entity.getOwerId();
        if (OwerId != null) {
            stmt.bindLong(9, OwerId);
        }
 
        Integer ServerFlag = entity.getServerFlag();
        if (ServerFlag != null) {
            stmt.bindLong(10, ServerFlag);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(11, UserId);
        }
 
        Integer FriendId = entity.getFriendId();
        if (FriendId != null) {
            stmt.bindLong(12, FriendId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecvServiceMsg readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so a NULL column becomes null
        // rather than a number. The offset lets the entity be read from a cursor whose columns for
        // this table start after other columns; with offset 3, CrowdId is read from column 5.
        RecvServiceMsg entity = new RecvServiceMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Content
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // CrowdId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // CrtTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // flag
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // MsgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MsgUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // HandlerContent
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // OwerId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // ServerFlag
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // UserId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // FriendId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RecvServiceMsg entity, int offset) {
        // Overwrites every field of the given instance, setting a field to null where its column
        // is NULL, so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCrowdId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCrtTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFlag(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMsgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHandlerContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOwerId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setServerFlag(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFriendId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RecvServiceMsg entity, long rowId) {
        // The row id returned by the insert becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecvServiceMsg entity) {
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
        // Returning true tells AbstractDao that stored entities of this type may be updated in
        // place.
        return true;
    }
    
}
