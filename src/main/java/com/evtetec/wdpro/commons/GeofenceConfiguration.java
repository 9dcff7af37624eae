package com.evtetec.wdpro.commons;

import app.glue.GeoBounds;

/**
 * The area that location checks treat as the park: the map's bounds.
 */
public interface GeofenceConfiguration {

    GeoBounds getMapSettings();

    default GeoBounds getGeofence() {
        return getMapSettings();
    }
}
