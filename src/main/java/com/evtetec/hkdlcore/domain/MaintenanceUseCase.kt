/*
 * Holds two StateFlows for commerce and fulfillment maintenance. A Timer started at construction
 * refreshes them at once and then every 60,000 ms. Each tick launches a coroutine that asks the
 * data source about commerce first and fulfillment second, and copies each non-null answer into
 * its flow. Collectors see false until a first answer arrives.
 */
package com.evtetec.hkdlcore.domain

import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MaintenanceUseCase @Inject constructor(
    private val remoteMaintenanceDataSource: RemoteMaintenanceDataSource
) {
    /**
     * Starts false, so maintenance is not reported until a poll returns true.
     */
    private val _isCommerceMaintenance = MutableStateFlow(false)
    val isCommerceMaintenance = _isCommerceMaintenance.asStateFlow()

    private val _isFulfillmentMaintenance = MutableStateFlow(false)
    val isFulfillmentMaintenance = _isFulfillmentMaintenance.asStateFlow()

    init {
        // SupervisorJob keeps the scope alive after a failed coroutine, so later ticks can still
        // launch. Dispatchers.Default runs the suspend calls off the Timer thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        // Poll both maintenance flags every minute
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Each tick launches on its own without waiting for the previous one, so a slow
                // request can overlap the next tick.
                scope.launch {
                    // A failure in the commerce call skips the fulfillment call for that tick, and
                    // both flows keep their previous values.
                    runCatching {

                        val isResponseCommerceSuccess = remoteMaintenanceDataSource.getMaintenance(
                                MaintenanceDomain.COMMERCE
                            )
                        // A null answer leaves the last known value in place rather than resetting
                        // it.
                        isResponseCommerceSuccess?.let {
                            _isCommerceMaintenance.value = it
                        }

                        _isCommerceMaintenance.value.toString()

                        val isResponseFulfillmentSuccess = remoteMaintenanceDataSource.getMaintenance(
                            MaintenanceDomain.FULFILLMENT
                        )
                        isResponseFulfillmentSuccess?.let {
                            _isFulfillmentMaintenance.value = it
                        }

                        "Fulfillment maintenance response=${isResponseFulfillmentSuccess}; value=${_isFulfillmentMaintenance.value}".DebugLog()

                    }.onFailure {
                        "Maintenance poll failed: ${it.localizedMessage}".DebugLog()
                    }
                }
            }
        }, 0, 60 * 1000)
    }
}
