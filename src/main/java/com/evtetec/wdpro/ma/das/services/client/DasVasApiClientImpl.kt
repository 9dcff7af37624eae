package com.evtetec.wdpro.ma.das.services.client

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.ma.das.services.client.availability.AvailabilityResourceImpl
import com.evtetec.wdpro.ma.das.services.client.availabilityv2.AvailabilityV2Resource
import com.evtetec.wdpro.ma.das.services.client.availabilityv2.AvailabilityV2ResourceImpl
import com.evtetec.wdpro.ma.das.services.client.availabilityv3.AvailabilityV3ResourceImpl
import com.evtetec.wdpro.ma.das.services.client.eligibility.EligibilityResourceImpl
import com.evtetec.wdpro.ma.das.services.client.entitlement.EntitlementResourceImpl
import com.evtetec.wdpro.ma.das.services.client.entitlementv2.EntitlementV2ResourceImpl
import com.evtetec.wdpro.ma.das.services.client.party.PartyResourceImpl
import com.evtetec.wdpro.ma.services.commons.DeviceTime
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider
import com.evtetec.wdpro.ma.services.environment.MAServicesEnvironment

import javax.inject.Inject

/**
 * Every resource shares one ControllerConfiguration. By default it is built from the other
 * constructor arguments. When config is passed explicitly, the resources use it and not those
 * arguments.
 */
class DasVasApiClientImpl @Inject constructor(
    httpApiClient: HttpApiClient,
    environment: MAServicesEnvironment,
    decoder: Decoder,
    encoder: Encoder,
    deviceTime: DeviceTime,
    interceptorProvider: AuthInterceptorProvider,
    maHeaderProvider: MAHeaderProvider,
    config: ControllerConfiguration = ControllerConfiguration(
        environment, httpApiClient, decoder, encoder, deviceTime, interceptorProvider, maHeaderProvider
    )
) : DasVasApiClient {

    /**
     * Each resource is created once, when the client is constructed, and the accessors below
     * return these same instances. Every caller of a given client therefore shares them. Resources
     * are created in the constructor, so one that fails to construct makes the whole client fail.
     */
    private val availabilityResource: AvailabilityResourceImpl = AvailabilityResourceImpl(config)
    private val availabilityV2Resource = AvailabilityV2ResourceImpl(config)
    private val availabilityV3Resource = AvailabilityV3ResourceImpl(config)
    private val eligibilityResource: EligibilityResourceImpl = EligibilityResourceImpl(config)
    private val entitlementResource: EntitlementResourceImpl = EntitlementResourceImpl(config)
    /**
     * The versioned resources sit beside the originals rather than replacing them. All of them
     * stay reachable through their own accessors.
     */
    private val entitlementV2Resource: EntitlementV2ResourceImpl =
        EntitlementV2ResourceImpl(config)
    private val partyResource: PartyResourceImpl = PartyResourceImpl(config)

    /**
     * It is the API resource for the DAS Availability Endpoint.
     */
    override fun availabilityResource() = availabilityResource

    /**
     * It is the API resource for the DAS availability endpoint for FDS.
     */
    override fun availabilityV2Resource(): AvailabilityV2Resource = availabilityV2Resource

    /**
     * It is the API resource for the DAS availability endpoint for FDS.
     */
    override fun availabilityV3Resource() = availabilityV3Resource

    /**
     * It is the API resource for the DAP Eligibility Endpoint.
     */
    override fun eligibilityResource() = eligibilityResource

    /**
     * It is the API resource for the DAS Entitlement Endpoint.
     */
    override fun entitlementResource() = entitlementResource

    /**
     * It is the API resource for the DAS Party Endpoint.
     */
    override fun partyResource() = partyResource

    /***
     * It is the API resource for the FDS Entitlement Endpoint.
     */
    override fun entitlementV2Resource() = entitlementV2Resource
}
