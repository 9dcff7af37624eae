/*
 * Drives location onboarding in two flows. The request flow checks, in order, that device location
 * (GPS) is on, that foreground location is granted and, when the background flag is set, that
 * background location is granted, then starts only the first missing step through
 * LocationPermissionHelper. The settings flow, requestWithSettings, asks the helper to enable
 * location settings for a fragment and passes a PermissionCallback whose onSuccess then requests
 * the missing location permission. Both flows share the foreground and background checks, and the
 * background check falls back to the foreground one when the flag is off.
 */
package app.permissions2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import permission.Permission
import permission.PermissionHost

/**
 * A utility to handle location onboarding
 */
open class LocationPermissionPrompt internal constructor(
    private val permissionsUtil: LocationPermissionHelper,
    private val useBackgroundPermission: Boolean,
    private val analyticsHelper: AnalyticsHelper
) : FragmentPermissionAction {

    private enum class Action2 {
        Enable,
        Foreground,
        Background,
    }

    /**
     * Turning location on needs a host implementing ResolutionLauncherTarget; any other host makes
     * request throw UnsupportedOperationException whenever GPS is off.
     */
    private fun requestEnableLocation(launcher: PermissionHost) {
        if (launcher is ResolutionLauncherTarget) {
            permissionsUtil.checkLocationSettings(launcher)
        } else {
            throw UnsupportedOperationException(
                "LocationServiceLauncher not implemented by launcher:$launcher"
            )
        }
    }

    /**
     * With the flag off this mirrors the foreground check, so background location never counts as
     * missing once foreground is granted.
     */
    private fun hasBackgroundLocation(context: Context): Boolean = when (useBackgroundPermission) {
        true -> permissionsUtil.hasPermission(context, Permission.BACKGROUND_LOCATION)
        false -> hasForegroundLocation(context)
    }

    private fun hasForegroundLocation(context: Context): Boolean =
        permissionsUtil.hasPermission(context, Permission.LOCATION)

    private fun getRequiredAction(context: Context): Action2? = when {
        !permissionsUtil.isGpsEnabled(context) -> Action2.Enable
        !hasForegroundLocation(context) -> Action2.Foreground
        !hasBackgroundLocation(context) && useBackgroundPermission -> Action2.Background
        else -> null
    }

    private fun performAction(target: PermissionHost, action: Action2): Boolean {
        when (action) {
            Action2.Enable -> requestEnableLocation(target)
            Action2.Foreground -> permissionsUtil.requestPermissionFromTarget(
                target,
                Permission.LOCATION
            )

            Action2.Background -> permissionsUtil.requestPermissionFromTarget(
                target,
                Permission.BACKGROUND_LOCATION
            )
        }
        return true
    }

    override fun requestWithSettings(
        fragment: Fragment,
        settingsRequestCode: Int,
        permissionRequestCode: Int,
        permissionsListener: PermissionsListener?,
    ) {
        // Without an attached context, as with a detached fragment, nothing is requested and the
        // listener is never called.
        fragment.context?.let {
            permissionsUtil.enableLocationSettings(
                context = it,
                settingsRequestCode = settingsRequestCode,
                response = PermissionCallback(
                    obj = fragment,
                    requestCode = permissionRequestCode,
                    permissionsListener = permissionsListener
                ),
                isAlwaysShow = true
            )
        }
    }

    /**
     * Counts only GPS and foreground permission, even when background permission is configured.
     */
    open fun hasLocationAccess(context: Context) =
        permissionsUtil.isGpsEnabled(context) && hasForegroundLocation(context)

    open fun request(target: PermissionHost): Boolean {
        getRequiredAction(target.getHostContext())?.also { nextAction ->
            return performAction(target, nextAction)
        }

        return false
    }

    private inner class PermissionCallback(
        private val obj: Any,
        private val requestCode: Int,
        private val permissionsListener: PermissionsListener?,
    ) : SuccessCallback {

        private fun requestPermissionFor(
            target: Any,
            requestCode: Int,
            permissions: Permission
        ) {
            // The modal event is tracked on every call before dispatch, even when the target is
            // neither an Activity nor a Fragment and nothing is requested.
            analyticsHelper.trackEvent(
                "tools/onboardtutorial/locationcustomprompt/modal",
                PermissionCallback::class.java.simpleName,
                mapOf()
            )
            when (target) {
                is Activity -> permissionsUtil.requestPermission(
                    target = target,
                    requestCode = requestCode,
                    permissionsListener = permissionsListener,
                    permissions = permissions
                )

                is Fragment -> permissionsUtil.requestPermissionFromFragment(
                    target = target,
                    requestCode = requestCode,
                    permissionsListener = permissionsListener,
                    permissions = permissions
                )
            }
        }

        override fun onSuccess() {
            // The context is the activity itself or the fragment's context; with neither, the
            // callback stops without requesting anything.
            val context = when (obj) {
                is Activity -> obj
                is Fragment -> obj.context
                else -> null
            } ?: return

            // A listener that is itself a fragment receives the permission request instead
            val target = permissionsListener.takeIf { listener ->
                listener is Fragment
            } ?: obj

            // Foreground is always asked first; the background branch fires only once foreground
            // is granted, and with the flag off it never fires because it repeats the foreground
            // check.
            when {
                !hasForegroundLocation(context) ->
                    requestPermissionFor(target, requestCode, Permission.LOCATION)

                !hasBackgroundLocation(context) ->
                    requestPermissionFor(target, requestCode, Permission.BACKGROUND_LOCATION)
            }
        }
    }

    companion object
}
