/*
 * Turns an outgoing object into JSON text with Gson, passing strings and null through unchanged.
 */
package com.drarivia.watch.transport.serializer;

import com.drarivia.watch.transport.MSerializer;
import com.google.gson.Gson;

public class JsonSerializer implements MSerializer {

	@Override
	public String getTransmittable(Object object) {
		if (object instanceof String || null == object) {
			return (String) object;
		}
		
		// A new Gson instance is built for each call.
		Gson gson = new Gson();
		return gson.toJson(object);
	}

	@Override
	public String getName() {
		return "json";
	}

}
