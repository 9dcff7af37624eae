package com.evtetec.wdpro.ma.support.couchbase

import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * Interface for accessing content of a screen from couchbase using Kotlin coroutines
 */
interface MAScreenContentSuspendRepository<out T> {
    /**
     * Returns the loaded content wrapped in a Result rather than bare.
     */
    suspend fun getScreenContent(): Result<T>
}
