/*
 * Maps an incoming analytics action to the feedback event names configured for it. Candidate
 * events come from EventWatcherHelper, keyed by action name. A candidate is kept only if the
 * app-version check passes and every extra-context entry is satisfied by the caller's context
 * data.
 */
package analytics

import app.analytics.EventWatcherHelper
import app.glue.AppVersionChecker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackConfig @Inject constructor(
    private val eventWatcherHelper: EventWatcherHelper,
    private val appVersionUtils: AppVersionChecker
) {

    /**
     * Returns an empty list when the action has no configured events. Example: a candidate needs
     * "page" = "home". Context {"page":"home"} keeps it, and so does {"page":""}. Context
     * {"page":"cart"} or a missing "page" key drops it.
     */
    fun getMatchingEventNames(
            incomingActionName: String,
            contextData: Map<String, Any>
    ): List<String> {

        val events = eventWatcherHelper.getEvents()
        if (events.containsKey(incomingActionName)) {
            val eventsToSend = mutableListOf<String>()
            val possibleEven = events[incomingActionName]
            // A null candidate list for the action yields an empty result.
            possibleEven?.forEach eventSearch@{ possibleEvent ->
                if (appVersionUtils.isRequiredBelowAppVersion(possibleEvent.minAppVersion, true)) {

                    val extraContext = possibleEvent.extraContext

                    // every extra context entry has to match, otherwise the event is skipped
                    extraContext?.forEach { context ->

                        val configKey = context.analyticsContextKey
                        val configValue = context.analyticsContextValue

                        if (contextData.containsKey(configKey)) {

                            // An empty string in the context data acts as a wildcard that matches
                            // any configured value.
                            if ((contextData[configKey] == "") || (configValue == contextData[configKey])) {
                                // Continues with the next context entry, while return@eventSearch
                                // abandons the whole candidate.
                                return@forEach
                            } else {
                                return@eventSearch
                            }

                        } else {
                            return@eventSearch
                        }

                    }

                    // Candidates with no extra context are always added. The name prefers
                    // actionName and falls back to analyticsActionName.
                    eventsToSend.add(possibleEvent.actionName ?: possibleEvent.analyticsActionName)
                }
            }
            return eventsToSend
        }
        return emptyList()
    }

    companion object
}
