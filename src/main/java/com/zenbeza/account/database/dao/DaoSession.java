/*
 * Holds one instance of each of the eight DAOs for a single session, all sharing the
 * SQLiteDatabase given to the constructor. For each DAO it clones the DaoConfig registered by
 * DaoMaster, sets that clone's identity scope to the requested type, builds the DAO and registers
 * it by entity class. AbstractDaoSession's session-wide methods use that registration to route an
 * entity to its DAO. clear empties the identity scopes, and the getters hand out the DAOs.
 */
package com.zenbeza.account.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.zenbeza.account.database.entity.CrowdInfo;
import com.zenbeza.account.database.entity.CrowdMember;
import com.zenbeza.account.database.entity.FriendGroup;
import com.zenbeza.account.database.entity.FriendInfo;
import com.zenbeza.account.database.entity.FriendsMood;
import com.zenbeza.account.database.entity.FriendNewMsg;
import com.zenbeza.account.database.entity.CrowdNewMsg;
import com.zenbeza.account.database.entity.FansInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; clear reaches each identity scope through them.
     */
    private final DaoConfig crowdInfoDaoConfig;
    private final DaoConfig crowdMemberDaoConfig;
    private final DaoConfig friendGroupDaoConfig;
    private final DaoConfig friendInfoDaoConfig;
    private final DaoConfig friendsMoodDaoConfig;
    private final DaoConfig friendNewMsgDaoConfig;
    private final DaoConfig crowdNewMsgDaoConfig;
    private final DaoConfig fansInfoDaoConfig;

    private final CrowdInfoDao crowdInfoDao;
    private final CrowdMemberDao crowdMemberDao;
    private final FriendGroupDao friendGroupDao;
    private final FriendInfoDao friendInfoDao;
    private final FriendsMoodDao friendsMoodDao;
    private final FriendNewMsgDao friendNewMsgDao;
    private final CrowdNewMsgDao crowdNewMsgDao;
    private final FansInfoDao fansInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own config, so the identity scope set up next is not
        // shared with other sessions built from the same map; get returns null, and this line
        // throws, if DaoMaster did not register CrowdInfoDao.
        crowdInfoDaoConfig = daoConfigMap.get(CrowdInfoDao.class).clone();
        // The type comes from DaoMaster.newSession, which passes IdentityScopeType.Session unless
        // a type is given.
        crowdInfoDaoConfig.initIdentityScope(type);
        crowdInfoDao = new CrowdInfoDao(crowdInfoDaoConfig, this);
        // Registers by entity class so a CrowdInfo passed to session methods reaches this DAO.
        registerDao(CrowdInfo.class, crowdInfoDao);
        crowdMemberDaoConfig = daoConfigMap.get(CrowdMemberDao.class).clone();
        crowdMemberDaoConfig.initIdentityScope(type);
        crowdMemberDao = new CrowdMemberDao(crowdMemberDaoConfig, this);
        registerDao(CrowdMember.class, crowdMemberDao);
        friendGroupDaoConfig = daoConfigMap.get(FriendGroupDao.class).clone();
        friendGroupDaoConfig.initIdentityScope(type);
        friendGroupDao = new FriendGroupDao(friendGroupDaoConfig, this);
        registerDao(FriendGroup.class, friendGroupDao);
        friendInfoDaoConfig = daoConfigMap.get(FriendInfoDao.class).clone();
        friendInfoDaoConfig.initIdentityScope(type);
        friendInfoDao = new FriendInfoDao(friendInfoDaoConfig, this);
        registerDao(FriendInfo.class, friendInfoDao);
        friendsMoodDaoConfig = daoConfigMap.get(FriendsMoodDao.class).clone();
        friendsMoodDaoConfig.initIdentityScope(type);
        friendsMoodDao = new FriendsMoodDao(friendsMoodDaoConfig, this);
        registerDao(FriendsMood.class, friendsMoodDao);
        friendNewMsgDaoConfig = daoConfigMap.get(FriendNewMsgDao.class).clone();
        friendNewMsgDaoConfig.initIdentityScope(type);
        friendNewMsgDao = new FriendNewMsgDao(friendNewMsgDaoConfig, this);
        registerDao(FriendNewMsg.class, friendNewMsgDao);
        crowdNewMsgDaoConfig = daoConfigMap.get(CrowdNewMsgDao.class).clone();
        crowdNewMsgDaoConfig.initIdentityScope(type);
        crowdNewMsgDao = new CrowdNewMsgDao(crowdNewMsgDaoConfig, this);
        registerDao(CrowdNewMsg.class, crowdNewMsgDao);
        // The same four steps repeat for every DAO; another table would need its own config and
        // DAO fields, these steps, a getter and a line in clear.
        fansInfoDaoConfig = daoConfigMap.get(FansInfoDao.class).clone();
        fansInfoDaoConfig.initIdentityScope(type);
        fansInfoDao = new FansInfoDao(fansInfoDaoConfig, this);
        registerDao(FansInfo.class, fansInfoDao);
    }

    /**
     * Empties every DAO's identity scope, so entities cached by key are dropped and later loads
     * read them from the database again.
     */
    public void clear() {
        crowdInfoDaoConfig.getIdentityScope().clear();
        crowdMemberDaoConfig.getIdentityScope().clear();
        friendGroupDaoConfig.getIdentityScope().clear();
        friendInfoDaoConfig.getIdentityScope().clear();
        friendsMoodDaoConfig.getIdentityScope().clear();
        friendNewMsgDaoConfig.getIdentityScope().clear();
        crowdNewMsgDaoConfig.getIdentityScope().clear();
        fansInfoDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the same DAO instance on each call for the life of the session.
     */
    public CrowdInfoDao getCrowdInfoDao() {
        return crowdInfoDao;
    }

    public CrowdMemberDao getCrowdMemberDao() {
        return crowdMemberDao;
    }

    public FriendGroupDao getFriendGroupDao() {
        return friendGroupDao;
    }

    public FriendInfoDao getFriendInfoDao() {
        return friendInfoDao;
    }

    public FriendsMoodDao getFriendsMoodDao() {
        return friendsMoodDao;
    }

    public FriendNewMsgDao getFriendNewMsgDao() {
        return friendNewMsgDao;
    }

    public CrowdNewMsgDao getCrowdNewMsgDao() {
        return crowdNewMsgDao;
    }

    public FansInfoDao getFansInfoDao() {
        return fansInfoDao;
    }

}
