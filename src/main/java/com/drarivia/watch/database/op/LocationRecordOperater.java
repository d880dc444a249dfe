/*
 * Helpers that run greenDAO queries against the LocationRecord table through the mDaoSession of
 * the OtherTrackDBManager singleton; the first call opens the database with the given Context.
 * Lists come back with the highest _id first, the single-user lookup returns the lowest _id, and
 * writes use insertOrReplace, deleteByKey or a bulk delete query.
 */
package com.drarivia.watch.database.op;

import android.content.Context;

import com.drarivia.watch.database.dao.LocationRecordDao;
import com.drarivia.watch.database.entity.LocationRecord;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class LocationRecordOperater {

    /**
     * All records for userId, highest _id first; an empty list when the user has none.
     */
    public static List<LocationRecord> listLocationRecordByUserId(Context mContext, String userId) {
        QueryBuilder<LocationRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao().queryBuilder();
        qb.where(LocationRecordDao.Properties.UserId.eq(userId));
        qb.orderDesc(LocationRecordDao.Properties._id);
        List<LocationRecord> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * Both conditions must hold, so a row with the right userId but another eqId is left out.
     */
    public static List<LocationRecord> listLocationRecordByUserIdAndEqId(Context mContext, String userId, String eqId) {
        QueryBuilder<LocationRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao().queryBuilder();
        qb.where(LocationRecordDao.Properties.UserId.eq(userId));
        qb.where(LocationRecordDao.Properties.EqId.eq(eqId));
        qb.orderDesc(LocationRecordDao.Properties._id);
        List<LocationRecord> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * Sorting ascending makes list.get(0) the row with the smallest _id for this user; null when
     * there is no row.
     */
    public static LocationRecord getLocationRecordByUserId(Context mContext, String userId) {
        QueryBuilder<LocationRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao().queryBuilder();
        qb.where(LocationRecordDao.Properties.UserId.eq(userId));
        qb.orderAsc(LocationRecordDao.Properties._id);
        List<LocationRecord> list = qb.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Deletes at most one row, the one whose primary key matches; an unknown key deletes nothing.
     */
    public static void delLocationRecordById(Context mContext,
                                             Long locationRecordId) {
        OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao().deleteByKey(locationRecordId);
    }

    /**
     * Unlike the static helpers this needs an instance. The delete runs as one SQL statement and
     * leaves any already loaded entities in the session's identity scope.
     */
    public void delLocationRecordByUserId(Context mContext, String userId) {
        DeleteQuery<LocationRecord> bd = OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao()
                .queryBuilder()
                .where(LocationRecordDao.Properties.UserId.eq(userId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * A row with the same primary key is replaced rather than duplicated; the returned long is the
     * row id from greenDAO.
     */
    public static long addOrUpdateLocationRecord(Context mContext,
                                                 LocationRecord mLocationRecord) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.insertOrReplace(mLocationRecord);
    }

    /**
     * Loads by primary key and returns null when the key is not present.
     */
    public static LocationRecord getLocationRecordById(Context mContext, Long id) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.getLocationRecordDao().load(id);
    }

}
