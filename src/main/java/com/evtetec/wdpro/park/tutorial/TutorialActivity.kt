/*
 * Runs a first-launch onboarding sequence of five steps (welcome, notifications, location,
 * bluetooth and map privacy) shown one at a time in one reused layout. Step content comes from
 * permissionList, indexed by the position constants at the bottom. showPermissionStep fades the
 * container out, then bindPermissionUi rebinds the text, buttons and analytics for the new
 * position. The primary button opens a rationale dialog whose callback starts the real request
 * through an injected helper, and the result comes back through the launchers registered at the
 * end of onCreate, which pick the next step or call finishOnboarding. Views, list and launchers
 * are lateinit, so onCreate's setup order must hold before any step or callback runs.
 */
package com.evtetec.wdpro.park.tutorial

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import app.di4.AnimationResources
import app.di4.ColorResources
import app.di4.DrawableResources
import app.di4.Layouts
import app.di4.StringResources
import app.di4.StyleResources
import app.di4.ViewResources
import app.glue.PrefsStore
import mapfeature.MapFeatureToggle
import app.media.ImageLoader
import app.media.ViewUtils
import app.permissions.PermissionLauncherHelper
import app.permissions2.ActivityResultTarget
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.PermissionDialogConfig
import app.permissions2.RationaleCallbacks
import app.permissions2.ResolutionLauncherTarget
import app.permissions2.showPermissionsDialog
import app.permissions3.PermissionSupport
import app.permissions3.PermissionToggle
import app.permissions3.PermissionsItem
import app.permissions3.ServicesProvider
import app.permissions3.UpgradeChecker
import app.settings.AppSettings
import analytics.DashboardAnalytics
import app.core.EnergyStateTracker
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker
import com.evtetec.wdpro.support.activities.BaseStackActivity
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import permission.BluetoothPermissionTarget
import permission.LocationPermissionTarget
import permission.NotificationPermissionTarget
import javax.inject.Inject
import javax.inject.Named

/** An activity for showing the tutorial in the first installation. */
class TutorialActivity : BaseStackActivity(), ActivityResultTarget, BluetoothPermissionTarget,
    ResolutionLauncherTarget, LocationPermissionTarget, NotificationPermissionTarget {

    /**
     * Supplies the registration calls that create the four result launchers in
     * registerPermissionLaunchers; the named qualifier selects which binding is injected.
     */
    @Inject
    @field:Named("launcherRegistration")
    lateinit var launcherRegistration: PermissionLauncherHelper

    /**
     * Checks for existing location access on the welcome step and starts the location request once
     * its rationale dialog is accepted.
     */
    @Inject
    @field:Named("locationSettingsDefault")
    lateinit var defaultLocationSettings: LocationPermissionPrompt

    /**
     * Read by isMapPrivacyGranted to decide whether the map privacy step is offered, and written
     * by MapPrivacyPromptListener after the user answers.
     */
    @Inject
    lateinit var genericMapPrivacyPermissionHandler: PermissionToggle

    /**
     * Its isEnabled flag decides whether the bluetooth step is reachable from routeToNextStep and
     * from the location skip link.
     */
    @Inject
    lateinit var bluetoothPermission: ServicesProvider

    /**
     * getRequiredAction() decides in NotificationsPromptListener whether a system request is made
     * at all.
     */
    @Inject
    lateinit var notificationsSettingsHelper: NotificationPermissionPrompt

    /**
     * A null nextAction() counts as nothing left to do, both before the bluetooth request and
     * after its results arrive.
     */
    @Inject
    lateinit var bluetoothSettingsHelper: BluetoothPermissionPrompt

    @Inject
    lateinit var analyticsUtil: DashboardAnalytics

    /**
     * Reports load time from onDismiss.
     */
    @Inject
    lateinit var timeTracker: AppLoadTimeTracker

    /**
     * Provides the tutorial version that onDismiss stores.
     */
    @Inject
    lateinit var finderConfiguration: AppSettings

    /**
     * reportAppLoadEnd is called on every onPostResume, not only the first.
     */
    @Inject
    lateinit var performanceTrackingUtil: EnergyStateTracker

    /**
     * Switched on when the map privacy dialog is accepted; its resulting state is then copied into
     * the privacy toggle.
     */
    @Inject
    lateinit var mapFeatureToggle: MapFeatureToggle

    /**
     * isSupported() decides whether the notifications step follows the welcome step.
     */
    @Inject
    lateinit var notificationsPermission: PermissionSupport

    /**
     * markLocationAvailable is called when location access is granted, or already present on the
     * welcome step.
     */
    @Inject
    lateinit var permissionsUtil: LocationPermissionHelper

    @Inject
    lateinit var tutorialUtils: UpgradeChecker

    /**
     * These launchers are assigned only in registerPermissionLaunchers; reading one earlier,
     * including through the callback getters below, throws UninitializedPropertyAccessException.
     */
    lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>
    lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    override lateinit var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>

    lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Exposes the launchers through the target interfaces, so a permission helper handed this
     * activity can reach the launchers whose callbacks are registered here.
     */
    override fun locationCallback() = locationPermissionLauncher
    override fun bluetoothCallback() = bluetoothPermissionLauncher
    override fun notificationCallback() = notificationsPermissionLauncher
    override lateinit var intentLauncher: ActivityResultLauncher<Intent>

    /**
     * Ordered step content; its indices must match the position constants, since every lookup uses
     * those constants as indices.
     */
    private lateinit var permissionList: MutableList<PermissionsItem>

    lateinit var contentContainer: ViewGroup
    /**
     * One flag per step, set the first time that step's animation plays, so revisiting a step does
     * not play it again.
     */
    private lateinit var lottiePlayed: BooleanArray
    private var currentPosition: Int? = null

    lateinit var permissionTitle: TextView
    lateinit var permissionBody: TextView
    lateinit var permissionPrimaryBtn: HyperionButton
    lateinit var skipText: TextView
    lateinit var permissionImgVw: LottieAnimationView
    /**
     * Captured in bindViews while the skip link still has its layout colors, so bindPermissionUi
     * can restore them after markLocationPermissionCompleted tints it.
     */
    private lateinit var skipTextDefaultColors: ColorStateList

    override fun overlapToolbar(): Boolean {
        return true
    }

    /**
     * Setup order matters: views are bound and the list built before initLottiePlayed sizes its
     * array and showPermissionStep(0) reads both views and list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_permissions)

        bindViews()
        populatePermissionList()
        initLottiePlayed()

        showPermissionStep(0)

        // The body container gets the bottom-up animation and is made visible in the same pass, so
        // it appears as the animation begins.
        val anim = AnimationUtils.loadAnimation(this, AnimationResources.animation_bottom_up)
        val bodyContainer = findViewById<FrameLayout>(ViewResources.permission_body_container)
        bodyContainer.startAnimation(anim)
        bodyContainer.visibility = View.VISIBLE
        taltaTo?.setNavigationIconColor(ContextCompat.getColor(this, ColorResources.white))
        hideToolbarBackground()
        hideDismissNavigation()
        taltaTo?.visibility = View.GONE
        // Registration stays inside onCreate, before the activity is started, which the Activity
        // Result API requires for registrations tied to a lifecycle owner.
        registerPermissionLaunchers()
    }

    /**
     * Each exit path in this class ends here: the configured tutorial version is saved under
     * lastVersionInstalled and load time is reported before the base class dismisses.
     */
    override fun onDismiss() {
        PrefsStore.putInt(this, "lastVersionInstalled", finderConfiguration.upgradeTutorialVersion)
        timeTracker.reportLoadTime()
        super.onDismiss()
    }

    override fun onPostResume() {
        super.onPostResume()
        performanceTrackingUtil.reportAppLoadEnd()
    }

    override fun onStop() {
        super.onStop()

        // Releases the Lottie compositions cached for this context once the activity is no longer
        // visible.
        com.airbnb.lottie.LottieCompositionFactory.clearCache(this)
    }

    private fun initLottiePlayed() {
        // Sized from permissionList, so this must run after populatePermissionList; one flag per
        // step, all starting false.
        lottiePlayed = BooleanArray(permissionList.size)
        for (x in 0 until permissionList.size) {
            lottiePlayed[x] = false
        }
    }

    private fun isBluetoothPermissionGranted(): Boolean {
        return bluetoothPermission.isEnabled
    }

    private fun isMapPrivacyGranted(): Boolean {
        return genericMapPrivacyPermissionHandler.isEnabled()
    }

    private fun isNotificationsPermissionGranted(): Boolean {
        return notificationsPermission.isSupported()
    }

    /**
     * Chooses what follows the location request: map privacy if its toggle is enabled, else
     * bluetooth if enabled, else onboarding ends. For example, with map privacy disabled and
     * bluetooth enabled, position 3 is shown.
     */
    private fun routeToNextStep() {
        when {
            isMapPrivacyGranted() -> {
                showPermissionStep(MAP_POSITION)
            }
            isBluetoothPermissionGranted() -> {
                showPermissionStep(BLUETOOTH_POSITION)
            }
            else -> {
                finishOnboarding()
            }
        }
    }

    // Each step's animation plays only once; the welcome step is not played here.
    private fun playLottieAt(position: Int) {
        when (position) {
            0 -> {

            }
            else -> {
                // The flag is set right after playAnimation, so a second visit to position 2 finds
                // lottiePlayed[2] true and skips the call.
                if (!lottiePlayed[position]) {
                    permissionImgVw.playAnimation()
                    lottiePlayed[position] = true
                }
            }
        }
    }

    private fun registerPermissionLaunchers() {
        // Notification result: the location step follows either way; on grant,
        // markLocationPermissionCompleted first gives the button a completed look, which
        // bindPermissionUi replaces when the location step's fade ends.
        notificationsPermissionLauncher = launcherRegistration.registerNotificationsPermission(this, this, this.activityResultRegistry) {
            isGranted: Boolean ->
                if (isGranted) {
                    markLocationPermissionCompleted()
                    showPermissionStep(LOCATION_POSITION)
                } else {
                    showPermissionStep(LOCATION_POSITION)
                }
                isGranted
            }

        // Bluetooth service result: RESULT_OK ends onboarding only when bluetoothSettingsHelper
        // has no further action, otherwise the current step stays. Any other result code ends
        // onboarding.
        intentLauncher = launcherRegistration.registerBluetoothService(this, this, this.activityResultRegistry) { result ->
            if (result.resultCode == RESULT_OK) {
                if (bluetoothSettingsHelper.nextAction() == null) {
                    markLocationPermissionCompleted()
                    finishOnboarding()
                }
                return@registerBluetoothService true
            } else {
                finishOnboarding()
            }
            return@registerBluetoothService false
        }

        // Bluetooth permission result: an empty map returns false without navigating. Otherwise
        // only the first entry in the map's iteration order decides; granted with no further
        // action finishes, granted with an action pending stays, and denied finishes.
        bluetoothPermissionLauncher = launcherRegistration.registerBluetoothPermission(this, this, this.activityResultRegistry) { granted: Map<String, Boolean> ->
            if (granted.isEmpty()) {
                return@registerBluetoothPermission false
            }
            return@registerBluetoothPermission if (granted.toList()[0].second) {
                if (bluetoothSettingsHelper.nextAction() == null) {
                    markLocationPermissionCompleted()
                    finishOnboarding()
                }
                true
            } else {
                finishOnboarding()
                false
            }
        }

        // Location service resolution result: RESULT_OK returns true without navigating here; any
        // other result moves on through routeToNextStep.
        resolutionLauncher = launcherRegistration.registerLocationService(this, this, this.activityResultRegistry) { result ->
            if (result.resultCode == RESULT_OK) {
                return@registerLocationService true
            } else {
                routeToNextStep()
            }
            return@registerLocationService false
        }

        // Location permission result: routeToNextStep runs whether or not access was granted; a
        // grant in the first entry also marks the button completed and records location as
        // available.
        locationPermissionLauncher = launcherRegistration.registerLocationPermission(this, this, this.activityResultRegistry) { granted: Map<String, Boolean> ->
            if (granted.isNotEmpty() && granted.toList()[0].second) {
                markLocationPermissionCompleted()
                permissionsUtil.markLocationAvailable()
            }

            routeToNextStep()
            return@registerLocationPermission false
        }

    }

    /**
     * Insertion order defines the positions: welcome 0, notifications 1, location 2, bluetooth 3,
     * map privacy 4. Reordering or adding an item means updating the position constants;
     * lottiePlayed follows the list size by itself.
     */
    private fun populatePermissionList() {
        permissionList = ArrayList()

        // The welcome item has a null secondary title, which bindPermissionUi turns into a hidden
        // skip link.
        permissionList.add(PermissionsItem(
                WELCOME_NAME,
                getString(StringResources.welcome_permission_title),
                getString(StringResources.welcome_permission_body),
                getString(StringResources.welcome_primary_cta_title),
                null,
                ImageDefinition("dashboard/tutorialIntro.json", ImageType.ANIMATION))
        )

        permissionList.add(PermissionsItem(
                NOTIFICATIONS_NAME,
                getString(StringResources.notifications_permission_title),
                getString(StringResources.notifications_permission_subtitle),
                getString(StringResources.notifications_primary_cta_title),
                getString(StringResources.notifications_secondary_cta_title),
                ImageDefinition("dashboard/tutorialNotificationsDlrWdw.json", ImageType.ANIMATION))
        )

        permissionList.add(PermissionsItem(
                LOCATION_NAME,
                getString(StringResources.location_permission_title),
                getString(StringResources.location_permission_body),
                getString(StringResources.location_primary_cta_title),
                getString(StringResources.location_secondary_cta_title),
                ImageDefinition("dashboard/tutorialLocation.json", ImageType.ANIMATION))
        )

        permissionList.add(PermissionsItem(
                BLUETOOTH_NAME,
                getString(StringResources.bluetooth_permission_title),
                getString(StringResources.bluetooth_permission_body),
                getString(StringResources.bluetooth_primary_cta_title),
                getString(StringResources.bluetooth_secondary_cta_title),
                ImageDefinition("dashboard/tutorialBluetooth.json", ImageType.ANIMATION))
        )

        // The map privacy step reuses the location animation asset.
        permissionList.add(PermissionsItem(
                MAP_NAME,
                getString(StringResources.baidu_permission_title),
                getString(StringResources.baidu_permission_body),
                getString(StringResources.baidu_primary_cta_title),
                getString(StringResources.baidu_secondary_cta_title),
                ImageDefinition("dashboard/tutorialLocation.json", ImageType.ANIMATION))
        )
    }

    /**
     * Every skip shares one action name; the step is told apart only by the page detail name in
     * extraParams.
     */
    private fun trackSkipStep(extraParams: Map<String, String>) {
        analyticsHelper.trackAction("Skip This Step", extraParams)
    }

    /**
     * Gives the current step a finished look: skip link disabled, unhooked and tinted; primary
     * button disabled with completed text, a checkmark and 10 dp of drawable padding. The step
     * itself does not change; the next bindPermissionUi resets the button and reassigns the skip
     * listener.
     */
    private fun markLocationPermissionCompleted() {
        skipText.isEnabled = false
        skipText.setOnClickListener(null)
        skipText.setTextColor(resources.getColor(ColorResources.vq_hyperion_blue_300, theme))

        permissionPrimaryBtn.setText(getString(StringResources.location_permission_completed))
        permissionPrimaryBtn.setEnabled(false)
        permissionPrimaryBtn.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_checkmark_white, 0, 0, 0)
        permissionPrimaryBtn.setCompoundDrawablePadding(ViewUtils.dpToPixelsInt(10f, permissionPrimaryBtn.context))
        permissionPrimaryBtn.contentDescription = getString(StringResources.location_permission_completed)
    }

    /**
     * Must run before anything touches the views.
     */
    private fun bindViews() {
        contentContainer = findViewById(ViewResources.content_container)
        permissionBody = findViewById(ViewResources.permission_body)
        permissionImgVw = findViewById(ViewResources.permission_imgVw)
        permissionPrimaryBtn = findViewById(ViewResources.permission_primary_btn)
        permissionTitle = findViewById(ViewResources.permission_title)
        skipText = findViewById(ViewResources.skip_text)
        skipTextDefaultColors = skipText.textColors
    }

    /**
     * Builds the two-key analytics payload; for example ("OnboardTutorial", "Bluetooth") gives
     * link.category=OnboardTutorial and page.detailname=Bluetooth.
     */
    private fun buildAnalyticsMap(linkCategory: String, detailName: String): Map<String, String> {
        return mapOf(
            LINK_CATEGORY to linkCategory,
            PAGE_DETAIL_NAME to detailName
        )
    }

    /**
     * Called when the fade in showPermissionStep ends. It re-enables the primary button and clears
     * its drawable, since markLocationPermissionCompleted may have changed them, and reports a
     * page state for each step except map privacy.
     */
    private fun bindPermissionUi(position: Int) {
        val d = permissionList[position]
        permissionTitle.setText(d.title)
        permissionBody.setText(d.subtitle)

        permissionPrimaryBtn.setText(d.primaryCTATitle)
        permissionPrimaryBtn.contentDescription = d.primaryCTATitle
        permissionPrimaryBtn.setEnabled(true)
        permissionPrimaryBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        when (position) {
            LOCATION_POSITION -> analyticsHelper.trackState(
                "tools/onboardtutorial/location",
                TutorialActivity::class.java.simpleName,
                emptyMap<String, Any>()
            )

            BLUETOOTH_POSITION -> analyticsHelper.trackState(
                "tools/onboardtutorial/bluetooth",
                TutorialActivity::class.java.simpleName,
                emptyMap<String, Any>()
            )

            NOTIFICATIONS_POSITION -> analyticsHelper.trackState(
                "tools/onboardtutorial/notifications",
                TutorialActivity::class.java.simpleName,
                emptyMap<String, Any>()
            )

            WELCOME_POSITION -> analyticsHelper.trackState(
                "tools/onboardtutorial/start",
                TutorialActivity::class.java.simpleName,
                emptyMap<String, Any>()
            )
        }

        // Steps with a secondary title show, re-enable and recolor the skip link, undoing
        // markLocationPermissionCompleted; the welcome step hides it but keeps its layout space.
        if (d.secondaryCTATitle != null) {
            skipText.visibility = View.VISIBLE
            skipText.text = d.secondaryCTATitle
            skipText.isEnabled = true
            skipText.setTextColor(skipTextDefaultColors)
        }
        else {
            skipText.visibility = View.INVISIBLE
        }

        // A new listener per bind captures the position, so the button acts on the step it was
        // bound for.
        permissionPrimaryBtn.setOnClickListener(PermissionButtonListener(position, this))

        // The skip listener is likewise replaced on each bind, which also restores it after
        // markLocationPermissionCompleted cleared it.
        skipText.setOnClickListener { view ->
            when (position) {
                WELCOME_POSITION -> {
                    trackSkipStep(buildAnalyticsMap(LINK_CATEGORY_NAME, "Start"))
                    onDismiss()
                }
                LOCATION_POSITION -> {
                    val locationParams = buildAnalyticsMap(LINK_CATEGORY_NAME, LOCATION)
                    // Checks bluetooth before map privacy, the reverse of routeToNextStep, and the
                    // map branch records no skip event. With both enabled, skipping location leads
                    // to bluetooth, while a finished location request leads to map privacy.
                    when {
                        isBluetoothPermissionGranted() -> {
                            trackSkipStep(locationParams)
                            showPermissionStep(BLUETOOTH_POSITION)
                        }
                        isMapPrivacyGranted() -> {
                            showPermissionStep(MAP_POSITION)
                        }
                        else -> {
                            trackSkipStep(locationParams)
                            onDismiss()
                        }
                    }

                }
                BLUETOOTH_POSITION -> {
                    trackSkipStep(buildAnalyticsMap(LINK_CATEGORY_NAME, "Bluetooth"))
                    onDismiss()
                }

                // Skipping notifications continues to location instead of dismissing.
                NOTIFICATIONS_POSITION -> {
                    trackSkipStep(buildAnalyticsMap(LINK_CATEGORY_NAME, NOTIFICATIONS_NAME))
                    showPermissionStep(LOCATION_POSITION)
                }

                MAP_POSITION -> {
                    trackSkipStep(buildAnalyticsMap(LINK_CATEGORY_NAME, "Baidu Privacy"))
                    onDismiss()
                }
            }
        }
    }

    /**
     * Loads the step's image at once, then fades the container out over 400 ms; title, body and
     * buttons change only when the fade ends. The listener is attached right after startAnimation,
     * which still catches both callbacks because they fire as the animation is drawn.
     */
    fun showPermissionStep(position: Int) {
        ImageLoader.loadImage(this, permissionImgVw, permissionList[position].backgroundImage)
        currentPosition = position
        val fade = AlphaAnimation(1.0f, 0.0f)
        fade.duration = 400L
        fade.repeatMode = Animation.RESTART
        contentContainer.startAnimation(fade)

        val fadeInListener = object : Animation.AnimationListener {
            // The alpha animation is not filled after, so the container returns to full opacity
            // when it ends and the new content appears at once.
            override fun onAnimationEnd(animation: Animation?) {
                contentContainer.visibility = View.VISIBLE
                bindPermissionUi(position)
                playLottieAt(position)
            }

            override fun onAnimationStart(animation: Animation?) {
                contentContainer.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        }

        fade.setAnimationListener(fadeInListener)
    }

    /**
     * Used from the welcome step: shows notifications only when isSupported() is true, otherwise
     * goes straight to location.
     */
    private fun routeAfterNotifications() {
        if (isNotificationsPermissionGranted()) {
            showPermissionStep(NOTIFICATIONS_POSITION)
        } else {
            showPermissionStep(LOCATION_POSITION)
        }
    }

    /**
     * onDismiss runs first and clearListValues second; both run, since finishing the activity does
     * not interrupt this method.
     */
    private fun finishOnboarding() {
        onDismiss()
        analyticsUtil.clearListValues()
    }

    /**
     * Handles the primary button for the position it was created with; work goes in
     * onDebouncedClick of DebouncedClickListener, built here with 1000.
     */
    private class PermissionButtonListener(
        private val position: Int,
        private val activity:TutorialActivity
    ) : DebouncedClickListener(1000) {

        override fun onDebouncedClick(view: View?) {
             when (position) {
                 // Welcome shortcut: if location access already exists, it is recorded and the
                 // tutorial is dismissed with no further steps; otherwise the flow goes to
                 // notifications or location.
                 WELCOME_POSITION -> {
                     val analyticsParams: Map<String, String> = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, "Start")
                     activity.analyticsHelper.trackAction("Get Started", analyticsParams)
                     if(activity.defaultLocationSettings.hasLocationAccess(activity)) {
                         activity.permissionsUtil.markLocationAvailable()
                         activity.onDismiss()
                     } else {
                         activity.routeAfterNotifications()
                     }
                 }

                 NOTIFICATIONS_POSITION -> {
                     val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, NOTIFICATIONS_NAME)
                     activity.analyticsHelper.trackAction("Enable Notification", analyticsParams)

                     // The dialog only explains the request; the system request starts from
                     // NotificationsPromptListener.onComplete. The page state below is sent as
                     // soon as the dialog is shown, before any answer.
                     showPermissionsDialog(
                            activity,
                            PermissionDialogConfig(
                                activity.getString(StringResources.notifications_prompt_title),
                                activity.getString(StringResources.notifications_prompt_body)
                            ),
                            StringResources.dialog_button_ok,
                            NotificationsPromptListener(activity)
                     )

                     activity.analyticsHelper.trackState(
                         "tools/onboardtutorial/notificationscustomprompt/allownotifications",
                         PermissionButtonListener::class.java.simpleName,
                         emptyMap<String, Any>()
                     )
                 }

                 LOCATION_POSITION -> {
                     val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, LOCATION)
                     activity.analyticsHelper.trackAction("Enable Location Services", analyticsParams)

                     showPermissionsDialog(
                            activity,
                            PermissionDialogConfig(
                                activity.getString(StringResources.location_prompt_title),
                                activity.getString(StringResources.location_prompt_permission_body_android_q)
                            ),
                         StringResources.dialog_button_ok,
                         LocationPromptListener(activity)
                     )

                    activity.analyticsHelper.trackState(
                        "tools/onboardtutorial/locationcustomprompt",
                        PermissionButtonListener::class.java.simpleName,
                        emptyMap<String, Any>()
                    )
                 }

                 BLUETOOTH_POSITION -> {
                     val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, "Bluetooth")
                     activity.analyticsHelper.trackAction("Enable Bluetooth Services", analyticsParams)

                     showPermissionsDialog(
                        activity,
                        PermissionDialogConfig(
                                activity.getString(StringResources.bluetooth_prompt_title),
                                activity.getString(StringResources.bluetooth_prompt_permission_body_android_q)
                            ),
                         StringResources.dialog_button_ok,
                         BluetoothPromptListener(activity)
                     )

                     activity.analyticsHelper.trackState(
                         "tools/onboardtutorial/bluetoothcustomprompt/accessbluetooth",
                         PermissionButtonListener::class.java.simpleName,
                         emptyMap<String, Any>()
                     )
                 }

                 // The only dialog given three button labels (yes, no, learn more) plus a dialog
                 // style; unlike the other steps, no action is tracked before it opens.
                 MAP_POSITION -> {
                     showPermissionsDialog(
                        activity,
                        PermissionDialogConfig(
                                activity.getString(StringResources.baidu_prompt_title),
                                activity.getString(StringResources.baidu_prompt_permission_body_android_q)
                            ),
                         StringResources.dialog_button_yes,
                         MapPrivacyPromptListener(activity),
                         StringResources.dialog_button_no,
                         StringResources.dialog_button_learn_more,
                         StyleResources.PermissionDialogStyle
                     )

                     activity.analyticsHelper.trackState(
                         "tools/onboardtutorial/mapPrivacyPrompt",
                         PermissionButtonListener::class.java.simpleName,
                         emptyMap<String, Any>()
                     )
                 }
             }
        }

        /**
         * These nested listeners hold a direct reference to the activity and call into its fields
         * and private methods.
         */
        internal class NotificationsPromptListener(private val activity: TutorialActivity) : RationaleCallbacks {
            override fun onComplete() {
                // A non-null action is performed with the activity, whose target interfaces expose
                // the result launchers; a null action requests nothing and the flow moves to
                // location.
                val permissionResource = activity.notificationsSettingsHelper.getRequiredAction()

                if (permissionResource != null) {
                    val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, "")
                    activity.analyticsHelper.trackAction("NotificationsCustomPromptOK", analyticsParams)
                    activity.notificationsSettingsHelper.performAction(activity, permissionResource)
                } else {
                    activity.showPermissionStep(LOCATION_POSITION)
                }
            }
        }

        internal class LocationPromptListener(private val activity: TutorialActivity) : RationaleCallbacks {
            override fun onComplete() {
                val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, "")
                activity.analyticsHelper.trackAction("LocationCustomPromptOK", analyticsParams)
                // Always asks the location helper to request access; navigation is left to the
                // result callbacks registered in onCreate.
                activity.defaultLocationSettings.request(activity)
            }
        }

        internal class BluetoothPromptListener(private val activity: TutorialActivity) : RationaleCallbacks {
            override fun onComplete() {
                // A null nextAction ends onboarding at once, as the bluetooth launcher callbacks
                // also do when no action remains.
                val permissionResource = activity.bluetoothSettingsHelper.nextAction()

                if (permissionResource != null) {
                    val analyticsParams = activity.buildAnalyticsMap(LINK_CATEGORY_NAME, "")
                    activity.analyticsHelper.trackAction("BluetoothCustomPromptOK", analyticsParams)
                    activity.bluetoothSettingsHelper.performAction(activity, permissionResource)
                } else {
                    activity.finishOnboarding()
                }
            }
        }

        internal class MapPrivacyPromptListener(private val activity: TutorialActivity) : RationaleCallbacks {
            /**
             * Accepting enables the map feature and then copies its resulting isEnabled() into the
             * privacy toggle, rather than a fixed true. The current time is stored under
             * MAP_PERMISSION_LAST_SHOWN_AT before onboarding finishes.
             */
            override fun onComplete() {
                val analyticsParams = activity.buildAnalyticsMap(MAP_PRIVACY_SERVICE, "")
                activity.analyticsHelper.trackAction("Yes", analyticsParams)

                activity.mapFeatureToggle.setEnabled(true)
                activity.genericMapPrivacyPermissionHandler.setEnabled(activity.mapFeatureToggle.isEnabled())

                PrefsStore.putLong(activity.applicationContext, "MAP_PERMISSION_LAST_SHOWN_AT", DateUtils.now().time)
                activity.finishOnboarding()
            }

            override fun onShow() {
                val analyticsParams = activity.buildAnalyticsMap(MAP_PRIVACY_SERVICE, "")
                activity.analyticsHelper.trackAction("LearnMore", analyticsParams)

                // Opens the privacy URL from string resources in whatever app handles ACTION_VIEW;
                // onboarding is not finished here.
                activity.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(StringResources.baidu_privacy_url))
                ))
            }

            /**
             * Declining finishes onboarding first and then disables the toggle; the method keeps
             * running after finishOnboarding, so the toggle is still written.
             */
            override fun onDismiss() {
                val analyticsParams = activity.buildAnalyticsMap(MAP_PRIVACY_SERVICE, "")
                activity.analyticsHelper.trackAction("No", analyticsParams)

                activity.finishOnboarding()

                activity.genericMapPrivacyPermissionHandler.setEnabled(false)
            }

        }
    }

    companion object {

        /**
         * Creates a properly configured [Intent] to launch this activity.
         *
         * @param context
         * the source context.
         * @return the intent to launch this activity.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, TutorialActivity::class.java)
        }
    }
}

/**
 * Keys of the two-entry payload built by buildAnalyticsMap.
 */
private const val LINK_CATEGORY = "link.category"
private const val PAGE_DETAIL_NAME = "page.detailname"
/**
 * Link category shared by the tutorial's analytics events, except the map privacy dialog
 * callbacks, which use MAP_PRIVACY_SERVICE.
 */
private const val LINK_CATEGORY_NAME = "OnboardTutorial"
/**
 * Step names stored in each PermissionsItem; some also serve as page detail names in analytics.
 */
private const val WELCOME_NAME = "Welcome"
private const val LOCATION = "Location"
private const val LOCATION_NAME = LOCATION
private const val NOTIFICATIONS_NAME = "Notifications"
private const val BLUETOOTH_NAME = "Bluetooth"
private const val MAP_NAME = "Baidu Privacy"
private const val MAP_PRIVACY_SERVICE = "MapPrivacyService"
/**
 * Indices into permissionList and lottiePlayed; they must match the insertion order in
 * populatePermissionList.
 */
private const val WELCOME_POSITION = 0
private const val NOTIFICATIONS_POSITION = 1
private const val LOCATION_POSITION = 2
private const val BLUETOOTH_POSITION = 3
private const val MAP_POSITION = 4
