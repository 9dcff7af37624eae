/*
 * Single entry point that location events are passed to for logging.
 */
package com.evtetec.wdpro.locationservices.location_regions.log

interface DisneyLocationEventLogger {
    fun logEvent(event: DisneyLocationEvent)
}
