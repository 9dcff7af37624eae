/*
 * Serves prebuilt configs from a fixed map keyed by each AddressCountry's string code. Unknown
 * codes fall back to the rest-of-world entry, which is always in the map, so the lookup never
 * returns null.
 */
package com.evtetec.wdpro.profile_ui.model.address_form

import com.evtetec.wdpro.profile_ui.model.address_form.AddressCountryConfig.AddressCountry

class DefaultAddressCountryConfigProvider : AddressCountryConfigProvider {

    /**
     * The UK entry reuses the GB preset but overrides its country code to UK.
     */
    private val configs = mapOf(
        AddressCountry.US.toString() to AddressCountryConfig.USConfigBuilder.build(),
        AddressCountry.CA.toString() to AddressCountryConfig.CAConfigBuilder.build(),
        AddressCountry.UK.toString() to AddressCountryConfig.UKConfigBuilder.withCountryCode(AddressCountry.UK).build(),
        AddressCountry.GB.toString() to AddressCountryConfig.UKConfigBuilder.build(),
        AddressCountry.REST_OF_WORLD.toString() to AddressCountryConfig.restOfTheWorldConfigBuilder.build()
    )

    override fun getCountryConfigByCode(countryCode: String) = configs[countryCode]
        ?: configs[AddressCountry.REST_OF_WORLD.toString()]!!
}
