/*
 * Callback interface with a single hook for starting location monitors.
 */
package com.evtetec.wdpro.park.util

interface LocationEventListener {
    fun onStartLocationMonitors()
}
