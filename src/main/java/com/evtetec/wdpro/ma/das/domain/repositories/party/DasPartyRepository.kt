package com.evtetec.wdpro.ma.das.domain.repositories.party

import com.evtetec.wdpro.ma.das.domain.model.DasParties
import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * Contract for loading the current user's parties, with errors reported through Result.
 */
interface DasPartyRepository {
    suspend fun getParties(): Result<DasParties>
}
