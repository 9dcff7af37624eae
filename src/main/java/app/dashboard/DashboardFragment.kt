/*
 * Runs the dashboard screen: a card list under a collapsing app bar whose header is either a
 * legacy image with an optional embedded map or a themeable header with a gradient, images and a
 * profile greeting. observeViewModels ties the activity-scoped view model's LiveData streams to
 * these views, and card clicks go back to that view model through handleAction. Lifecycle
 * callbacks and onHiddenChanged pause or refresh the dashboard and wait-times view models. App bar
 * offsets recolor the status bar through updateStatusBarOffset. Deep links can start the location,
 * Bluetooth and notification permission flows, whose launchers onViewCreated registers against the
 * activity's result registry.
 */
package app.dashboard

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.ImageType
import com.google.android.material.appbar.AppBarLayout
import com.google.common.base.Optional
import com.squareup.otto.Subscribe
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import app.ui.utils.focusForAccessibility
import app.analytics.ScrollColorCalculator
import analytics.DashboardAnalytics
import app.core.EnergyStateTracker
import app.core.ForegroundTracker
import app.dashboard.DashboardViewModelImpl.NavigateDeepLinkData
import app.dashboard2.DetailsHeader
import app.dashboard2.ThemeableHeaderDetails
import app.dashboard2.ThemeableHeaderProfileDetails
import app.databinding.DashboardBinding
import app.databinding.DashboardHeaderBinding
import app.di3.ThemeableHeaderNewRelicHelper
import app.di4.DrawableResources
import app.di4.ParkReservationCache
import app.di4.StringResources
import app.di4.ViewResources
import app.facility.map2.FacilityMapFragment2
import app.facility5.WaitTimesListViewModel
import app.glue.PrefsStore
import app.media.AccessibilityHelper
import app.media.ColorHelper
import app.media.ImageLoader
import app.media.ImageTypeResolver
import app.media.bindClickAction
import app.permissions.PermissionLauncherHelper
import app.permissions2.ActivityResultTarget
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.PermissionDialogConfig
import app.permissions2.PermissionDialogs
import app.permissions2.ResolutionLauncherTarget
import app.permissions2.getGrantResults
import app.permissions2.getPermissionNames
import app.permissions2.onPermissionsResult
import app.permissions3.UpgradeChecker
import app.viewmodel2.BaseViewModelFragment
import androidx.appcompat.content.res.AppCompatResources
import dashboard.MoreViewModel
import permission.BluetoothPermissionTarget
import permission.LocationPermissionTarget
import permission.NotificationPermissionTarget
import permission.Permission
import scrollstate.ScrollStateSaver

/**
 * Acts as the ActionHandler given to CardAdapter, so card clicks reach the view model. It
 * satisfies the permission target interfaces by handing out the launchers that
 * registerPermissionLaunchers creates.
 */
class DashboardFragment : BaseViewModelFragment<DashboardScreen>(), ActionHandler, ActivityResultTarget, BluetoothPermissionTarget, ResolutionLauncherTarget, LocationPermissionTarget, NotificationPermissionTarget {
  @Inject
  lateinit var themeableHeaderNewRelicHelper: ThemeableHeaderNewRelicHelper

  @Inject
  lateinit var analyticsUtil: DashboardAnalytics

  @Inject
  lateinit var viewModelProviderFactory: ViewModelProvider.Factory

  @Inject
  lateinit var permissionsUtil: LocationPermissionHelper

  @Inject
  lateinit var bluetoothSettingsHelper: BluetoothPermissionPrompt

  @Inject
  lateinit var notificationsSettingsHelper: NotificationPermissionPrompt

  @Inject
  lateinit var mediaTypeUtil: ImageTypeResolver

  @Inject
  lateinit var tutorailUtils: UpgradeChecker

  @Inject
  lateinit var performanceTrackingUtil: EnergyStateTracker

  @Inject
  lateinit var appBarStatusAnimationHelper: ScrollColorCalculator

  @Inject
  lateinit var appLifeCycleState: ForegroundTracker

  /**
   * The reservation cache may be absent, so refreshReservationCache checks isPresent before
   * evicting anything.
   */
  @Inject
  lateinit var parkReservationApiClient: Optional<ParkReservationCache>

  @Inject
  @field:Named("locationSettingsOnboarding")
  lateinit var onboardingLocationSettings: LocationPermissionPrompt

  /**
   * Every launcher in registerPermissionLaunchers is created through this helper.
   */
  @Inject
  @field:Named("")
  lateinit var launcherRegistration: PermissionLauncherHelper

  /**
   * Built in onViewCreated from the list's layout manager and registered as an adapter data
   * observer. saveState is called on each scroll, in pauseContent and in onResume.
   */
  private var adapterObserver: ScrollStateSaver? = null

  private var binding: DashboardBinding? = null
  /**
   * Uses a non-null assertion, so any access before onCreateView or after onDestroyView throws. It
   * is bound to the same root view as binding, so header views are looked up inside the dashboard
   * layout.
   */
  private val dashboardHeaderBinding get() = _dashboardHeaderBinding!!
  private var _dashboardHeaderBinding: DashboardHeaderBinding? = null

  /**
   * Stays null until updateStatusBarOffset runs with a live binding; until then
   * applySystemUiVisibility does nothing.
   */
  private var statusBarVisibility: Int? = null

  private lateinit var moreViewModel: MoreViewModel

  /**
   * These launchers are lateinit and are assigned only in registerPermissionLaunchers. Calling the
   * target callbacks before onViewCreated throws UninitializedPropertyAccessException.
   */
  override lateinit var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
  lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
  override lateinit var intentLauncher: ActivityResultLauncher<Intent>
  lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
  override fun locationCallback() = locationPermissionLauncher
  override fun bluetoothCallback() = bluetoothPermissionLauncher
  override fun notificationCallback() = notificationsPermissionLauncher
  lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>

  override fun getAnalyticsPageName() = "ignore"

  /**
   * Both view models come from the activity's scope, so other fragments of the same activity share
   * them. viewModelProviderFactory must already be injected when this runs.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    mapPeekViewModel = ViewModelProviders.of(this.requireActivity(), viewModelProviderFactory).get(WaitTimesListViewModel::class.java)
    moreViewModel = ViewModelProviders.of(this.requireActivity(), viewModelProviderFactory).get(MoreViewModel::class.java)
  }

  companion object {
    fun create() = DashboardFragment()
  }
  private lateinit var mapPeekViewModel: WaitTimesListViewModel
  private lateinit var cardAdapter: CardAdapter

  /**
   * Kept in a field so that the same listener instance can be removed in the legacy-header branch
   * and added again in the themeable branch of observeViewModels.
   */
  private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
    onAppBarOffsetChanged(appBarLayout, i)
  }

  /**
   * Written only by onAppBarOffsetChanged. It is read when a themeable header arrives to decide
   * whether to animate the change and whether to keep the bar expanded.
   */
  private var mCurrentState = AppBarState.IDLE
  /**
   * Lives on the fragment rather than the view, so the same map fragment instance survives
   * onDestroyView and is reused when the view is recreated.
   */
  private var mapFragment: FacilityMapFragment2? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    performanceTrackingUtil.resetTrackingStates()
  }

  @Subscribe
  fun onCreateAccountDataEvent(createAccountDataEvent: ProfileManager.CreateAccountDataEvent) {
    // Triggered through the event bus when an account is created; it reloads all dashboard data.
    viewModel.refresh()
  }

  @Subscribe
  fun onLoginDataEvent(loginDataEvent: ProfileManager.LoginDataEvent) {
    // The event type is set before refresh so the helper already holds "login" while the reload
    // runs.
    themeableHeaderNewRelicHelper.dashboardEventType = "login"
    viewModel.refresh()
  }

  @Subscribe
  fun onLogoutEvent(logoutDataEvent: ProfileManager.LogoutDataEvent) {
    themeableHeaderNewRelicHelper.dashboardEventType = "logout"
    // Logout goes through onLogout instead of refresh.
    viewModel.onLogout()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DashboardBinding.inflate(inflater, container, false).also { this.binding = it }
    // The header binding wraps the dashboard root rather than a separately inflated view.
    _dashboardHeaderBinding = DashboardHeaderBinding.bind(binding.root)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing both references makes later header access fail at once instead of touching views
    // that are no longer attached.
    binding = null
    _dashboardHeaderBinding = null
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)

    // when this fragment is hidden ALL available fragments are hidden
    // when not hidden, ALL available fragments are shown
    childFragmentManager.beginTransaction().apply {
      childFragmentManager.getFragments().forEach {
        when {
          hidden -> hide(it)
          else -> show(it)
        }
      }
      commitNowAllowingStateLoss()
    }

    // Hiding saves scroll state and pauses both view models. Showing re-registers the wait-times
    // model on its bus, reloads data and reports the visible card range again.
    if (hidden) {
      pauseContent()
      viewModel.onShow()
    } else {
      mapPeekViewModel.registerBus()
      refreshContent()
      reportVisibleItems()
    }

    // The status bar is reset as if the app bar were fully expanded, whatever the current scroll
    // position.
    updateStatusBarOffset(0)
    updateStatusBar()
  }

  override fun onPause() {
    themeableHeaderNewRelicHelper.dashboardEventType = "didDisappear"
    pauseContent()
    // When hidden, onHiddenChanged has already made this call, so it is skipped here.
    if (!isHidden) {
      viewModel.onShow()
    }
    // Clearing this flag stops the cards observer from calling setCards while paused.
    isFragmentVisible = false
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    isFragmentVisible = true
    // A hidden fragment skips the refresh here; onHiddenChanged(false) performs it when the
    // fragment is shown again.
    if (!isHidden) {
      clearTalkbackFocus()
      viewModel.refreshData()
      refreshContent()
      // The wait-times bus registration waits while an upgrade prompt is pending.
      if (!tutorailUtils.shouldPromptUpgrade()) {
        mapPeekViewModel.registerBus()
      }
      adapterObserver?.saveState()
    }

    appLifeCycleState.markForegrounded()
    // The event type records whether the dashboard is appearing under the upgrade tutorial or
    // normally.
    if (!tutorailUtils.shouldPromptUpgrade()) {
      themeableHeaderNewRelicHelper.dashboardEventType = "willEnterForeground"
    } else {
      themeableHeaderNewRelicHelper.dashboardEventType = "dashboardViewUnderTutorial"
    }
    updateStatusBarOffset(0)
  }

  override fun onStart() {
    super.onStart()

    // On API 33 and above, each start sets the onboarding restart flag in preferences.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      restartOnboardingSession()
    }

    themeableHeaderNewRelicHelper.dashboardEventType = "didAppear"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter must exist before observeViewModels runs, because the cards observer calls
    // submitList on this lateinit field.
    cardAdapter = CardAdapter(actionHandler = this)

    binding?.listvw?.apply {
      setHasFixedSize(true)
      itemAnimator = DefaultItemAnimator()
      addItemDecoration(DashboardDividerDecoration(requireContext(), 8.0F))
      layoutManager = LinearLayoutManager(activity)
      adapter = cardAdapter

      (layoutManager)?.let {
        ScrollStateSaver(it)
      }?.apply {
        cardAdapter.registerAdapterDataObserver(this)
        adapterObserver = this
      }

      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Every scroll step reports the visible range to the view model and records the scroll
          // state.
          reportVisibleItems()
          adapterObserver?.saveState()
        }
      })
    }

    // When a screen reader moves accessibility focus to a child while the first card is fully
    // visible, the app bar expands so the header is reachable at the top of the list.
    binding?.coordinator?.accessibilityDelegate = object : View.AccessibilityDelegate() {
      override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        if (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == event.eventType) {
          val firstVisibleItem = (binding?.listvw?.layoutManager as LinearLayoutManager)

          if (firstVisibleItem.findFirstCompletelyVisibleItemPosition() == 0) {
            binding?.appBarLayout?.setExpanded(true)
          }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event)
      }
    }
    dashboardHeaderBinding.mapClick.setOnClickListener {
      // SINGLE_TOP with CLEAR_TOP reuses an existing finder activity and clears activities above
      // it. TAB_POSITION 1 picks its tab.
      startActivity(Intent(context, FinderActivity::class.java).putExtra("TAB_POSITION", 1).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
    // The map fragment is created only once per fragment instance.
    if (mapFragment == null) {
      mapFragment = FacilityMapFragment2.newInstance(false, true, true, false, false, false, false)
    }
    dashboardHeaderBinding.headerImgvw.setContentDescription(getString(StringResources.accessibility_dashboard_header,  getString(StringResources.accessibility_dashboard_app_name)))
    themeableHeaderNewRelicHelper.dashboardEventType = "willAppear"
    // Observers are attached before the launchers are registered. LiveData delivers only once the
    // view lifecycle is started, which comes after onViewCreated, so a deep link that reaches a
    // launcher finds it assigned.
    observeViewModels()
    registerPermissionLaunchers()
  }

  /**
   * Scoped to the activity, so the instance and its LiveData survive this fragment's view being
   * recreated.
   */
  override fun createViewModel(viewModelProviderFactory: ViewModelProvider.Factory): DashboardScreen = ViewModelProviders.of(requireActivity(), viewModelProviderFactory).get(DashboardViewModelImpl::class.java)

  override fun handleAction(action: Action, analytics: Map<String, String>?) {
    viewModel.handleAction(action, analytics)
  }

  override fun handleAction(action: Action, analytics: Map<String, String>?, forceAnalyticsKeys: Set<String>) {
    viewModel.handleAction(action, analytics, forceAnalyticsKeys)
  }

  /**
   * Builds the dialog texts that onPermissionsResult shows. Location gets its own dialog plus a
   * permanently-denied default. The three Bluetooth permissions share one permanently-denied
   * message, and notifications have their own. The texts are rebuilt from requireContext on every
   * result.
   */
  private fun buildPermissionMessages(context: Context) = PermissionDialogs().apply {
    putDialog(
      Permission.LOCATION,
      PermissionDialogConfig(
        title = context.getString(StringResources.permission_location_title),
        message = context.getString(StringResources.permission_location_message),
      ),
    )
    putDefaultDialog(
      Permission.LOCATION,
      PermissionDialogConfig(
        title = null,
        message = context.getString(StringResources.permission_location_message_denied_permanently),
      ),
    )
    putDefaultDialog(
      Permission.BLUETOOTH_CONNECT,
      PermissionDialogConfig(
        title = null,
        message = context.getString(StringResources.permission_bluetooth_message_denied_permanently),
      ),
    )
    putDefaultDialog(
      Permission.BLUETOOTH_SCAN,
      PermissionDialogConfig(
        title = null,
        message = context.getString(StringResources.permission_bluetooth_message_denied_permanently),
      ),
    )
    putDefaultDialog(
      Permission.BLUETOOTH_ADVERTISE,
      PermissionDialogConfig(
        title = null,
        message = context.getString(StringResources.permission_bluetooth_message_denied_permanently),
      ),
    )
    putDefaultDialog(
      Permission.NOTIFICATIONS,
      PermissionDialogConfig(
        title = null,
        message = context.getString(StringResources.permission_notifications_message_denied_permanently),
      ),
    )
  }

  //  ActivityResultRegistration and new startActivityForResult API
  private fun registerPermissionLaunchers() {
    // All launchers register against the activity's registry instead of the fragment's own.
    val registry = requireActivity().activityResultRegistry

    // The callback returns true and tracks an allow action only when the returned result code is
    // RESULT_OK.
    intentLauncher = launcherRegistration.registerBluetoothService(this, this, registry) {
      if (it.resultCode == Activity.RESULT_OK) {
        analyticsUtil.trackActionAllow()
        true
      } else {
        false
      }
    }

    // The result maps each requested permission name to whether it was granted.
    bluetoothPermissionLauncher = launcherRegistration.registerBluetoothPermission(this, this, registry) { result ->
      val deniedPermissions = getPermissionNames(result)
      val grantResults = getGrantResults(result)
      val permissionDialogs = buildPermissionMessages(requireContext())
      onPermissionsResult(
        fragment = this@DashboardFragment,
        permissions = deniedPermissions,
        grantedResults = grantResults,
        permissionsDialogs = permissionDialogs,
        analyticsHelper = analyticsHelper,
      )
      // Only the first entry in the map's iteration order decides the return value. For example,
      // {A=true, B=false} with A first returns true and tracks an allow action; an empty map
      // returns false.
      val value = result.entries.firstOrNull()?.value
      (value ?: false).also {
        if (it) {
          analyticsUtil.trackActionAllow()
        }
      }
    }

    // Same rule as the Bluetooth service launcher: RESULT_OK tracks an allow action and returns
    // true.
    resolutionLauncher = launcherRegistration.registerLocationService(this, this, registry) {
      if (it.resultCode == Activity.RESULT_OK) {
        analyticsUtil.trackActionAllow()
        true
      } else {
        false
      }
    }


    locationPermissionLauncher = launcherRegistration.registerLocationPermission(this, this, registry) { result ->
      val deniedPermissions = getPermissionNames(result)
      val grantResults = getGrantResults(result)
      val permissionDialogs = buildPermissionMessages(requireContext())
      onPermissionsResult(
        fragment = this@DashboardFragment,
        permissions = deniedPermissions,
        grantedResults = grantResults,
        permissionsDialogs = permissionDialogs,
        analyticsHelper = analyticsHelper,
      )
      // A grant of the first entry marks location as available. The callback returns false
      // whatever the outcome.
      val value = result.entries.firstOrNull()?.value
      if (value == true) {
        permissionsUtil.markLocationAvailable()
        analyticsUtil.trackActionAllow()
      }
      false
    }

    notificationsPermissionLauncher = launcherRegistration.registerNotificationsPermission(this, this, registry) { isGranted ->
      val permission = Permission.NOTIFICATIONS
      // The single boolean is wrapped in a one-entry map so the shared helpers for multiple
      // permissions can be reused.
      val deniedPermissions = getPermissionNames(mapOf(permission.permissionName to isGranted))
      val grantResults = getGrantResults(mapOf(permission.permissionName to isGranted))
      onPermissionsResult(
        fragment = this@DashboardFragment,
        permissions = deniedPermissions,
        grantedResults = grantResults,
        permissionsDialogs = buildPermissionMessages(requireContext()),
        analyticsHelper = analyticsHelper,
      )
      if (isGranted) {
        analyticsUtil.trackActionAllow()
      }
      isGranted
    }
  }

  private fun observeViewModels() {
    // Every observer is tied to viewLifecycleOwner, so each is removed when the view is destroyed
    // and attached again in the next onViewCreated.
    viewModel.getHeaderState().observe(
      viewLifecycleOwner,
      Observer { detailsHeader ->
        when (detailsHeader) {
          is DetailsHeader.LegacyHeader -> {
            // The legacy header shows the map according to its flag, hides the themeable header,
            // detaches the offset listener so scrolling no longer recolors the status bar, and
            // paints the bar black.
            updateMapVisibility(detailsHeader.shouldShowMap)
            updateHeaderVisibility(false)
            binding?.appBarLayout?.removeOnOffsetChangedListener(offsetListener)
            updateStatusBar()
          }
          else -> {
            // A non-legacy header whose detailsData is null changes nothing.
            detailsHeader?.detailsData?.let { details ->
              val defaultLayoutTransition = when (mCurrentState) {
                AppBarState.EXPANDED -> LayoutTransition()
                else -> null
              }
              binding?.collapsingToolbar?.layoutTransition = defaultLayoutTransition
              updateMapVisibility(false)
              updateHeaderVisibility(true)
              context?.let { context ->
                bindThemeableHeader(context, details)
              }
              binding?.appBarLayout?.run {
                // The current state is kept: EXPANDED re-expands with animation, and both
                // COLLAPSED and IDLE collapse without animation.
                setExpanded(
                  when (mCurrentState) {
                    AppBarState.EXPANDED -> true
                    else -> false
                  },
                  when (mCurrentState) {
                    AppBarState.EXPANDED -> true
                    else -> false
                  },
                )
              }
              // The listener is re-added after binding, and the offset is reset to 0 so the status
              // bar takes the new start color at once.
              applySystemUiVisibility()
              binding?.appBarLayout?.addOnOffsetChangedListener(offsetListener)
              updateStatusBarOffset(0)
            }
          }
        }
      },
    )

    viewModel.getPendingAction().observe(
      viewLifecycleOwner,
      Observer { profileDetails ->
        if (profileDetails.showProfileDetails) {
          context?.let { context ->
            bindProfileDetails(context, profileDetails)
          }
          dashboardHeaderBinding.salutationGroup.visibility = VISIBLE
        } else {
          dashboardHeaderBinding.salutationGroup.visibility = GONE
        }
        updateStatusBarOffset(0)
      },
    )

    viewModel.getLoadState().observe(
      viewLifecycleOwner,
      Observer { loadState ->
        when (loadState) {
          // Any other load state leaves the loading indicator as it is.
          LoadState.INITIALIZED -> dashboardHeaderBinding.loading.visibility = VISIBLE
          LoadState.COMPLETE -> dashboardHeaderBinding.loading.visibility = INVISIBLE
          else -> { }
        }
      },
    )

    // distinctUntilChanged drops emissions that are equal to the last list, so the same cards are
    // not resubmitted or re-tracked.
    viewModel.getCards().distinctUntilChanged().observe(
      viewLifecycleOwner,
      Observer { cards ->
        cardAdapter.submitList(cards)

        performanceTrackingUtil.onCardsDisplayed(cards)

        // Cards are handed back to the view model only while the fragment is both shown and
        // resumed.
        if (!isHidden && isFragmentVisible) {
          viewModel.setCards(cards)
        }
        reportVisibleItems()
      },
    )

    viewModel.navigateWithDeepLink.observe(
      viewLifecycleOwner,
      Observer { data ->
        handleDeepLink(data)
      },
    )

    // Checked once each time observers are attached, not observed for changes.
    if (viewModel.isOnProperty()) {
      themeableHeaderNewRelicHelper.dashboardEventType = "guestIsOnPropertyChanged"
    }

    // Each close event reloads the dashboard.
    viewModel.getCloseEvent().observe(
      viewLifecycleOwner,
      { viewModel.refresh() },
    )

    // The empty observer keeps facilitiesFound active while the view exists.
    mapPeekViewModel.facilitiesFound.observe(viewLifecycleOwner, { })
  }

  /**
   * Offset 0 means fully expanded, and a magnitude of at least the total scroll range means
   * collapsed. For example, with a range of 300, i = -300 gives COLLAPSED and i = -120 gives IDLE.
   */
  private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
    mCurrentState =
      when {
        i == 0 -> DashboardFragment.AppBarState.EXPANDED
        abs(i) >= layout.totalScrollRange -> DashboardFragment.AppBarState.COLLAPSED
        else -> DashboardFragment.AppBarState.IDLE
      }
    updateStatusBarOffset(i)
  }

  /**
   * Saves the scroll position before pausing both view models, then resets the status bar to the
   * expanded color.
   */
  private fun pauseContent() {
    adapterObserver?.saveState()
    mapPeekViewModel.pause()
    viewModel.pause()
    updateStatusBarOffset(0)
  }

  private fun refreshContent() {
    viewModel.refresh()

    // The badge fetch runs 2000 ms later on the view's queue, and is skipped entirely if there is
    // no view.
    view?.postDelayed({ moreViewModel.fetchBrazeInboxBadge() }, 2000)

    updateStatusBar()
  }

  private fun refreshPresenter() {
    viewModel.refresh()
  }

  private fun refreshReservationCache() {
    // Eviction happens only when the optional cache is present.
    parkReservationApiClient.takeIf {
      it.isPresent
    }?.get()?.let {
      it.evictParkReservations()
    }
  }

  /**
   * Acts only when accessibility is enabled and a screen reader is on. After 500 ms it interrupts
   * current speech and moves accessibility focus to the view that holds input focus.
   */
  private fun clearTalkbackFocus() {
    context.run {
      (this?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
        ?.takeIf {
          it.isEnabled && it.isScreenReaderOn()
        }?.also { accessibilityManager ->
          with(requireView()) {
            postDelayed(
              {
                accessibilityManager.interrupt()
                findFocus()?.focusForAccessibility()
              },
              500,
            )
          }
        }
    }
  }
  /**
   * Checks for markers by substring, in order, and the first match wins. For example, a URL
   * containing both "bluetoothPermissions" and "cancelModule" starts only the Bluetooth request.
   * Permission markers return at once, and a null argument does nothing.
   */
  private fun handleDeepLink(navigateDeepLinkData: NavigateDeepLinkData?) {
    navigateDeepLinkData?.let {
      if (it.url.contains("locationPermissions")) {
        with(onboardingLocationSettings) {
          requestWithSettings(this@DashboardFragment, 3002, 2000)
        }
        return
      }
      if (it.url.contains("bluetoothPermissions")) {
        onBluetoothPermissionsRequested()
        return
      }
      if (it.url.contains("notificationsPermissions")) {
        onNotificationsPermissionsRequested()
        return
      }
      if (it.url.contains("cancelModule")) {
        // A cancelModule link without a moduleId query parameter is ignored; with one, the
        // dashboard reloads.
        val moduleId = it.getQueryParameter("moduleId")
        if (moduleId != null) {
          refreshPresenter()
          return
        }
      } else if (it.url.contains("ParkReservationCleanCache")) {
        refreshReservationCache()

        it.content?.let { content ->
          handleDeepLink(NavigateDeepLinkData(content))
        }
      } else {
        // A full web URL opens as a web request. Anything else becomes an app deep link, with the
        // content passed in a bundle under "actionContentKey".
        if (Patterns.WEB_URL.matcher(it.url).matches()) {
          childNavigator.to(Uri.parse(it.url)).asWebRequest().navigate()
        } else {
          val requestBuilder = childNavigator.to(toDeepLinkUri(requireContext(), it.url))
          it.content?.let { content ->
            val bundle = Bundle().also { it.putString("actionContentKey", content)
            }
            requestBuilder.withBundle(bundle)
          }
          requestBuilder.navigate()
        }
      }
    }
  }

  private fun openBluetoothSettings() {
    bluetoothSettingsHelper.requestIfNeeded(this@DashboardFragment)
  }

  private fun onBluetoothPermissionsRequested() {
    openBluetoothSettings()
  }

  private fun onNotificationsPermissionsRequested() {
    notificationsSettingsHelper.request(this@DashboardFragment)
  }
  /**
   * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the window's statusBarColor to take effect,
   * so it is added before the bar is painted black.
   */
  private fun updateStatusBar() {
    activity?.apply {
      window?.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      }
    }
    activity?.window?.statusBarColor = Color.BLACK
  }

  /**
   * Called from onStart on API 33 and above, so the flag is set again on every start.
   */
  private fun restartOnboardingSession() {
    PrefsStore.putBoolean(requireContext(), "onboarding.restart_session", true)
  }

  /**
   * The gradient is applied only when both colors are non-empty, and the start color is then saved
   * for updateStatusBarOffset. If either color is missing, the previous background and start color
   * stay.
   */
  private fun bindThemeableHeader(context: Context, themableHeaderData: ThemeableHeaderDetails) {
    if (!themableHeaderData.gradientColorStart.isNullOrEmpty() && !themableHeaderData.gradientColorEnd.isNullOrEmpty()) {
      val colors = intArrayOf(
        ColorHelper.parseColor(themableHeaderData.gradientColorStart, crashHelper = crashHelper),
        ColorHelper.parseColor(themableHeaderData.gradientColorEnd, crashHelper = crashHelper),
      )
      val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
      dashboardHeaderBinding.themeableHeaderContainer.background = gradient
      startStatusBarColor = themableHeaderData.gradientColorStart
    }
    ImageLoader.loadImage(
      context,
      dashboardHeaderBinding.headerLogo,
      themableHeaderData.logoMedia,
      defaultPlaceholder = DrawableResources.ic_park_logo_white,
    )

    ImageLoader.loadImage(
      context,
      dashboardHeaderBinding.centerImageView,
      themableHeaderData.centerImageMedia,
      defaultPlaceholder = DrawableResources.default_app_header_balloons,
      drawablePlaceHolder = AppCompatResources.getDrawable(requireContext(), DrawableResources.default_app_header_balloons),
    )
    // Animated media plays only when the center image type is ANIMATION.
    if (themableHeaderData.centerImageMedia?.imageType == ImageType.ANIMATION) {
      dashboardHeaderBinding.centerImageView.playAnimation()
    }

    // A null or blank contextual message hides its view.
    val messageTxt = themableHeaderData.contextualMessage ?: ""
    dashboardHeaderBinding.contextualMessage.visibility = (if (messageTxt.isNotBlank()) VISIBLE else GONE)
    dashboardHeaderBinding.contextualMessage.text = messageTxt
    dashboardHeaderBinding.salutationHeader.text = themableHeaderData.greeting
    // The profile background color is applied only when the salutation background is a
    // GradientDrawable.
    val gradientDrawable = dashboardHeaderBinding.salutationBg.background as? GradientDrawable
    if (!themableHeaderData.profileBackground.isNullOrEmpty() && gradientDrawable != null) {
      gradientDrawable.setColor(ColorHelper.parseColor(themableHeaderData.profileBackground, crashHelper = crashHelper))
    }

    themableHeaderData.avatarCTA?.let { cta ->
      bindClickAction(dashboardHeaderBinding.avatarImgvw, cta, this)
    }

    // Saved for bindProfileDetails. If profile details bind before any themeable header, the
    // default salutation is used.
    greetingText = themableHeaderData.greeting

    AccessibilityHelper.setCombinedDescription(
      dashboardHeaderBinding.headerLogo,
      getString(StringResources.themeable_header_logo_accessibility, themableHeaderData.logoMedia?.accessibilityText),
    )
    AccessibilityHelper.setCombinedDescription(
      dashboardHeaderBinding.centerImageView,
      getString(StringResources.themeable_header_center_image_accessibility, themableHeaderData.centerImageMedia?.accessibilityText),
    )
  }

  private fun bindProfileDetails(context: Context, profileDetails: ThemeableHeaderProfileDetails) {
    dashboardHeaderBinding.salutationName.text = profileDetails.displayedUserName
    // Both badges are cleared first, so badges from an earlier binding don't linger when the list
    // shrinks or is null.
    dashboardHeaderBinding.badge1.setImageDrawable(null)
    dashboardHeaderBinding.badge2.setImageDrawable(null)
    profileDetails.badgeList?.forEachIndexed { index, value ->
      val image: LottieAnimationView

      // Index 0 goes to badge1 and every later index to badge2. With three badges, the third
      // replaces the second.
      if (index == 0) {
        AccessibilityHelper.setCombinedDescription(dashboardHeaderBinding.badge1, getString(StringResources.themeable_header_badge_image_accessibility, getString(StringResources.themeable_header_default_badge_accessibility)))
        image = dashboardHeaderBinding.badge1
      } else {
        AccessibilityHelper.setCombinedDescription(dashboardHeaderBinding.badge2, getString(StringResources.themeable_header_badge_image_accessibility, getString(StringResources.themeable_header_default_badge_accessibility)))
        image = dashboardHeaderBinding.badge2
      }

      ImageLoader.loadImage(context, image, value)
    }

    // An empty string is passed when the avatar definition or its imageRef is null.
    val avatarId: String = profileDetails.avatarImageDefinition?.imageRef ?: ""
    ImageLoader.loadImageUrl(
      context = context,
      imageUrl = avatarId,
      imgvw = dashboardHeaderBinding.avatarImgvw,
      placeholder = DrawableResources.avatar_circle_default,
    )
    AccessibilityHelper.setCombinedDescription(dashboardHeaderBinding.avatarImgvw, getString(StringResources.themeable_header_avatar_image_accessibility, profileDetails.avatarAccessibility))
    // need to make sure if there is no greeting then show the default salutation
    AccessibilityHelper.setCombinedDescription(dashboardHeaderBinding.salutationAccessibility, greetingText ?: getString(StringResources.header_salutation), profileDetails.displayedUserName)
  }

  /**
   * Works only on a change of state: each branch checks the container's current visibility, so
   * repeated calls with the same value do nothing.
   */
  private fun updateHeaderVisibility(showHeader: Boolean) {
    when (showHeader) {
      true -> {
        if (dashboardHeaderBinding.themeableHeaderContainer.visibility == GONE) {
          dashboardHeaderBinding.headerImgvw.visibility = GONE
          dashboardHeaderBinding.loading.visibility = GONE
          dashboardHeaderBinding.themeableHeaderContainer.visibility = VISIBLE

          binding?.appBarLayout?.run {
            // The app bar expands, with animation, 500 ms after the themeable header becomes
            // visible.
            this.postDelayed({ setExpanded(true, true) }, 500)
          }
        }
      }
      false -> {
        if (dashboardHeaderBinding.themeableHeaderContainer.visibility == VISIBLE) {
          dashboardHeaderBinding.headerImgvw.visibility = VISIBLE
          dashboardHeaderBinding.loading.visibility = VISIBLE
          dashboardHeaderBinding.themeableHeaderContainer.visibility = GONE
          updateStatusBar()
        }
      }
    }
  }

  private fun reportVisibleItems() {
    val listLayoutManager: LinearLayoutManager? = binding?.listvw?.layoutManager as? LinearLayoutManager
    listLayoutManager?.let {
      val start = it.findFirstVisibleItemPosition()
      val end = it.findLastVisibleItemPosition()
      // An empty or not yet laid out list yields NO_POSITION, and then nothing is reported.
      if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
        viewModel.onVisibleRangeChanged(start, end)
      }
    }
  }

  @Suppress("SameParameterValue")
  private fun updateMapVisibility(shouldShowMap: Boolean) {
    when (shouldShowMap) {
      true -> {
        // The map is added only when the container is empty. commitNow makes findFragmentById see
        // it at once, so the next call does not add it twice.
        if (childFragmentManager.findFragmentById(ViewResources.mapContainer) == null) {
          mapFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
              .add(ViewResources.mapContainer, fragment)
              .commitNow()
          }
        }
        dashboardHeaderBinding.mapWrapper.visibility = VISIBLE
      }

      else -> {
        // The wrapper is hidden first, and the map fragment is removed only if the container holds
        // one.
        dashboardHeaderBinding.mapWrapper.visibility = GONE
        if (childFragmentManager.findFragmentById(ViewResources.mapContainer) != null) {
          mapFragment?.let { fragment ->
            childFragmentManager.beginTransaction()
              .remove(fragment)
              .commitNow()
          }
        }
      }
    }
  }

  enum class AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE,
  }

  /**
   * True only between onResume and onPause. It gates setCards in the cards observer.
   */
  private var isFragmentVisible = false

  private fun updateStatusBarOffset(verticalOffset: Int) {
    binding?.appBarLayout?.let { layout ->
      val startColor = startStatusBarColor ?: "#000000"
      // The calculator supplies both the bar color and the system UI flags. backgroundColor must
      // be a string that Color.parseColor accepts, or the call throws.
      val params = appBarStatusAnimationHelper.computeToolbarColor(layout.totalScrollRange, verticalOffset, startColor, "#FFFFFF")
      activity?.window?.statusBarColor = Color.parseColor(params.backgroundColor)
      statusBarVisibility = params.statusBarVisibility
      applySystemUiVisibility()
    }
  }

  /**
   * Applies the last flags computed by updateStatusBarOffset to the decor view.
   */
  private fun applySystemUiVisibility() {
    statusBarVisibility?.let {
      activity?.let { act ->
        act.window?.apply {
          decorView?.systemUiVisibility = it
        }
      }
    }
  }
  /**
   * Set only when a themeable header has both gradient colors, and never cleared afterwards.
   */
  private var startStatusBarColor: String? = null
  /**
   * Holds the themeable greeting for the salutation's accessibility text; it is null until a
   * themeable header binds.
   */
  private var greetingText: String? = null
}
