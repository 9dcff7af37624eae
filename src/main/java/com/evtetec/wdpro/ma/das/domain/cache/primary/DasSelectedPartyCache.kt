/*
 * Contract for caching a selected primary id: a Result-wrapped suspend read and write, plus
 * clearing.
 */
package com.evtetec.wdpro.ma.das.domain.cache.primary

import com.evtetec.wdpro.ma.support.core.result.Result

interface DasSelectedPartyCache {
    fun invalidate()
    suspend fun getSelectedPrimaryId(): Result<String?>
    suspend fun setSelectedPrimaryId(id : String): Result<Boolean?>
}
