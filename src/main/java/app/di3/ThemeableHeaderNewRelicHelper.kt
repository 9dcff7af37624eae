/*
 * Collects replication and theme-header state and reports it as custom events through CrashHelper.
 * ThemeableHeaderSubscriber writes the mutable fields (statuses, channel, validity, feature flag),
 * then calls updateThemeableHeader or recordReplicatorFailed. Those paths launch coroutines that
 * build a shared attribute map, or, for a new theme, record an event directly. The GlobalScope
 * coroutines read the fields when they run, not when they are launched, so later writes can show
 * up in an earlier event. The on-property flag is computed lazily and then cached for the life of
 * this singleton.
 */
package app.di3

import analytics.AppInstanceId
import app.dashboard3.AppConfig
import app.facility4.LiveConfigurations
import app.glue.LocationUtils
import app.media.filterNonNullValues
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.MapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
open class ThemeableHeaderNewRelicHelper @Inject constructor(
    private val crashHelper: CrashHelper,
    private val appInstanceId: AppInstanceId,
    private val reachabilityMonitor: NetworkMonitor,
    private val liveConfigurations: LiveConfigurations,
    private val authenticationManager: AuthenticationManager,
    private val parkLibSecretConfig: AppConfig,
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: MapConfiguration
) {
    /**
     * Both replicator statuses report "closed" until onStatus overwrites them.
     */
    open var appInstanceIdReplicatorStatus: String = "closed"
    open var secureReplicatorStatus: String = "closed"
    open var avatarName: String? = null
    /**
     * Base channel id, set from onMetaId; while it is still empty, a prefixed id comes out as
     * "<prefix>." with nothing after the dot.
     */
    open var channel: String = ""
    /**
     * Cache for resolveOnProperty; null means it has not been resolved yet.
     */
    private var isOnProperty: Boolean? = null
    open var rev: String? = null
    open var actionType: String = "systemUser"
    open var themeableSubscriber: String = "common"
    open var dashboardEventType: String = "initialLoad"
    open var isValidDTO: Boolean = false
    open var featureEnabled: Boolean = false


    /**
     * Uses the runtime class, so a subclass reports its own name.
     */
    open val component: String = this::class.java.name

    /**
     * True only when the repository marked the DTO valid and the feature is enabled.
     */
    private val isDtoModulesEnabled: Boolean
        get() = isValidDTO && featureEnabled

    /**
     * The receiver goes after the prefix: "m1".appendSegment("abc") gives "abc.m1", and a null
     * prefix gives "null.m1".
     */
    private fun String.appendSegment(prefix: String?): String = "$prefix.$this"

    /**
     * A missing reachability event counts as no connection, and a null on-property result counts
     * as true; launchCustomEvent later replaces the actionType entry.
     */
    private fun buildEventAttributes(): Map<String, Any?> {
        return mapOf(
            "appInstanceId" to appInstanceId.getAppInstanceId(),
            "appInstanceIdReplicatorStatus" to appInstanceIdReplicatorStatus,
            "dtoModulesEnabled" to isDtoModulesEnabled,
            "featureEnabled" to featureEnabled,
            "secureReplicatorStatus" to secureReplicatorStatus,
            "hasInternetConnection" to (reachabilityMonitor.previousEvent?.isReachable ?: false),
            "isLoggedIn" to authenticationManager.isUserAuthenticated,
            "isValidDTO" to isValidDTO,
            "onProperty" to (resolveOnProperty() ?: true),
            "serviceEnvironment" to parkLibSecretConfig.selectedEnvironment,
            "component" to component,
            "currentSubscriber" to themeableSubscriber,
            "dashboardEventType" to dashboardEventType,
            "actionType" to actionType,
            "Rev_doc" to rev
        )
    }

    // Resolved once and cached; without a location the live configuration decides, defaulting to true.
    private fun resolveOnProperty(): Boolean? {
        return isOnProperty ?: (locationMonitor.getLocation(true)?.let {
            LocationUtils.isWithinBounds(mapConfiguration.mapBounds, it)
        } ?: run {
            liveConfigurations.onPropertyByDefault ?: true
        }).also {
            isOnProperty = it
        }
    }

    private fun recordThemeImage(
        themeableSubscriber: String,
        themeableHeaderData: ThemeableHeaderDataDTO
    ) {
        // Picks the event id by subscriber: with channel "m1" and instance id "abc",
        // "appInstanceId" gives "abc.m1"; "secure" uses the user SWID, or "MISSING_SWID" when
        // there is none.
        val channel = when (themeableSubscriber) {
            "appInstanceId" -> this.channel.appendSegment(appInstanceId.getAppInstanceId())
            "secure" -> this.channel.appendSegment(authenticationManager.getUserSwid() ?: "MISSING_SWID")

            else -> this.channel
        }
        // A header without central image accessibility text is recorded with an empty description.
        recordNewTheme(channel, themeableHeaderData.themeHeaderModule?.centralImage?.accessibility ?: "")
    }

    /**
     * Sets the actionType field before building the map, and the added pair overrides the map's
     * actionType key; the job is not tied to any caller's lifecycle.
     */
    private fun launchCustomEvent(eventType: String, action: String): Job =
        GlobalScope.launch {
            actionType = action
            crashHelper.recordCustomEvent(eventType, null, (buildEventAttributes() + ("actionType" to action)).filterNonNullValues())
        }

    private fun recordNewDtoWriteRequest() {
        launchCustomEvent("newDtoWriteRequest", "systemLog")
    }

    /**
     * Unlike the other events, this one is recorded on the caller's thread, without launching a
     * coroutine.
     */
    private fun recordNewTheme(channelID: String, imageDescription: String) =
        crashHelper.recordCustomEvent(
            "newTheme",
            "systemLog",
            mapOf(
                "avatarName" to avatarName,
                "id" to channelID,
                "themeImageDescription" to imageDescription
            ).filterNonNullValues()
        )

    private fun recordThemeableDtoNotLoaded() {
        launchCustomEvent("themeableDTONotLoaded", "systemWarning")
    }


    /**
     * Public entry used by the subscriber when replication fails; recorded as a systemError.
     */
    open fun recordReplicatorFailed() {
        launchCustomEvent("replicatorFailed", "systemError")
    }

    /**
     * The subscriber is stored first so the attribute map carries it. With data, rev becomes ""
     * when absent, then a write-request event and a theme-image event follow. Null data yields
     * only the not-loaded warning.
     */
    open fun updateThemeableHeader(themeableSubscriber: String, themeableHeaderData: ThemeableHeaderDataDTO?) {
        this.themeableSubscriber = themeableSubscriber
        themeableHeaderData?.also {
            rev = it.rev ?: ""
            recordNewDtoWriteRequest()
            recordThemeImage(themeableSubscriber, it)
        } ?: run {
            recordThemeableDtoNotLoaded()
        }
    }

    companion object
}
