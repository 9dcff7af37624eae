@file:JvmName("BaseRepositoryKt")

package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common

import input.NoInput

/**
 * Convenience function for repositories that take no input.
 */
public suspend fun <O> BaseRepository<NoInput, O>.request(): BaseRepository.FetchOperation<O> = request(NoInput)
