/*
 * Drives a day-itinerary screen with pull-to-refresh, a swap-experience dialog, peek sheets and
 * error banners, all fed by two view models. The fragment-scoped RecommenderMyDayViewModel
 * supplies load states and navigation events. The activity-scoped OnboardingViewModel and
 * FtueViewModel are shared with other fragments and return the results of remove, swap, update and
 * mark requests. User actions, date changes, activity results and onResume ask both models to load
 * or change items. The observers registered in setupViewObserving then refresh the adapter, close
 * sheets, show errors or navigate. onCreateView must run before onViewCreated, because it assigns
 * the shared models that the observers use, and several SharedPreferences flags gate when a
 * refresh happens.
 */
package recommender.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.backpress.BackPressListener
import app.binding.FragmentItineraryBinding
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.itinerary.ItineraryItem2
import app.itinerary.ItineraryItem2.ItemType
import app.itinerary2.ItineraryState
import app.itinerary2.NavigationEvent
import app.plan.ActivityListItem
import app.recommender.analytics.SwapExperienceAnalytics
import app.recommender.popup.SwapExperiencesPopupDialog
import app.resources2.LayoutResources
import app.ui.utils.DefaultDateHelper
import app.ui.utils.RecommenderTracker
import app.ui.utils.UserChangeChecker
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.orion.hub.OrionHubActions
import com.evtetec.wdpro.ma.orion.hub.OrionHubTabType
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseActivity
import com.evtetec.wdpro.ma.support.core.vm.MAViewModelFactory
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import events.DateListener
import events.Refreshable
import ftue.viewmodels.FtueViewModel
import ftue.viewmodels.OnboardingViewModel
import genie.transform.GenieTransformer
import genie.transform.transform
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import myday.MyDayItineraryAdapter
import myday.RecommenderMyDayViewModel
import recommender2.RecommenderConfiguration
import recommender2.RecommenderFragment

/**
 * Receives host callbacks through several interfaces: onRefresh, onDateChanged, error-banner
 * dismiss and retry, and back presses.
 */
@Instrumented
class ItineraryFragment : RecommenderFragment(), Refreshable, DateListener, ErrorBannerFragment.ErrorBannerListener, BackPressListener {

    /**
     * Assigned in onCreateView from the activity's ViewModelProvider, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommenderSubMenuSharedViewModel: FtueViewModel

    /**
     * Scoped to this fragment by the owner lambda and created lazily on first access with the
     * injected factory, so injectComponent must have run before then.
     */
    private val myDayViewModel: RecommenderMyDayViewModel by viewModels({ this }) { myDayViewModelFactory }

    /**
     * Activity-scoped and assigned in onCreateView; every use goes through ?., so any call made
     * before then does nothing.
     */
    private var viewModel: OnboardingViewModel? = null

    // Dependencies
    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var dateTimeUtils: DefaultDateHelper

    @Inject
    lateinit var myDayViewModelFactory: MAViewModelFactory<RecommenderMyDayViewModel>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var recommenderConfiguration: RecommenderConfiguration

    @Inject
    lateinit var swapExperienceAnalytics: SwapExperienceAnalytics

    /**
     * A successful personal-schedule result switches to the tip board only while this is true; an
     * error result resets it to false.
     */
    private var gettingPersonalScheduleItem: Boolean = false
    private var isInitialLoad: Boolean = true

    /**
     * Bound to the view that onCreateView returns and valid only while that view exists, which is
     * why observers are tied to viewLifecycleOwner.
     */
    private val binding: FragmentItineraryBinding by fragmentViewBinding(FragmentItineraryBinding::bind)

    private var fragmentTitle: String = ""

    /**
     * Starts true and is cleared once an itinerary is known: on the Loaded state, from a cached
     * itinerary, or in trackItineraryLoaded.
     */
    private var preventScrolling: Boolean = true

    // This is set when this fragment loads the itinerary asynchronously
    private var itineraryId: String = ""
    /**
     * Null until the first refreshItinerary or startLoading call, which sets it to true.
     */
    private var isRefreshUserTriggered: Boolean? = null

    companion object

    /**
     * Kept so that an error-banner retry can run the same removal again; remove or update success
     * and banner dismissal set it back to null.
     */
    private var recommenderItemToRemove: ActivityListItem? = null

    /**
     * Its experience id is matched against updated itinerary items when a swap result arrives.
     */
    private var recommenderItemToSwap: ActivityListItem? = null
    /**
     * A matched swapped item is applied only while this is non-null; a banner retry also reads its
     * id.
     */
    private var currentSelectedUIRecommenderItem: ActivityListItem? = null

    private var siteScheme: String = ""

    private var itineraryAdapter: MyDayItineraryAdapter? = null

    /**
     * Hidden on both the Loading and the Loaded state.
     */
    private var loaderFragment: LoaderFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both models come from the activity's store, so every fragment of that activity asking
        // with the same factory shares these instances.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
        recommenderSubMenuSharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(FtueViewModel::class.java)
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(LayoutResources.fragment_itinerary, container, false) as View
    }

    /**
     * Observers are registered before the user-change check, so a reset made by that check is
     * already observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewObserving()

        // When the signed-in user differs, the code resets shared preferences, tells the my-day
        // model about the new user and stores the current user id under recommenderLastUserId;
        // onResume repeats the same steps.
        if (UserChangeChecker.hasUserChanged(authenticationManager, sharedPreferences)) {
            viewModel?.resetPreferences(true)
            myDayViewModel.onNewUser()
            sharedPreferences.edit().putString(
                "recommenderLastUserId",
                authenticationManager.userSwid
            ).apply()
        }

        binding.itineraryRvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The values are RecyclerView's SCROLL_STATE_IDLE (0), SCROLL_STATE_DRAGGING (1)
                // and SCROLL_STATE_SETTLING (2); any other value sends no breadcrumb.
                when(newState) {
                    0 -> crashHelper.sendBreadcrumb("my day scrolling to idle")
                    1 -> crashHelper.sendBreadcrumb("my day scrolling dragging")
                    2 -> crashHelper.sendBreadcrumb("my day scrolling settling")
                }
            }
        })
        isInitialLoad = true
        recommenderThemer.setFontsForActivity(requireActivity())
    }

    /**
     * Wires every observer and collector to the view lifecycle. Loading and Loaded end the refresh
     * animation and re-enable pull-to-refresh, which refreshItinerary turns off, and Empty sends
     * the user to sign-in.
     */
    private fun setupViewObserving() {

        myDayViewModel.getMyDayState().observe(viewLifecycleOwner, {
            when(it) {
                is ItineraryState.Loading -> {
                    parseParkIds()
                    loaderFragment?.hideLoading()
                    binding.pullToRefreshContainer.refreshComplete()
                    binding.pullToRefreshContainer.isEnabled = true
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                }

                is ItineraryState.Loaded -> {
                    val extraDataMap = mutableMapOf<String, Any>()
                    // Both counts fall back to 0 when the itinerary, its items or the linked
                    // guests are null.
                    extraDataMap.put("numPlans", it.itinerary?.items?.size ?: 0)
                    extraDataMap.put("numGuests", viewModel?.linkedGuests?.value?.size ?: 0)
                    RecommenderTracker.trackLoadTime(
                        crashHelper,
                        "ItineraryScreen",
                        binding.itineraryRvContent,
                        extraDataMap
                    )

                    loaderFragment?.hideLoading()
                    // Becomes an empty string when the loaded state carries no itinerary.
                    itineraryId = it.itinerary?.getId() ?: ""
                    setPreventScrolling(false)
                    binding.pullToRefreshContainer.refreshComplete()
                    binding.pullToRefreshContainer.isEnabled = true
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                }

                ItineraryState.Empty -> {
                    navigate(LightBoxNavigationEntry.getBuilderForSignIn(this).build())
                }
            }
        })

        // events is a channel read through receiveAsFlow, so each event goes to one collector only
        // and is not replayed to a later view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope and stops when that scope is
            // cancelled.
            myDayViewModel.events.receiveAsFlow().collect {
                when (it) {
                    is NavigationEvent.Deeplink -> {
                        try {
                            val uri = Uri.parse(it.deeplink)
                            // The comparison is case-sensitive, and a missing tab parameter never
                            // matches. For example, "…?tab=tip&parkId=X" switches to the tip board
                            // with X and skips normal navigation, while "tab=TIP" falls through.
                            if (uri.getQueryParameter("tab").equals("tip", ignoreCase = false)) {
                                switchToTipBoard(uri.getQueryParameter("parkId"))
                                return@collect
                            }
                        } catch (e: Exception) {
                            // A parse failure, such as getQueryParameter on an opaque URI, is
                            // recorded and the event is dropped without navigating.
                            crashHelper.recordHandledException(e)
                            return@collect
                        }
                        // The "http" prefix also covers "https", and those links open as a web
                        // request; any other scheme goes through as an in-app deep link.
                        val entry = if (it.deeplink.startsWith("http")) {
                            DeepLinkNavigationEntry.Builder(it.deeplink).asWebRequest().build()
                        } else {
                            DeepLinkNavigationEntry.Builder(it.deeplink).build()
                        }
                        navigate(entry)
                    }
                    is NavigationEvent.Refresh -> {
                        itineraryAdapter?.onItemsChanged(mutableListOf())
                    }
                }
            }
        }

        viewModel?.registerBus()

        myDayViewModel.listenWaitTimesForDestination()

        // If the shared model already holds an itinerary, its id is used and scrolling is enabled
        // at once, without waiting for a new Loaded state.
        viewModel?.itinerary?.value?.let {
            itineraryId = it.getId()
            preventScrolling = false
            binding.pullToRefreshContainer.refreshComplete()
        }

        // Works only when the swap dialog is set. On a success value of true, each option is
        // transformed and items that transform to null are dropped; an empty result shows the
        // empty state, otherwise the dialog gets the list. A success value of false or null shows
        // the error state.
        viewModel?.selectedItems?.observe(viewLifecycleOwner, { event ->
            val items = event.consume() ?: return@observe
            when (items.success.value) {
                true -> {
                    items.options.value?.let {
                        swapExperiencesModalFragment?.let { swapDialog ->
                            swapDialog.setListener(this)

                            val centerItemList = ArrayList<ActivityListItem>()
                            centerItemList.addAll(it.toList().mapNotNull { responseItem ->
                                GenieTransformer(
                                    requireContext(),
                                    null,
                                    viewModel?.linkedGuests?.value,
                                    viewModel,
                                    crashHelper,
                                    resolveEntryPoint(viewModel)
                                ).transform(responseItem)
                            })

                            if (centerItemList.isEmpty()) {
                                swapDialog.showEmptyState(
                                    recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
                                )
                            } else {
                                swapDialog.setItems(centerItemList)
                            }
                        }
                    }
                }

                else -> {
                    swapExperiencesModalFragment?.let { swapDialog ->
                        swapDialog.setListener(this)
                        swapDialog.showErrorState(
                            recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
                        )
                    }
                }
            }
        })

        // On error the adapter is refreshed and the swap dialog shows an error. Otherwise the
        // first updated item that is not an existing plan item and has the swapped experience id
        // is chosen. If updatedItineraryItems is null, nothing happens.
        viewModel?.swapItemResult?.observe(viewLifecycleOwner, { event ->
            val response = event.consume() ?: return@observe

            if (response.errorMessage != null) {
                itineraryAdapter?.onItemsChanged(mutableListOf())
                swapExperiencesModalFragment?.let { swapDialog ->
                    swapDialog.setListener(this)
                    swapDialog.showErrorState(
                        recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
                    )
                }
            } else {
                response.updatedItineraryItems?.let { items ->
                    var swappedItem: ItineraryItem2? = null
                    for (item in items) {
                        if (!item.isExistingPlanItem() && item.getExperienceId() == recommenderItemToSwap?.getExperienceId()) {
                            swappedItem = item
                            break
                        }
                    }

                    // A match is applied only while an item is selected; with no match the dialog
                    // shows an error.
                    if (swappedItem != null) {
                        if (currentSelectedUIRecommenderItem != null) {
                            itineraryAdapter?.onItemsChanged(mutableListOf())

                            // Swap analytics are tracked only when linked guests are known and the
                            // swapped item transforms to a non-null value; the transformed item is
                            // used only as that gate.
                            viewModel?.linkedGuests?.value?.let { guests ->
                                GenieTransformer(
                                    requireContext(),
                                    null,
                                    guests,
                                    viewModel,
                                    crashHelper,
                                    resolveEntryPoint(viewModel)
                                ).transform(swappedItem)
                                    ?.let {
                                        swapExperienceAnalytics.trackSwapExperience()
                                    }
                            }

                            dismissPeekView()
                        }
                    } else {
                        itineraryAdapter?.onItemsChanged(mutableListOf())
                        swapExperiencesModalFragment?.let { swapDialog ->
                            swapDialog.setListener(this)
                            swapDialog.showErrorState(
                                recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
                            )
                        }
                    }
                }
            }
        }
        )

        // This call is needed to update the views after an item is removed successfully
        viewModel?.removeItemResult?.observe(viewLifecycleOwner, { event ->
            dismissPeekView()
            // The peek view is dismissed before consume, so it closes even for an event that was
            // already handled.
            val response = event.consume() ?: return@observe

            if (response.errorMessage != null) {
                // The selected park id may hold several ids joined by ';', and only the first goes
                // to the error message: "a;b" gives "a". With no selected park, null is passed.
                val parkId = viewModel?.selectedParkId?.value?.substringBefore(';')
                showErrorCard(recommenderThemer.getErrorMessage(parkId))
            } else {
                // Clearing the pending item on success stops a later banner retry from removing it
                // again. The refresh runs in the fragment's lifecycleScope, not the view's.
                recommenderItemToRemove = null
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                    onItineraryUpdated()
                }
            }

        })

        viewModel?.updateResult?.observe(viewLifecycleOwner, { event ->
            dismissPeekView()
            val response = event.consume() ?: return@observe

            if (response.errorMessage != null) {
                val parkId = viewModel?.selectedParkId?.value?.substringBefore(";")
                showErrorCard(recommenderThemer.getErrorMessage(parkId))
            } else {
                recommenderItemToRemove = null
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                    onItineraryUpdated()
                }
            }
        })

        // Shows an error card on error and refreshes the adapter only when success is non-null;
        // when both are null nothing happens.
        viewModel?.markRecommendationResult?.observe(viewLifecycleOwner, { event ->
            val response = event.consume() ?: return@observe

            if (response.errorMessage != null) {
                val parkId = viewModel?.selectedParkId?.value?.substringBefore(";")
                showErrorCard(recommenderThemer.getErrorMessage(parkId))
            } else if (response.success != null) {
                itineraryAdapter?.onItemsChanged(mutableListOf())
            }
        })

        viewModel?.personalScheduleItemResult?.observe(viewLifecycleOwner, { event ->
            val response = event.consume() ?: return@observe
            if (response.errorMessage != null) {
                gettingPersonalScheduleItem = false
                dismissPeekView()
            } else if (gettingPersonalScheduleItem && response.personalScheduleItem != null) {
                switchToTipBoard(recommenderConfiguration.parkId)
            }
        })

        // The peek view is dismissed whether or not the event was already consumed; an error shows
        // a card, and success refreshes the adapter.
        viewModel?.alternateItemsResult?.observe(viewLifecycleOwner, { event ->
            dismissPeekView()
            val response = event.consume() ?: return@observe
            if (response.errorMessage != null) {
                showErrorCard(recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl))
            } else {
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                    onItineraryUpdated()
                }
            }
        })
    }

    /**
     * If the shared model holds an itinerary, its id is recorded, scrolling is enabled and load
     * time is tracked with plan and guest counts. Otherwise both models are asked to load, and the
     * my-day model gets true.
     */
    private fun trackItineraryLoaded() {
        if (viewModel?.itinerary?.value != null) {
            viewModel?.itinerary?.value?.let { guestItinerary ->
                itineraryId = guestItinerary.getId()
                preventScrolling = false
                val extraDataMap = mutableMapOf<String, Any>()
                extraDataMap.put("numPlans", guestItinerary.items.size)
                extraDataMap.put("numGuests", viewModel?.linkedGuests?.value?.size ?: 0)
                RecommenderTracker.trackLoadTime(
                    crashHelper,
                    "ItineraryScreen",
                    binding.itineraryRvContent,
                    extraDataMap
                )
            }
        } else {
            myDayViewModel.getItinerary(true)
            viewModel?.loadItinerary()
        }
    }

    /**
     * Dismissed only if visible; a null reference makes dismissPeekView a no-op.
     */
    private var currentPeekView: BottomSheetDialogFragment? = null

    /**
     * Like refreshItinerary but keeps pull-to-refresh enabled and uses getItinerary's default
     * arguments.
     */
    private fun startLoading() {
        binding.pullToRefreshContainer.autoRefresh()
        isRefreshUserTriggered = true
        myDayViewModel.getItinerary()
        viewModel?.loadItinerary()
    }

    /**
     * Does nothing unless the host activity implements OrionHubActions; parkId may be null.
     */
    private fun switchToTipBoard(parkId: String?) {
        (activity as? OrionHubActions)?.switchTab(OrionHubTabType.TIP_BOARD, parkId)
    }

    private fun onItineraryUpdated() {
        // Intentionally left empty.
    }

    private var swapExperiencesModalFragment: SwapExperiencesPopupDialog? = null

    fun dismissPeekView() {
        currentPeekView?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    private fun parseParkIds() {
        val extraDataMap: MutableMap<String, Any> = mutableMapOf()

        recommenderThemer.run {
            viewModel?.selectedParkId?.value?.split(";")?.firstOrNull()?.let { parkId ->
                extraDataMap["parkId"] = parkId
            }
        }
    }

    /**
     * A null entry is ignored, and navigation happens only when the host is a
     * DaggerOptionalBaseActivity; the title is cleared first.
     */
    fun navigate(navigationEntry: NavigationEntry<*>?) {
        navigationEntry?.let { entry ->
            (requireActivity() as? DaggerOptionalBaseActivity)?.let {
                it.setTitle("")
                it.navigate("", entry)
            }
        }
    }

    /**
     * Turns pull-to-refresh off until a Loading or Loaded state turns it back on, shows the
     * indicator, and loads from both models with the given refresh flag and optional date.
     */
    private fun refreshItinerary(isRefresh: Boolean, date: Date? = null) {
        binding.pullToRefreshContainer.isEnabled = false
        binding.pullToRefreshContainer.autoRefresh()
        isRefreshUserTriggered = true
        myDayViewModel.getItinerary(
            isRefresh,
            date
        )
        viewModel?.loadItinerary()
    }

    /**
     * Records the item for an error-banner retry, then handles it by type. RA, VQ, genie-reminder,
     * recommended-activity and bundle-banner cards are handled on the client. Any other type sends
     * its id to the shared model, and the outcome arrives through removeItemResult.
     */
    fun removeItemFromItinerary(item: ActivityListItem) {
        recommenderItemToRemove = item
        when (item.getItemType()) {
            ItemType.RA.value -> {
                viewModel?.dismissRecommendedActivityCard()
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                    dismissPeekView()
                }
                onItineraryUpdated()
            }
            ItemType.VQ.value -> removeVQReminder(item)
            ItemType.GENIE_REMINDER.value -> removeGeniePlusReminder(item)
            ItemType.RECOMMENDED_ACTIVITIES.value -> {
                dismissPeekView()
                // These two types are only marked on the item itself and the adapter refreshed; no
                // request is sent.
                item.markRecommendationRemoved()
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                }
            }
            ItemType.BUNDLE_BANNER.value -> {
                dismissPeekView()
                item.markBundleRemoved()
                lifecycleScope.launch {
                    itineraryAdapter?.onItemsChanged(mutableListOf())
                }
            }
            else -> {
                viewModel?.setRemoveItineraryItemId(item.getId())
            }
        }
    }

    /**
     * Dropping the dialog reference makes later swap results skip all dialog updates until it is
     * assigned again.
     */
    override fun onRefresh() {
        swapExperiencesModalFragment = null
    }

    /**
     * Adds the item id to the persisted set of removed genie-reminder cards; an absent key starts
     * from an empty set, and a duplicate id leaves the set unchanged.
     */
    private fun removeGeniePlusReminder(item: ActivityListItem) {
        dismissPeekView()
        // Copy the stored set: the instance returned by SharedPreferences must not be modified
        val geniePlusReminderCardRemovals = sharedPreferences.getStringSet(
            "geniePlusReminderCardRemovals", LinkedHashSet()
        )?.toMutableSet()

        geniePlusReminderCardRemovals?.add(item.getId())

        // apply writes asynchronously, so the in-memory preferences change at once while the disk
        // write happens later.
        sharedPreferences.edit()
            .putStringSet("geniePlusReminderCardRemovals", geniePlusReminderCardRemovals)
            .apply()

        lifecycleScope.launch {
            itineraryAdapter?.onItemsChanged(mutableListOf())
        }

    }

    /**
     * Closes the peek view and refreshes the adapter; unlike the genie-reminder path, nothing is
     * persisted.
     */
    @SuppressLint("MutatingSharedPrefs")
    fun removeVQReminder(item: ActivityListItem) {
        dismissPeekView()
        lifecycleScope.launch {
            itineraryAdapter?.onItemsChanged(mutableListOf())
        }
    }

    fun setPreventScrolling(preventScrolling: Boolean) {
        this.preventScrolling = preventScrolling
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)

        provider.contract.inject(this)
    }


    /**
     * Stores the date on the shared model, then reloads that date with the refresh flag false.
     */
    override fun onDateChanged(date: Date) {
        viewModel?.setSelectedDate(date)
        refreshItinerary(false, date)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // If an itinerary is cached it reloads with refresh true; otherwise the elvis runs
            // trackItineraryLoaded, which loads one. refreshItinerary returns Unit, never null, so
            // only a missing itinerary reaches the elvis.
            requestCode == 3000 && (resultCode == Activity.RESULT_OK || resultCode == 3001) -> {
                viewModel?.itinerary?.value?.let {
                    refreshItinerary(true)
                } ?: trackItineraryLoaded()
            }
            (requestCode == 2001 && resultCode == 10) || (requestCode == 1002 && resultCode == 1003) -> {
                // These result pairs restart loading; any other request and result pair is
                // ignored.
                startLoading()
            }
        }
    }

    /**
     * Several branches can each refresh, and one resume may call refreshItinerary more than once.
     * The itineraryRefreshed flag only makes sure at least one refresh happens. super.onResume
     * runs last, after all of this work.
     */
    override fun onResume() {
        val batteryStatus: Intent? = requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

        // Ratio of the two extras read from the sticky battery broadcast. For example, level 45
        // and scale 100 give 0.45. When both extras are absent, -1 / -1 gives 1.0.
        viewModel?.batteryLevel?.value = level.toFloat() / scale
        // Start time for the performance report that onPause sends.
        viewModel?.loadTimestamp?.value = System.nanoTime()
        var itineraryRefreshed = false
        // With a cached itinerary this refreshes and sets the flag; otherwise trackItineraryLoaded
        // runs without setting it, so the closing fallback refreshes again. The key is then
        // removed, so this branch runs once per set.
        if (sharedPreferences.getBoolean("vqHasRemovedGuests", false)) {
            viewModel?.itinerary?.value?.let {
                itineraryRefreshed = true
                refreshItinerary(false)
            } ?: trackItineraryLoaded()
            sharedPreferences.edit().remove("vqHasRemovedGuests").apply()
        }

        if (UserChangeChecker.hasUserChanged(authenticationManager, sharedPreferences)) {
            viewModel?.resetPreferences(true)
            myDayViewModel.onNewUser()
            sharedPreferences.edit().putString(
                "recommenderLastUserId",
                authenticationManager.userSwid
            ).apply()
        }

        (activity as? OrionHubActions)?.displayDate?.let {
            viewModel?.setSelectedDateText(it.toString())
            refreshItinerary(false, dateTimeUtils.parseServerDate(it.toString()))
            itineraryRefreshed = true
        }

        (activity as? OrionHubActions)?.run {
            // recommenderExternalRefreshPlans is set to true here and never cleared in this
            // fragment, so later resumes skip this branch while it stays true. ignoreRefresh
            // blocks it for one resume only, because it is reset below.
            if (shouldRefreshPlans() && !sharedPreferences.getBoolean("recommenderExternalRefreshPlans", false) && !sharedPreferences.getBoolean("ignoreRefresh", false)) {
                sharedPreferences.edit().putBoolean("recommenderExternalRefreshPlans", true).apply()
                refreshItinerary(false)
                itineraryRefreshed = true
            }
        }

        if (!itineraryRefreshed) {
            refreshItinerary(false)
        }

        // Resetting ignoreRefresh on every resume limits its effect to a single pass.
        sharedPreferences.edit().putBoolean("ignoreRefresh", false).apply()

        super.onResume()
    }

    /**
     * Reports the load timestamp and battery level taken in onResume, with the current battery
     * broadcast or an empty Intent when the sticky broadcast is null.
     */
    override fun onPause() {
        RecommenderTracker.trackPerformance(
            crashHelper,
            "RecommenderItineraryTime",
            viewModel?.loadTimestamp?.value,
            viewModel?.batteryLevel?.value,
            requireContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: Intent()
        )
        super.onPause()
    }

    override fun onErrorBannerDismiss(tag: String?) {
        // Dismissing the banner drops the pending removal, so a later retry refreshes the whole
        // itinerary.
        recommenderItemToRemove = null
    }

    /**
     * Runs the pending removal again if one is stored; otherwise it reloads the itinerary with
     * refresh true.
     */
    override fun onErrorBannerRetry(tag: String?) {
        val selectedItemId = currentSelectedUIRecommenderItem?.getId() ?: ""
        recommenderItemToRemove?.let {
            removeItemFromItinerary(it)
        } ?: refreshItinerary(true)
    }

    override fun onBackPressed(): Boolean {
        // Passes the back press to the pre-planning fragment and reports it as handled when there
        // is none.
        return (getPrePlanningFragment()?.onBackPressed() ?: true)
    }
}
