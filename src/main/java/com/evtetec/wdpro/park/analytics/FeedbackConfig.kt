/*
 * Maps analytics action names to the feedback events they should trigger. Event configs come from
 * a raw JSON resource parsed with Gson. They are stored under their analyticsTrackAction, and each
 * key holds a list, so one action can fan out to several events. getEventNames filters that list
 * by each config's matchers against the tracked context data.
 */
package com.evtetec.wdpro.park.analytics

import android.content.Context
import com.evtetec.wdpro.park.R
import com.google.gson.Gson
import java.io.InputStreamReader

class FeedbackConfig {

    /**
     * Keys are nullable because a config without analyticsTrackAction is still stored, under the
     * null key.
     */
    private val availableActions = mutableMapOf<String?, MutableList<EventConfig>>()

    data class LocalEventsConfiguration(
        val feedbackEvents: List<EventConfig>? = null
    )

    data class EventConfig(
        val analyticsTrackAction: String? = null, // unique actionName from AnalyticsHelper
        val eventName: String? = null // Apptentive Event Name
    ) {
        // Declared outside the constructor, so it is null for configs built in code; only Gson,
        // which sets fields by reflection, fills it from JSON.
        val matchers: Map<String, String>? = null
    }

    fun getEventNames(incomingActionName: String, contextData: Map<String, Any>): List<String?> {
        if (availableActions.containsKey(incomingActionName)) {
            val eventNames = mutableListOf<String?>()
            events@ for (event: EventConfig in availableActions[incomingActionName].orEmpty()) {

                // an event with matchers is only kept when every matcher value equals the one in the context data
                val matchers = event.matchers
                if (matchers != null) {
                    for (matcher in matchers.entries) {
                        if (!contextData.containsKey(matcher.key)
                            || matcher.value != contextData[matcher.key]) {
                            continue@events
                        }
                    }
                }

                // Falls back to the action name when no event name is set; a config with
                // analyticsTrackAction "login" and no eventName yields "login".
                eventNames.add(
                    (event.eventName ?: event.analyticsTrackAction)
                )
            }
            return eventNames
        }

        return emptyList()
    }

    fun addEventConfig(eventConfig: EventConfig): Boolean {
        return availableActions.getOrPut(eventConfig.analyticsTrackAction) {
                mutableListOf<EventConfig>()
            }.add(eventConfig)
    }

    fun addEventsFromLocalResources(context: Context, gson: Gson) {
        val eventsConfiguration: LocalEventsConfiguration =
            InputStreamReader(context.resources.openRawResource(R.raw.apptentive_config)).use { reader ->
                gson.fromJson(reader, LocalEventsConfiguration::class.java)
            }

        // The resource must contain a feedbackEvents array; otherwise the !! throws.
        for (eventConfig: EventConfig in eventsConfiguration.feedbackEvents!!) {
            addEventConfig(eventConfig)
        }
    }
}
