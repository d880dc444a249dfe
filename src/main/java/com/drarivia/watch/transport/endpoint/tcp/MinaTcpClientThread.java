/*
 * TCP push client built on Apache MINA: it connects to one server, logs in with newline-delimited
 * JSON and keeps the session alive. Public calls post messages to the client's own HandlerThread
 * looper, where handleMessage runs connect, login, send, logout and shutdown one at a time, while
 * MINA calls the IoHandler methods from its own threads. Both sides move the shared NetState
 * through setState under mStateLock, from BROKEN through CONNECTING, CONNECTED and LOGINING to
 * ESTABLISH, and sendInternal writes only in ESTABLISH. startWork or keepEstablish must run first,
 * since they create the Handler that connect, login, logout, disconnect and sendMessage post to.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.drarivia.watch.transport.MCache;
import com.drarivia.watch.transport.MProxy;
import com.google.gson.Gson;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.service.IoHandler;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MinaTcpClientThread extends HandlerThread implements Handler.Callback, IoHandler {
	private static final String THREAD_NAME = "mina-client";

	private static final String THIS_FILE = "MinaTcpClientThread";

	private Context mContext;

	/**
	 * Broadcast action under which onReceiveMessage hands each server push to this app's
	 * receivers.
	 */
	public static final String TCP_PROVIDER = "com.drarivia.watch.provider.push.RECEIVE_MSG";

	public static final String MSG_TAG = "msg";
	public static final String MSGID_TAG = "msgId";
	public static final String TYPE_TAG = "type";
	public static final String TYPE_LOGIN = "login-response";
	public static final String TYPE_LOGOUT = "logout";
	public static final String ERR_TAG = "error";
	public static final String ACK_TAG = "ack";
	/**
	 * Value of the error field that marks a successful login or logout response.
	 */
	public static final String SUCC_VAL = "0";

	/**
	 * Handler what codes; handleMessage maps each one to one internal method.
	 */
	private static final int MSG_CONNECT = 10001;
	private static final int MSG_RECONNECT = 10002;
	private static final int MSG_SHUTDOWN = 10003;

	private static final int MSG_SEND = 10004;

	private static final int MSG_LOGIN = 10005;
	private static final int MSG_LOGOUT = 10006;

	/**
	 * Seconds, as MINA's KeepAliveFilter takes them: a ping is sent after 300 idle seconds, and
	 * the session is closed if no reply arrives within 30.
	 */
	private static final int HEART_INTERVAL = 300;
	private static final int HEART_TIMEOUT = 30;

	/**
	 * arg1 values of MSG_SHUTDOWN that choose close(true) or close(false).
	 */
	private static final int EXEC_IMMEDIATELY = 0;
	private static final int EXEC_DELAY = 1;

	private String mSessionId = null;

	/**
	 * Written only through setState; it starts as BROKEN so that the first keepEstablish connects.
	 */
	private NetState mState = NetState.BROKEN;
	private final Object mStateLock = new Object();
	private final NioSocketConnector mConnector = new NioSocketConnector();
	private Handler mThreadHandler;
	/**
	 * Set by connectInternal on the looper and by sessionOpened on a MINA thread.
	 */
	private IoSession mIoSession;

	private InetSocketAddress mAddress;
	private LoginRequest mLoginReq;
	private MCache mCache;
	private KeepAliveReceiver mReceiver;

	/**
	 * Locks on mStateLock, as setState does, so the looper and MINA's threads see one state.
	 */
	private boolean checkState(NetState state) {
		synchronized (mStateLock) {
			return mState == state ? true : false;
		}
	}

	private void connectInternal(InetSocketAddress address) {
		// Only a BROKEN client connects; a call in any other state, including one that is already
		// connecting, is ignored.
		if (!checkState(NetState.BROKEN)) {
			return;
		}
		setState(NetState.CONNECTING);

		try {
			ConnectFuture future = this.mConnector.connect(address);
			// Blocks the looper until the connect finishes or the timeout from setConnectTimeout
			// expires (5000 ms as set by the constructor), so messages posted in the meantime wait
			// their turn.
			future.awaitUninterruptibly();
			mIoSession = future.getSession();

			if (mIoSession == null) {
				setState(NetState.BROKEN);
			} else {
				setState(NetState.CONNECTED);
			}
		} catch (Exception e) {
			setState(NetState.BROKEN);
		}

	}

	public void addCodecFilter(IoFilter filter) {
		this.mConnector.getFilterChain().addLast("codec", filter);
	}

	public void addIOFilter(String name, IoFilter filter) {
		this.mConnector.getFilterChain().addLast(name, filter);
	}

	public void addKeepAliveFilter(KeepAliveFilter filter) {
		// With forwarding on, idle events still reach sessionIdle after the filter has handled
		// them.
		filter.setForwardEvent(true);
		this.mConnector.getFilterChain().addLast("keep-alive", filter);
	}

	public void connect(InetSocketAddress address) {
		this.mThreadHandler.obtainMessage(MSG_CONNECT, address).sendToTarget();
	}

	private void disconnectInternal(boolean immediately) {
		// Holding the lock across the check and the set keeps a setState from a MINA thread from
		// landing in between; the nested checkState calls re-enter the same monitor.
		synchronized (mStateLock) {
			if (checkState(NetState.BROKEN) || checkState(NetState.CLOSING)) {
				return;
			}
			setState(NetState.CLOSING);
		}
		if ((mIoSession != null) && (mIoSession.isConnected())
				&& (!mIoSession.isClosing())) {
			// close(true) drops pending writes, while close(false) lets queued ones, such as a
			// logout, flush first; the state becomes BROKEN only when sessionClosed fires.
			mIoSession.close(immediately).addListener(
					new IoFutureListener<IoFuture>() {
						@Override
						public void operationComplete(IoFuture future) {
						}
					});
		}
		checkState(NetState.BROKEN);
	}

	public void disconnect(boolean immediately) {
		// the mode travels in arg1, which handleMessage reads
		if (immediately) {
			this.mThreadHandler
					.obtainMessage(MSG_SHUTDOWN, EXEC_IMMEDIATELY, 0).sendToTarget();
		} else {
			this.mThreadHandler.obtainMessage(MSG_SHUTDOWN, EXEC_DELAY, 0).sendToTarget();
		}
	}

	@Override
	public void exceptionCaught(IoSession session, Throwable cause)
			throws Exception {
		Log.getStackTraceString(cause);
		Tracer.log('d', THIS_FILE, "exceptionCaught 时间 =Log.getStackTraceString(arg1) "+CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss")+Log.getStackTraceString(cause));
		Log.i(THIS_FILE, "exceptionCaught 时间 =Log.getStackTraceString(arg1) "+CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss")+Log.getStackTraceString(cause));
	}

	@Override
	public boolean handleMessage(Message msg) {
		Log.d("lzf", "msg.what="+msg.what);
		// Runs on the mina-client looper, so these operations never overlap; returning false lets
		// the Handler itself deal with unknown codes.
		switch (msg.what) {
		case MSG_CONNECT:
			if (msg.obj instanceof InetSocketAddress)
				connectInternal((InetSocketAddress) msg.obj);
			break;
		case MSG_SEND:
			sendInternal(msg.obj);
			break;
		case MSG_RECONNECT:
			if (msg.obj instanceof InetSocketAddress)
				reconnectInternal((InetSocketAddress) msg.obj);
			break;
		case MSG_SHUTDOWN:
			if (msg.arg1 == EXEC_IMMEDIATELY)
				disconnectInternal(true);
			else {
				disconnectInternal(false);
			}
			break;
		case MSG_LOGIN:
			if (msg.obj instanceof LoginRequest)
				loginInternal((LoginRequest) msg.obj);
			break;
		case MSG_LOGOUT:
			logoutInternal(msg.obj);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Reads mState without the lock; TcpTransPoint.isEnable uses this.
	 */
	public boolean isEstablished() {
		return this.mState == NetState.ESTABLISH;
	}

	public void keepEstablish() {
		// Lets keepEstablish be the first call; getLooper waits until the new thread has created
		// its looper.
		if (!isAlive()) {
			start();
			this.mThreadHandler = new Handler(getLooper(), this);
		}
		Log.d("lzf", "mState="+mState);
		// BROKEN queues a connect and CONNECTED queues a login; every other state is
		// mid-transition or established, so nothing is queued.
		switch (mState) {
		case BROKEN:
			connect(mAddress);
			break;
		case CONNECTED:
			login(mLoginReq);
		}
	}

	private void loginInternal(LoginRequest request) {
		Log.e(THIS_FILE, CommonUtil.currentTimestamp()+"Login internal ... ... ");
		// The login goes out only from CONNECTED; the reply in messageReceived then moves LOGINING
		// to ESTABLISH or back to CONNECTED.
		if (checkState(NetState.CONNECTED)) {
			setState(NetState.LOGINING);
			// request.toString() is written as one text line, and the codec appends the line
			// delimiter.
			mIoSession.write(request.toString());
		}
	}

	public void login(LoginRequest request) {
		this.mThreadHandler.obtainMessage(MSG_LOGIN, request).sendToTarget();
	}

	private void logoutInternal(Object request) {
		// The logout goes out only from ESTABLISH; a successful logout reply returns the state to
		// CONNECTED.
		if (checkState(NetState.ESTABLISH)) {
			setState(NetState.LOGOUTING);
			mIoSession.write(request.toString());
		}
	}

	public void logout() {
		// Takes the userId from the stored login request, so the account that logged in is the one
		// logged out.
		this.mThreadHandler.obtainMessage(MSG_LOGOUT,
				new LogoutRequest(mLoginReq.userId)).sendToTarget();
	}

	@Override
	public void messageReceived(IoSession session, Object msgObj)
			throws Exception {
		Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"messageReceived");
		
		if (msgObj instanceof IoBuffer) {
			Log.i(THIS_FILE, "msgObj instanceof IoBuffer");
		}
		
		// Only String messages from the text codec are parsed; their type field is compared after
		// trim and without regard to case, so " LOGIN-RESPONSE" also matches.
		boolean isValid = false;
		if (msgObj instanceof String) {
			try {
				JSONObject jsonObj = (JSONObject) new JSONTokener(
						(String) msgObj).nextValue();
				if (jsonObj == null) {
					Log.i(THIS_FILE, "Received not a valid json string!!!!");
				}
				String type = jsonObj.getString(TYPE_TAG);
				if (type == null) {
					throw new JSONException(
							"Can not find type attribute!!!!!!!");
				}
				if (type.trim().equalsIgnoreCase(TYPE_LOGIN)) {
					// org.json's getString throws JSONException when the key is missing, which
					// reaches the catch below and marks the message as unparsable.
					String errCode = jsonObj.getString(ERR_TAG);
					if (errCode == null) {
						throw new JSONException(
								"Can not find login response error code!!!!!!!!!!");
					}
					// Only an error code of exactly "0" after trimming counts as success.
					if (errCode.trim().equals(SUCC_VAL)) {
						this.setState(NetState.ESTABLISH);
						Log.i(THIS_FILE, "Connection has established .");
					} else {
						// a refused login goes back to CONNECTED, from which keepEstablish logs in again
						this.setState(NetState.CONNECTED);
					}
				} else if (type.trim().equalsIgnoreCase(TYPE_LOGOUT)) {
					String errCode = jsonObj.getString(ERR_TAG);
					if (errCode == null) {
						throw new JSONException(
								"Can not find logout response error code!!!!!!!!!!");
					}
					if (errCode.trim().equals(SUCC_VAL)) {
						this.setState(NetState.CONNECTED);
						Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"Connection has logouted .");
					}
				} else if (type.trim().equalsIgnoreCase(ACK_TAG)) {
					String ackId = jsonObj.getString(MSGID_TAG);
					Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"Receive a ack : " + ackId);
					// tell MProxy the message has been delivered
					MProxy.onMessageSent(ackId, 0);
				} else {
					// A server push that carries a msgId is acknowledged with Gson's JSON of ACK,
					// type "ack" plus that msgId; the ack goes through the normal send queue, so
					// it is written only while the state is ESTABLISH.
					if (jsonObj.has(MSGID_TAG)) {
						String ackId = jsonObj.getString(MSGID_TAG);
						ACK ack = new ACK(this, ackId);// send ack to server
						sendMessage(new MinaMessage(null, new Gson().toJson(ack)));
					}
					// msgId is stripped so receivers get only the payload; for example
					// {"type":"x","msgId":"9","a":1} is broadcast with just type and a.
					jsonObj.remove(MSGID_TAG);
					onReceiveMessage(jsonObj.toString());
				}
				isValid = true;
			} catch (JSONException e) {
				e.printStackTrace();
				isValid = false;
			}
			if (!isValid) {
				Log.e(THIS_FILE, CommonUtil.currentTimestamp()+"Receive a message that can't parse. Message content : "
						+ msgObj);
			}
		}
	}

	@Override
	public void messageSent(IoSession session, Object msg) throws Exception {
		Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"messageSent");
	}

	/**
	 * 处理新接受到的消息.
	 * 
	 * @param str
	 *            消息的内容.
	 */
	public void onReceiveMessage(String str) {
		Log.i(THIS_FILE,CommonUtil.currentTimestamp()+"receive a new message : " + str);

		Tracer.log('d', THIS_FILE, CommonUtil.currentTimestamp()+str);

		// setPackage limits delivery to receivers in this app; the text travels in the msg extra.
		Intent intent = new Intent(TCP_PROVIDER);
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(MSG_TAG, str);
		mContext.sendBroadcast(intent);
		Log.d("message",
				"sendOrderedBroadcast:com.drarivia.watch.provider.push.RECEIVE_MSG");
		Log.d("message", "send String:" + str);
	}

	private void sendInternal(Object target) {
		// Messages that reach the looper before ESTABLISH are dropped, not kept for later.
		if (!checkState(NetState.ESTABLISH)) {
			return;
		}
		if (target != null && mIoSession != null && mIoSession.isConnected()) {
			if (target instanceof MinaMessage) {
				MinaMessage minaMsg = (MinaMessage) target;
				Log.i(THIS_FILE, "minaMsg.message:" + minaMsg.message);
				if (minaMsg.message instanceof String) {
					try {
						String realMsg = null;
						// With no id the string is written unchanged. With an id the payload must
						// parse as a JSON object and gains a msgId field, so {"a":1} with id "7"
						// is written with fields a and msgId "7"; if parsing fails, nothing is
						// written.
						if (minaMsg.msg_id == null) {
							realMsg = (String) minaMsg.message;
						} else {
							JSONObject jsonObj = (JSONObject) new JSONTokener(
									(String) minaMsg.message).nextValue();
							jsonObj.put(MSGID_TAG,
									minaMsg.msg_id);
							realMsg = jsonObj.toString();
						}
						mIoSession.write(realMsg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void sendMessage(MinaMessage msg) {
		sendMessageDelay(msg, 0);
	}

	public void sendMessageDelay(MinaMessage msg, int delayTime) {
		// The delay is in milliseconds; zero or less queues the send at once.
		if (delayTime > 0) {
			Message message = this.mThreadHandler.obtainMessage(MSG_SEND, msg);
			this.mThreadHandler.sendMessageDelayed(message, delayTime);
		} else {
			this.mThreadHandler.obtainMessage(MSG_SEND, msg).sendToTarget();
		}
		
		// MProxy is told that transmission started when the send is queued, not when it is
		// written; delivery is reported later by the server's ack in messageReceived.
		MProxy.onMessageStartTransmite(msg.msg_id);
	}

	private void setState(NetState state) {
		// Only moves into or out of ESTABLISH notify MProxy; ESTABLISH to LOGOUTING disables
		// "tcp", while CONNECTED to LOGINING notifies nothing.
		NetState old = this.mState;
		synchronized (mStateLock) {
			this.mState = state;
		}
		// tell MProxy whether type "tcp" is available
		if (old != NetState.ESTABLISH && state == NetState.ESTABLISH) {
			MProxy.onTransPointEnable("tcp", true);
		} else if (old == NetState.ESTABLISH && state != NetState.ESTABLISH) {
			MProxy.onTransPointEnable("tcp", false);
		}
	}

	public void setBufferSize(int receive, int send) {
		this.mConnector.getSessionConfig().setReadBufferSize(receive);
		this.mConnector.getSessionConfig().setSendBufferSize(send);
	}

	public void setConnectTimeout(int seconds, int tryTimes) {
		// Seconds become milliseconds, so 5 becomes 5000.
		this.mConnector.setConnectTimeoutMillis(seconds * 1000);
	}

	public void setHandler(IoHandler handler) {
		this.mConnector.setHandler(handler);

	}

	@Override
	public void sessionClosed(IoSession session) throws Exception {
		Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"sessionClosed.");
		Tracer.log('d', THIS_FILE, "sessionClosed 时间 = "+CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss"));
		// A session closed by close, by inputClosed or by the keep-alive timeout lands here;
		// BROKEN lets the next keepEstablish, from the minute tick or a connectivity change,
		// reconnect.
		this.setState(NetState.BROKEN);
	}

	@Override
	public void sessionCreated(IoSession session) throws Exception {
		Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"sessionCreated");
	}

	/**
	 * Idle events arrive here because the keep-alive filter forwards them; the filter sends the
	 * pings itself, so nothing is done here.
	 */
	@Override
	public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
		
	}

	@Override
	public void inputClosed(IoSession session) throws Exception {
		// Closing on half-close turns a server shutdown into sessionClosed and therefore into
		// BROKEN.
		session.closeNow();
	}

	@Override
	public void sessionOpened(IoSession session) throws Exception {
		Log.i(THIS_FILE, CommonUtil.currentTimestamp()+"sessionOpened");
		this.mIoSession = session;
		// The login message is handled on the looper only after connectInternal has returned and
		// set CONNECTED, so the state check in loginInternal passes.
		login(mLoginReq);
	}

	public MinaTcpClientThread(Context context, InetSocketAddress address,
			LoginRequest request, MCache cache) {
		super(THREAD_NAME);
		this.mAddress = address;
		this.mLoginReq = request;
		this.mCache = cache;
		mContext = context;
		// VecKeepAliveFactory builds the pings, and CLOSE ends the session when no reply comes
		// within HEART_TIMEOUT.
		KeepAliveFilter filter = new KeepAliveFilter(new VecKeepAliveFactory(),
				IdleStatus.BOTH_IDLE, KeepAliveRequestTimeoutHandler.CLOSE,
				HEART_INTERVAL, HEART_TIMEOUT);
		ProtocolCodecFilter codecFilter = new ProtocolCodecFilter(
				new TextLineCodecFactory(Charset.forName("UTF-8")));
		setConnectTimeout(5, 3);
		// The old and new states are both BROKEN, so MProxy is not notified.
		setState(NetState.BROKEN);
		// 200 * 1024 = 204800 bytes for each direction.
		setBufferSize(200 * 1024, 200 * 1024);
		// keep-alive is added first, so the codec sits nearer the handler and messageReceived gets
		// decoded Strings.
		addKeepAliveFilter(filter);
		addCodecFilter(codecFilter);
		// MINA events for sessions from this connector come back to this object.
		setHandler(this);
	}

	public void startWork() {
		// getLooper waits until the new thread has a looper, so the Handler is ready before
		// keepEstablish posts to it.
		this.start();
		this.mThreadHandler = new Handler(getLooper(), this);
		keepEstablish();
		// Registered after the Handler exists, because each broadcast calls keepEstablish, which
		// posts to it; ACTION_TIME_TICK arrives once a minute.
		mReceiver = new KeepAliveReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(mReceiver, filter);
	}
	
	public void stopWork(){
		// Unregistering first stops minute ticks from reconnecting during shutdown.
		if(mReceiver != null){
			mContext.unregisterReceiver(mReceiver);
		}
		// The logout, close(false) and the looper quit are posted in this order and run in it, so
		// the logout line is queued before the graceful close.
		logout();
		disconnect(false);
		if(mThreadHandler != null){
			mThreadHandler.post(new Runnable(){

				@Override
				public void run() {
					getLooper().quit();
				}
				
			});
		}
	}
	
	private void reconnectInternal(InetSocketAddress addr){
		disconnectInternal(true);
		connectInternal(addr);
	}

}
