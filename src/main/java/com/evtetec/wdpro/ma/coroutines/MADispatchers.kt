/*
 * Groups the IO, default and main coroutine dispatchers behind one interface.
 */
package com.evtetec.wdpro.ma.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface MADispatchers {

    val ioDispatcher: CoroutineDispatcher

    val defaultDispatcher: CoroutineDispatcher

    val mainDispatcher: CoroutineDispatcher
}
