package com.evtetec.wdpro.mmdp.data.repositories.passes

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail

/**
 * Repository used to get guest passes information
 */
interface MmdpGuestPassesDetailRepository {

    /**
     * Returns the passes detail for the given guests
     */
    suspend fun getGuestPassesDetail(guestIds: List<String>): Result<MmdpGuestPassesDetail>
}
