/*
 * Country model whose toString gives its name; the companion looks up a country's code by name in
 * a string-array resource of pipe-separated entries.
 */
package com.evtetec.wdpro.profile_ui.model

import android.content.Context
import com.evtetec.wdpro.profile_ui.R

data class Country(
    val name: String,
    val code: String,
    val dialCode: String? = null
) {
    override fun toString(): String = name

    companion object {
        fun getCountryCode(context: Context, countryName: String): String? {
            val countriesData = context.resources.getStringArray(R.array.profile_country_codes_names_and_prefixes)
            // The name must sit between two pipes, so it cannot match part of a longer name; the
            // code is the text before the first pipe, and null means no entry matched.
            return countriesData.find { it.contains("|$countryName|") }
                ?.split(Regex("\\|"))
                ?.get(0)
        }
    }
}
