package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base Repository interface.
 * Uses FetchOperation concept to perform coroutine block of code (specified by the coroutine dispatcher used).
 */
public interface BaseRepository<I, O> {
    public class FetchOperation<O>(
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
        private val fetchBody: suspend CoroutineScope.() -> O
    ) {
        /**
         * The body runs only when fetch() is called, on the given dispatcher (IO by default), and
         * runs again on every call.
         */
        public suspend fun fetch(): O = withContext(dispatcher, fetchBody)
    }
    public suspend fun request(input: I): FetchOperation<O>
}
