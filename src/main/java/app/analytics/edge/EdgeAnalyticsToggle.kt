/*
 * Picks which analytics pipelines receive events by combining the injected tracking option with
 * one cached boolean that is also kept in private SharedPreferences. refreshEdgeEnabled copies the
 * stored flag into memory, and setEdgeEnabled writes it to both memory and storage.
 * shouldUseAdobeAnalytics and shouldUseEdge read only the in-memory copy, so the flag stays false
 * until one of those two methods runs. Under COUCHBASE_TOGGLE or a null config, exactly one
 * pipeline is chosen, while the fixed modes ignore the flag.
 */
package app.analytics.edge

import android.content.Context
import android.content.SharedPreferences
import app.tracking.AnalyticsSecretConfig
import app.tracking.AnalyticsSecretConfig.AnalyticsMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EdgeAnalyticsToggle @Inject constructor(
    private val analyticsSecretConfig: AnalyticsSecretConfig?
) {

    private val KEY_PREFERENCE_EDGE = "edgePreference"
    private val KEY_EDGE_ENABLE = "isEnableEdge"

    /**
     * Starts false, so in toggle mode the shouldUseAdobeAnalytics path is chosen until the flag is
     * refreshed or set.
     */
    private var isEdgeEnableFromCouchbase = false

    private fun getEdgePreferences(context: Context?): SharedPreferences? = context?.getSharedPreferences(
        KEY_PREFERENCE_EDGE, Context.MODE_PRIVATE)


    private fun isEdgeEnabledInPreferences(context: Context?): Boolean {
        val edgePref: SharedPreferences? = getEdgePreferences(context)
        // A null context, or a key that was never written, yields false.
        return edgePref?.getBoolean(KEY_EDGE_ENABLE, false) ?: false
    }

    fun refreshEdgeEnabled(context: Context?) {
        isEdgeEnableFromCouchbase = isEdgeEnabledInPreferences(context)
    }

    fun shouldUseAdobeAnalytics(): Boolean {
        return when (analyticsSecretConfig?.trackingOption) {
            AnalyticsMode.COUCHBASE_TOGGLE, null -> !isEdgeEnableFromCouchbase
            AnalyticsMode.FORCE_ADOBE_ANALYTICS -> true
            AnalyticsMode.FORCE_EDGE -> false
            // FORCE_BOTH returns true here and in shouldUseEdge, so both pipelines run.
            AnalyticsMode.FORCE_BOTH -> true
        }
    }

    fun shouldUseEdge(): Boolean {
        return when (analyticsSecretConfig?.trackingOption) {
            AnalyticsMode.COUCHBASE_TOGGLE, null -> isEdgeEnableFromCouchbase
            AnalyticsMode.FORCE_ADOBE_ANALYTICS -> false
            AnalyticsMode.FORCE_EDGE -> true
            AnalyticsMode.FORCE_BOTH -> true
        }
    }

    fun setEdgeEnabled(isEdgeEnabled: Boolean, context: Context?) {
        // Memory is updated before the write, so readers see the new value at once, even when a
        // null context skips persisting it.
        isEdgeEnableFromCouchbase = isEdgeEnabled
        val edgePref: SharedPreferences? = getEdgePreferences(context)
        edgePref?.edit()?.putBoolean(KEY_EDGE_ENABLE, isEdgeEnabled)?.apply()
    }
}
