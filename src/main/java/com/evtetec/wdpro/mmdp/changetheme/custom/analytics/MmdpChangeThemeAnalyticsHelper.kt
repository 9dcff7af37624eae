package com.evtetec.wdpro.mmdp.changetheme.custom.analytics

/**
 * Each flow implementation reports the page and the save action under its own names.
 */
interface MmdpChangeThemeAnalyticsHelper {

    fun trackState()

    /**
     * @param changedAssetId The asset id of the new selection
     * @param previousAssetId The asset id before the new selection
     */
    fun trackThemeSelected(changedAssetId: String, previousAssetId: String, passId: String?)
}
