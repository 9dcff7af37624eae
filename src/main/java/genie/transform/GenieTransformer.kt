/*
 * Converts itinerary items into ActivityListItem entries. On each call it picks one of two
 * conversion paths by a feature flag. The forDashboard flag and the cache list are passed on to
 * whichever path runs.
 */
package genie.transform

import android.content.Context
import app.config2.FeatureFlags
import app.config2.RecommenderThemer
import app.itinerary.ItineraryItem2
import app.itinerary.LinkedGuest
import app.plan.ActivityListItem
import app.tracking.CrashHelper
import app.detailmap.TeldeRiaType
import app.detailmap.RecommenderComponentProvider
import ftue.viewmodels.OnboardingViewModel

class GenieTransformer(
    private val context: Context,
    recommenderThemer: RecommenderThemer,
    private val guests: List<LinkedGuest>?,
    private val viewModel: OnboardingViewModel?,
    private val crashHelper: CrashHelper,
    private val entryPoint: TeldeRiaType?
) : BaseTransformer<ItineraryItem2, ActivityListItem>(ActivityListItem::class.java) {

    private var vqReminderParks: MutableList<String> = mutableListOf()

    /**
     * If the application object does not implement RecommenderComponentProvider, the cast below
     * throws ClassCastException and construction fails.
     */
    init {
        // The application context provides the recommender component.
        (context.applicationContext as RecommenderComponentProvider).getRecommenderComponent()
    }

    override fun transform(
        itineraryItem: ItineraryItem2?,
        forDashboard: Boolean,
        isFuturePlan: Boolean,
        itineraryCacheItems: List<ItineraryItem2>?
    ): ActivityListItem {
        return if (FeatureFlags.DashboardAllowStatusUpdates.enabled) {
            // The cache list comes second here, which matches a three-argument overload rather
            // than this override, so the call does not recurse.
            transform(itineraryItem, itineraryCacheItems, forDashboard)
        } else {
            transformOldDashboard(itineraryItem, itineraryCacheItems, forDashboard)
        }
    }

    companion object {
    }

}
