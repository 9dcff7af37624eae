package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common

/** Maps a value of one model into another (repository layer). */
interface Mapper<I, O> {
    fun map(input: I): O
}
