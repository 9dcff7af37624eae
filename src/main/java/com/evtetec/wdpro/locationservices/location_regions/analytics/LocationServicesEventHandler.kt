package com.evtetec.wdpro.locationservices.location_regions.analytics

/** Records what the location services do (region changes, tracking started, ...) as app events. */
interface LocationServicesEventHandler {
    fun recordLocationServiceEvent(eventName: String, attributes: Map<String, Any>)
}
