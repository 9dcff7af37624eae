/*
 * Stores the user's health check answer in shared preferences, resets it once an expiry time
 * passes, and builds analytics parameter maps for the health check card. Reading healthState first
 * runs checkExpiry, which may reset the answer and schedule a new expiry from the card's
 * expiration hours, so every read can write preferences. The image id and parameter builders rely
 * on healthState and on isNearResort, which tests the current location against the map bounds.
 */
package app.analytics

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.MapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.service.model.resort.ResortItem
import com.evtetec.wdpro.support.dashboard.CardItem
import com.google.common.base.Optional
import app.glue.LocationUtils
import app.glue.PrefsStore
import preferences.HealthCheckApiClient
import app.facility.data.DashboardSource
import app.di4.ResortListSource
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class HealthCheckManager @Inject
internal constructor(private val context: Context,
                     private val locationMonitor: LocationMonitor,
                     private val mapConfiguration: MapConfiguration,
                     private val dashboardRepository: DashboardSource,
                     private val authenticationManager: AuthenticationManager,
                     private val resortProvider: Optional<ResortListSource>,
                     private val healthCheckApiClient: HealthCheckApiClient) {

    companion object {
        private const val KEY_HEALTH_CHECK_USER_STATE = "health_check_user_state"
        private const val KEY_HEALTH_CHECK_EXPIRY = "health_check_expiry"

        private const val SCREEN_VARIANT = "screen.variant"
        private const val OFF_PROPERTY = "offPropertyImage"
        private const val DENIED = "deniedImage"
        private const val HAVEN_T_DECIDED = "haventDecidedImage"
        private const val CONFIRMED = "confirmedImage"
    }

    // Reading this can change stored state: an expired answer is reset to UNKNOWN before it is
    // returned. UNKNOWN is also the default when nothing is stored.
    val healthState: HealthState
        get() {
            checkExpiry()
            return HealthState.valueOf(PrefsStore.getStringOrEmpty(context, KEY_HEALTH_CHECK_USER_STATE, HealthState.UNKNOWN.name))
        }

    private val expirationHours: String
        get() {
            // The card lookup depends on sign-in state and location, so the expiration hours can
            // differ between calls. A missing card or time yields an empty string.
            val card = dashboardRepository.getCardModule(CardItem.Module.HEALTH_CHECK.id, authenticationManager.isUserAuthenticated, isNearResort)
            return card?.expirationTime.orEmpty()
        }

    private val expiryTime: Long
        get() = PrefsStore.getLong(context, KEY_HEALTH_CHECK_EXPIRY, 0)

    internal fun setHealthState(healthState: HealthState, buttonId: String? = null) {
        PrefsStore.putString(context, KEY_HEALTH_CHECK_USER_STATE, healthState.name)
        // Only a definite answer tied to a button is reported, along with the expiry currently
        // stored. UNKNOWN, as set by resetHealthState, is never sent.
        if (healthState != HealthState.UNKNOWN && buttonId != null) {
            healthCheckApiClient.sendHealthCheckState(buttonId, expiryTime)
        }
    }

    private fun scheduleExpiry() {
        val expiryHours = expirationHours
        // With "24" hours at 10:00, the expiry becomes 10:00 the next day. An empty value stores
        // 0, so the next check schedules again.
        val expiryTime = if (expiryHours.isNotEmpty())
            Calendar.getInstance().run {
                time = DateUtils.now()
                add(Calendar.HOUR_OF_DAY, Integer.parseInt(expiryHours))
                timeInMillis
            }
        else
            0L
        PrefsStore.putLong(context, KEY_HEALTH_CHECK_EXPIRY, expiryTime)
    }

    private fun checkExpiry() {
        val expiryTime = expiryTime
        when {
            // A zero expiry means none is scheduled yet, so one is set without touching the stored
            // answer.
            expiryTime == 0L -> scheduleExpiry()
            DateUtils.now().after(Date(expiryTime)) -> {
                PrefsStore.putString(context, KEY_HEALTH_CHECK_USER_STATE, HealthState.UNKNOWN.name)
                scheduleExpiry()
            }
        }
    }

    fun resetHealthState() {
        setHealthState(HealthState.UNKNOWN)
        // Removing the key makes expiryTime read as 0, so the next healthState read schedules a
        // fresh expiry.
        PrefsStore.remove(context, KEY_HEALTH_CHECK_EXPIRY)
    }

    val isNearResort: Boolean
        get() {
            val location = locationMonitor.getLocation(true)
            // No known location counts as off property.
            return location?.let { LocationUtils.isWithinBounds(mapConfiguration.mapBounds, it) } ?: false
        }

    fun getHealthImageId(checkOnProperty: Boolean, userOnProperty: Boolean = isNearResort): String {
        val state = healthState
        return when {
            // The off-property image applies only when the check is location based, the user is
            // away and no answer is stored. A confirmed user off property still gets the confirmed
            // image.
            checkOnProperty && !userOnProperty && state == HealthState.UNKNOWN -> OFF_PROPERTY
            state == HealthState.USER_CONFIRMED -> CONFIRMED
            state == HealthState.USER_DENIED -> DENIED
            else -> HAVEN_T_DECIDED
        }
    }

    fun buildCtaParamsFor(cta: CTA, buttonType: String, assetUrl: String?, cardTitle: String?, module: CardItem.Module?): Map<String, String> =
        mutableMapOf<String, String>().apply {
            this["link.category"] = "Dashboard"
            this["action"] = "ModuleClick"
            this["assetid"] = if (assetUrl != null) URLUtil.guessFileName(assetUrl, null, null) else "none"
            cardTitle?.let { this["page.detailname"] = it }
            // For button type "primary" and CTA text "Yes", this gives "primary:Yes".
            val ctaType = "$buttonType:" + cta.text
            this["link.type"] = ctaType
            this["contentid"] = module?.id ?: "None"
            this["s.list1"] = ":Health Check"
        }

    fun buildResortParams(resortItems: List<ResortItem>?, userOnProperty: Boolean,
                          category: String, buttonId: String?): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["link.category"] = category
        params["onProperty"] = if (userOnProperty) "1" else "0"
        if (buttonId != null) {
            params[SCREEN_VARIANT] = buttonId
        }
        if (!resortItems.isNullOrEmpty()) {
            // One entry per facility id
            params["entity.type"] = resortItems
                .distinctBy { it.facilityId }
                .joinToString { it.facilityId.orEmpty() }
        }
        return params
    }

    fun loadAnalyticsParams(category: String, buttonId: String?): LiveData<Map<String, String>> {
        val contextLiveData = MediatorLiveData<Map<String, String>>()
        val provider = resortProvider.orNull()
        val itemsLiveData = provider?.resortItems
        if (itemsLiveData != null) {
            // Each emission of the resort list rebuilds the map and re-evaluates isNearResort at
            // that moment. Nothing is emitted until the source delivers a value.
            contextLiveData.addSource(itemsLiveData) { items ->
                contextLiveData.value = buildResortParams(items, isNearResort, category, buttonId)
            }
        } else {
            // Without a resort provider, the map is built once with no entity type and set
            // immediately. Setting value this way must happen on the main thread.
            contextLiveData.value = buildResortParams(null, isNearResort, category, buttonId)
        }
        return contextLiveData
    }
}
