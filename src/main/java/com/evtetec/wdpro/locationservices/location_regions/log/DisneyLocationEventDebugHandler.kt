/*
 * Location event handler whose logEvent ignores every event it receives.
 */
package com.evtetec.wdpro.locationservices.location_regions.log

import javax.inject.Inject

class DisneyLocationEventDebugHandler @Inject constructor(): DisneyLocationEventHandler {
    override fun logEvent(event: DisneyLocationEvent) {
    }
}
