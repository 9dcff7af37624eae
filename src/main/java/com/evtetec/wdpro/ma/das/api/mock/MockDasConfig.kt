/*
 * Configures MockDasApi: the destination selects the fixed facility list, and each nullable error,
 * when set, forces the matching failure.
 */
package com.evtetec.wdpro.ma.das.api.mock

import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentError

data class MockDasConfig(
    val mockDestination: MockDestination,
    val eligibilityServiceError: DasError? = null,
    val availabilityServiceError: DasError? = null,
    val assetError: DasContentError? = null
) {
    enum class MockDestination {
        WDW,
        DLR
    }
}
