/*
 * Declares facility lookups by id that wrap each outcome in Result: one plain call and four
 * suspending ones, covering single, batch and theme-park lookups.
 */
package com.evtetec.wdpro.ma.support.facility

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.facility.model.MAFacility
import g40.a_2

/**
 * This interface defines the retrieval functions for the facility repository.
 */
interface MAFacilityRepository {

    @a_2
    fun findWithId(id: String): Result<MAFacility>

    suspend fun findWithIdSuspend(id: String): Result<MAFacility>

    suspend fun findWithIdListSuspend(ids: List<String>): Result<List<MAFacility>>

    suspend fun findWithIdAndNoEntityType(id: String): Result<MAFacility>

    /**
     * The result is narrowed to the theme-park subtype of MAFacility.
     */
    suspend fun getMAThemeParkFromFacilityId(id: String): Result<MAFacility.MAThemePark>
}
