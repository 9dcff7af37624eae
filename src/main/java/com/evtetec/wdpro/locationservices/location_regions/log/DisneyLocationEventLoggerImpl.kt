package com.evtetec.wdpro.locationservices.location_regions.log

/**
 * Listens to Location events and notifies libraries using multiple handlers.
 * The handlers are passed in as a Set. The event handler(s) should implement the
 * DisneyLocationEventHandler interface.
 */
class DisneyLocationEventLoggerImpl(private val eventHandlers: Set<DisneyLocationEventHandler>): DisneyLocationEventLogger {
    override fun logEvent(event: DisneyLocationEvent) {
        // Handlers run in the Set's iteration order, and equal handler instances appear only once.
        eventHandlers.forEach {
            try {
                it.logEvent(event)
            }catch (e: Exception){
                // A failing handler must not keep the others from receiving the event
            }
        }
    }
}
