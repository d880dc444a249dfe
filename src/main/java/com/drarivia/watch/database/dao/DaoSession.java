/*
 * Builds one DAO per entity for a session, each with its own copy of the config registered in
 * DaoMaster and an identity scope of the given type. It also maps each entity class to its DAO for
 * the session's entity-class based calls.
 */
package com.drarivia.watch.database.dao;

import android.database.sqlite.SQLiteDatabase;

import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.database.entity.MessageLog;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

	private final ClockRecordDao clockRecordDao;
	private final LocationRecordDao locationRecordDao;
	private final MessageLogDao messageLogDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);
		// Cloning keeps this session's identity scope apart from other sessions; get returns null,
		// and this line throws, if DaoMaster did not register the DAO class.
		DaoConfig clockRecordDaoConfig = daoConfigMap.get(ClockRecordDao.class).clone();
		clockRecordDaoConfig.initIdentityScope(type);
		clockRecordDao = new ClockRecordDao(clockRecordDaoConfig, this);
		// Lets the session's entity-class based methods route a ClockRecord to this DAO.
		registerDao(ClockRecord.class, clockRecordDao);
		DaoConfig locationRecordDaoConfig = daoConfigMap.get(LocationRecordDao.class).clone();
		locationRecordDaoConfig.initIdentityScope(type);
		locationRecordDao = new LocationRecordDao(locationRecordDaoConfig, this);
		registerDao(LocationRecord.class, locationRecordDao);
		DaoConfig messageLogDaoConfig = daoConfigMap.get(MessageLogDao.class).clone();
		messageLogDaoConfig.initIdentityScope(type);
		messageLogDao = new MessageLogDao(messageLogDaoConfig, this);
		registerDao(MessageLog.class, messageLogDao);
	}

	public ClockRecordDao getClockRecordDao() {
		return clockRecordDao;
	}

	public LocationRecordDao getLocationRecordDao() {
		return locationRecordDao;
	}

	public MessageLogDao getMessageLogDao() {
		return messageLogDao;
	}

}
