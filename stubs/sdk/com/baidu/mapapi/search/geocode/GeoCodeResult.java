// Stand-in for the Baidu search SDK: a forward geocode answer; the app never asks for one.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
