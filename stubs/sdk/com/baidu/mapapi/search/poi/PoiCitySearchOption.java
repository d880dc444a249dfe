// Stand-in for the Baidu search SDK: a place search; the stand-in reads only the keyword.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
	String keyword;

	public PoiCitySearchOption city(String city) {
		return this;
	}

	public PoiCitySearchOption keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	public PoiCitySearchOption pageCapacity(int capacity) {
		return this;
	}

	public PoiCitySearchOption pageNum(int page) {
		return this;
	}
}
