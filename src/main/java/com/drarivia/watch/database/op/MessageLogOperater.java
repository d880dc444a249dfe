/*
 * Helpers that read and write MessageLog rows through the mDaoSession of the OtherTrackDBManager
 * singleton, which opens the database on first use. Lists are filtered by userId or by eqId and
 * come back with the highest _id first; the single lookup returns the lowest _id for a user.
 */
package com.drarivia.watch.database.op;

import android.content.Context;

import com.drarivia.watch.database.dao.MessageLogDao;
import com.drarivia.watch.database.entity.MessageLog;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class MessageLogOperater {

    /**
     * Every log for userId, highest _id first; an empty list when none match.
     */
    public static List<MessageLog> listMessageLogByUserId(Context mContext, String userId) {
        QueryBuilder<MessageLog> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao().queryBuilder();
        qb.where(MessageLogDao.Properties.UserId.eq(userId));
        qb.orderDesc(MessageLogDao.Properties._id);
        List<MessageLog> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * Filters on eqId alone, so logs from every userId with that eqId are returned together.
     */
    public static List<MessageLog> listMessageLogByEqId(Context mContext, String eqId) {
        QueryBuilder<MessageLog> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao().queryBuilder();
        qb.where(MessageLogDao.Properties.EqId.eq(eqId));
        qb.orderDesc(MessageLogDao.Properties._id);
        List<MessageLog> list = qb.list();
        if (list.size() > 0) {
        }
        return list;
    }

    /**
     * Ascending _id order makes index 0 the user's row with the smallest key; null when the user
     * has none.
     */
    public static MessageLog getMessageLogByUserId(Context mContext, String userId) {
        QueryBuilder<MessageLog> qb =
                OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao().queryBuilder();
        qb.where(MessageLogDao.Properties.UserId.eq(userId));
        qb.orderAsc(MessageLogDao.Properties._id);
        List<MessageLog> list = qb.list();
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Removes only the row with this primary key; a key with no row changes nothing.
     */
    public static void delMessageLogById(Context mContext,
                                         Long MessageLogId) {
        OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao().deleteByKey(MessageLogId);
    }

    /**
     * Needs an instance, unlike the static methods. One SQL delete removes every row for userId
     * while loaded entities stay in the session's identity scope.
     */
    public void delMessageLogByUserId(Context mContext, String userId) {
        DeleteQuery<MessageLog> bd = OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao()
                .queryBuilder()
                .where(MessageLogDao.Properties.UserId.eq(userId))
                .buildDelete();
        bd.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Inserts, or replaces the row with the same primary key, and returns the row id greenDAO
     * reports.
     */
    public static long addOrUpdateMessageLog(Context mContext,
                                             MessageLog mMessageLog) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.insertOrReplace(mMessageLog);
    }

    public static MessageLog getMessageLogById(Context mContext, Long id) {
        return OtherTrackDBManager.getInstance(mContext).mDaoSession.getMessageLogDao().load(id);
    }

}
