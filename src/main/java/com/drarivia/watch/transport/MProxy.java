package com.drarivia.watch.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.drarivia.watch.http.ServerUrl;
import com.drarivia.watch.transport.endpoint.MEndPoint;
import com.drarivia.watch.transport.endpoint.MTransPoint;
import com.drarivia.watch.transport.endpoint.sms.SmsTransPoint;
import com.drarivia.watch.transport.endpoint.tcp.TcpTransPoint;
import com.drarivia.watch.transport.serializer.JsonSerializer;
import com.drarivia.watch.transport.serializer.TrackerSmsSerializer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @brief provide a proxy for different transmit plugin
 * @{@link MProxy} is used to provide a encapsulation for different transmit
 *      plugin, in order to support different transmit. In the mean time, design
 *      parent {@link MTransPoint} class for child to extend, and define
 *      {@link MEndPoint} to describe a clear object to be the target for transmitting.
 *      This is the parent class of different {@link MTransPoint}. Let's check with
 *      some of classes :<br>
 *      {@link MMessageUtil} : A utility tool class to generate Message<br>
 *      {@link MProxy} : Position in middlel, manage the interaction between diffrent {@link MTransPoint} and other Modules<br>
 *      {@link MCache} : A Utility class for {@link MProxy} to provide cache for {@link MMessage} and process cached {@link MMessage}<br>
 *      {@link MMessage} : Define an message which is composed with a MEndPoint, msgObj(the content for transmitting), and proName, a object fo LinkedList
 *      {@link MEndPoint} : Describe an endpoint with tow info, transType, and target.
 *      {@link MMessage} : a class to describe an Message to be transmitted<br>
 *      {@link MTransPoint} : a basic interface/module to help transmit our message
 */
public class MProxy {

	public static final String THIS_FILE = "MProxy";

	public final static int STAT_DISCONNECT = 1;
	public final static int STAT_ESTABLISH = 0;

	// Android app's context
	static Context		s_context							= null;
	private static MCache			m_cache								= null;

	/**
	 * All the {@link MTransPoint} we used in our project
	 * In MProxy initial(), we can see what details of {@link MTransPoint} objects
	 */
	private static Map<String, MTransPoint> m_mapTransPoint			    = new HashMap<String, MTransPoint>();

	/**
	 * All the Serializers we used in our project, which was added in @link MProxy initial()
	 * what we might use are
	 * 1. {@link JsonSerializer} a serializer that can serialize the message from struct to json string
	 * 2. {@link TrackerSmsSerializer} a serializer that can serialize the message from struct to as1 string
	 */
	private static Map<String, MSerializer> m_mapSerializers 			= new HashMap<String, MSerializer>();

	private static boolean			m_isInited							= false;

	private static final String		ACTION_ACK							= "com.drarivia.watch.provider.push.ACK";
	private static final String		ACTION_STAT							= "com.drarivia.watch.provider.push.STAT";
	private static final String		TAG_MSGID							= "id";
	private static final String 	TAG_MSG								= "msg";
	private static final String 	TAG_STAT							= "stat";
	private static final String 	TAG_TARGET							= "target";
	private static final String 	TAG_TRANSTYPE						= "trans";

	public static void
    addSerializer(MSerializer sr) {
		if (null != sr && sr.getName() != null && sr.getName().length() != 0) {
			if (null == m_mapSerializers.get(sr.getName())) {
				m_mapSerializers.put(sr.getName(), sr);
			} else {
				Log.w(THIS_FILE, "Duplicated serializer !!!!!!");
			}
		}
	}

	public static void
    broadcastACK(String msgId, String transType, String target, String msg) {
		Intent in = new Intent(ACTION_ACK);

		in.putExtra(TAG_MSGID, msgId);
		in.putExtra(TAG_TRANSTYPE, transType);
		in.putExtra(TAG_TARGET, target);
		in.putExtra(TAG_MSG, msg);

		// Unlike broadcastStatus there is no null check, so calling this before initial or after
		// deinitial throws.
		in.setPackage(s_context.getPackageName());
		s_context.sendBroadcast(in);
	}

	public static void
    broadcastStatus(String transType, int stat) {
		Intent in = new Intent(ACTION_STAT);

		in.putExtra(TAG_TRANSTYPE, transType);
		in.putExtra(TAG_STAT, stat);

		if (null != s_context) {
			in.setPackage(s_context.getPackageName());
			s_context.sendBroadcast(in);
		}
	}

	public static void
    deinitial() {
		// Only deinitial locks this map; register and unregister do not, so concurrent use is not
		// guarded.
		synchronized (m_mapTransPoint) {
			for (MTransPoint trans : m_mapTransPoint.values()) {
				trans.deinitial();
			}
			m_mapTransPoint.clear();
			m_mapSerializers.clear();

			m_cache = null;
			s_context = null;
			m_isInited = false;
		}
	}

	/**
	 * A disabled transport only triggers a connection attempt; the message stays cached and is
	 * sent again from onTransPointEnable.
	 */
	private static void
    delevery(MMessage msg) {
		MTransPoint trans = getTransPoint(msg.getEndPoint());
		if (null != trans) {
			if (trans.isEnable()) {
				trans.sendMessage(msg);
			} else {
				trans.establishTrigger();
			}
		}
	}

	public static MMessage
    getCacheMsg(String msgId) {
		return m_cache != null ? (MMessage) m_cache.getValue(msgId) : null;
	}

	public static List<MMessage>
    getCachedListSpecTrans(String transType) {
		return m_cache == null ? null : m_cache.getSpecTransList(transType);
	}

	public static MMessage
    getCachedMessage(String msgId) {
		if (null != m_cache) {
			Object obj = m_cache.getValue(msgId);
			if (obj instanceof MMessage) {
				return (MMessage) obj;
			}
		}
		return null;
	}

	public static MSerializer
    getSerializer(String serialName) {
		return m_mapSerializers.get(serialName);
	}

	public static MTransPoint
    getTransPoint(MEndPoint endPoint) {
		return null == endPoint ? null : getTransPoint(endPoint.getTransType());
	}

	public static MTransPoint
    getTransPoint(String name) {
		return (null == name || name.length() == 0) ? null : m_mapTransPoint
				.get(name);
	}

	public static String
    inCache(MMessage msg) {
		return m_cache != null ? m_cache.inCache(msg) : null;
	}

	public static void
    initial(Context context) {
		// Runs once until deinitial; later calls keep the first context.
		if (!m_isInited) {
			s_context = context.getApplicationContext();
			m_cache = new MCache();

			// register serializer, "json" and "as1"
			addSerializer(new JsonSerializer());
			// The protocol names "json" and "as1" must match MMessageUtil's PROTO constants, or
			// getSerializer returns null in sendMessage.
			addSerializer(new TrackerSmsSerializer());

			// register transport points
			Log.d("dev", "tcp start----address="+ ServerUrl.tcpAddress+"/port=8322");
			final InetSocketAddress address = new InetSocketAddress(ServerUrl.tcpAddress, ServerUrl.tcpPort);
			registerTransPoint(new SmsTransPoint(context));
			registerTransPoint(new TcpTransPoint(context, m_cache, address));

			m_isInited = true;
		}
	}

	public static void
    onMessageSent(String msgId, int errCode) {
		String msg = null;
		String transType = null;
		String target = null;

		MMessage cachedMessage = getCacheMsg(msgId);
		if (null != cachedMessage) {
			if (cachedMessage.getAckToast()) {
				Object msgObj = cachedMessage.getMessageObject();
				if (msgObj instanceof String) {
					showToast("message sent : " + msgObj);
				} else {
					showToast("message sent, msgId : " + msgId);
				}
			}

			msg = cachedMessage.getTransmittable();
			MEndPoint endPoint = cachedMessage.getEndPoint();
			if (null != endPoint) {
				transType = endPoint.getTransType();
				target = endPoint.getTarget();
			}
		}

		// Broadcasts even for an unknown id, in which case trans, target and msg are null.
		broadcastACK(msgId, transType, target, msg);
		outCache(msgId);

		// Dereferences m_cache, which throws when it is called after deinitial.
		Log.i(THIS_FILE, "message " + msgId + " is sent, errCode is " + errCode
				+ ", cache size is " + m_cache.getCount());
	}

	public static void
    onMessageStartTransmite(String msgId) {
		MMessage msg = getCachedMessage(msgId);
		if (null != msg) {
			msg.incTransTimes();
		}
	}

	public static void
    onTransPointEnable(String transName, boolean stat) {
		broadcastStatus(transName, stat ? STAT_ESTABLISH : STAT_DISCONNECT);

		if (stat) {
			List<MMessage> msgList = getCachedListSpecTrans(transName);
			// getCachedListSpecTrans returns null without a cache, and this loop would throw on
			// it.
			for (MMessage msg : msgList) {
				delevery(msg);
			}
		}
	}

	// remove the specified MMessage from the cache
	public static void
    outCache(String msgId) {
		if (null != m_cache) {
			m_cache.outCache(msgId);
		}
	}

	/**
	 * Register different {@link MTransPoint} to support different transmission
	 * @param transport a {@link MTransPoint} object
	 */
	public static void
    registerTransPoint(MTransPoint transport) {
		if (null != transport && null != transport.getTypeName()
				&& transport.getTypeName().length() != 0) {
			// A second transport of the same type is ignored without any log and is never
			// initialised.
			if (null == m_mapTransPoint.get(transport.getTypeName())) {
				transport.initital();
				m_mapTransPoint.put(transport.getTypeName(), transport);
			}
		}
	}

	private static void
    resend(MMessage msg) {
		MTransPoint trans = getTransPoint(msg.getEndPoint());
	}

    /**
     *
     * @param msg message
     * @return message id, or a negative error code
     * The transType could be "tcp" or "sms"
     */
	public static long
    sendMessage(MMessage msg) {

		// Error codes: -4 for null message or null object, -3 for no transport, -5 for no
		// protocol.
		long result = -4L;
		if (null == msg) {
			Log.e(THIS_FILE, "Sending message without transpoint !!!");
		} else if (getTransPoint(msg.getEndPoint()) == null) {
			result = -3L;
			Log.e(THIS_FILE, "Sending message without transpoint !!!");
		} else {
			if (msg.getTransmittable() == null) {
				String protoName = msg.getProtocolName();
				if (null == protoName) {
					return -5L;
				}

				Object msgObj = msg.getMessageObject();
				if (null == msgObj) {
					return result;
				}
				// An unknown protocol name returns a null serializer and throws here.
				msg.setTransmittable(getSerializer(protoName).getTransmittable(
						msgObj));
			}

			// Caching must come before delivery and parsing, since the cache is expected to set
			// the message id; Long.parseLong throws if the id is null or non-numeric.
			inCache(msg);
			delevery(msg);
			result = Long.parseLong(msg.getMsgId());
		}

		return result;
	}

	private static void
    showToast(final String msg) {
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				// Posted to the main looper because a Toast must be shown from a thread with a
				// looper.
				Toast.makeText(s_context, msg, Toast.LENGTH_LONG).show();
			}
		});	
	}

	public static void
    unregisterTransPoint(MTransPoint transport) {
		if (null != transport && null != transport.getTypeName()
				&& transport.getTypeName().length() != 0) {
			if (null != m_mapTransPoint.get(transport.getTypeName())) {
				m_mapTransPoint.remove(transport.getTypeName());
				transport.deinitial();
			}
		}
	}
}
