/*
 * Resolves the virtual queue destination from the app configuration's destination code, reading it
 * again on each access.
 */
package com.evtetec.wdpro.virtualqueue.core

import com.evtetec.wdpro.commons.AppConfig
import javax.inject.Inject

class VirtualQueueDestinationProviderImpl @Inject constructor(
    private val parkAppConfiguration: AppConfig
) : VirtualQueueDestinationProvider {

    /**
     * Requires an exact, case-sensitive match on WDW or DLR; any other code falls back to DLR, so
     * a lowercase "wdw" yields DLR.
     */
    override val destination: VirtualQueueDestinationProvider.VQDestination
        get() =
            when (parkAppConfiguration.destinationCode) {
                VirtualQueueConstants.WDW -> {
                    VirtualQueueDestinationProvider.VQDestination.WDW
                }
                VirtualQueueConstants.DLR -> {
                    VirtualQueueDestinationProvider.VQDestination.DLR
                }
                else -> VirtualQueueDestinationProvider.VQDestination.DLR
            }
}
