/*
 * Receives broadcast intents and routes them two ways. A static registry maps message classes to
 * priority-ordered handlers, and processEvent offers ACK and endpoint-status events to those
 * handlers. TCP text payloads are parsed into JSON objects and re-broadcast inside the app under a
 * type-specific action. The registry is one static map shared by all instances, and it is locked
 * by synchronizing on the map itself. SMS intents are only logged.
 */
package com.drarivia.watch.pushclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.drarivia.watch.pushclient.pojo.ACK;
import com.drarivia.watch.pushclient.pojo.EndPointStatus;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.tcp.json.FenceWarnJson;
import com.drarivia.watch.tcp.json.HeartRateJson;
import com.drarivia.watch.tcp.json.LocationJson;
import com.drarivia.watch.tcp.json.ParseJson;
import com.drarivia.watch.tcp.json.SingleConfJson;
import com.drarivia.watch.transport.endpoint.MEndPoint;
import com.zenbeza.tracer.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NewMessageReceiver extends BroadcastReceiver {

	/**
	 * Created on first use in processMessage, then reused for later messages handled by this same
	 * receiver instance.
	 */
	ParseJson parseJson;
	
    private static final String ACTION_TCP = "com.drarivia.watch.provider.push.RECEIVE_MSG";

    private static final String ACTION_SMS = "android.provider.Telephony.SMS_RECEIVED";

    private static final String ACTION_ACK = "com.drarivia.watch.provider.push.ACK";

    private static final String ACTION_STAT = "com.drarivia.watch.provider.push.STAT";

    private static final String TAG_TRANSTYPE = "trans";

    private static final String TAG_TARGET = "target";

    private static final String TAG_MSGID = "id";

    private static final String TAG_MSG = "msg";

    private static final String TAG_STAT = "stat";   
    /**
     * Keyed by the exact runtime class of a message, since lookup uses getClass; a subclass
     * instance does not reach handlers registered for its parent class.
     */
    private static HashMap<Class<?>, List<Subscription>> lstHandlers = new HashMap<Class<?>, List<Subscription>>();

    static final class Subscription {
    	
    	public Subscription(MHandler _handler, int _priority) {
    		handler = _handler;
    		priority = _priority;
    	}
    	
    	final MHandler handler;
    	final int priority;

    }
    
    /**
     * Registers h for class clz and creates that class's list on first use. A handler already
     * present (the same object, compared with ==) keeps its old priority. Otherwise the new entry
     * goes before the first entry with a strictly greater priority, so lower numbers run first and
     * equal numbers keep registration order. For example, adding a 3 to priorities 1,3,3,5 inserts
     * it at index 3, giving 1,3,3,3,5.
     */
    public static void addHandler(MHandler h, Class<?> clz, int priority) {
		if (h == null) {
			return;
		}
		synchronized (lstHandlers) {
			List<Subscription> lst = lstHandlers.get(clz);
			if (lst == null) {
				lst = new ArrayList<Subscription>();
				lstHandlers.put(clz, lst);
			}
			boolean exist = false;
			Iterator<Subscription> iter = lst.iterator();
			while( iter.hasNext()) {
				Subscription s = iter.next();
				if (s.handler == h) {
					exist = true;
					break;
				}
			}
			if (!exist) {
				Subscription sub = new Subscription(h, priority);
				int i = 0;
				for (; i < lst.size(); i++) {
					Subscription lstSub = lst.get(i);
					if (lstSub.priority > sub.priority) {
						break;
					}
				}
				lst.add(i, sub);
			}
		}
	}
	
	/**
	 * Returns the registry's own list for the message's exact class, or null when no handler is
	 * registered for it.
	 */
	public static List<Subscription> findHandlers(Object msg) {
		Class<?> clz = msg.getClass();
		synchronized (lstHandlers) {
			return lstHandlers.get(clz);
		}
	}
	
	/**
	 * Offers msg to each handler of its class in priority order and returns 0 as soon as one
	 * returns 0. A null message, a class with no handlers, or no handler returning 0 all yield -1.
	 */
	public static int processEvent(Object msg, MEndPoint ep) {
		if (msg == null) {
			return -1;
		}
		List<Subscription> lst = findHandlers(msg);
		if (lst != null) {
			for (int i = 0; i < lst.size(); i ++) {
				Subscription s = lst.get(i);
				int ret = s.handler.handleMessage(ep, msg);
				if (ret == 0) {
					return 0;
				}					
			}
			
		}
		return -1;
	}
	
	/**
	 * Removes the first subscription whose handler equals h. Once the list is empty, the class key
	 * is dropped, so findHandlers returns null again.
	 */
	public static void removeHandler(MHandler h, Class<?> clz) {
		if (h == null || clz == null) {
			return;
		}
		synchronized (lstHandlers) {
			List<Subscription> lst = lstHandlers.get(clz);
			if (lst != null) {
				Iterator<Subscription> iter = lst.iterator();
				while (iter.hasNext()) {
					Subscription s = iter.next();
					if (s.handler.equals(h)) {
						lst.remove(s);
						break;
					}
				}
				if (lst.size() == 0) {
					lstHandlers.remove(clz);
				}
			}
		}
	}	
	
    private static final String THIS_FILE = "NewMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Tracer.debug("dbg", "+++++ NewMessageReceiver.onReceive +++++++");
        if (action == null) {
            return;
        }

        // SMS PDUs are only decoded and logged; no event is produced from them.
        if (action.equals(ACTION_SMS)) {
            Bundle bundle = intent.getExtras();
            Object[] pdus = (Object[]) bundle.get("pdus");
            SmsMessage message;

            for (Object pdu : pdus) {
                message = SmsMessage.createFromPdu((byte[]) pdu);
                Log.i(THIS_FILE, "receive a sms new message " + message.getDisplayMessageBody()
                        + " from " + message.getDisplayOriginatingAddress());
            }
        } else if (action.equals(ACTION_TCP)) {
            String msg = intent.getStringExtra(TAG_MSG);
            Log.d("dbg", "tcp onReceive message:"+msg);
            if (msg != null) {
                Log.i(THIS_FILE, "receive a tcp new message " + msg);
               Log.d("dbg", "receive loc=" + msg);
                processMessage(msg,context);
            }
        } else if (action.equals(ACTION_ACK)) {
            String id = intent.getStringExtra(TAG_MSGID);
            String trans = intent.getStringExtra(TAG_TRANSTYPE);
            String target = intent.getStringExtra(TAG_TARGET);
            String msg = intent.getStringExtra(TAG_MSG);
    
            // An ACK needs an id; its endpoint is built from the trans and target extras, either
            // of which may be null.
            if (id != null) {
                processEvent(new ACK(id, msg), new MEndPoint(trans, target));
    
            }
        } else if (action.equals(ACTION_STAT)) {
            // The target is read from the trans extra, and stat defaults to 1 when that extra is
            // missing.
            String target = intent.getStringExtra(TAG_TRANSTYPE);
            int stat = intent.getIntExtra(TAG_STAT, 1);
    
            processEvent(new EndPointStatus(target, stat), new MEndPoint(target, null));
    
        }
    }

    /**
     * Parses one TCP text payload. For recognised types, it re-broadcasts the parsed object under
     * the tcpJson key; a null parse result or an unlisted type sends nothing.
     */
    public void processMessage(String textMsg,Context context){
    	Log.d("dbg", "textMsg="+textMsg);
    	if(parseJson==null){
    		parseJson = new ParseJson();
    	}
    	Object object = parseJson.parseString(textMsg);
    	if(object!=null){
    		Intent intent=new Intent();
    		Bundle bundle=new Bundle();
    		boolean isIntent = false;
    		if(object instanceof LocationJson){
    			LocationJson locJson = (LocationJson) object;
    			bundle.putSerializable("tcpJson", locJson);
    			intent.putExtras(bundle);
    			// Location payloads are forwarded only for the single-ind and loc types; any other
    			// type leaves isIntent false.
    			if(locJson.getType().equals("single-ind")){
    				isIntent = true;
    				intent.setAction("com.drarivia.watch.single.ind");
    			}else if(locJson.getType().equals("loc")){
    				isIntent = true;
    				intent.setAction("com.drarivia.watch.loc");
    			}
    		}else if(object instanceof SingleConfJson){
    			bundle.putSerializable("tcpJson", (SingleConfJson) object);
				intent.putExtras(bundle);
				isIntent = true;
				intent.setAction("com.drarivia.watch.single.conf");
    		}else if(object instanceof DeviceStatusJson){
    			bundle.putSerializable("tcpJson", (DeviceStatusJson) object);
				intent.putExtras(bundle);
				isIntent = true;
				intent.setAction("com.drarivia.watch.status");
    		}else if(object instanceof FenceWarnJson){
    			bundle.putSerializable("tcpJson", (FenceWarnJson) object);
				intent.putExtras(bundle);
				isIntent = true;
				intent.setAction("com.drarivia.watch.fence.warn");
    		}
    		else if(object instanceof HeartRateJson){
    			bundle.putSerializable("tcpJson", (HeartRateJson) object);
				intent.putExtras(bundle);
				isIntent = true;
				intent.setAction("com.drarivia.watch.heart.rate");
    		}
    		if(isIntent){
    			// Limiting the intent to this app's package keeps the re-broadcast from reaching
    			// receivers in other apps.
    			intent.setPackage(context.getPackageName());
    			context.sendBroadcast(intent);
    		}
    	}
    }
}
