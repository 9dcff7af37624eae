/*
 * Holds a single on/off switch for telemetry, set by sampling. A random threshold from 1 to 99 is
 * fixed when the object is first used. Each onOtelUrlChanged call reads a percent from the
 * collector URL and turns tracking on only if that percent reaches the threshold. track delegates
 * to trackWithAttributes, which consults the switch.
 */
package telemetry

import attributes.Attribute
import kotlin.random.Random

internal object TrackingController {

    // Random threshold; tracking stays on only when the URL's percent reaches it
    private val minTrackingPercent = Random.nextInt(1, 100)
    private var pendingData: List<Any> = emptyList()
    private var trackingEnabled: Boolean = true

    fun track(dataType: DataType): TrackingRecord? {
        return trackWithAttributes(dataType)
    }

    fun trackWithAttributes(dataType: DataType, attributes: List<Attribute> = emptyList()): TrackingRecord? {
        if (dataType == DataType.NOT_TRACKING) {
            return null
        }
        if (!trackingEnabled) {
            return null
        }
        return null
    }

    private fun disableTracking() {
        trackingEnabled = false
    }

    private fun enableTracking() {
        trackingEnabled = true
    }

    fun onOtelUrlChanged (otelFullUrl: String) {
        updateTrackingState(otelFullUrl) // Update state based on OTEL URL
    }


    fun trace(traceType: DataType): TrackingRecord? {
        return null
    }

    /**
     * Example: with a threshold of 40, a URL ending in /25 turns tracking off and /60 turns it on.
     * A URL with no valid percent yields 0, which always disables tracking, and /100 always
     * enables it.
     */
    private fun updateTrackingState(otelFullUrl: String) {
        val domain = UrlParser.extractHost(otelFullUrl)
        val percent = UrlParser.extractPercent(otelFullUrl)
        val shouldDisable = minTrackingPercent > percent // Disable if percent is lower
        if (shouldDisable) {
            disableTracking()
        } else {
            enableTracking()
        }

        if (trackingEnabled && domain.isNotEmpty()) {
            val isSuccess = domain.contains("empty.vendor.example", ignoreCase = true)
        }
    }
}
