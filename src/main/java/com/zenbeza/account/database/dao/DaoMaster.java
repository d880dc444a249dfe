/*
 * Ties the eight DAOs into one greenDAO schema at version 1. The static helpers create or drop
 * every table, and OpenHelper creates them when the database file is new. The constructor
 * registers each DAO class, and newSession builds a DaoSession from the resulting config map.
 */
package com.zenbeza.account.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on databases created at
     * a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Each DAO creates its own table; this list must match the classes registered in the
     * constructor and set up in DaoSession.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CrowdInfoDao.createTable(db, ifNotExists);
        CrowdMemberDao.createTable(db, ifNotExists);
        FriendGroupDao.createTable(db, ifNotExists);
        FriendInfoDao.createTable(db, ifNotExists);
        FriendsMoodDao.createTable(db, ifNotExists);
        FriendNewMsgDao.createTable(db, ifNotExists);
        CrowdNewMsgDao.createTable(db, ifNotExists);
        FansInfoDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CrowdInfoDao.dropTable(db, ifExists);
        CrowdMemberDao.dropTable(db, ifExists);
        FriendGroupDao.dropTable(db, ifExists);
        FriendInfoDao.dropTable(db, ifExists);
        FriendsMoodDao.dropTable(db, ifExists);
        FriendNewMsgDao.dropTable(db, ifExists);
        CrowdNewMsgDao.dropTable(db, ifExists);
        FansInfoDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it leaves onUpgrade to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Passes false, so it relies on running only against a database without these tables;
            // an existing table would make CREATE TABLE throw.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade, so every stored row is lost. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops first with ifExists true, so absent tables are skipped, and only then
            // recreates, since onCreate's create calls would fail on a table still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; DaoSession looks every DAO up there,
        // so a class left out here makes building a session fail.
        registerDaoClass(CrowdInfoDao.class);
        registerDaoClass(CrowdMemberDao.class);
        registerDaoClass(FriendGroupDao.class);
        registerDaoClass(FriendInfoDao.class);
        registerDaoClass(FriendsMoodDao.class);
        registerDaoClass(FriendNewMsgDao.class);
        registerDaoClass(CrowdNewMsgDao.class);
        registerDaoClass(FansInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Uses a session-scoped identity scope unless the other overload is given a type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
