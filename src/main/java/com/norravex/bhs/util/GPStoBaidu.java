package com.norravex.bhs.util;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

/**
 * Puts device positions (GPS, WGS-84) on the map's coordinate system.
 */
public class GPStoBaidu {

    /**
     * The GPS point in map coordinates, as the map SDK converts it.
     */
    public static LatLng convert(LatLng gps, Context context) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(gps);
        return converter.convert();
    }

    /**
     * A compass heading (clockwise from north) as the counter-clockwise marker angle, in [0, 360).
     */
    public static float rotateAngle(float direction) {
        float angle = (360f - direction % 360f) % 360f;
        return angle < 0 ? angle + 360f : angle;
    }
}
