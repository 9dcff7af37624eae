/*
 * Records recommender performance events through CrashHelper under the event name
 * "RecommenderPerformanceTracking". trackPerformance measures the time elapsed since a
 * System.nanoTime value supplied by the caller. For runs of 90 seconds or more it also records
 * battery levels. trackLoadTime starts its own clock and stops it at the first layout in which the
 * RecyclerView has nonzero width and height.
 */
package app.ui.utils

import android.content.Intent
import android.os.BatteryManager
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.tracking.CrashHelper

object RecommenderTracker {
    fun trackPerformance(
        crashHelper: CrashHelper,
        experienceName: String,
        startTime: Long?,
        batteryStart: Float?,
        intent: Intent
    ) {
        val endTime = System.nanoTime()
        val attributes = mutableMapOf<String, Any>()
        // Without a start time nothing is recorded.
        startTime?.let { startTime ->
            val totalTime = (endTime - startTime) / 1e9
            attributes["totalTime"] = totalTime
            if (totalTime >= 90 && batteryStart != null) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Battery fraction: level 42 with scale 100 gives 0.42. If both extras are missing
                // they default to -1 and the ratio comes out as 1.0.
                val batteryEnd = level / scale.toFloat()
                attributes["batteryStart"] = batteryStart
                attributes["batteryEnd"] = batteryEnd
            }
            crashHelper.recordCustomEvent("RecommenderPerformanceTracking", experienceName, attributes)
        }
    }

    fun trackLoadTime(
        crashHelper: CrashHelper,
        screenName: String,
        recyclerView: RecyclerView,
        extraAttributes: Map<String, Any>?
    ) {
        val startTime = System.nanoTime()
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layouts with zero width or height are skipped, and the listener stays
                    // attached until the list has a real size.
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        val endTime = System.nanoTime()
                        val loadTime = (endTime - startTime) / 1e9
                        // Removing the listener means only the first sized layout is reported.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val attributes = mutableMapOf<String, Any>()
                        attributes["screenName"] = screenName
                        attributes["loadTime"] = loadTime
                        // The extra attributes go in last, so they overwrite screenName or
                        // loadTime if they use the same keys.
                        attributes.putAll(extraAttributes ?: emptyMap())
                        crashHelper.recordCustomEvent("RecommenderPerformanceTracking", "RecommenderLoadTime", attributes)
                    }
                }
            }
        )
    }
}
