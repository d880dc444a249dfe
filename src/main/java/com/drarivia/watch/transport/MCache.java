package com.drarivia.watch.transport;

import com.zenbeza.util.SerialNumberGenerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages waiting for their ack, by message id, in the order they were sent.
 */
public class MCache {
	/**
	 * Insertion order is kept, so getSpecTransList returns waiting messages oldest first.
	 */
	private final Map<String, MMessage> messages = new LinkedHashMap<String, MMessage>();

	/** Stores the message under a new numeric id, set on the message, and returns the id. */
	public synchronized String inCache(MMessage msg) {
		// The id is set on the message before it is stored, so the map key and getMsgId() agree.
		String id = SerialNumberGenerator.nextSerialNumber();
		msg.setMsgId(id);
		messages.put(id, msg);
		return id;
	}

	public synchronized void outCache(String id) {
		messages.remove(id);
	}

	/**
	 * Null for an unknown id or one already removed by outCache.
	 */
	public synchronized Object getValue(String id) {
		return messages.get(id);
	}

	/**
	 * transType must be non-null, because equals is called on it. Messages without an endpoint are
	 * never returned.
	 */
	public synchronized List<MMessage> getSpecTransList(String transType) {
		List<MMessage> list = new ArrayList<MMessage>();
		for (MMessage msg : messages.values()) {
			if (msg.getEndPoint() != null && transType.equals(msg.getEndPoint().getTransType())) {
				list.add(msg);
			}
		}
		return list;
	}

	public synchronized int getCount() {
		return messages.size();
	}
}
