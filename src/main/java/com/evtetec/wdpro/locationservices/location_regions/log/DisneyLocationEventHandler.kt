/*
 * Contract for one receiver of location events, called once per event.
 */
package com.evtetec.wdpro.locationservices.location_regions.log

interface DisneyLocationEventHandler {
    fun logEvent(event: DisneyLocationEvent)
}
