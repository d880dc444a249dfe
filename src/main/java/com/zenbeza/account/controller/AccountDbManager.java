/*
 * Keeps one static instance tied to the logged-in account's database. getInstance compares
 * LoginAccountInfo.getAccount() with the account the instance was built for, and rebuilds it when
 * they differ, closing the old database first. Each instance opens a writable DaoSession (falling
 * back to a readable one), starts an AsyncSession and registers itself as that session's listener.
 * The synchronous getters load whole tables only when the async session is idle. Async LoadAll
 * results are routed into AccountCache by the class of their first row, and some also post an
 * AccountEvent on the default EventBus. setAppContext has to run before the first getInstance,
 * because create uses the stored context.
 */
package com.zenbeza.account.controller;

import android.content.Context;

import com.zenbeza.account.database.dao.DaoSession;
import com.zenbeza.account.database.entity.CrowdInfo;
import com.zenbeza.account.database.entity.CrowdMember;
import com.zenbeza.account.database.entity.CrowdNewMsg;
import com.zenbeza.account.database.entity.FansInfo;
import com.zenbeza.account.database.entity.FriendGroup;
import com.zenbeza.account.database.entity.FriendInfo;
import com.zenbeza.account.database.entity.FriendNewMsg;
import com.zenbeza.account.database.entity.FriendsMood;
import com.zenbeza.account.database.op.DBManager;
import com.zenbeza.account.event.AccountEvent;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.tracer.Tracer;

import de.greenrobot.dao.async.AsyncOperation;
import de.greenrobot.dao.async.AsyncOperation.OperationType;
import de.greenrobot.dao.async.AsyncOperationListener;
import de.greenrobot.dao.async.AsyncSession;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当前登录账号的数据库会话管理，异步加载完成后更新AccountCache
 */
public final class AccountDbManager implements AsyncOperationListener {

	/**
	 * Set by setAppContext and assigned again, with the same value, in the private constructor.
	 */
	private static Context appContext;
	/**
	 * The account the current instance was built for; it is null only briefly, between releasing
	 * the old sessions and storing the new account.
	 */
	private static String currentAccount;
	private static AccountDbManager instance = null;

	/**
	 * Rebuilds on first use or when the account string differs from currentAccount. For example,
	 * an instance built for "a" is replaced once LoginAccountInfo reports "b". Calling
	 * contentEquals on a null account would throw.
	 */
	public static AccountDbManager getInstance() {
		if (instance == null) {
			create(appContext,LoginAccountInfo.getAccount());
		} else if (!LoginAccountInfo.getAccount().contentEquals(currentAccount)) {
			create(appContext,LoginAccountInfo.getAccount());
		}

		return instance;
	}
	public static void setAppContext(Context context) {
		appContext = context;
	}
	/**
	 * The static field is assigned only after the constructor returns.
	 */
	private static void create(Context context,String account) {
		instance = new AccountDbManager(context,account);
	}

	/**
	 * Stays null when neither the writable nor the readable open returns a session; the getters
	 * then return empty lists.
	 */
	protected DaoSession daoSession;
	protected AsyncSession asyncSession;

	/**
	 * Each operation reported to onAsyncOperationCompleted is appended here; CopyOnWriteArrayList
	 * copies its array on every add.
	 */
	protected List<AsyncOperation> completedOperations;
	/**
	 * Maps an operation to the entity class it loads. It is read only when a LoadAll yields no
	 * rows, and its entry is removed at the end of every callback.
	 */
	protected Map<AsyncOperation, Class<?>> operationTypes;
	
	/**
	 * Leaves every instance field null; the private constructor chains to it before opening
	 * sessions.
	 */
	public AccountDbManager() {
		super();
	}
	
	/**
	 * The release block below releases the sessions of the previous instance, which is still the
	 * static instance while this one is built.
	 */
	private AccountDbManager(Context context,String account) {
		this();
		appContext = context;
		// 账号变化时释放旧的数据库会话
		if(!account.equals(currentAccount)){
			try {
				if(instance != null && instance.asyncSession != null){
					// The listener is detached first, so the old async session stops reporting
					// into the old instance.
					instance.asyncSession.setListener(null);
					instance.completedOperations = null;
					instance.asyncSession = null;
				}
				if(instance != null && instance.daoSession != null){
					// The identity scope is cleared before the database is closed.
					instance.daoSession.clear();
					instance.daoSession.getDatabase().close();
					instance.daoSession = null;
				}

				currentAccount = null;
			} catch (Exception ex) {
				// A failure while releasing is logged and construction continues; the new account
				// is still stored and opened below.
				Tracer.logException(ex);
				asyncSession = null;
				daoSession = null;

				currentAccount = null;
			}
		}
		currentAccount = account;
		
		// Writable first; the readable open is tried only when the writable one returns null.
		if (daoSession == null) {
			setDaoSession(DBManager.getDBDaoWritable(appContext,account, null));
		}

		if (daoSession == null) {
			setDaoSession(DBManager.getDBDaoReadable(appContext, account,null));
		}
	}


	/**
	 * A null session is ignored. Otherwise the async session and fresh bookkeeping are set up, and
	 * the listener is attached last, once both collections exist.
	 */
	private void setDaoSession(DaoSession session) {
		if (session != null) {
			daoSession = session;
			asyncSession = daoSession.startAsyncSession();

			completedOperations = new CopyOnWriteArrayList<AsyncOperation>();
			operationTypes = new HashMap<AsyncOperation, Class<?>>();

			asyncSession.setListener(this);
		}
	}

	/**
	 * 获取所有群聊信息
	 * */
	public final List<CrowdInfo> getCrowdInfos() {
		// There are three outcomes. With no session it returns an empty list, which makes
		// AccountCache clear its data. While async work is pending it returns null, which
		// AccountCache ignores. When idle, waitForCompletion waits at most 500 ms, and the whole
		// table is then loaded on the calling thread.
		if (asyncSession == null) {
			return new ArrayList<CrowdInfo>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getCrowdInfoDao().loadAll() : null;
		}
	}

	/**
	 * 获取所有群成员信息
	 * */
	public final List<CrowdMember> getCrowdMembers() {
		if (asyncSession == null) {
			return new ArrayList<CrowdMember>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getCrowdMemberDao().loadAll() : null;
		}
	}

	/**
	 * 获取所有好友分组信息
	 * */
	public final List<FriendGroup> getFriendGroups() {
		if (asyncSession == null) {
			return new ArrayList<FriendGroup>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getFriendGroupDao().loadAll() : null;
		}
	}

	/**
	 * 获取所有好友信息
	 * */
	public final List<FriendInfo> getFriendInfos() {
		if (asyncSession == null) {
			return new ArrayList<FriendInfo>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getFriendInfoDao().loadAll() : null;
		}
	}

	/**
	 * Same three outcomes as getCrowdInfos: empty list, null while busy, or a full table load.
	 */
	public final List<FriendsMood> getFriendsMoods() {
		if (asyncSession == null) {
			return new ArrayList<FriendsMood>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getFriendsMoodDao().loadAll() : null;
		}
	}

	public final List<FriendNewMsg> getFriendNewMsgs() {
		if (asyncSession == null) {
			return new ArrayList<FriendNewMsg>();
		} else {
			return asyncSession.isCompleted()
					&& asyncSession.waitForCompletion(500) ? daoSession
					.getFriendNewMsgDao().loadAll() : null;
		}
	}

	public final List<CrowdNewMsg> getCrowdNewMsgs() {
		if (asyncSession == null) {
			return new ArrayList<CrowdNewMsg>();
		} else {
			return asyncSession.isCompleted() && asyncSession.waitForCompletion(500)? 
					daoSession.getCrowdNewMsgDao().loadAll()                 : null;
		}
	}
	
	/**
	 * Same three outcomes as getCrowdInfos, for the fans table.
	 */
	public final List<FansInfo> getFansInfos(){
		if (asyncSession == null) {
			return new ArrayList<FansInfo>();
		} else {
			return asyncSession.isCompleted() && asyncSession.waitForCompletion(500)? 
					daoSession.getFansInfoDao().loadAll() : null;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onAsyncOperationCompleted(AsyncOperation operation) {
		// Every reported operation is recorded, whatever its type.
		completedOperations.add(operation);
		if (OperationType.LoadAll == operation.getType()) {
			List<?> results = (List<?>) operation.getResult();
			// The target is chosen by the first row's class. Events posted are 1 for crowds, 2 for
			// crowd members, 3 for friend groups and 5 for friends; moods, unread messages and
			// fans post none.
			if (results != null && results.size() > 0) {
				Object object = results.get(0);
				if (object instanceof CrowdInfo) {
					AccountCache.setCrowdInfos((List<CrowdInfo>) results);
					EventBus.getDefault().post(new AccountEvent(1));
				} else if (object instanceof CrowdMember) {
					AccountCache.setCrowdMembers((List<CrowdMember>) results);
					EventBus.getDefault().post(new AccountEvent(2));
				} else if (object instanceof FriendGroup) {
					AccountCache.setFriendGroups((List<FriendGroup>) results);
					EventBus.getDefault().post(new AccountEvent(3));
				} else if (object instanceof FriendInfo) {
					AccountCache.setFriendInfos((List<FriendInfo>) results);
					EventBus.getDefault().post(new AccountEvent(5));
				} else if (object instanceof FriendsMood) {
					AccountCache.setFriendsMoods((List<FriendsMood>) results);
				} else if (object instanceof FriendNewMsg) {
					AccountCache.setFriendNewMsgs((List<FriendNewMsg>) results);
				} else if (object instanceof CrowdNewMsg) {
					AccountCache.setCrowdNewMsgs((List<CrowdNewMsg>) results);
				}else if(object instanceof FansInfo){
					AccountCache.setFansInfos((List<FansInfo>) results);
				}
			} else {
				// 结果为空时按登记的实体类型处理
				Class<?> clazz = operationTypes.get(operation);
				// Only FriendInfo and CrowdInfo are handled here. An empty list clears the
				// matching map, while a null result is ignored by the setter, yet the event is
				// posted in both cases.
				if (clazz != null) {
					if (clazz == FriendInfo.class) {
						AccountCache.setFriendInfos((List<FriendInfo>)results);
				    	EventBus.getDefault().post(new AccountEvent(5));
					}else if(clazz == CrowdInfo.class){
						AccountCache.setCrowdInfos((List<CrowdInfo>)results);
				    	EventBus.getDefault().post(new AccountEvent(1));
					}
				}
			}
		} else if (OperationType.InsertOrReplace == operation.getType()) {

		} else if (OperationType.DeleteByKey == operation.getType()) {

		}
		// The type entry is dropped even for operations that never had one, so the map does not
		// keep finished operations.
		operationTypes.remove(operation);
	}

}
