package com.evtetec.wdpro.mmdp.data.repositories.passes

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation

/**
 * Repository used to manage guest passes information
 */
interface MmdpGuestDigitalPassInformationRepository {

    /**
     * Saves the digital pass information of the given guests
     */
    suspend fun savePasses(guests: List<MmdpDigitalPassInformation>): Result<String?>

    /**
     * Updates the pass theme
     */
    suspend fun updatePassTheme(payload: List<MmdpDigitalPassInformation>): Result<Unit?>
}
