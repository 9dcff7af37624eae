/*
 * Maps a country code string to its address form rules.
 */
package com.evtetec.wdpro.profile_ui.model.address_form

interface AddressCountryConfigProvider {
    fun getCountryConfigByCode(countryCode: String): AddressCountryConfig?
}
