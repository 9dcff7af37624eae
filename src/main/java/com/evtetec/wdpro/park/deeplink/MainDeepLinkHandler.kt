/*
 * Records an intent that carries a data URI as pending deep link data. It builds a Bundle with a
 * deep-link flag and any push notification payload, stores it with the URI in the dispatcher, and
 * marks the launch as a deep link for performance tracking.
 */
package com.evtetec.wdpro.park.deeplink

import android.content.Intent
import android.os.Bundle
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainDeepLinkHandler @Inject constructor(
    private val deepLinkDispatcher: DeepLinkDispatcher,
    private val performanceTrackingUtil: PerformanceTrackingUtil
) {
    /**
     * Returns true only when the intent has a data URI; without one, nothing is stored or marked.
     */
    fun handle(intent: Intent): Boolean = intent.data?.let { data ->
        Bundle().apply {
            putBoolean(IS_DEEP_LINK_FLAG, true)
            intent.getSerializableExtra(PUSH_NOTIFICATION_DATA)?.let { notificationData ->
                putSerializable(PUSH_NOTIFICATION_DATA, notificationData)
            }
        }.also {
            deepLinkDispatcher.deepLinkData = DeepLinkData(data, it)
            performanceTrackingUtil.setLaunchedFromDeepLink(true)
        }
    } != null

    companion object {
        private const val IS_DEEP_LINK_FLAG: String = "is_deep_link_flag"
        private const val PUSH_NOTIFICATION_DATA: String = "push_notification_data"
    }
}
