/*
 * Declares a generic read, create, update and delete contract keyed by an optional query
 * parameter; only read suspends.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

interface DataAccess<DataType, QueryParam> {

    suspend fun read(param: QueryParam? = null): DataType?

    fun create(data: DataType, param: QueryParam? = null)

    fun update(data: DataType, param: QueryParam? = null)

    fun delete(param: QueryParam? = null)
}
