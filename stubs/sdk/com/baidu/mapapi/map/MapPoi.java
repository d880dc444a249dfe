// Stand-in for the Baidu map SDK: a tapped place label; the stand-in map shows none.
package com.baidu.mapapi.map;

public class MapPoi {
}
