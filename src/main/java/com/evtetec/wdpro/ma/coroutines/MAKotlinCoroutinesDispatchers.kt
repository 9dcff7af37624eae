/*
 * Supplies the standard kotlinx Dispatchers for each MADispatchers slot, reading them through
 * getters on every access.
 */
package com.evtetec.wdpro.ma.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class MAKotlinCoroutinesDispatchers: MADispatchers {

    override val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    override val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default

    /**
     * Needs a main-thread dispatcher, such as Android's, available at runtime.
     */
    override val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}
