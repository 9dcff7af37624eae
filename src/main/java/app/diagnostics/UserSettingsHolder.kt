package app.diagnostics

import analytics.AnalyticsUserSettings
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton to stash the analytics user settings in memory.
 */
@Singleton
class UserSettingsHolder @Inject constructor() {
    /**
     * Null until something assigns it, so readers must handle the unset case.
     */
    var analyticsUserSettings: AnalyticsUserSettings? = null
}
