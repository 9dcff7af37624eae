/*
 * Contract for reading pass details for a list of guests, saving passes and updating pass themes.
 * Each operation is a suspend call that reports success or failure through Result.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail

interface MmdpGuestDigitalPassInformationService {
    suspend fun getGuestPassesDetails(listOfGuestIds: List<String>): Result<MmdpGuestPassesDetail>
    suspend fun savePasses(guests: List<MmdpDigitalPassInformation>): Result<String>
    suspend fun updatePassTheme(payload: List<MmdpDigitalPassInformation>): Result<Unit>
}
