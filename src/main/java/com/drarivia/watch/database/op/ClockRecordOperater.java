/*
 * Helpers that run greenDAO queries against the ClockRecord table through the mDaoSession held by
 * the OtherTrackDBManager singleton, so the first call opens the database. List queries return
 * rows with the highest _id first, the single-row lookup returns the lowest _id, and writes go
 * through insertOrReplace, deleteByKey or a bulk delete query.
 */
package com.drarivia.watch.database.op;

import android.content.Context;

import com.drarivia.watch.database.dao.ClockRecordDao;
import com.drarivia.watch.database.entity.ClockRecord;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class ClockRecordOperater {

    /**
     * Returns every record with the given userId, highest _id first, or an empty list when none
     * match.
     */
    public static List<ClockRecord> listClockRecordByUserId(Context mContext, String userId) {
        QueryBuilder<ClockRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao().queryBuilder();
        qb.where(ClockRecordDao.Properties.UserId.eq(userId));
        qb.orderDesc(ClockRecordDao.Properties._id);
        List<ClockRecord> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * The two where calls are combined with AND, so only rows matching both userId and eqId are
     * returned.
     */
    public static List<ClockRecord> listClockRecordByUserIdAndEqId(Context mContext, String userId, String eqId) {
        QueryBuilder<ClockRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao().queryBuilder();
        qb.where(ClockRecordDao.Properties.UserId.eq(userId));
        qb.where(ClockRecordDao.Properties.EqId.eq(eqId));
        qb.orderDesc(ClockRecordDao.Properties._id);
        List<ClockRecord> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * Ascending order puts the smallest _id for this user at index 0; returns null when the user
     * has no rows.
     */
    public static ClockRecord getClockRecordByUserId(Context mContext, String userId) {
        QueryBuilder<ClockRecord> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao().queryBuilder();
        qb.where(ClockRecordDao.Properties.UserId.eq(userId));
        qb.orderAsc(ClockRecordDao.Properties._id);
        List<ClockRecord> list = qb.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    public static void delClockRecordById(Context mContext,
                                          Long ClockRecordId) {
        OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao().deleteByKey(ClockRecordId);
    }

    /**
     * Instance method, so it needs an operator object. Deletes every row for userId in one SQL
     * delete without removing already loaded entities from the session's identity scope.
     */
    public void delClockRecordByUserId(Context mContext, String userId) {
        DeleteQuery<ClockRecord> bd = OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao()
                .queryBuilder()
                .where(ClockRecordDao.Properties.UserId.eq(userId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Inserts the record, or replaces the existing row with the same primary key, and returns the
     * row id greenDAO reports.
     */
    public static long addOrUpdateClockRecord(Context mContext,
                                              ClockRecord mLocationRecord) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.insertOrReplace(mLocationRecord);
    }

    /**
     * Returns null when no row has this key.
     */
    public static ClockRecord getClockRecordById(Context mContext, Long id) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.getClockRecordDao().load(id);
    }

}
