/*
 * Orders Integer values in ascending natural order; non-Integer arguments throw ClassCastException
 * and null ones throw NullPointerException.
 */
package com.drarivia.watch.activity;

import java.util.Comparator;

final class IntegerComparator implements Comparator
{
	final ClockSettingActivity activity;

	IntegerComparator(ClockSettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final int compare(Object paramObject1, Object paramObject2)
	{
		return ((Integer) paramObject1).compareTo((Integer) paramObject2);
	}
}
