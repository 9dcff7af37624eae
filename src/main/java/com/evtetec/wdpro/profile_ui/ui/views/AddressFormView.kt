/*
 * A vertical address entry form is inflated from a layout, and its fields are reconfigured
 * whenever a country is chosen. A country choice comes from the picker, from
 * populateWithExistingAddress or from setCountryField, and reaches onCountryChanged. That method
 * gets an AddressCountryConfig from the provider and resets the filters, visibility, validators
 * and text watchers of the address, region, postal code and phone fields. The fieldsToValidate set
 * is shared state: fields join or leave it as they are shown or hidden, and isFormValid, the
 * accessibility error text and getAddress all read it. One shared TextWatcher reports current
 * validity to the registered AddressFormChangeListener after each edit, and getCurrentAddressInput
 * builds an Address from the field texts.
 */
package com.evtetec.wdpro.profile_ui.ui.views

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.analytics.AnalyticsHelper
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.Country
import com.evtetec.wdpro.profile_ui.model.address_form.AddressCountryConfig
import com.evtetec.wdpro.profile_ui.model.address_form.AddressCountryConfigProvider
import com.evtetec.wdpro.profile_ui.model.address_form.DefaultAddressCountryConfigProvider
import com.evtetec.wdpro.profile_ui.ui.input.CanadaProvincePickerTextField
import com.evtetec.wdpro.profile_ui.ui.input.CountryPickerTextField
import com.evtetec.wdpro.profile_ui.ui.input.StatePickerTextField
import com.evtetec.wdpro.profile_ui.ui.input.filter.ProfileRegexInputFilter
import com.evtetec.wdpro.profile_ui.ui.validation.PhoneNumberValidatorFactory
import com.evtetec.wdpro.profile_ui.ui.validation.PostalCodeInputFilter
import com.evtetec.wdpro.profile_ui.utils.AbstractPostalCodeTextWatcher
import com.evtetec.wdpro.profile_ui.utils.CanadaZipCodeFormattingTextWatcher
import com.evtetec.wdpro.profile_ui.utils.PhoneUtils
import com.evtetec.wdpro.profile_ui.utils.UkPostalCodeFormattingTextWatcher
import com.evtetec.wdpro.service.model.Address
import com.evtetec.wdpro.service.model.Phone
import com.evtetec.wdpro.support.input.FloatLabelTextField
import com.evtetec.wdpro.support.input.SelectionPickerField
import com.evtetec.wdpro.support.input.ValidatedTextField
import com.evtetec.wdpro.support.input.filter.AlphanumericTextFilter
import com.evtetec.wdpro.support.input.validation.RegexValidator
import com.evtetec.wdpro.support.input.validation.EmptyValidator
import com.evtetec.wdpro.support.international_phone_numbers.InternationalPhoneNumbersView
import com.google.common.base.Strings
import app.tracking.ActivityTracking
import java.util.Locale

open class AddressFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The billing and shipping strings are passed as the address type to the builder;
         * getAddress uses BILLING_TYPE when no type is given.
         */
        const val BILLING_TYPE = "BILLING"
        const val SHIPPING_TYPE = "SHIPPING"
        /**
         * Used only by zipListener for worldwide postal codes: below 3 characters the zip field's
         * invalid state is not shown on focus.
         */
        const val MINIMUM_LENGTH_TO_VALIDATE = 3
    }

    @JvmField
    protected var hideAddressLineThreeField = false
    /**
     * These nullable view fields are assigned in initViews during construction, so they hold views
     * for the rest of the object's life when the layout contains the matching ids; many methods
     * below dereference them with !!.
     */
    @JvmField
    protected var addressCountryPickerField: CountryPickerTextField? = null
    @JvmField
    protected var addressLineOneField: FloatLabelTextField? = null
    @JvmField
    protected var addressLineTwoField: FloatLabelTextField? = null
    @JvmField
    protected var addressLineThreeField: FloatLabelTextField? = null
    @JvmField
    protected var cityField: FloatLabelTextField? = null
    @JvmField
    protected var statePickerField: StatePickerTextField? = null
    @JvmField
    protected var provincePickerField: CanadaProvincePickerTextField? = null
    @JvmField
    protected var countyField: FloatLabelTextField? = null
    @JvmField
    protected var stateOrTerritoryField: FloatLabelTextField? = null
    @JvmField
    protected var zipField: FloatLabelTextField? = null
    @JvmField
    protected var internationalPhoneNumbersView: InternationalPhoneNumbersView? = null
    /**
     * Read only when a tracked picker selection happens, so it may be set after the track* methods
     * are called; while it is null, tracking is skipped.
     */
    var analyticsHelper: AnalyticsHelper? = null
    /**
     * There is a single listener slot; it gets the result of isFormValid after each watched edit
     * and after each country configuration.
     */
    private var changeListener: AddressFormChangeListener? = null
    /**
     * One watcher instance is shared by every watched field, so remove-then-add on the same
     * instance keeps a field from getting it twice when a country is applied repeatedly.
     */
    private val addressChangeListener: AddressChangeListener = AddressChangeListener()
    /**
     * The config source is consulted only inside onCountryChanged, so replacing it affects the
     * next country change, not the fields already configured.
     */
    private var addressCountryConfigProvider: AddressCountryConfigProvider = DefaultAddressCountryConfigProvider()
    /**
     * Kept only so getCurrentAddressInput can copy the existing address id into the rebuilt
     * Address.
     */
    private var existingAddress: Address? = null
    /**
     * Holds the Canadian or UK formatting watcher that is currently attached, so the next country
     * change can detach it before installing another.
     */
    private var postalCodeTextWatcher: AbstractPostalCodeTextWatcher? = null
    /**
     * Set by notValidUSAddress and consumed by displayErrors on the next edit of any watched
     * field.
     */
    private var afterUsAddressError = false
    /**
     * Built at the end of initViews. mutableSetOf keeps insertion order, which sets the order of
     * validation and of accessibility error messages, and a set ignores duplicate adds from
     * repeated country changes.
     */
    private lateinit var fieldsToValidate: MutableSet<ValidatedTextField>

    // Listen to postal codes WorldWide
    private val zipListener =
        object : TextWatcher {

            // Nothing happens after the edit; the work is split between the two callbacks below.
            override fun afterTextChanged(s: Editable?) = Unit

            // Shown-on-focus is cleared before every edit and turned back on only when the text
            // holds at least MINIMUM_LENGTH_TO_VALIDATE characters after that edit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                zipField!!.setIsNotValidShownOnFocus((s?.length ?: 0) >= MINIMUM_LENGTH_TO_VALIDATE)

            // This runs before onTextChanged within one edit. Typing "AB" then "C" turns the flag
            // off and then on again at length 3, while deleting back to "AB" leaves it off.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = zipField!!.setIsNotValidShownOnFocus(false)
        }

    /**
     * The live set is returned, not a copy, so callers see fields added or removed by later
     * country changes or by setMobilePhone.
     */
    fun getFieldsToValidate(): Collection<ValidatedTextField> {
        return fieldsToValidate
    }

    /**
     * The valid argument is the result of isFormValid at the moment of notification, computed over
     * whatever fields the set holds then.
     */
    interface AddressFormChangeListener {
        fun onAddressChanged(valid: Boolean)
    }

    /**
     * The orientation is set before the layout is inflated into this LinearLayout, and all views
     * are wired during construction.
     */
    init {
        orientation = LinearLayout.VERTICAL
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below can locate them.
        inflater.inflate(R.layout.form_address, this, true)

        addressCountryPickerField = findViewById<CountryPickerTextField>(R.id.txt_country).apply {
            addValidator(EmptyValidator())
            // The country is applied before the other fields are cleared. clearFields runs on
            // every entry change, including one whose entry is not a Country, and it leaves the
            // country picker itself untouched.
            addOnEntryChangeListener { entry ->
                if (entry is Country) {
                    this@AddressFormView.onCountryChanged(entry.code)
                }
                this@AddressFormView.clearFields()
            }
            setFloatLabelTextFieldStyle(this)
        }

        // Address line one is required: EmptyValidator rejects blank input, and the regex adds its
        // own rule; the input type capitalizes each word.
        addressLineOneField = findViewById<FloatLabelTextField>(R.id.txt_address_line_first).apply {
            addValidator(EmptyValidator())
            addValidator(RegexValidator(context.getString(R.string.regex_empty_or_at_least_one_letter)))
            editText.inputType =
                (InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_CLASS_TEXT)
            setFloatLabelTextFieldStyle(this)
        }

        // Line two has only the regex validator and no EmptyValidator, so it is optional.
        addressLineTwoField = findViewById<FloatLabelTextField>(R.id.txt_address_line_second).apply {
            addValidator(RegexValidator(context.getString(R.string.regex_empty_or_at_least_one_letter)))
            setFloatLabelTextFieldStyle(this)
        }

        // Line three gets styling only, with no validators; it still joins the validation set
        // below.
        addressLineThreeField = findViewById<FloatLabelTextField>(R.id.txt_address_line_third).apply {
            setFloatLabelTextFieldStyle(this)
        }

        // The city regex validator carries its own error message, so a city that fails the regex
        // reports a different text from a blank city.
        cityField = findViewById<FloatLabelTextField>(R.id.txt_city).apply {
            addValidator(EmptyValidator())
            val requiredValidator = RegexValidator(context.getString(R.string.regex_city_min_char))
            requiredValidator.setErrorMessage(context.getString(R.string.reg_city_name_min_char))
            addValidator(requiredValidator)
            setFloatLabelTextFieldStyle(this)
        }

        // The same two styles as setFloatLabelTextFieldStyle are applied directly here.
        statePickerField = findViewById<StatePickerTextField>(R.id.txt_state).apply {
            addValidator(EmptyValidator())
            setEditTextStyle(R.style.TWDCFont_Light_B2_D)
            setLabelStyle(R.style.TWDCFont_Light_C2_L)
        }

        provincePickerField = findViewById<CanadaProvincePickerTextField>(R.id.txt_canada_province).apply {
            addValidator(EmptyValidator())
            setFloatLabelTextFieldStyle(this)
        }

        countyField = findViewById<FloatLabelTextField>(R.id.txt_county).apply {
            setFloatLabelTextFieldStyle(this)
        }

        stateOrTerritoryField = findViewById<FloatLabelTextField>(R.id.txt_territory).apply {
            setFloatLabelTextFieldStyle(this)
        }

        // The zip field starts with a phone keypad and a PostalCodeInputFilter; assigning
        // editText.filters replaces any filters from the layout. The Canadian, UK and worldwide
        // configs switch it to text input, and the US config keeps the keypad.
        zipField = findViewById<FloatLabelTextField>(R.id.txt_zip).apply {
            editText.inputType = InputType.TYPE_CLASS_PHONE
            editText.filters = arrayOf<InputFilter>(PostalCodeInputFilter())
            setFloatLabelTextFieldStyle(this)
        }

        // Every part of the phone view starts hidden; setMobilePhone reveals the mobile number.
        // The mobile country list comes from PhoneUtils with a country code string as the second
        // argument, and edits to the mobile number feed the shared watcher.
        internationalPhoneNumbersView = findViewById<InternationalPhoneNumbersView>(R.id.international_form_view).apply {
            setMobileNumberVisible(false)
            setHomeNumberVisible(false)
            setTitleVisible(false)
            setMobileCountries(
                PhoneUtils.getCountriesWithDialCodes(resources),
                context.getString(R.string.country_code))
            addMobileNumberTextWatcher(addressChangeListener)
        }

        // The initial validation set holds seven fields. The province, territory and mobile number
        // fields are added later, by country config or setMobilePhone.
        fieldsToValidate = mutableSetOf(
            addressCountryPickerField!!,
            addressLineOneField!!,
            addressLineTwoField!!,
            addressLineThreeField!!,
            cityField!!,
            zipField!!,
            statePickerField!!)

        // Each field in the initial set reports edits through the shared watcher; fields added
        // later attach it themselves.
        for (editableField in fieldsToValidate) {
            editableField.editText.addTextChangedListener(addressChangeListener)
        }
    }

    private fun setFloatLabelTextFieldStyle(floatLabelTextField: ValidatedTextField) {
        floatLabelTextField.setEditTextStyle(R.style.TWDCFont_Light_B2_D)
        floatLabelTextField.setLabelStyle(R.style.TWDCFont_Light_C2_L)
    }

    /**
     * An empty set counts as valid; otherwise the loop stops at the first invalid field. Hidden
     * fields removed from the set therefore never block a valid result.
     */
    fun isFormValid(): Boolean {
        if (fieldsToValidate == null || fieldsToValidate.isEmpty()) {
            return true
        }
        for (field in fieldsToValidate) {
            if (!field.isValid) {
                return false
            }
        }
        return true
    }

    /**
     * For each invalid field, in set order, the alert prefix resource is appended and then that
     * field's error message, so nothing is appended when every field is valid.
     */
    fun getContentDescriptionForErrorMessages(): String {
        val contentDescriptionBuilder = ContentDescriptionBuilder(context)

        for (field in fieldsToValidate) {
            if (!field.isValid) {
                contentDescriptionBuilder.appendResource(R.string.accessibility_alert_prefix)
                contentDescriptionBuilder.appendText(field.errorMessage)
            }
        }

        return contentDescriptionBuilder.toString()
    }

    @JvmOverloads
    fun getAddress(type: String? = BILLING_TYPE): Address? {
        return if (isFormValid()) {
            getCurrentAddressInput(type)
        } else {
            null
        }
    }

    /**
     * Subclasses that override this without calling super skip the whole per-country
     * configuration.
     */
    protected open fun onCountryChanged(countryCode: String) {
        val config = addressCountryConfigProvider.getCountryConfigByCode(countryCode)
        applyAddressCountryConfig(config)
    }

    /**
     * Filters are cleared first because every field below gets filters added on each country
     * change, and clearing keeps the previous country's limits from sitting beside the new ones.
     * The region and zip steps change fieldsToValidate before the final notification, so the
     * listener's validity reflects the new country's field set.
     */
    private fun applyAddressCountryConfig(countryConfig: AddressCountryConfig) {
        //Clear all the filters
        clearFilters()

        //configuration to the UI lines one two and three
        val regexAddressValidCharacters = context.getString(R.string.regex_address_valid_chars)
        addressLineOneField?.addFilter(ProfileRegexInputFilter(regexAddressValidCharacters))
        addressLineOneField?.addFilter(InputFilter.LengthFilter(countryConfig.addressLineOneLimit))
        addressLineTwoField?.addFilter(ProfileRegexInputFilter(regexAddressValidCharacters))
        addressLineTwoField?.addFilter(InputFilter.LengthFilter(countryConfig.addressLineTwoLimit))
        addressLineThreeField?.addFilter(ProfileRegexInputFilter(regexAddressValidCharacters))
        addressLineThreeField?.addFilter(InputFilter.LengthFilter(countryConfig.addressLineThreeLimit))

        //Configuration to the city field
        val regexCityValidCharacters = context.getString(R.string.regex_city_valid_chars)
        cityField?.addFilter(ProfileRegexInputFilter(regexCityValidCharacters))
        cityField?.addFilter(InputFilter.LengthFilter(countryConfig.cityLimit))

        //Configuration to the State field
        applyCountryConfigToStateField(countryConfig)

        //Configuration to the Province Field
        applyCountryConfigToProvinceField(countryConfig)

        //Configuration to the County field
        applyCountryConfigToCountyField(countryConfig)

        //Configuration to the Territory field
        applyCountryConfigToTerritoryField(countryConfig)

        //Configuration to the ZIP field
        applyCountryConfigToZipField(countryConfig)

        internationalPhoneNumbersView?.apply {
            // The phone validator is rebuilt each time. It follows the phone picker's selected
            // country when one is chosen and falls back to the config's country code otherwise;
            // for example, with Canada as the address country and no phone country picked, the
            // Canadian code is used.
            mobileNumberField!!.addFilter(InputFilter.LengthFilter(countryConfig.phoneLimit))
            mobileNumberField!!.clearValidators()
            mobileNumberField!!.addValidator(PhoneNumberValidatorFactory.getValidator(context, mobileNumberCountry?.code ?: countryConfig.countryCode.toString()))
        }

        // The listener is notified even when no text changed, since visibility and validators may
        // have changed the result.
        changeListener?.onAddressChanged(isFormValid())
    }

    /**
     * The county filters are added whether or not the county is shown, and the county never joins
     * the validation set, so it does not affect isFormValid.
     */
    private fun applyCountryConfigToCountyField(countryConfig: AddressCountryConfig) {
        //Configuration to the County field
        val regexStateValidCharacters = context.getString(R.string.regex_state_valid_chars)
        countyField?.addFilter(ProfileRegexInputFilter(regexStateValidCharacters))
        countyField?.addFilter(InputFilter.LengthFilter(countryConfig.stateProvidenceCountyLimit))
        if (countryConfig.isCountyFieldVisible) {
            countyField?.visibility = VISIBLE
            countyField?.setIsNotValidShownOnFocus(false)
        } else {
            countyField?.visibility = GONE
        }
    }

    /**
     * The watcher is removed first, so the visible branch, which re-adds it, never registers it
     * twice. The focus listener shows the validation status on both gaining and losing focus.
     */
    private fun applyCountryConfigToProvinceField(countryConfig: AddressCountryConfig) {
        provincePickerField?.apply {
            editText.removeTextChangedListener(addressChangeListener)
            if (countryConfig.isProvincePickerFieldVisible) {
                visibility = VISIBLE
                fieldsToValidate.add(this)
                editText.addTextChangedListener(addressChangeListener)
                addValidator(EmptyValidator())
                setIsNotValidShownOnFocus(true)
                setEditTextOnFocusChangeListener(View.OnFocusChangeListener { _, _ -> displayValidationStatus() })
            } else {
                visibility = GONE
                fieldsToValidate.remove(this)
            }
        }
    }

    /**
     * The state picker joins or leaves the validation set with its visibility; the remove-then-add
     * on the watcher avoids duplicate registration across country changes.
     */
    private fun applyCountryConfigToStateField(countryConfig: AddressCountryConfig) {
        statePickerField?.editText?.removeTextChangedListener(addressChangeListener)
        if (countryConfig.isStateFieldVisible) {
            statePickerField?.visibility = VISIBLE
            fieldsToValidate.add(statePickerField!!)
            statePickerField?.editText?.addTextChangedListener(addressChangeListener)
        } else {
            statePickerField?.visibility = GONE
            fieldsToValidate.remove(statePickerField!!)
        }

        // Only for the US is the state error message and focus behaviour set: on focus change the
        // status is displayed and shown-on-focus follows the focus state.
        if (getLocaleByCountryCode(countryConfig.countryCode.toString()) == Locale.US) {
            statePickerField?.addValidator(EmptyValidator())
            statePickerField?.setErrorMessage(context.getString(R.string.us_state_code_validation_error))
            statePickerField?.setEditTextOnFocusChangeListener(View.OnFocusChangeListener { _, isFocused ->
                statePickerField?.displayValidationStatus()
                statePickerField?.setIsNotValidShownOnFocus(isFocused)
            })
        }
        statePickerField?.refreshFloatingLabel()
    }

    /**
     * Alphanumeric and length filters are added whether or not the field is visible; visibility
     * alone decides membership in the validation set.
     */
    private fun applyCountryConfigToTerritoryField(countryConfig: AddressCountryConfig) {
        stateOrTerritoryField?.addFilter(AlphanumericTextFilter())
        stateOrTerritoryField?.addFilter(InputFilter.LengthFilter(countryConfig.stateProvidenceCountyLimit))
        stateOrTerritoryField?.editText?.removeTextChangedListener(addressChangeListener)
        if (countryConfig.isStateOrTerritoryFieldVisible) {
            stateOrTerritoryField?.visibility = VISIBLE
            fieldsToValidate.add(stateOrTerritoryField!!)
            stateOrTerritoryField?.editText?.addTextChangedListener(addressChangeListener)
        } else {
            stateOrTerritoryField?.visibility = GONE
            fieldsToValidate.remove(stateOrTerritoryField!!)
        }

        // For any country other than the US, an empty territory is allowed, and validate() runs at
        // once, so a blank optional field counts as valid straight away.
        if (getLocaleByCountryCode(countryConfig.countryCode.toString()) != Locale.US) {
            stateOrTerritoryField?.setEmptyAllowed(true)
            stateOrTerritoryField?.validate()
        }
    }

    /**
     * The zip filters and validators are rebuilt for each country. Both the formatting watcher and
     * zipListener are detached before the branch picks which one, if any, to attach, so switching
     * from Canada to another country leaves no Canadian formatter behind.
     */
    private fun applyCountryConfigToZipField(countryConfig: AddressCountryConfig) {
        zipField!!.addFilter(PostalCodeInputFilter())
        zipField!!.addFilter(InputFilter.LengthFilter(countryConfig.zipCodeLength))

        // Validators are rebuilt per country so the previous country's postal regex never lingers.
        // EmptyValidator is re-added for every country.
        zipField!!.clearValidators()
        zipField!!.addValidator(EmptyValidator())// add required/not empty validator to all
        zipField!!.editText!!.removeTextChangedListener(postalCodeTextWatcher)
        zipField!!.editText!!.removeTextChangedListener(zipListener)

        val locale = getLocaleByCountryCode(countryConfig.countryCode.toString())
        // For the US, the zip field is removed and added again so the ordered set puts it last.
        // The US branch attaches no watcher, so the minimum-length rule of zipListener does not
        // apply here.
        if (locale == Locale.US) {
            //REMOVE/ADD TO MOVE TO LAST FIELD OF FORM
            fieldsToValidate.remove(zipField!!)
            fieldsToValidate.add(zipField!!)
            val usZipCodeRegex = resources.getString(R.string.regex_us_ca_postalcode)
            zipField!!.addValidator(RegexValidator(usZipCodeRegex))
            zipField!!.editText!!.hint = context.getString(R.string.title_zip)
            zipField!!.setLabel(context.getString(R.string.title_zip))
            zipField!!.setErrorMessage(context.getString(R.string.zip_validation_error))
        } else if (locale == Locale.CANADA) {
            zipField!!.editText!!.inputType = InputType.TYPE_CLASS_TEXT
            zipField!!.editText!!.hint = context.getString(R.string.postal_code_req)
            zipField!!.setLabel(context.getString(R.string.postal_code_req))
            zipField!!.setErrorMessage(context.getString(R.string.postal_code_validation_error))
            zipField!!.addFilter(InputFilter.AllCaps())
            val caZipCodeRegex = resources.getString(R.string.regex_ca_postalcode)
            zipField!!.addValidator(RegexValidator(caZipCodeRegex))
             postalCodeTextWatcher = CanadaZipCodeFormattingTextWatcher(zipField!!.editText,
                     resources.getInteger(R.integer.max_postalcode_canada))
            zipField!!.editText!!.addTextChangedListener(postalCodeTextWatcher!!)
        } else if (locale == Locale.UK) {
            zipField!!.editText!!.inputType = InputType.TYPE_CLASS_TEXT
            zipField!!.editText!!.hint = context.getString(R.string.postal_code_req)
            zipField!!.setLabel(context.getString(R.string.postal_code_req))
            zipField!!.setErrorMessage(context.getString(R.string.postal_code_validation_error))
            zipField!!.addFilter(InputFilter.AllCaps())
            val ukZipCodeRegex = resources.getString(R.string.regex_uk_postalcode)
            zipField!!.addValidator(RegexValidator(ukZipCodeRegex))
            postalCodeTextWatcher = UkPostalCodeFormattingTextWatcher(zipField!!.editText,
                    resources.getInteger(R.integer.max_postalcode_uk))
            zipField!!.editText!!.addTextChangedListener(postalCodeTextWatcher!!)
        } else if (locale == null) {//WW
            zipField!!.editText!!.inputType = InputType.TYPE_CLASS_TEXT
            zipField!!.editText!!.hint = context.getString(R.string.postal_code_req)
            zipField!!.setLabel(context.getString(R.string.postal_code_req))
            zipField!!.setErrorMessage(context.getString(R.string.postal_code_validation_error))
            val wwZipCodeRegex = resources.getString(R.string.regex_worldwide_postalcode)
            zipField!!.addValidator(RegexValidator(wwZipCodeRegex))
            zipField!!.editText!!.addTextChangedListener(zipListener)// shows the validation state only once enough characters are typed

        }
        // The label text may have changed above, so the floating label is refreshed last.
        zipField!!.refreshFloatingLabel()
    }

    /**
     * The region value is stored before the country is applied. US addresses match the two- or
     * three-letter ISO code, for example "US" or "USA"; Canada and the UK match only
     * Locale.CANADA.country and Locale.UK.country, which is "GB".
     */
    open fun populateWithExistingAddress(address: Address, countryCode: String?) {
        existingAddress = address
        if (address.country != null) {
            if (address.stateOrProvince != null) {
                if (Locale.US.country.equals(address.country, ignoreCase = true) || Locale.US.isO3Country.equals(address.country, ignoreCase = true)) {
                    statePickerField?.setSelectedStateByCode(address.stateOrProvince!!)
                } else if (Locale.CANADA.country.equals(address.country, ignoreCase = true)) {
                    provincePickerField?.setSelectedProvinceByCode(address.stateOrProvince!!)
                } else if (Locale.UK.country.equals(address.country, ignoreCase = true)) {
                    countyField?.text = address.stateOrProvince ?: ""
                } else {
                    stateOrTerritoryField?.text = address.stateOrProvince
                }
            }
            addressCountryPickerField?.setSelectedCountryByCode(address.country!!)
            // The config is applied explicitly from the address country. Without one, a non-empty
            // countryCode argument is used; when both are absent, no country config is applied.
            onCountryChanged(address.country!!)

        } else if (!TextUtils.isEmpty(countryCode)) {
            addressCountryPickerField?.setSelectedCountryByCode(countryCode!!)
            onCountryChanged(countryCode)
        }

        // Address lines, postal code and city are written after the country config; null parts
        // become empty text.
        addressLineOneField?.text = address.line1 ?: ""
        addressLineTwoField?.text = address.line2 ?: ""
        addressLineThreeField?.text = address.line3 ?: ""

        zipField?.text = address.postalCode ?: ""
        cityField?.text = address.city ?: ""
    }

    // Moves focus from the city field to the visible region field on the keyboard's next action
    private inner class OnKeyboardNextActionListener : TextView.OnEditorActionListener{

        /**
         * Reset on every call, so only an action that actually moved focus reports handled.
         */
        private var handled = false

        /**
         * Focus goes to the first visible region field, in the order state, province, county,
         * territory. Returning false for other actions or focus states leaves the default editor
         * handling in place.
         */
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            handled = false
                if (actionId == EditorInfo.IME_ACTION_NEXT && cityField!!.editText.isFocused) {

                    if (statePickerField!!.visibility == View.VISIBLE) {
                        requestFocusAndSetHandled(statePickerField!!.editText)
                    } else if (provincePickerField!!.visibility == View.VISIBLE) {
                        requestFocusAndSetHandled(provincePickerField!!.editText)
                    } else if (countyField!!.visibility == View.VISIBLE) {
                        requestFocusAndSetHandled(countyField!!.editText)
                    } else if (stateOrTerritoryField!!.visibility == View.VISIBLE) {
                        requestFocusAndSetHandled(stateOrTerritoryField!!.editText)
                    }
                }
            return handled
        }

        fun requestFocusAndSetHandled(view: View){
            view.requestFocus()
            handled = true
        }
    }

    /**
     * Matching ignores case: "us" maps to Locale.US, "CA" to Locale.CANADA, and "GB" or "UK" to
     * Locale.UK. Every other code gives null, which the zip setup treats as worldwide.
     */
    private fun getLocaleByCountryCode(code: String): Locale? {
        when {
            Locale.US.country.equals(code, ignoreCase = true) -> return Locale.US
            Locale.CANADA.country.equals(code, ignoreCase = true) -> return Locale.CANADA
            Locale.UK.country.equals(code, ignoreCase = true) || "UK".equals(code, ignoreCase = true) -> return Locale.UK
            else -> return null
        }
    }

    private fun notifyChangeListener() {
        changeListener?.onAddressChanged(isFormValid())
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    fun setAddressChangeListener(changeListener: AddressFormChangeListener?) {
        this.changeListener = changeListener
    }

    /**
     * The billing string becomes a Phone of type "MOBILE"; a null string becomes "" through
     * Strings.nullToEmpty, and the other two arguments are null and false.
     */
    @ActivityTracking
    fun setBillingPhone(billingPhone: String?) = setMobilePhone(Phone(null,
                                                                Strings.nullToEmpty(billingPhone),
                                                                "MOBILE",
                                                                false))


    /**
     * Descendant focus is blocked while the mobile number is made visible and then restored, so
     * showing the field does not move focus into it. The field joins the validation set, which
     * ignores repeats, and gets the shared watcher exactly once. PhoneUtils fills it using the
     * selected address country's code, so a country must be selected first.
     */
    fun setMobilePhone(phone: Phone?) {
        internationalPhoneNumbersView?.apply {
            visibility = VISIBLE
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            setMobileNumberVisible(true)
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            fieldsToValidate.add(this.mobileNumberField!!)
            mobileNumberField!!.editText.removeTextChangedListener(addressChangeListener)
            mobileNumberField!!.editText.addTextChangedListener(addressChangeListener)
            PhoneUtils.setPhoneNumber(this@AddressFormView.context, this.mobileNumberPicker!!, this.mobileNumberField!!, phone, addressCountryPickerField!!.selectedEntry.code)
        }
    }

    /**
     * The city gets the error message, while state and zip get one-time errors with empty text;
     * the flag makes the next watched edit restore their normal validation display.
     */
    fun notValidUSAddress() {
        cityField?.showOneTimeError(context.getString(R.string.validation_address_error))
        statePickerField?.showOneTimeError("")
        zipField?.showOneTimeError("")
        afterUsAddressError = true
    }

    /**
     * The flag is cleared before redisplaying, so only the first edit after notValidUSAddress
     * replaces the one-time errors with the fields' current status.
     */
    private fun displayErrors() {
        if (afterUsAddressError) {
            afterUsAddressError = false
            cityField?.displayValidationStatus()
            statePickerField?.displayValidationStatus()
            zipField?.displayValidationStatus()
        }
    }

    fun hideAddressLineThreeField() {
        hideAddressLineThreeField = true
    }

    /**
     * Takes effect at the next onCountryChanged; fields already configured keep their settings.
     */
    fun setAddressCountryConfigProvider(addressCountryConfigProvider: AddressCountryConfigProvider) {
        this.addressCountryConfigProvider = addressCountryConfigProvider
    }

    /**
     * Error announcements on the province and county are switched off while clearing, then set
     * back to enabled unconditionally. Unlike clearFields, this also clears the country picker.
     */
    fun clearAllFields() {
        enableAccessibilityErrorAlert(false)
        clearFields()
        addressCountryPickerField?.clearWithoutAnnouncingAccessibilityError()
        enableAccessibilityErrorAlert(true)
    }

    /**
     * The country picker is left as it is, because this also runs from the country picker's own
     * change listener.
     */
    private fun clearFields() {
        countyField?.clearWithoutAnnouncingAccessibilityError()
        provincePickerField?.clearWithoutAnnouncingAccessibilityError()
        addressLineOneField?.clearWithoutAnnouncingAccessibilityError()
        addressLineTwoField?.clearWithoutAnnouncingAccessibilityError()
        addressLineThreeField?.clearWithoutAnnouncingAccessibilityError()
        cityField?.clearWithoutAnnouncingAccessibilityError()
        statePickerField?.clearWithoutAnnouncingAccessibilityError()
        stateOrTerritoryField?.clearWithoutAnnouncingAccessibilityError()
        zipField?.clearWithoutAnnouncingAccessibilityError()
        internationalPhoneNumbersView?.mobileNumberField!!.clearWithoutAnnouncingAccessibilityError()
    }

    /**
     * The state and province pickers are not in this list; the filters of every other field,
     * including the mobile number, are dropped before a country's limits are reapplied.
     */
    private fun clearFilters() {
        addressLineOneField?.clearFilters()
        addressLineTwoField?.clearFilters()
        addressLineThreeField?.clearFilters()
        zipField?.clearFilters()
        cityField?.clearFilters()
        stateOrTerritoryField?.clearFilters()
        internationalPhoneNumbersView?.mobileNumberField!!.clearFilters()
        countyField?.clearFilters()
    }

    private fun enableAccessibilityErrorAlert(mustEnable: Boolean) {
        provincePickerField!!.setEnableAnnounceForAccessibilityOnError(mustEnable)
        countyField!!.setEnableAnnounceForAccessibilityOnError(mustEnable)
    }

    /**
     * Selects the country and applies its configuration directly, without depending on the
     * picker's listener.
     */
    fun setCountryField(countryCode: String) {
        addressCountryPickerField!!.setSelectedCountryByCode(countryCode)
        onCountryChanged(countryCode)
    }

    /**
     * Performs no validation: it returns null only when no country is selected. The postal code is
     * taken as typed, while the other texts are trimmed. The region comes from the state picker
     * code for US, the province code for CA, the county text for GB and the territory text
     * otherwise; for example, GB with county "Kent " gives "Kent".
     */
    fun getCurrentAddressInput(addressType: String?): Address? {
        val countryCode = addressCountryPickerField!!.selectedEntry?.code

        if (countryCode == null) {
            return null
        } else {
            val addressBuilder = Address.AddressBuilder()

            addressBuilder.setAddressId(existingAddress?.id)

            addressBuilder.setPostalCode(zipField?.text)
            addressBuilder.setLine1(addressLineOneField?.text?.trim())
            addressBuilder.setLine2(addressLineTwoField?.text?.trim())
            addressBuilder.setLine3(addressLineThreeField?.text?.trim())
            addressBuilder.setType(addressType)
            addressBuilder.setCountry(countryCode)
            addressBuilder.setCity(cityField?.text?.trim())
            if (Locale.US.country.equals(countryCode, ignoreCase = true)) {
                addressBuilder.setStateOrProvince(statePickerField!!.selectedEntry?.code)
            } else if (Locale.CANADA.country.equals(countryCode, ignoreCase = true)) {
                addressBuilder.setStateOrProvince(provincePickerField!!.selectedEntry?.code)
            } else if (Locale.UK.country.equals(countryCode, ignoreCase = true)) {
                addressBuilder.setStateOrProvince(countyField?.text?.trim())
            } else {
                addressBuilder.setStateOrProvince(stateOrTerritoryField?.text?.trim())
            }

            return addressBuilder.build()
        }
    }

    /**
     * Each line gets another length filter. Each country change runs clearFilters on these fields,
     * so call this after the country is set.
     */
    fun setAddressesMaxLength(maxLength: Int) {
        setAddressOneMaxLength(maxLength)
        setAddressTwoMaxLength(maxLength)
        setAddressThreeMaxLength(maxLength)
    }

    fun setAddressOneMaxLength(maxLength: Int) {
        addressLineOneField?.addFilter(InputFilter.LengthFilter(maxLength))
    }

    fun setAddressTwoMaxLength(maxLength: Int) {
        addressLineTwoField?.addFilter(InputFilter.LengthFilter(maxLength))
    }

    fun setAddressThreeMaxLength(maxLength: Int) {
        addressLineThreeField?.addFilter(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Returns null when no country entry is selected.
     */
    open fun getCountryCode(): String? {
        val selectedEntry = addressCountryPickerField?.selectedEntry

        return selectedEntry?.code
    }

    /**
     * Returns "" when the phone picker has no selected country.
     */
    fun getPhoneCountryCode(): String {
        val countryCode = internationalPhoneNumbersView!!.mobileNumberPicker?.selectedCountry?.code
        return countryCode ?: ""
    }

    /**
     * Each call adds another listener, and each non-null country selection then tracks the same
     * action and entries. analyticsHelper is read at selection time.
     */
    @SafeVarargs
    fun trackAnalyticsActionsForCountryPicker(action: String?, vararg contextEntries: Map.Entry<String, String>) {
        addressCountryPickerField!!.addOnEntryChangeListener { t ->
            if (t != null) {
                analyticsHelper?.trackAction(action, *contextEntries)
            }
        }
    }

    /**
     * Adds to the picker's listeners rather than replacing any listener set earlier.
     */
    fun setStateChangeListener(listener: SelectionPickerField.OnEntryChangeListener<*>?) {
        statePickerField!!.addOnEntryChangeListener(listener)
    }

    /**
     * This works like the country-picker tracking, but it listens to state picker selections.
     */
    @SafeVarargs
    fun trackAnalyticsActionsForStatePicker(action: String?, vararg contextEntries: Map.Entry<String, String>) {
        statePickerField!!.addOnEntryChangeListener { t ->
            if (t != null) {
                analyticsHelper?.trackAction(action, *contextEntries)
            }
        }
    }

    /**
     * Listens to the phone country picker; if that picker is absent, nothing is registered.
     */
    @SafeVarargs
    fun trackAnalyticsActionsForCountryCodePicker(action: String?, vararg contextEntries: Map.Entry<String, String>) {
        internationalPhoneNumbersView!!.mobileNumberPicker?.addSelectionChangeListener { t ->
            if (t != null) {
                analyticsHelper?.trackAction(action, *contextEntries)
            }
        }
    }

    /**
     * Only afterTextChanged acts. Pending US-address errors are refreshed first, and then the
     * listener gets the validity computed over the current field set.
     */
    private inner class AddressChangeListener : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            displayErrors()
            notifyChangeListener()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Gives focus to the first address line's input when that field exists.
     */
    fun requestFocusOnAddressLineOne() {
      addressLineOneField?.editText?.requestFocus()
    }
}
