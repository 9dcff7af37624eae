/*
 * Float label picker over PhoneCountryEntry items, showing each entry's dial code through a
 * formatted placeholder string and allowing selection either by entry or by country code.
 */
package com.evtetec.wdpro.paymentsui.view

import android.content.Context
import android.util.AttributeSet
import com.evtetec.wdpro.support.SupportResourceStrings
import com.evtetec.wdpro.support.international_phone_numbers.PhoneCountryEntry

/**
 * Float label input for selecting a International Phone Number from a list
 */
class PhoneCodePickerFloatLabelInput(context: Context, attrs: AttributeSet) : FloatLabelPickerInput<PhoneCountryEntry>(context, attrs) {

    override fun formatEntryLabel(entry: PhoneCountryEntry): String {
        return formatDialCodePlaceholder(entry.dialCode)
    }

    /**
     * An empty dial code yields an empty label instead of a formatted placeholder.
     */
    private fun formatDialCodePlaceholder(dialCode: String) =
        if (dialCode.isNullOrEmpty()) ""
        else context.getString(SupportResourceStrings.dsl_country_code_placeholder, dialCode)

    fun setSelectedCountry(country: PhoneCountryEntry) {
        // Selects the index of the first entry equal to country; if none matches, the selection is
        // left unchanged.
        for (entry in getEntries().indices) {
            if (getEntries().get(entry) == country) {
                setSelection(entry)
                break
            }
        }
    }

    fun setSelectedCountryByCountryCode(countryCode: String) {
        for (phoneCode in getEntries()) {
            // The comparison ignores case, so "us" matches an entry coded "US"; setSelectedCountry
            // then finds that entry's index again by equality.
            if (phoneCode.countryCode.equals(countryCode, ignoreCase = true)) {
                setSelectedCountry(phoneCode)
                break
            }
        }
    }
}
