/*
 * Read-only map settings: zoom levels, a default centre, a tile source URL and version, and
 * panning bounds, plus inherited members such as the destination property bounds.
 */
package com.evtetec.wdpro.facilityui.maps;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

public interface MapConfiguration extends CommonsMapConfiguration {

    float getClusterZoom();

    float getDefZoom();

    double getDefLat();

    double getDefLng();

    float getMinZoom();

    float getMaxZoom();

    float getDefaultInitialZoom();

    String getMapUrl();

    String getTileMapVersion();

    LatitudeLongitudeBounds getMapPanningBounds();

}
