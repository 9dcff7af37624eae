package com.evtetec.wdpro.ma.das.domain.repositories.cancel

import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * Handles cancellation of DAS plans.
 */
interface CancelPlansRepository {

    /**
     * Cancels the plans with the given IDs.
     */
    suspend fun cancelPlans(planIds: List<String>): Result<Unit>
}
