/*
 * Contract for a named serializer that turns any object into a transmittable string.
 */
package com.drarivia.watch.transport;

public interface MSerializer {
	public String getName();
	public String getTransmittable(Object object);
}
