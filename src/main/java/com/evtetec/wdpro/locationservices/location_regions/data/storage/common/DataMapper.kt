package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

/** Maps a model [T] to its storage form [D] ([mapToData]) and back ([mapFrom]). */
interface DataMapper<T, D> {
    fun mapFrom(data: D): T
    fun mapToData(obj: T): D
}
