/*
 * Holds one nullable AnalyticsUserSettings value in a singleton-scoped injectable instance.
 */
package com.evtetec.wdpro.park.monitor

import com.evtetec.wdpro.park.analytics.AnalyticsUserSettings

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsUserSettingsCache @Inject constructor() {

    var analyticsUserSettings: AnalyticsUserSettings? = null
}
