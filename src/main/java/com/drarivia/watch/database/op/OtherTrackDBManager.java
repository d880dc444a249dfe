/*
 * Opens greenDAO sessions on SQLite databases. The getInstance singleton opens the fixed
 * vkl_other_track database in write mode once and keeps its DaoSession in the public mDaoSession
 * field, which the record operators use. The static readable and writable helpers open other
 * databases named with the db_ prefix and return a new, uncached session on each call.
 */
package com.drarivia.watch.database.op;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drarivia.watch.database.dao.DaoMaster;
import com.drarivia.watch.database.dao.DaoMaster.DevOpenHelper;
import com.drarivia.watch.database.dao.DaoSession;
import com.zenbeza.tracer.Tracer;

/**
 * 数据库业务逻辑类
 */
public class OtherTrackDBManager {
    private static final String HEALTHY_DATABASE_NAME = "vkl_other_track";

    private static String DB_PREFIX = "db_";

    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static OtherTrackDBManager mInstance = null;

    public DaoSession mDaoSession = null;

    public OtherTrackDBManager(Context context) {
        if (mDaoSession == null) {
            // The name gets no DB_PREFIX, so getDBDaoWritable(context, "vkl_other_track", null)
            // opens a different file, db_vkl_other_track.
            mDaoSession = getDaoDataBase(context, HEALTHY_DATABASE_NAME, null, DB_MODE_WRITE);
        }
    }

    public static DaoSession getDBDaoReadable(Context context, String dbName, SQLiteDatabase.CursorFactory factory) {
        return getDaoDataBase(context, DB_PREFIX + dbName, factory, DB_MODE_READ);
    }

    public static DaoSession getDBDaoWritable(Context context, String dbName, SQLiteDatabase.CursorFactory factory) {
        return getDaoDataBase(context, DB_PREFIX + dbName, factory, DB_MODE_WRITE);
    }

    /**
     * @param type    1:写 , 2:读；其他值返回 null
     */
    public static DaoSession getDaoDataBase(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int type) {
        DaoSession daoSession = null;
        try {
            // DevOpenHelper comes from the generated DaoMaster and opens or creates the named
            // database file.
            DaoMaster.DevOpenHelper helper = new DevOpenHelper(context, dbName, factory);
            SQLiteDatabase db = null;
            if (DB_MODE_READ == type) {
                db = helper.getReadableDatabase();
            } else if (DB_MODE_WRITE == type) {
                db = helper.getWritableDatabase();
            } else {
                return daoSession;
            }

            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();

        } catch (Exception e) {
            // Any failure while opening is logged with the database name and returned to the
            // caller as a null session instead of being thrown.
            Tracer.logException(e, "OtherTrackDBManager:" + dbName);
        }
        return daoSession;
    }

    /**
     * 获取单例；数据库打开失败时 mDaoSession 为 null
     */
    public static OtherTrackDBManager getInstance(Context context) {
        // Only the first caller's Context opens the database; later calls reuse the instance and
        // ignore their context.
        if (mInstance == null) {
            mInstance = new OtherTrackDBManager(context);
        }
        return mInstance;
    }

    /**
     * 数据库类型 ：读
     */
    public final static int DB_MODE_READ = 2;

    /**
     * 数据库类型 ：写
     */
    public final static int DB_MODE_WRITE = 1;
}
