/*
 * Collects the maintenance flag and, each time it becomes true, sends the toolbar title as a
 * maintenance routing event.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

internal suspend fun VoucherViewModelV2.observeCommerceMaintenance() {
    val useCase = maintenanceUseCase
    val flow: Flow<Boolean> = useCase.isCommerceMaintenance

    // Only react when commerce is in maintenance
    flow.filter { it }.collectLatest {
        // The title is read at send time, not when collection started.
        _routeToMaintenanceEvent.send(_toolbarTitle.value)
    }
}
