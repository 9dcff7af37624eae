/*
 * Keeps an in-memory index of analytics actions grouped by action name, rebuilt in the background
 * from the provider source. refreshDatabaseEvents loads the provider's events on the given
 * dispatcher, groups them into a new map and swaps it into the volatile field that getEvents
 * reads.
 */
package app.analytics

import app.facility.data.ProviderSource
import facility.AnalyticsAction
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class EventWatcherHelper @Inject constructor(private val analyticsWatcherRepository: ProviderSource, private val dispatcher: CoroutineDispatcher) {

    @Volatile
    private var events: MutableMap<String, MutableList<AnalyticsAction>> = HashMap()

    /**
     * Appends to the list for the action's name and creates that list on first use, so two actions
     * named "a" give one key that holds both.
     */
    private fun registerEvent(events: MutableMap<String, MutableList<AnalyticsAction>>, eventConfig: AnalyticsAction): Boolean {
        val key = eventConfig.analyticsActionName
        val listEvents = events.getOrPut(key) { mutableListOf() }
        return listEvents.add(eventConfig)
    }

    /**
     * This returns the backing map itself, which is replaced whenever a refresh completes.
     */
    fun getEvents(): Map<String, List<AnalyticsAction>> {
        return events
    }

    fun refreshDatabaseEvents(): Unit {
        GlobalScope.launch(dispatcher) {
            val events = analyticsWatcherRepository.getProvider()?.events
            // A null provider or an empty event list leaves the previous map in place.
            if (events?.isNotEmpty() == true) {
                // Building a fresh map keeps repeated refreshes from stacking duplicate entries.
                val fresh: MutableMap<String, MutableList<AnalyticsAction>> = HashMap()
                events.let {
                    for (it in events) {
                        registerEvent(fresh, it)
                    }
                }
                this@EventWatcherHelper.events = fresh
            }
        }
    }
}
