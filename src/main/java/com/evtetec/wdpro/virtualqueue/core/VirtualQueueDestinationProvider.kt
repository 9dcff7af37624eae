/*
 * Exposes which destination, WDW or DLR, the virtual queue feature runs for.
 */
package com.evtetec.wdpro.virtualqueue.core

interface VirtualQueueDestinationProvider {

    val destination: VQDestination

    enum class VQDestination {
        WDW, DLR;
    }
}
