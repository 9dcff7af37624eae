package com.evtetec.wdpro.ma.das.domain.repositories.party

import com.evtetec.wdpro.ma.das.domain.model.DasGuestModel
import com.evtetec.wdpro.ma.support.assets.MAAssetType

/**
 * Contract for picking a guest's image asset from an optional character id and an optional
 * admission type.
 */
interface DasGuestImageAssetHelper {
    fun getGuestAssetType(characterId: String?, admissionType: DasGuestModel.AdmissionType?): MAAssetType
}
