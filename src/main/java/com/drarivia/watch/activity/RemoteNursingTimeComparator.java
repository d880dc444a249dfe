/*
 * Orders nursing records by their time strings, largest first.
 */
package com.drarivia.watch.activity;

import com.drarivia.watch.model.RemoteNursingModel;

import java.util.Comparator;

final class RemoteNursingTimeComparator implements Comparator {
	final RemoteNursingActivity activity;

	RemoteNursingTimeComparator(RemoteNursingActivity activity) {
		this.activity = activity;
	}
	public final int compare(Object first, Object second) {
		RemoteNursingModel nursing1 = (RemoteNursingModel)first;
		RemoteNursingModel nursing2 = (RemoteNursingModel)second;
		// Negating compareTo reverses the lexicographic order: for "10" and "09", compareTo is
		// positive, so "10" sorts first.
		return -nursing1.getTime().compareTo(nursing2.getTime());
	}
}
