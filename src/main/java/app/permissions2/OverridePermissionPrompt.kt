package app.permissions2

import com.evtetec.wdpro.analytics.AnalyticsHelper

open class OverridePermissionPrompt internal constructor(
    private val analyticsHelper: AnalyticsHelper
) {

    enum class Action2 {
        Enable
    }

    private fun trackAnalytics(action: Action2?) {
        action?.let {
            analyticsHelper.trackEvent(
                "tools/onboardtutorial/notificationscustomprompt/allowoverride",
                this::class.java.simpleName,
                mapOf()
            )
        }
    }

    /**
     * Always Enable, a non-null type, so request returns whatever performActionOverride returns.
     */
    open fun getNextActionOverride() = Action2.Enable

    open fun performActionOverride(action: Action2): Boolean {
        // Only records the event; no permission or setting is requested.
        trackAnalytics(action)
        return true
    }

    /**
     * Handles override onboarding action if needed.
     * @return Returns true if action was performed, false if no action was needed.
     */
    open fun request(): Boolean {
        getNextActionOverride()?.let { action ->
            return performActionOverride(action)
        }

        return false
    }

    companion object
}
