/*
 * Defines the contract for loading plan-data content, with failures reported through Result.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data

import com.evtetec.wdpro.ma.support.core.result.Result

interface MAPlanDataRepository {
    suspend fun getPlanData():Result<MAPlanDataContent>
}
