/*
 * Holds each facility's wait time and status pair alongside user preference values.
 */
package com.evtetec.wdpro.park.hubcampaign

data class AuxiliaryHubCampaignData(val facilityWaitTimesAndStatuses: Map<String, Pair<String, String>>,
                                    val userPreferences: Map<String, Any?>)
