package com.evtetec.wdpro.locationservices.location_regions.analytics

import android.content.Context
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.HttpApiClient
import javax.inject.Inject

/**
 * Records each location services event with the crash helper as a custom event of type
 * [eventName], named by the event's "Type" attribute, with every attribute as text.
 */
class LocationServicesEventHandlerImpl @Inject constructor(
    private val context: Context,
    private val httpApiClient: HttpApiClient,
    private val crashHelper: CrashHelper
) : LocationServicesEventHandler {

    override fun recordLocationServiceEvent(eventName: String, attributes: Map<String, Any>) {
        crashHelper.recordCustomEvent(eventName, attributes["Type"]?.toString(), attributes.mapValues { it.value.toString() })
    }
}
