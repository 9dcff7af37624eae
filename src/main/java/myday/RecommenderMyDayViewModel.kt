/*
 * Loads one day's itinerary for a chosen date, builds its recommended activities, bundle banners,
 * premier banners and plan data, and publishes the mapped result as ItineraryState through
 * LiveData. getItinerary drives the flow: it resolves the date, fetches the day from the
 * repository, stores it in genieDay, then builds and filters each section before handing a
 * DataLoaded to the state mapper. That DataLoaded carries the tap and remove handlers as function
 * references. Navigation goes out as one-off events on a Channel rather than as state. Several
 * handlers read genieDay, so they depend on a successful load having set it first.
 */
package myday

import recommender.content.RecommenderRAActivityContent
import analytics.RecommenderAnalyticsCardClickTypeInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.ArrivalModels
import banner.RecommenderBannerContent
import banner2.PremierBannerSectionContent
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.httpclient.HttpStatusException
import com.evtetec.wdpro.recommender.domain.lightning_lane_banners.LightningLaneBannerFilter
import com.evtetec.wdpro.recommender.domain.lightning_lane_banners.LightningLaneBannerInteraction
import com.evtetec.wdpro.recommender.domain.recommended_activities.RecommendedActivityFilter
import com.evtetec.wdpro.recommender.domain.recommended_activities.RecommendedActivityInteraction
import com.evtetec.wdpro.support.dashboard.Action
import app.ui.utils.DefaultDateHelper
import app.facility.data.WaitTimeSource
import kotlinx.coroutines.channels.Channel
import genie.model.RecommenderGenieDay
import state.DataLoaded
import state.ItineraryError
import app.itinerary2.ItineraryState
import app.itinerary2.NavigationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.InputToStateMapper
import app.recommender.plan.RecommenderPlanDataContent
import reminder.RecommenderGeniePlusPurchaseReminderSection
import repository.RecommenderItineraryRepository
import tracker.RecommenderAnalyticsHelper
import app.tracking.CrashHelper
import util.toException
import java.util.Date

class RecommenderMyDayViewModel : ViewModel() {
    /**
     * Only this class writes the backing LiveData; observers see it read-only through myDayState.
     */
    private var _myDayStateLiveData: MutableLiveData<ItineraryState> = MutableLiveData()
    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector
     * receives. That is why every send runs inside viewModelScope.launch and not on the caller's
     * thread.
     */
    private var _events: Channel<NavigationEvent> = Channel()
    private val lightningLaneBannerRepo: LightningLaneBannerInteraction? = null
    private val recommendedActivityRepo: RecommendedActivityInteraction? = null
    private val bundleBannerSource: LightningLaneBannerFilter? = null
    private val recommendedBannerSource: RecommendedActivityFilter? = null
    private val stateMapper: InputToStateMapper? = null
    private val itineraryRepository: RecommenderItineraryRepository? = null
    private val analyticsHelper: RecommenderAnalyticsHelper? = null
    /**
     * Set only in the success branch of getItinerary. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why listenWaitTimesForDestination checks
     * isInitialized.
     */
    private lateinit var genieDay: RecommenderGenieDay
    private lateinit var crashHelper: CrashHelper
    private lateinit var dateTimeUtils: DefaultDateHelper
    private lateinit var time: DateUtils
    private lateinit var facilityStatusRepository: WaitTimeSource
    /**
     * Epoch milliseconds of the last resolved date. It is kept across calls so a reload without an
     * onboarded date reuses the previous selection, and isSelectedDateToday reads it too.
     */
    var itinerarySelectedDate: Long? = null

    /**
     * The channel itself is exposed, so each event reaches exactly one receiver once instead of
     * being replayed like LiveData.
     */
    val events: Channel<NavigationEvent>
        get() = _events
    val myDayState: LiveData<ItineraryState>
        get() = _myDayStateLiveData

    private fun onPremierBannerTap(destination: Action.DeepLink) {
        viewModelScope.launch {
            _events.send(NavigationEvent.Deeplink(destination.url))
        }

    }

    /**
     * The analytics call runs only after send returns, which on a rendezvous channel means after a
     * collector has taken the deep link.
     */
    private fun rATap(destination: Action.DeepLink) {
        viewModelScope.launch {
            _events.send(NavigationEvent.Deeplink(destination.url))

            analyticsHelper!!.trackRecommendedActivityTap(destination.url)
        }
    }

    /**
     * Errors from the repository, or from reading genieDay before any load, are recorded and
     * swallowed so a tap never propagates an exception.
     */
    private fun onGpReminderCardTapped(
        reminderType: RecommenderGeniePlusPurchaseReminderSection.ReminderType,
        deeplink: String
    ) {
        try {
            val currentGenieDay = genieDay
            recommendedActivityRepo!!.gpReminderTapped(currentGenieDay, reminderType, deeplink)
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
        }
    }

    /**
     * Dispatches on the subtype. A null or unmatched trackingContent falls into the empty else
     * branch and tracks nothing.
     */
    private fun trackAnalyticsCardClick(
        trackingContent: RecommenderTrackingContent?,
        clickTypeInfo: RecommenderAnalyticsCardClickTypeInfo
    ) {
        when (trackingContent) {
            is RecommenderTrackingContent.RecommendedActivity ->
                analyticsHelper!!.trackRecommendedActivityClick(trackingContent, clickTypeInfo)
            is RecommenderTrackingContent.Arrival -> genieDay.arrivals()
            is RecommenderTrackingContent.BundleBanner ->
                analyticsHelper!!.trackBundleBannerClick(trackingContent, clickTypeInfo)
            is RecommenderTrackingContent.PremierBanner ->
                analyticsHelper!!.trackPremierBannerClick(trackingContent, clickTypeInfo)
            else -> {}
        }
    }


    private fun bundleBannerTap(destination: Action.DeepLink) {
        viewModelScope.launch {
            _events.send(NavigationEvent.Deeplink(destination.url))
        }
    }

    /**
     * Clears the new-user flag on the recommended-activity repository first and then on the
     * Lightning Lane repository. The work runs in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun onNewUser() {
        viewModelScope.launch {
            recommendedActivityRepo!!.setNewUser(false)
            lightningLaneBannerRepo!!.setNewUser(false)
        }

    }

    private fun buildDomainModel(myDayModel: RecommenderGenieDay): ArrivalModels? {
        myDayModel.arrivals()
        return null
    }

    fun onBundleRemoved(displayState: String?) {
        viewModelScope.launch {
            genieDay.genieDate()
        }
    }

    /**
     * A subtype is joined to the type with a dot, e.g. type "dining" and subtype "quick" give
     * "dining.quick"; without a subtype the type is used alone. This function returns null when
     * the day has no recommended activities.
     */
    private fun mapRecommendedActivities(myDayModel: RecommenderGenieDay): List<RecommenderRAActivityContent>? {
        val domainModels = myDayModel.recommendedActivities() ?: return null
        val res = domainModels.map {
            return@map if (it.subType() != null) {
                RecommenderRAActivityContent(
                    "${it.activityType()}.${it.subType()}",
                    it.details()
                )
            } else {
                RecommenderRAActivityContent(
                    it.activityType(),
                    it.details()
                )
            }

        }
        return res
    }

    /**
     * Each bundle's banners are flattened into one activity list and resolved together with the
     * today flag. A failed bundle is recorded and dropped by mapNotNull, so the result can be
     * shorter than bundles(); it is null when the day has no bundles.
     */
    private suspend fun getBundleBannersContentOrNull(myDayModel: RecommenderGenieDay): List<RecommenderBannerContent>? {
        return myDayModel.bundles()?.mapNotNull { bundle ->
            val recommendedActivities = bundle.banners()?.flatMap { bannerMetadata ->
                bannerMetadata.recommendedActivities()
            }
            val placeInPlan = bundle.placeInPlan()
            bundleBannerSource!!.getBundleBanner(
                recommendedActivities,
                placeInPlan,
                bundle.displayState(),
                isSelectedDateToday()
            ).onFailure {
                crashHelper.recordHandledException(it.toException())
            }.getOrNull()
        }
    }

    /**
     * Each premier pass is resolved separately. Failures are recorded and skipped, so two passes
     * with one failing yield a single-element list.
     */
    private suspend fun getPremierBannerContentOrNull(myDayModel: RecommenderGenieDay): List<PremierBannerSectionContent>? {
        return myDayModel.premierPasses()?.mapNotNull { premierPass ->
            lightningLaneBannerRepo!!.getPremierBannerSection(
                premierPass.header(),
                premierPass.banners()
            ).onFailure {
                crashHelper.recordHandledException(it.toException())
            }.getOrNull()
        }
    }

    /**
     * A null onboarded date leads getItinerary to fall back to the previous or current date.
     */
    private suspend fun useOnBoardedDate(date: Date?): Date? {
        val onboardedDate = itineraryRepository!!.getOnboardedDate(date)
        return dateTimeUtils.parseDate(onboardedDate)
    }

    // Dates before today fall back to the current time.
    private fun getSelectedTimeMillis(date: Date): Long {
        val selectedDate = dateTimeUtils.normalizeDate(date)
        return if (selectedDate.before(dateTimeUtils.currentDate())) {
            dateTimeUtils.currentDate().time
        } else {
            date.time
        }
    }

    /**
     * Runs asynchronously: the result arrives only through myDayState or, for an expired session,
     * as ItineraryState.Unauthorized.
     */
    fun getItinerary(
        useCache: Boolean = false,
        selectedDate: Date? = null
    ) {
        viewModelScope.launch {
            val onBoardedDate = useOnBoardedDate(selectedDate)
            // With no onboarded date, the previous selection is kept. On the very first call there
            // is none, so the current time is used.
            itinerarySelectedDate = if (onBoardedDate == null) {
                itinerarySelectedDate ?: dateTimeUtils.currentDate().time
            } else {
                getSelectedTimeMillis(onBoardedDate)
            }
            // Formatted in the time zone of the injected DateUtils. A failed format becomes an
            // empty string, which is still sent to the repository and used in the error state.
            val dateString = itinerarySelectedDate?.let {
                dateTimeUtils.formatDate(it, "yyyy-MM-dd", time.timeZone) ?: ""
            } ?: ""

            itineraryRepository!!.getGenieDay(dateString, useCache)
                .onSuccess { myDayModel ->
                    genieDay = myDayModel
                    genieDay.id()
                    val arrivalModel = buildDomainModel(myDayModel)
                    val content = mapRecommendedActivities(myDayModel)?.filterNotNull()
                    // The suspend builders run one after another in this coroutine, so one load
                    // waits for each banner lookup in turn.
                    val bundleBanners = getBundleBannersContentOrNull(myDayModel)
                    val
                            filterLLBundleBanner = filterLLBundleBanner(bundleBanners)
                    val filterRecommendedActivities = filterRecommendedActivities(content)
                    val premierList = getPremierBannerContentOrNull(myDayModel)

                    val planData: RecommenderPlanDataContent? = getPlanData()
                    // The handlers are passed as bound references, so the UI can call back into
                    // this ViewModel without holding it. Assigning value is allowed here because
                    // viewModelScope runs on the main dispatcher.
                    _myDayStateLiveData.value = stateMapper!!.map(
                        DataLoaded(
                            myDayModel,
                            arrivalModel,
                            ::onGpReminderCardTapped,
                            ::removeGpReminder,
                            ::trackAnalyticsCardClick,
                            ::rATap,
                            ::onRACardRemoveTapped,
                            filterRecommendedActivities,
                            dateString,
                            filterLLBundleBanner,
                            ::bundleBannerTap,
                            ::onBundleRemoved,
                            premierList,
                            ::onPremierBannerTap,
                            planData
                        )
                    )
                }
                .onFailure { error ->
                    crashHelper.recordHandledException(error.toException())
                    // An expired session (401) gets its own state instead of the generic error.
                    if (error !is HttpStatusException || error.statusCode != 401) {
                        // Every other failure, including non-HTTP errors, maps to ItineraryError
                        // for the requested date string.
                        _myDayStateLiveData.value = stateMapper!!.map(ItineraryError(dateString))
                    } else {
                        _myDayStateLiveData.value = ItineraryState.Unauthorized
                    }
                }
        }
    }

    /**
     * A plan-data failure becomes null without being recorded, unlike the banner failures above.
     */
    private suspend fun getPlanData(): RecommenderPlanDataContent? {
        return lightningLaneBannerRepo!!.getPlanData().getOrNull()
    }

    /**
     * Only non-null banners whose display state is still recommended for the day's genie date are
     * kept. A missing genie date or banner list gives an empty list, so the state never receives
     * null here.
     */
    private suspend fun filterLLBundleBanner(bundleBanners: List<RecommenderBannerContent?>?): List<RecommenderBannerContent> {
        return genieDay.genieDate()?.let { genieDate ->
            bundleBanners?.filter { banner ->
                banner != null &&
                        bundleBannerSource!!.isBundleRecommended(genieDate, banner.displayState().name)
            }?.filterNotNull()
        } ?: emptyList()
    }

    /**
     * Matches on the combined type string built in mapRecommendedActivities, e.g. "dining.quick".
     * A missing genie date or card list yields an empty list.
     */
    private suspend fun filterRecommendedActivities(rACards: List<RecommenderRAActivityContent>?): List<RecommenderRAActivityContent> {
        return genieDay.genieDate()?.let { genieDate ->
            rACards?.filter {
                recommendedBannerSource!!.isActivityRecommended(
                    genieDate,
                    activityType = it.recommendedActivityType
                )
            }
        } ?: emptyList()
    }

    /**
     * Wait-time changes can arrive before the first itinerary load, hence the isInitialized guard.
     * The work runs on Dispatchers.Default. Exceptions from fetching the cached list or
     * registering the listener are recorded, not thrown.
     */
    fun listenWaitTimesForDestination() {
        try {
            val waitTimeObservableList = facilityStatusRepository.getCachedWaitTimes()
            waitTimeObservableList.addChangeListener { waitTimes ->
                if (this::genieDay.isInitialized) {
                    viewModelScope.launch(Dispatchers.Default) {
                        waitTimes?.forEach { _ ->
                            genieDay.genieDate()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
        }
    }

    fun onRACardRemoveTapped(recommendedActivityType: String?) {
        viewModelScope.launch {
            genieDay.genieDate()
        }
    }

    fun removeGpReminder() {
        genieDay.genieDate()
    }

    private fun isSelectedDateToday(): Boolean {
        // When no date has been resolved yet, the check uses the current time, so it counts as
        // today.
        return time.isToday(itinerarySelectedDate ?: dateTimeUtils.currentDate().time)
    }

}
