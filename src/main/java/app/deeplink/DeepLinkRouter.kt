/*
 * Turns a launch intent into stored deep-link state. routeDeepLink rewrites the URI through the
 * interceptor chain and wraps it with a deep-link flag and any push payload. It then hands the
 * result to the dispatcher and marks the launch as deep-link driven for performance tracking.
 * hasDeepLink tells whether an intent carries a link, after giving the dynamic-link processor a
 * chance to handle it.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.EnergyStateTracker
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Routes deep links and push notifications
 */
@Singleton
class DeepLinkRouter @Inject constructor(
    private val deepLinkDispatcher: DeepLinkDispatcher,
    private val performanceTrackingUtil: EnergyStateTracker,
    private val interceptorHandler: InterceptorHandler,
    private val dynamicDeepLinkProcessor: DynamicDeepLinkProcessor
) {

    companion object {
        private const val IS_DEEP_LINKING = "is_deep_link_flag"
        private const val PUSH_NOTIFICATION_DATA = "push_notification_data"
    }

    fun routeDeepLink(deepLink: Uri?, intent: Intent): Boolean {
        if (deepLink != null) {
            // The dispatcher receives the intercepted URI, not the raw one.
            val interceptedUri = interceptorHandler.intercept(deepLink)
            val deepLinkExtras = Bundle().apply {
                putBoolean(IS_DEEP_LINKING, true)
                val pushNotificationData = intent.getSerializableExtra(PUSH_NOTIFICATION_DATA)
                if (pushNotificationData != null) {
                    putSerializable(PUSH_NOTIFICATION_DATA, pushNotificationData)
                }
            }
            deepLinkDispatcher.deepLinkData = DeepLinkData(interceptedUri, deepLinkExtras)
            performanceTrackingUtil.setLaunchedFromDeepLink(true)
            return true
        }
        return false
    }

    fun hasDeepLink(intent: Intent, activity: Activity): Boolean {
        val deepLink = intent.data
        // The processor is called even when intent data already exists, before the two results are
        // combined.
        val handledDynamicLink = dynamicDeepLinkProcessor.handleDynamicLink(deepLink, activity)
        return deepLink != null || handledDynamicLink
    }
}
