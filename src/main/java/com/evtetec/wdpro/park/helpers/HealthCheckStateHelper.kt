/*
 * Keeps the user's health-check answer in shared preferences together with an expiry timestamp,
 * and builds image ids and analytics maps from that answer. Each read of the state first checks
 * the stored expiry. A zero expiry gets a new one from the dashboard card's expirationTime,
 * counted in hours. A passed expiry resets the answer to UNKNOWN before a new expiry is set.
 * Saving an answer other than UNKNOWN with a button id also sends it through the API client. The
 * on-property check compares the current location with the configured property bounds and feeds
 * both the image choice and the analytics context.
 */
package com.evtetec.wdpro.park.helpers

import app.analytics.HealthState
import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.commons.CommonsMapConfiguration
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.utils.LocationUtils
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facility.model.CTA
import com.evtetec.wdpro.facility.repository.DashboardRepository
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.HealthCheckApiClient
import com.evtetec.wdpro.park.ResortItemsProvider
import com.evtetec.wdpro.service.model.resort.ResortItem
import com.evtetec.wdpro.support.dashboard.CardItem
import com.google.common.base.Optional
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class HealthCheckStateHelper @Inject constructor(
    private val context: Context,
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: CommonsMapConfiguration,
    private val dashboardRepository: DashboardRepository,
    private val authenticationManager: AuthenticationManager,
    private val resortProvider: Optional<ResortItemsProvider>,
    private val healthCheckApiClient: HealthCheckApiClient
) {

    /**
     * Reading is not side-effect free, because shouldResetUserState may rewrite the expiry and the
     * state before the value is read. Without a stored value the result is UNKNOWN.
     */
    open fun getHealthState(): HealthState {
        shouldResetUserState()
        val healthStateString =
            SharedPreferenceUtility.getString(context, HEALTH_CHECK_SHARED_PREF_STATE, HealthState.UNKNOWN.name)
        // HealthState.valueOf throws IllegalArgumentException if the stored string is not a
        // current enum name, so renaming enum constants breaks values already saved.
        return HealthState.valueOf(healthStateString!!)
    }

    open fun setHealthState(healthState: HealthState, buttonId: String? = null) {
        SharedPreferenceUtility.putString(context, HEALTH_CHECK_SHARED_PREF_STATE, healthState.name)
        // The state is always stored, but it is only reported when a button id is given. The
        // expiry sent is whatever is saved, which is 0 if getHealthState has never run or the
        // dashboard gave no hours.
        if (healthState != HealthState.UNKNOWN && buttonId != null) {
            healthCheckApiClient.sendHealthCheckState(buttonId, getSavedExpiration())
        }
    }

    open fun resetUserState() {
        setHealthState(HealthState.UNKNOWN)
        // Removing the expiry makes the next getHealthState see 0 and compute a fresh expiry
        // window.
        SharedPreferenceUtility.remove(context, HEALTH_CHECK_SHARED_PREF_EXPIRATION_TIME)
    }

    open fun userOnProperty(): Boolean {
        val location = locationMonitor.getLocation(true)
        // A null location counts as off property.
        return if (location != null) LocationUtils.isLocationInBounds(
            mapConfiguration.destinationPropertyBounds,
            location
        ) else false
    }

    private fun shouldResetUserState() {
        val timeUserConfirmationExpires = getSavedExpiration()

        // 0 is the read default, so it means no expiry is stored. It is also written when the card
        // has no expirationTime, and in that case every read recomputes the expiry and the answer
        // never times out.
        if (timeUserConfirmationExpires == 0L) {
            setUserStateExpirationTime()
        } else if (Time.getNow().after(Date(timeUserConfirmationExpires))) {
            //In case user has kept app installed beyond expiration time, clear confirmation state
            SharedPreferenceUtility.putString(context, HEALTH_CHECK_SHARED_PREF_STATE, HealthState.UNKNOWN.name)
            setUserStateExpirationTime()
        }
    }

    private fun getSavedExpiration() =
        SharedPreferenceUtility.getLong(context, HEALTH_CHECK_SHARED_PREF_EXPIRATION_TIME, 0)

    private fun setUserStateExpirationTime() {
        val expirationTime = getExpirationTime()
        // Example: expirationTime "12" read at 08:00 stores 20:00 the same day in epoch millis. A
        // non-numeric string makes toInt throw NumberFormatException.
        val expirationTimeMillis = if (expirationTime.isNotEmpty()) {
            Calendar.getInstance().apply {
                time = Time.getNow()
                add(Calendar.HOUR_OF_DAY, expirationTime.toInt())
            }.timeInMillis
        } else 0L
        SharedPreferenceUtility.putLong(context, HEALTH_CHECK_SHARED_PREF_EXPIRATION_TIME, expirationTimeMillis)
    }

    private fun getExpirationTime(): String {
        // The card lookup depends on the login state and on property, so the expiry hours can
        // differ between those cases. A missing card or field yields "".
        val dashboardCardModule = dashboardRepository.getDataForDashboardCardItem(
            CardItem.Module.HEALTH_CHECK.id,
            authenticationManager.isUserAuthenticated,
            userOnProperty()
        )
        dashboardCardModule?.expirationTime?.let {
            return it
        }
        return ""
    }

    /**
     * The off-property image appears only when the caller asks for the location check, the user is
     * off property and no answer is recorded. A recorded answer shows its own image wherever the
     * user is.
     */
    open fun getHealthImageId(checkOnProperty: Boolean, userOnProperty: Boolean = userOnProperty()): String {
        val healthState = getHealthState()
        return if (checkOnProperty && !userOnProperty && healthState == HealthState.UNKNOWN) {
            OFF_PROPERTY_IMAGE_ID
        } else {
            when (healthState) {
                HealthState.USER_CONFIRMED -> CONFIRMED_IMAGE_ID
                HealthState.USER_DENIED -> DENIED_IMAGE_ID
                HealthState.UNKNOWN -> HAVENT_DECIDED_IMAGE_ID
            }
        }
    }

    /**
     * With a provider present, the map is rebuilt on each resort-items emission while the result
     * is observed, and userOnProperty is re-read each time. Without a provider, one value is set
     * at once.
     */
    open fun getHealthAnalyticsContext(category: String, buttonId: String?): LiveData<Map<String, String>> {
        val contextLiveData = MediatorLiveData<Map<String, String>>()
        val resortItemsLiveData = resortProvider.orNull()?.getResortItems()
        if (resortItemsLiveData != null) {
            contextLiveData.addSource(resortItemsLiveData) { resortItems ->
                contextLiveData.value =
                    getAnalyticsContext(resortItems, userOnProperty(), category, buttonId)
            }
        } else {
            contextLiveData.value = getAnalyticsContext(null, userOnProperty(), category, buttonId)
        }
        return contextLiveData
    }

    open fun getAnalyticsContext(
        resortItems: List<ResortItem>?,
        userOnProperty: Boolean,
        category: String,
        buttonId: String?
    ): Map<String, String> {
        val analyticsContext: MutableMap<String, String> = mutableMapOf(
            "link.category" to category,
            "onProperty" to if (userOnProperty) "1" else "0"
        )
        buttonId?.let {
            analyticsContext["screen.variant"] = it
        }
        if (!resortItems.isNullOrEmpty()) {
            val uniqueFacilityIds = mutableSetOf<String>()
            // Set.add returns false for a facilityId already seen, so only the first item per id
            // is kept. Example: ids A, B, A give "A, B". A null or empty list leaves entity.type
            // out.
            val uniqueResortItems = resortItems.filter { item ->
                uniqueFacilityIds.add(item.facilityId)
            }.toMutableList()
            val entities = uniqueResortItems.joinToString { it.facilityId }
            analyticsContext["entity.type"] = entities
        }
        return analyticsContext
    }

    open fun getDashboardCardButtonAnalyticsContext(
        cta: CTA,
        buttonType: String,
        assetUrl: String?,
        cardTitle: String?,
        module: CardItem.Module?
    ): MutableMap<String, String> {
        // The asset id is the file name guessed from the URL, or "none" when there is no URL.
        val ctaName = if (assetUrl != null) URLUtil.guessFileName(assetUrl, null, null) else "none"

        return mutableMapOf(
            "link.category" to "Dashboard",
            "action" to "ModuleClick",
            "assetid" to ctaName
        ).apply {
            cardTitle?.let {
                put(
                    "page.detailname",
                    it
                )
            }
            // Example: buttonType "Primary" with CTA text "Start" gives "Primary:Start".
            put("link.type", "$buttonType:${cta.text}")
            put("contentid", module?.id ?: "None")
            put("s.list1", ":Health Check")
        }
    }

    companion object {
        /**
         * These keys address stored preferences, so changing them orphans the values that existing
         * installs already saved.
         */
        private const val HEALTH_CHECK_SHARED_PREF_STATE = "health_check_user_state"
        private const val HEALTH_CHECK_SHARED_PREF_EXPIRATION_TIME = "health_check_expiry"
        private const val OFF_PROPERTY_IMAGE_ID = "offPropertyImage"
        private const val CONFIRMED_IMAGE_ID = "confirmedImage"
        private const val DENIED_IMAGE_ID = "deniedImage"
        private const val HAVENT_DECIDED_IMAGE_ID = "haventDecidedImage"
    }
}
