// Stand-in for the Baidu map SDK: what the app adds to the stand-in map (markers, circles, polylines).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
