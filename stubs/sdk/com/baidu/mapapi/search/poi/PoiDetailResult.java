// Stand-in for the Baidu search SDK: a place's details; the stand-in never sends any.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
