package com.evtetec.wdpro.facilityui.fragments.detail.config.data

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager
import com.evtetec.wdpro.facilityui.model.FinderItem
import javax.inject.Inject

/**
 * Fetches the information of a facility detail screen for a finder item.
 */
interface FacilityDetailsProvider<T> {

    fun getInformation(finderItem: FinderItem): T

    /**
     * Asks the facility manager for the item's information; the result comes as a
     * [FacilityUIManager.FacilityInformationEvent].
     */
    class DefaultFacilityDetailsProvider @Inject constructor(
        private val facilityUIManager: FacilityUIManager
    ) : FacilityDetailsProvider<FacilityUIManager.FacilityInformationEvent> {

        override fun getInformation(finderItem: FinderItem): FacilityUIManager.FacilityInformationEvent =
            facilityUIManager.fetchFacilityInformation(finderItem)
    }
}
