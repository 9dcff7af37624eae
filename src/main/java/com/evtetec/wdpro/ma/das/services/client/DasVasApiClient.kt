/*
 * Declares the API client as a set of accessors, each returning one endpoint resource. Callers
 * reach every endpoint through one injected object; for example, the booking repository chains
 * entitlementV2Resource() to createBooking.
 */
package com.evtetec.wdpro.ma.das.services.client

import com.evtetec.wdpro.ma.das.services.client.availability.AvailabilityResource
import com.evtetec.wdpro.ma.das.services.client.availabilityv2.AvailabilityV2Resource
import com.evtetec.wdpro.ma.das.services.client.availabilityv3.AvailabilityV3Resource
import com.evtetec.wdpro.ma.das.services.client.eligibility.EligibilityResource
import com.evtetec.wdpro.ma.das.services.client.entitlement.EntitlementResource
import com.evtetec.wdpro.ma.das.services.client.entitlementv2.EntitlementV2Resource
import com.evtetec.wdpro.ma.das.services.client.party.PartyResource

/***
 * DAS's API client interface.
 * This a wrapper/proxy for the DAS endpoints.
 *
 */

interface DasVasApiClient {
    fun availabilityResource(): AvailabilityResource
    fun availabilityV2Resource(): AvailabilityV2Resource
    fun availabilityV3Resource(): AvailabilityV3Resource
    fun eligibilityResource(): EligibilityResource
    fun entitlementResource(): EntitlementResource
    fun partyResource(): PartyResource
    /**
     * The booking repository uses this resource, calling createBooking and reading only the
     * response status code.
     */
    fun entitlementV2Resource(): EntitlementV2Resource
}
