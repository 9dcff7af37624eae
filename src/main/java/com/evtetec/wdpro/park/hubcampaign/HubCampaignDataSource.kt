/*
 * Combines facility wait-time and status updates with user preferences into one observable
 * snapshot, and turns campaign modules into preference keys and facility refreshes. handleModules
 * passes facility ids to HubCampaignFacilityManager, whose published map comes back through the
 * mediator into hubCampaignAuxiliaryData. isAuthorized depends only on the authentication
 * manager's sign-in state.
 */
package com.evtetec.wdpro.park.hubcampaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evtetec.wdpro.facility.flex.CampaignDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HubCampaignDataSource @Inject constructor(private val hubCampaignFacilityManager: HubCampaignFacilityManager,
                                                private val hubUserPreferencesManager: HubCampaignUserPreferencesManager,
                                                private val authenticationManager: AuthenticationManager) {
    val hubCampaignAuxiliaryData: LiveData<AuxiliaryHubCampaignData>
    init {
        // Merges facility wait times/statuses and user preferences into a single stream.
        hubCampaignAuxiliaryData = MediatorLiveData<AuxiliaryHubCampaignData>().apply {
            // Each wait-time map is merged over the current snapshot, so entries for the same
            // facility id are replaced and all others are kept; if no snapshot exists yet,
            // preferences start out empty.
            addSource(hubCampaignFacilityManager.facilityStatusAndWaitTimeLiveData) { waitTimesMapPairs ->
                value = value?.run {
                    AuxiliaryHubCampaignData(facilityWaitTimesAndStatuses + waitTimesMapPairs, userPreferences)
                } ?: AuxiliaryHubCampaignData(waitTimesMapPairs, emptyMap())
            }
            // Each emission is a single key/value pair added to the preferences map, so an
            // existing {a=1} plus (b to 2) gives {a=1, b=2}, and a repeated key overwrites its old
            // value.
            addSource(hubUserPreferencesManager.getUserPreferencesLiveData()) { userPreference ->
                value = value?.run {
                    AuxiliaryHubCampaignData(facilityWaitTimesAndStatuses, userPreferences + userPreference)
                } ?: AuxiliaryHubCampaignData(emptyMap(), mapOf(userPreference))
            }
        }
    }

    /**
     * A campaign's content is shown to a signed-in guest; anyone else gets its error screen.
     */
    fun isAuthorized(campaign: CampaignDTO?): Boolean = authenticationManager.isUserAuthenticated

    /**
     * Collects the non-empty facility ids from all modules and refreshes them in one call. Modules
     * with null or empty ids are skipped, and if no ids remain, no refresh happens.
     */
    fun handleModules(modules: List<ModuleDTO>) {
        modules.run {
            val facilityIds = mutableListOf<String>()
            forEach { module ->
                hubUserPreferencesManager.getPreferenceIdForEnvironment(module)?.run {
                    if (isNotEmpty()) {
                        hubUserPreferencesManager.addPreferenceKey(this)
                    }
                }
                module.facilityId?.run {
                    if (isNotEmpty()) {
                        facilityIds.add(this)
                    }
                }
            }

            if (facilityIds.isNotEmpty()) {
                hubCampaignFacilityManager.refreshFacilities(*facilityIds.toTypedArray())
            }
        }
    }

}
