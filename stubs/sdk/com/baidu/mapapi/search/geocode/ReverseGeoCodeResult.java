// Stand-in for the Baidu search SDK: the asked point and its address, whose street is the text "lat,lng".
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {
	public static class AddressComponent {
		/**
		 * Real results name province, city and number; here they stay empty.
		 */
		public String province = "";
		public String city = "";
		public String street;
		public String streetNumber = "";
	}

	private final LatLng location;
	private final AddressComponent address = new AddressComponent();

	ReverseGeoCodeResult(LatLng location) {
		this.location = location;
		address.street = location.latitude + "," + location.longitude;
	}

	public LatLng getLocation() {
		return location;
	}

	public AddressComponent getAddressDetail() {
		return address;
	}
}
