/*
 * Holds five string labels describing device settings, built and cached by AnalyticsUtil.
 */
package com.evtetec.wdpro.park.analytics

data class AnalyticsUserSettings(
    val locationInfo: String,
    val bluetoothEnabled: String,
    val optin: String,
    val bluetoothBackground: String,
    val locationDevice: String
)
