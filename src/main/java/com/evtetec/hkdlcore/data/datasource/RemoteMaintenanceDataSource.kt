/*
 * Checks whether a feature area is under maintenance by fetching that area's config JSON from the
 * WEBC_STORE domain through NetworkManager. Each MaintenanceDomain maps to a fixed endpoint, and
 * the isMaintenance flag of the parsed MaintenanceResponse becomes the answer.
 */
package com.evtetec.hkdlcore.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.MaintenanceResponse
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import javax.inject.Inject

class RemoteMaintenanceDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    /**
     * This when over the enum is exhaustive, so adding a MaintenanceDomain stops compilation until
     * it gets a path here.
     */
    private fun maintenanceUrl(maintenanceDomain: MaintenanceDomain): String = when (maintenanceDomain) {
        MaintenanceDomain.CORE -> "/hkdl-mobile/core/config.json"
        MaintenanceDomain.PROFILE -> "/hkdl-mobile/profile/config.json"
        MaintenanceDomain.COMMERCE -> "/hkdl-mobile/commerce/config.json"
        MaintenanceDomain.RESERVATION -> "/hkdl-mobile/reservation/config.json"
        MaintenanceDomain.AR -> "/hkdl-mobile/ar/config.json"
        MaintenanceDomain.FULFILLMENT -> "/hkdl-mobile/fulfillment/config.json"
    }

    suspend fun getMaintenance(maintenanceDomain: MaintenanceDomain): Boolean? {
        val result = networkManager.requestWithRetry(
            domain = NetworkDomain.WEBC_STORE,
            endPoint = maintenanceUrl(maintenanceDomain),
            httpMethod = HTTPMethod.GET,
            responseType = MaintenanceResponse::class.java,
            subTypes = MaintenanceResponse::class.java,
        )
        // Returns null on failure, so callers can tell "could not check" apart from a real false;
        // for example, PROFILE with a failed request yields null rather than false.
        return when (result) {
            is HttpResult.Success -> result.data.isMaintenance
            is HttpResult.Failure -> null
        }
    }
}
