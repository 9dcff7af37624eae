/*
 * Sends analytics for the theme step of digital pass enrollment. trackState reports the
 * select-theme page view under the caller's class name. trackThemeSelected reports a save action.
 * Both start from the base class's default analytics map.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.analytics

import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.analytics.AnalyticsHelper

internal class MmdpChangeThemeEnrollAnalyticsHelper(private val callerClass: String, analyticsHelper: AnalyticsHelper) :
    MmdpBaseAnalytics(analyticsHelper), MmdpChangeThemeAnalyticsHelper {

    override fun trackState() {
        analyticsHelper.trackPage(
            PAGE_NAME,
            callerClass,
            getDefaultAnalyticsMap()
        )
    }

    override fun trackThemeSelected(changedAssetId: String, previousAssetId: String, passId: String?) {
        // Only the newly chosen asset id goes into the map, under the assetid key.
        val analyticsMap = getDefaultAnalyticsMap().apply {
            put("assetid", changedAssetId)
        }

        analyticsHelper.trackAction(ACTION_SELECT_THEME_SAVE, analyticsMap)
    }

    companion object {
        const val PAGE_NAME = "tools/digitalpass/enrollment/selecttheme"
        private const val ACTION_SELECT_THEME_SAVE = "SelectTheme_Save"
    }
}
