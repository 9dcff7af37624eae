/*
 * Singleton flag that turns true on onAppPaused and false on onAppInForeground, starting false.
 */
package com.evtetec.wdpro.park.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLifecycleState @Inject constructor() {

    var isFromBackground: Boolean = false
        private set

    fun onAppPaused() {
        isFromBackground = true
    }

    fun onAppInForeground() {
        isFromBackground = false
    }

}
