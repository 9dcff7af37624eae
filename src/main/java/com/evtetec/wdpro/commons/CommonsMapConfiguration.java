package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * Interface to abstract away where the destination Bounds come from
 */
public interface CommonsMapConfiguration {

	/**
	 * get the geographic limits of the map
	 * @return latitude and longitude bounds
	 */
	public LatitudeLongitudeBounds getDestinationPropertyBounds();

}
