package com.evtetec.wdpro.profile_ui.ui.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.BillingAddress
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.support.international_phone_numbers.UICountry
import java.util.Locale

/**
 * Defines the View for dealing with billing addresses.
 */
public class BillingAddressFormView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AddressFormView(context, attrs, defStyleAttr) {

    init {
        init()
    }

    /**
     * Returns the value of the Phone Number field in the data entry.
     *
     * @return  String containing the phone number data entered by the user.
     */
    private val phone: String
        get() = internationalPhoneNumbersView.getMobileNumberField().getText()

    /**
     * Returns the prefix for the Phone Number, currently selected by the user
     *
     * @return String containing the dialing code, or an empty string if no country is selected.
     */
    private val prefix: String
        get() = internationalPhoneNumbersView.getMobileNumberPicker().selectedCountry?.dialingPrefix() ?: ""

    // City and state share the same length limit. Address lines use a separate billing limit.
    private fun init() {
        cityField.addFilter(InputFilter.LengthFilter(resources.getInteger(R.integer.max_length_city_and_territory)))
        // setFilters replaces any filters already on the EditText with this single length filter.
        stateOrTerritoryField.getEditText().setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    resources.getInteger(R.integer.max_length_city_and_territory)
                )
            )
        )
        setAddressesMaxLength(resources.getInteger(R.integer.max_length_billing_address))
    }

    fun getAddressLine1(): String {
        return addressLineOneField.getText()
    }

    fun getAddressLine2(): String {
        return addressLineTwoField.getText()
    }

    /**
     * Get the billing address entered.

     * @return the billing address entered, or null if no address is available.
     */
    fun getBillingAddress(): BillingAddress? {
        // Returns null whenever the base address is null. Fields are passed in the BillingAddress
        // constructor's positional order.
        val address = getAddress()

        return if (address != null)
            BillingAddress(
                address.country,
                address.line1,
                address.line2,
                address.city,
                address.postalCode,
                address.stateOrProvince
            )
        else
            null

    }

    fun getBillingPhone(): Phone {
        // The prefix is an empty string when no country is picked. The country code comes from the
        // address country picker, not the phone picker.
        val phone = Phone(null, this.phone, "MOBILE", true)
        phone.internationalPrefix = prefix
        phone.countryCode = getCountryCode()
        return phone
    }

    fun getCity(): String {
        return cityField.getText()
    }

    override fun getCountryCode(): String {
        return addressCountryPickerField.getSelectedEntry().code
    }

    fun getPostalCode(): String {
        return zipField.getText()
    }

    fun getStateOrProvince(): String? {
        return if (statePickerField.getText().length > 0) {
            statePickerField.getText()
        } else if (provincePickerField.getText().length > 0) {
            provincePickerField.getText()
        } else null
    }

    override fun onCountryChanged(countryCode: String) {
        super.onCountryChanged(countryCode)
        // The third address line is hidden only for the US, compared case-insensitively, and shown
        // for every other country. The base handling runs first.
        addressLineThreeField.setVisibility(if (countryCode.equals(Locale.US.country, ignoreCase = true)) View.GONE else View.VISIBLE)
    }

    /**
     * Sets the current billing address on the view.

     * @param billingAddress    the billing address to be set.
     */
    fun populateWithExistingBillingAddress(billingAddress: BillingAddress, countryCode: String?) {
        // The billing address is mapped into the positional Address constructor, typed "BILLING".
        // The state comes from billingAddress.state, and the first and sixth arguments are empty
        // strings.
        super.populateWithExistingAddress(
            Address(
                "",
                billingAddress.postalCode,
                billingAddress.state,
                billingAddress.addressLine1,
                billingAddress.addressLine2,
                "",
                "BILLING",
                billingAddress.country,
                billingAddress.city
            ), countryCode
        )
    }
}
