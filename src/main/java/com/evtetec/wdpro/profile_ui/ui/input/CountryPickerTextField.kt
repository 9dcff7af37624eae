/*
 * Loads a country picker at construction from one string array whose entries each hold
 * "|"-separated pieces, builds a Country from each, and preselects the one whose code equals a
 * configured default; a later call selects by code, and an unknown code clears the shown text.
 */
package com.evtetec.wdpro.profile_ui.ui.input

import android.content.Context
import android.util.AttributeSet
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.Country
import com.evtetec.wdpro.support.input.SelectionPickerField

class CountryPickerTextField(context: Context, attrs: AttributeSet?) :
    SelectionPickerField<Country>(context, attrs) {
    init {
        loadCountries(context)
    }

    private fun loadCountries(context: Context) {
        val countryArray =
            resources.getStringArray(R.array.profile_country_codes_names_and_prefixes)
        val defaultCountryCode = resources.getString(R.string.profile_default_country)
        val countryList = ArrayList<Country>(countryArray.size)
        var defaultCountry: Country? = null
        for (countryString in countryArray) {
            // Each entry needs at least three pieces, or the index access throws; the pieces reach
            // Country in the order 1, 0, 2.
            val pieces = countryString.split("|")
            val country = Country(pieces[1], pieces[0], pieces[2])
            if (country.code == defaultCountryCode) {
                defaultCountry = country
            }
            countryList.add(country)
        }
        loadContent(
            countryList.toTypedArray<Country?>(),
            context.getString(R.string.country_dialog_title),
            context
        )
        // Still null, and passed as null, when no entry's code equals the default.
        setSelectedEntry(defaultCountry)
    }

    fun setSelectedCountryByCode(code: String) {
        val country = entries.firstOrNull { c -> c.code == code }
        if (country != null) {
            setSelectedEntry(country)
        } else {
            editText.setText("")
        }
    }
}
