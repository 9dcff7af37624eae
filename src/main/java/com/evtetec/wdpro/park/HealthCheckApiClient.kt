/*
 * Sends a guest's health check answer to the preferences service in the background.
 * sendHealthCheckState starts a coroutine on the IO dispatcher and reads the preference options
 * for the configured health preference id. It then finds the option whose value matches the
 * pressed button and puts a single selection with the current service date and an expiry time. Any
 * exception along the way is logged at debug level and dropped, so callers get neither a result
 * nor an error back.
 */
package com.evtetec.wdpro.park

import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dlog.DLog
import com.evtetec.wdpro.facility.business.PreferencesApiClient
import com.evtetec.wdpro.facility.dto.PreferenceResponseDTO
import com.evtetec.wdpro.facility.model.PreferenceRequestBody
import com.evtetec.wdpro.facility.dto.request.PreferenceRequestSelection
import com.evtetec.wdpro.park.environment.PreferencesEnvironment
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HealthCheckApiClient @Inject constructor(private val preferencesEnvironment: PreferencesEnvironment,
                                               private val preferencesApiClient: PreferencesApiClient,
                                               val time: Time) {

    /**
     * Returns at once without waiting for the request; expirationTime is read as epoch
     * milliseconds because it is passed to java.util.Date.
     */
    fun sendHealthCheckState(buttonId: String, expirationTime: Long){

        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Get all the guest preferences that include the health check preference we want to update

                val hcPrefId = preferencesEnvironment.healthPreferenceId
                val guestPreferences = preferencesApiClient.getPreferences(hcPrefId)
                val subPreferences = guestPreferences?.payload
                // A null payload, or one of another type, makes this cast throw, and the catch
                // below ends the attempt.
                subPreferences as PreferenceResponseDTO
                // Get the id for this user's health check selection
                val interestId = subPreferences.preferenceOptions?.firstOrNull { it.value == buttonId }?.id
                
                // If no option's value equals buttonId, nothing is sent.
                interestId?.let{preferenceInterestId ->
                    val preferenceRequestList = listOf(PreferenceRequestSelection(hcPrefId,
                        time.getServiceDateFormatter().format(Date()), preferenceInterestId,
                        time.getZuluFormatter().format(Date(expirationTime))))


                    preferencesApiClient.putGuestPreferences(PreferenceRequestBody(preferenceRequestList))
                }
            }catch(e: Exception) { DLog.d(e, "error while sending health check user response")}
        }
    }
}
