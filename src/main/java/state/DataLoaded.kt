/*
 * Bundles one loaded state: recommendation day data, an optional reminder card, banners, plan
 * content and activities, plus the callbacks that handle their taps and removals. Every property
 * is private, so from outside, instances can only be compared, copied, hashed or printed.
 */
package state

import app.recommender.analytics.RecommenderCardClickInfo
import app.recommender.plan.RecommenderPlanDataContent
import banner.RecommenderBannerContent
import banner2.PremierBannerSectionContent
import com.evtetec.wdpro.support.dashboard.Action
import genie.model.RecommenderGenieDay
import model.ArrivalModels
import myday.BannerTrackingContent
import recommender.content.RecommenderRAActivityContent
import reminder.ReminderCardContent

/**
 * Equality includes the function properties, and lambdas compare by reference, so two instances
 * built with fresh lambdas are unequal. The class holds a reference to recommendedActivities,
 * which is mutable, so changing that list later also changes equals and hashCode.
 */
internal data class DataLoaded(
        private val recommenderGenieDay: RecommenderGenieDay,
        private val recommenderCardContent: ReminderCardContent?,
        private val onGpReminderCardTapped: (ArrivalModels.ArrivalTiming, String) -> Unit,
        private val onRemoveActionTapped: Function0<Unit>,

        private val analyticsTrackAction: (BannerTrackingContent, RecommenderCardClickInfo) -> Unit,
        private val onRACardTapped: (Action.DeepLink) -> Unit,
        private val onRACardRemoveTapped: (activityId: String) -> Unit,
        private val recommendedActivities: MutableList<RecommenderRAActivityContent>,

        private val selectedFormattedDate: String,
        private val bundleBannersContent: List<RecommenderBannerContent>?,
        private val bundleBannerTap: (Action.DeepLink) -> Unit,
        private val onBundleRemoved: (id: String) -> Unit,
        private val premierPassBannersContent: List<PremierBannerSectionContent>?,
        private val onPremierBannerTap: (Action.DeepLink) -> Unit,
        private val planData: RecommenderPlanDataContent?
)
