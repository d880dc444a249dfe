/*
 * Serializes tracker commands as their fields joined by commas, returning null for other objects.
 */
package com.drarivia.watch.transport.serializer;

import com.drarivia.watch.transport.MSerializer;
import com.drarivia.watch.transport.message.TrackerSmsAS1;

import java.util.List;

public class TrackerSmsSerializer implements MSerializer {

	@Override
	public String getTransmittable(Object object) {
		if (object instanceof TrackerSmsAS1) {
			TrackerSmsAS1 message = (TrackerSmsAS1)object;
			List<String> params = message.params;
			// An empty field list yields null rather than an empty string.
			if (params.size() == 0) {
				return null;
			}
			StringBuilder stringBuilder = new StringBuilder();
			// Commas go after every field but the last, so ["SOS1","123"] becomes "SOS1,123".
			for (int i = 0; i < params.size() - 1; i++) {
				stringBuilder.append(params.get(i)).append(',');
			}
			stringBuilder.append(params.get(params.size() - 1));
			return stringBuilder.toString();
		}
		return null;
	}

	@Override
	public String getName() {
		return "as1";
	}

}
