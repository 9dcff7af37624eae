/*
 * Walks the user through Bluetooth setup one step per call. nextAction picks the first outstanding
 * step in the fixed order connect permission, adapter enabled, scan permission, advertise
 * permission, and skips steps the running Android version does not support. performAction logs an
 * analytics event for that step and hands the request to the shared LocationPermissionHelper.
 * requestIfNeeded joins the two, so each call issues at most one request and finishing setup takes
 * repeated calls until it returns false.
 */
package app.permissions2

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import app.permissions2.BluetoothPermissionPrompt.Action.Advertise
import app.permissions2.BluetoothPermissionPrompt.Action.Connect
import app.permissions2.BluetoothPermissionPrompt.Action.Enable
import app.permissions2.BluetoothPermissionPrompt.Action.Scan
import com.evtetec.wdpro.analytics.AnalyticsHelper
import permission.Permission
import permission.PermissionHost

/**
 * A utility to handle Bluetooth onboarding
 */
open class BluetoothPermissionPrompt internal constructor(
    private val context: Context,
    private val permissionsUtil: LocationPermissionHelper,
    private val analyticsHelper: AnalyticsHelper
) {

    /**
     * Only Connect and Enable have analytics events; Scan and Advertise map to nothing, so no
     * event is tracked for them.
     */
    private var bluetoothPromptAnalytics = mapOf(
        Action.Connect to "tools/onboardtutorial/bluetoothcustomprompt/devicediscover",
        Action.Enable to "tools/onboardtutorial/bluetoothcustomprompt/turnonbluetooth"
    )

    enum class Action {
        Connect,
        Enable,
        Scan,
        Advertise
    }

    private fun requestPermission(target: PermissionHost, permissions: Permission) {
        permissionsUtil.requestPermissionFromTarget(
            target,
            permissions
        )
    }

    private fun requestBluetoothEnable(target: ActivityResultTarget) = permissionsUtil
        .requestBluetoothEnable(target)

    private fun trackAnalytics(action: Action?) {
        action?.let { action ->
            val disclosureAction = bluetoothPromptAnalytics[action]
            disclosureAction?.let { event ->
                analyticsHelper.trackEvent(
                    event,
                    this::class.java.simpleName,
                    mapOf()
                )
            }
        }
    }

    /**
     * Get the next action that needs performed.
     * The order of checks will go: Connect -> Enable -> Scan -> Advertise
     */
    open fun nextAction(): Action? {
        // Connect is checked before Enable, so on API 31+ the connect permission is requested even
        // while the adapter is still off.
        if (isActionSupported(Connect) && !permissionsUtil.hasPermission(context, Permission.BLUETOOTH_CONNECT)) return Connect
        if (isActionSupported(Enable) && !permissionsUtil.isBluetoothEnabled()) return Enable
        if (isActionSupported(Scan) && !permissionsUtil.hasPermission(context, Permission.BLUETOOTH_SCAN)) return Scan
        if (isActionSupported(Advertise) && !permissionsUtil.hasPermission(context, Permission.BLUETOOTH_ADVERTISE)) return Advertise

        return null
    }

    /**
     * Perform a Bluetooth action.
     */
    open fun performAction(target: PermissionHost, action: Action): Boolean {
        trackAnalytics(action)
        when (action) {
            Connect -> requestPermission(target, Permission.BLUETOOTH_CONNECT)
            // Enable requires the host to also implement ActivityResultTarget; any other
            // PermissionHost fails this cast with a ClassCastException.
            Enable -> requestBluetoothEnable(target as ActivityResultTarget)
            Scan -> requestPermission(target, Permission.BLUETOOTH_SCAN)
            Advertise -> requestPermission(target, Permission.BLUETOOTH_ADVERTISE)
        }
        // Always true because the request is only launched here and its outcome is not awaited.
        return true
    }

    /**
     * Handles permission onboarding action if needed (in the order of Connect -> Enable -> Scan -> Advertise).
     * @return Returns true if action was performed, false if no action was needed.
     */
    open fun requestIfNeeded(target: PermissionHost): Boolean {
        nextAction()?.also { action ->
            return performAction(target, action)
        }

        return false
    }

    companion object {
        /**
         * Runtime Bluetooth permissions apply only above Android 11 (API 30), so on API 30 and
         * below nextAction can return only Enable or null.
         */
        fun isActionSupported(action: Action) = when (action) {
            Connect -> SDK_INT > Build.VERSION_CODES.R
            Enable -> true
            Scan -> SDK_INT > Build.VERSION_CODES.R
            Advertise -> SDK_INT > Build.VERSION_CODES.R
        }
    }
}
