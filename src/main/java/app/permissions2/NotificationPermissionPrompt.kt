/*
 * Requests the notification permission when the device runs Android 13 or later and it is not yet
 * granted, logging an analytics event before handing the request to LocationPermissionHelper.
 * getRequiredAction decides whether the single possible step is needed and request performs it.
 */
package app.permissions2

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import com.evtetec.wdpro.analytics.AnalyticsHelper
import permission.Permission
import permission.PermissionHost

/**
 * A utility to handle notification permission onboarding if needed.
 */
open class NotificationPermissionPrompt internal constructor(
    private val context: Context,
    private val permissionsUtil: LocationPermissionHelper,
    private val analyticsHelper: AnalyticsHelper
) {

    enum class Action2 {
        Enable
    }

    private fun trackAnalytics(action: Action2?) {
        action?.let {
            analyticsHelper.trackEvent(
                "tools/onboardtutorial/notificationscustomprompt/allownotifications",
                this::class.java.simpleName,
                mapOf()
            )
        }
    }

    open fun getRequiredAction(): Action2? {
        val isApplicable = isAndroid13OrLater()
        val isGranted = permissionsUtil.hasPermission(context, Permission.NOTIFICATIONS)

        // `and` does not short-circuit, but both values are already computed above; below API 33
        // the result is always null whatever the grant state.
        if (isApplicable and !isGranted) return Action2.Enable

        return null
    }

    /**
     * Perform a notification action.
     */
    open fun performAction(target: PermissionHost, action: Action2): Boolean {
        trackAnalytics(action)

        permissionsUtil.requestPermissionFromTarget(target, Permission.NOTIFICATIONS)

        // Returns true once the request is started, not once permission is granted.
        return true
    }

    /**
     * Handles notification onboarding action if needed.
     * @return Returns true if action was performed, false if no action was needed.
     */
    open fun request(target: PermissionHost): Boolean {
        getRequiredAction()?.let { action ->
            return performAction(target, action)
        } ?: return false
    }

    companion object {
        /**
         * TIRAMISU is API 33, the first version with a runtime notification permission.
         */
        fun isAndroid13OrLater() = SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
