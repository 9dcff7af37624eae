/*
 * Keeps developer settings as mutable properties on top of SecretConfig and exposes them through
 * the FeatureFlag2, ReachabilityConfig, AnalyticsSecretConfig and MmdpSecretConfig interfaces.
 * Almost every property setter stores the new value first and then calls the inherited save(), so
 * each assignment makes its own save call. Changing five settings therefore calls save() five
 * times. In release builds, location and ticketSalesSellableOnDate ignore what was stored and
 * return null, as decided by parkAppConfiguration.isRelease. isEnabled has no state of its own and
 * always follows proxyEnabled.
 */
package app.dashboard3

import android.content.Context
import app.tracking.AnalyticsSecretConfig
import com.evtetec.wdpro.commons.settings.FeatureFlag2
import com.evtetec.wdpro.commons.settings.ReachabilityConfig
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.mmdp.data.common.MmdpSecretConfig
import java.util.Calendar

open class AppConfig(context: Context, open val parkAppConfiguration: com.evtetec.wdpro.commons.AppConfig) : SecretConfig(context), FeatureFlag2, ReachabilityConfig, AnalyticsSecretConfig, MmdpSecretConfig {
    /**
     * Only a getter is defined here, so the flag changes only when proxyEnabled is assigned.
     */
    override val isEnabled: Boolean get() = proxyEnabled
    open var isAdobeAssuranceEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var isAepLogsEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var isBranchIoTestEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var dineBookingState: SecretConfig.FeatureState = SecretConfig.FeatureState.REMOTE_CONFIG
        set(value) {
            field = value
            save()
        }
    open var dineModsState: SecretConfig.FeatureState = SecretConfig.FeatureState.REMOTE_CONFIG
        set(value) {
            field = value
            save()
        }
    open var forceShuriMinAppVersion: String = ""
        set(value) { field = value
            save() }
    /**
     * Unlike its neighbours, this has no custom setter, so assigning it does not call save().
     */
    private var appInstanceId: String = ""
    open var locationCoordinates: String? = null
        set(value) { field = value
            save() }
    /**
     * There is no backing field. The value lives in locationHolder.mock, and the setter writes and
     * saves it even in release builds. In a release build, setting "x" still stores "x", but
     * reading location returns null.
     */
    open var location: String?
        get() = if (parkAppConfiguration.isRelease) null else locationHolder.mock
        set(value) { locationHolder.mock = value
            save() }
    /**
     * This must be non-null before location is read or written, because both accessors go through
     * it.
     */
    private val locationHolder: LocationHolder = LocationHolder()
    private class LocationHolder { var mock: String? = null }
    open var isNewRelicAnalyticsTrackerEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var isProdCEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var isStageEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var isProfileScreenRecordingEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var proxyEnabled: Boolean = false
        set(value) { field = value
            save() }
    open var proxyPort: String = ""
        set(value) { field = value
            save() }
    open var proxyIp: String = ""
        set(value) { field = value
            save() }
    open var isTicketSalesScreenshotEnabled: Boolean = false
        set(value) { field = value
            save() }
    override var reachabilityUrl: String = ""
        set(value) { field = value
            save() }
    override var trackingOption: AnalyticsSecretConfig.AnalyticsMode = AnalyticsSecretConfig.AnalyticsMode.COUCHBASE_TOGGLE
        set(value) { field = value
            save() }
    /**
     * The backing field keeps the assigned date in every build, but the getter hides it in release
     * builds.
     */
    open var ticketSalesSellableOnDate: Calendar? = null
        get() = if (parkAppConfiguration.isRelease) null else field
        set(value) {
            field = value
            save() }
    open var timeMachineHeader: String? = null
        set(value) { field = value
            save() }
    override var overrideEligibility: Boolean = false
        set(value) { field = value
            save() }
    override var overrideMagicMobileIsActive: Boolean = false
        set(value) { field = value
            save() }
    override var overrideThemeVisibility: Boolean = false
        set(value) { field = value
            save() }
}
