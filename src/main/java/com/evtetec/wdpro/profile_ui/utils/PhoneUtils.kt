/*
 * Connects a country picker to a phone text field and formats numbers for display. Validators for
 * both setup paths come from PhoneNumberValidatorFactory for a country code.
 * getCountriesWithDialCodes feeds the picker from a string array resource, and setPhoneNumber
 * shows stored numbers through formatPhoneNumber.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import android.content.res.Resources
import android.text.TextWatcher
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.ui.validation.PhoneNumberValidatorFactory
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.support.input.ValidatedTextField
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumberPicker
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import java.text.MessageFormat

object PhoneUtils {

    private const val COUNTRY_NAME_INDEX = 1
    private const val COUNTRY_CODE_INDEX = 0
    private const val COUNTRY_DIAL_CODE_INDEX = 2

    @JvmStatic
    fun addEntryChangeListener(context: Context, countryPicker: InternationalPhoneNumberPicker, numberPhoneTextField: ValidatedTextField, inputChangeListener: TextWatcher) {
        countryPicker.addSelectionChangeListener {
            // Cleared first so the previous country's rule does not linger; a null or empty code
            // leaves no validator.
            numberPhoneTextField.clearValidators()

            val countryCode: String? = (it as UICountry).getCountryCode()?.takeUnless { it.isEmpty() }

            countryCode?.let {
                numberPhoneTextField.addValidator(PhoneNumberValidatorFactory.getValidator(context, it))
                numberPhoneTextField.displayValidationStatus()
            }

            // Called with null so the listener runs after each country change even though the text
            // did not change.
            inputChangeListener.afterTextChanged(null)
        }
    }

    @JvmStatic
    fun formatPhoneNumber(number: String?, context: Context): String? {
        number?.let {
            // Only numbers exactly max_length_phone long are reformatted; if that is 10,
            // 4075551234 becomes (407) 555-1234. Other lengths, and null, are returned unchanged.
            if (it.length == context.resources.getInteger(R.integer.max_length_phone)) {
                val (part1, part2, part3) = Triple(it.substring(0, 3), it.substring(3, 6), it.substring(6))
                return MessageFormat("({0}) {1}-{2}").format(arrayOf(part1, part2, part3))
            } else {
                return it
            }
        }

        return number
    }

    @JvmStatic
    fun getCountriesWithDialCodes(resources: Resources): List<UICountry> {
        return resources.getStringArray(R.array.profile_country_codes_names_and_prefixes).map {
            // Entries are "code|name|prefix". Fewer than three parts throws, and extra parts are
            // ignored.
            val (code, name, dialPrefix) = it.split("|")
            UICountry(code, name, dialPrefix)
        }
    }

    @JvmStatic
    fun setPhoneNumber(context: Context, countryPicker: InternationalPhoneNumberPicker, phoneField: ValidatedTextField, phone: Phone?, countryCode: String?) {
        var selectedCountryCode: String? = countryCode

        // The phone's own country code wins over the argument. With a null phone the text is left
        // alone and the argument code is used.
        phone?.let {
            phoneField.setText(formatPhoneNumber(it.number, context))
            phoneField.tag = it
            selectedCountryCode = (it.countryCode ?: countryCode)
        }

        countryPicker.setSelectedCountryByCountryCode(selectedCountryCode)
        // This adds without clearing, so any validators already on the field stay.
        phoneField.addValidator(PhoneNumberValidatorFactory.getValidator(context, selectedCountryCode))
        phoneField.displayValidationStatus()
    }
}
