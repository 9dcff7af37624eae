/*
 * Base fragment for first-run permission screens: it registers six activity-result launchers in
 * onStart, unregisters them in onStop, and exposes them through the permission target interfaces
 * so that injected helpers can start requests. Results from every permission launcher pass through
 * one checker, which sends the grants and the rationale flags to the view model. The fragment
 * observes the view model's LiveData to navigate, set the activity result, finish, run the dismiss
 * animation or restart the step-by-step flow. handleCallToAction routes deep-link taps to the
 * router and falls back to plain navigation.
 */
package app.zalnotix

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.Observer
import app.media.ViewUtils
import app.permissions.PermissionLauncherHelper
import app.permissions2.ActivityResultTarget
import app.permissions2.LocationPermissionHelper
import app.permissions2.ResolutionLauncherTarget
import app.viewmodel2.BaseViewModelFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.facility.feature.permissions.model.GradientDirection
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.ftue.FtueActivity
import permission.BluetoothPermissionTarget
import permission.CameraStoragePermissionTarget
import permission.LocationPermissionTarget
import permission.NotificationPermissionTarget
import permission.Permission
import javax.inject.Inject
import javax.inject.Named

abstract class FtueBaseFragment<T: PermissionViewModel>: BaseViewModelFragment<T>(),
    ActivityResultTarget,
    BluetoothPermissionTarget,
    ResolutionLauncherTarget,
    LocationPermissionTarget,
    CameraStoragePermissionTarget,
    NotificationPermissionTarget {

    /**
     * Supplies the animations used by dismiss and by bindActionButton when a button reaches its
     * complete state.
     */
    abstract fun getFtueAnimator(): ViewAnimator

    @Inject
    lateinit var ftueActionHelper: PermissionSettingsRouter

    @Inject
    @field:Named("launcherRegistration")
    lateinit var launcherRegistration: PermissionLauncherHelper

    @Inject
    lateinit var permissionsUtil: LocationPermissionHelper

    /**
     * Assigned only in onStart, so reading any launcher before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bluetoothPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var bluetoothServiceLauncher: ActivityResultLauncher<Intent>
    lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var locationServiceLauncher: ActivityResultLauncher<IntentSenderRequest>
    lateinit var notificationsPermissionLauncher: ActivityResultLauncher<String>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * These getters return the current field values; the fields are reassigned on every onStart,
     * so callers should read them when launching and not keep an older launcher.
     */
    override val intentLauncher get() = bluetoothServiceLauncher
    override val resolutionLauncher get() = locationServiceLauncher
    override fun bluetoothCallback() = bluetoothPermissionLauncher
    override fun locationCallback() = locationPermissionLauncher
    override fun notificationCallback() = notificationsPermissionLauncher
    override fun cameraCallback() = permissionLauncher

    /**
     * The "feature" extra carries the id of the current flow model, so the new FtueActivity starts
     * the same feature's step-by-step flow.
     */
    protected open fun createFtueIntent(): Intent {
        return Intent(context, FtueActivity::class.java).apply {
            action = "ftue_step_by_step"
            putExtra("feature", viewModel.getFlowModel().id)
        }
    }

    open fun handleCallToAction(cta: CTA, isDeniedPermanently: Boolean = false) {
        if (cta.action is Action.DeepLink) {
            // If location permission was already requested and the URL counts as a location link,
            // the step-by-step flow restarts and the method returns early, so analytics are not
            // tracked on this path.
            if (viewModel.getLocationPermissionRequested().value == true
                && isLocationDeepLink((cta.action as Action.DeepLink).url)
            ) {
                startActivity(createFtueIntent())
                return
            }

            // The router's return value tells whether it handled the URL; an IllegalStateException
            // is counted as handled once the flow intent has been started.
            val handled = try {
                ftueActionHelper.performAction((cta.action as Action.DeepLink).url, this, isDeniedPermanently)
            } catch (e: IllegalStateException) {
                startActivity(createFtueIntent())
                true
            }

            // URLs the router did not handle are navigated to directly, and an empty URL is
            // dropped silently.
            if (!handled && (cta.action as Action.DeepLink).url.isNotEmpty()) {
                navigateToUrl((cta.action as Action.DeepLink).url)
            }
        }
        // Also runs for actions that are not deep links.
        viewModel.trackAnalytics(cta.dynamicAnalytics)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for colour strings it cannot parse, so bad
     * gradient data fails here.
     */
    protected fun createGradientDrawable(gradient: GradientModel): GradientDrawable {
        val orientation = when (gradient.direction) {
            GradientDirection.TOP_TO_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            GradientDirection.LEFT_TO_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        return GradientDrawable(
            orientation,
            intArrayOf(
                Color.parseColor(gradient.startColor),
                Color.parseColor(gradient.endColor)
            )
        )
    }

    protected fun dismiss() {
        // Does nothing if the view is already gone; otherwise the activity finishes only after the
        // exit animation ends, and overridePendingTransition(0, 0) suppresses the activity's own
        // transition.
        view?.let {
            getFtueAnimator().animateOut(
                it,
                endListener = {
                    activity?.finish()
                    activity?.overridePendingTransition(0, 0)
                }
            )
        }
    }

    internal fun isLocationDeepLink(url: String) = url.lowercase().contains("location")

    override fun getAnalyticsPageName() = "ignore"

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed;
     * onViewCreated calls this once per view.
     */
    protected open fun observeViewModel() {
        // The emitted value is ignored; any emission marks location as available.
        viewModel.getHasLocation().observe(viewLifecycleOwner, Observer {
            permissionsUtil.markLocationAvailable()
        })

        viewModel.getOnSuccess().observe(viewLifecycleOwner, Observer {
            navigateToUrl(it)
        })

        viewModel.getResult().observe(viewLifecycleOwner, Observer {
            requireActivity().setResult(it)
        })

        viewModel.getShouldFinish().observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        viewModel.getDismissed().observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.getPermanentlyDenied().observe(viewLifecycleOwner, Observer {
            startActivity(createFtueIntent())
        })
    }

    protected fun TextView.bindActionButton(
        action: ActionModel2,
        isComplete: Boolean,
        style: ButtonStyle
    ) {
        // When isComplete is true, the fade-in's end listener tells the view model to finish with
        // success.
        val button = this
        style.bindButton(button, action, isComplete)
        if (isComplete) {
            getFtueAnimator().fadeIn(button, endListener = {
                viewModel.finishWithSuccess()
            })
        }
    }

  /**
  * Handles URL navigation with deep link support.
  *
  * @param url Deep link URL or web URL
  */
    private fun navigateToUrl(url: String) {
        // Strings that match the web URL pattern are navigated to as parsed URIs; anything else is
        // first turned into a deep-link URI.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            childNavigator.to(Uri.parse(url)).build().navigate()
        } else {
            val deeplink = toDeepLinkUri(requireContext(), url)
            childNavigator.to(deeplink).navigate()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets a default result of cancelled, so leaving the flow counts as cancelled unless the
        // getResult observer later sets another result.
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback stays enabled and is tied to this fragment's lifecycle, so every back press
        // goes to the view model until the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }})
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a settings screen or a permission dialog,
        // so the view model can check the state again.
        viewModel.onFlowStarted()
    }

    override fun onStart() {
        super.onStart()
        // Builds a rationale map with the same keys as the grant map, for example {CAMERA=false}
        // becomes {CAMERA=shouldShowRequestPermissionRationale(CAMERA)}, and passes both maps to
        // the view model.
        val permissionResultChecker = { isGranted: Map<String, Boolean> ->
            viewModel.onPermissionsResult(isGranted, isGranted.mapValues {
                shouldShowRequestPermissionRationale(it.key)
            })
        }

        // Each launcher is registered on the activity's result registry and tied to
        // viewLifecycleOwner.
        bluetoothServiceLauncher = launcherRegistration.registerBluetoothService(
            this,
            viewLifecycleOwner,
            requireActivity().activityResultRegistry
        )

        bluetoothPermissionLauncher = launcherRegistration.registerBluetoothPermission(
            this,
            viewLifecycleOwner,
            requireActivity().activityResultRegistry,
            permissionResultChecker
        )

        locationServiceLauncher = launcherRegistration.registerLocationService(
            this,
            viewLifecycleOwner,
            requireActivity().activityResultRegistry
        )

        locationPermissionLauncher = launcherRegistration.registerLocationPermission(
            this,
            viewLifecycleOwner,
            requireActivity().activityResultRegistry,
            permissionResultChecker
        )

        notificationsPermissionLauncher = launcherRegistration.registerNotificationsPermission(
            this,
            viewLifecycleOwner,
            requireActivity().activityResultRegistry,
            {
                // The notification launcher reports a single Boolean, so it is wrapped in a
                // one-entry map under the notification permission name to reuse the shared
                // checker.
                permissionResultChecker(mapOf(Permission.NOTIFICATIONS.permissionName to it))
            }
        )

        permissionLauncher = launcherRegistration.registerPermission(
            viewLifecycleOwner,
            requireActivity().activityResultRegistry,
            {
                permissionResultChecker(it)
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Unregistering every launcher here pairs with the registration in onStart, so each start
        // cycle gets fresh registrations instead of duplicate ones.
        bluetoothPermissionLauncher.unregister()
        bluetoothServiceLauncher.unregister()
        locationPermissionLauncher.unregister()
        locationServiceLauncher.unregister()
        notificationsPermissionLauncher.unregister()
        permissionLauncher.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Defines button text and styling for complete
     * and incomplete states
     *
     * @param withCheckbox Optional resource ID for
     * the complete-state checkbox icon (null == no checkbox)
     */
    inner class ButtonStyle(private val withCheckbox: Int? = null) {

        /**
         * Without withCheckbox only the text changes; with it, the complete state disables the
         * button and shows the icon with 10dp padding, and the incomplete state re-enables it,
         * clears the background colour filter and removes the icon.
         */
        fun bindButton(button: TextView, action: ActionModel2, isComplete: Boolean) {
            if (isComplete) {
                button.bindPlainText(action.actionComplete.text)

                withCheckbox?.let {
                    button.isEnabled = false
                    button.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
                    button.compoundDrawablePadding = ViewUtils.dpToPixelsInt(10f, button.context)
                }
            } else {
                button.bindPlainText(action.actionIncomplete.text)

                withCheckbox?.let {
                    button.isEnabled = true
                    button.background
                        .setColorFilter(null)
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }

    companion object
}
