/*
 * Converts a GPS-reported coordinate into the coordinate system the Baidu map draws in, using the
 * SDK's CoordinateConverter; the track and location handlers pass device positions through it
 * before plotting.
 */
package com.drarivia.watch.activity.baidu.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;

public final class GpsCoordinateHelper {
    public static LatLng convertFromGps(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordType.GPS);
        converter.coord(latLng);
        return converter.convert();
    }
}
