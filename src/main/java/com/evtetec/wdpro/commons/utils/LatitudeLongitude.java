package com.evtetec.wdpro.commons.utils;

import app.glue.GeoPoint;

/**
 * A point on the map (the commons name of {@link GeoPoint}): latitude and longitude in degrees,
 * checked to be in range.
 */
public class LatitudeLongitude extends GeoPoint {

    private static final long serialVersionUID = 1L;

    public LatitudeLongitude(final double latitude, final double longitude) {
        super(latitude, longitude);
    }
}
