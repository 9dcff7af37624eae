package com.evtetec.wdpro.commons;

import app.glue.GeoBounds;

/**
 * The bounds of the park map: a position inside them counts as on property.
 */
public interface MapBoundsConfig {

    GeoBounds getMapBounds();
}
