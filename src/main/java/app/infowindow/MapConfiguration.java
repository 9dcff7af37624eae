/*
 * Read-only map settings: name, id, centre coordinates, zoom limits and default, vertical padding
 * and GeoBounds, plus an inherited geofence.
 */
package app.infowindow;

import com.evtetec.wdpro.commons.GeofenceConfiguration;

import app.glue.GeoBounds;

public interface MapConfiguration extends GeofenceConfiguration {
    String getMapName();

    String getMapId();

    double getLatitude();

    double getLongitude();

    float getMinZoom();

    float getMaxZoom();

    float getDefaultZoom();

    float getPaddingTop();

    float getPaddingBottom();

    GeoBounds getMapSettings();
}
