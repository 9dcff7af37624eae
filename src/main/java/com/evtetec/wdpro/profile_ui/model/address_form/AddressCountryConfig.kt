/*
 * Holds per-country address form rules: field length limits, phone length bounds, postal code
 * length and which region field to show. Values are staged in the mutable Builder, whose defaults
 * describe the US form. The private constructor copies them into read-only properties, so later
 * edits to the builder leave an already built config unchanged. The companion object hands out
 * preset builders for the US, Canada, the UK and all other countries.
 */
package com.evtetec.wdpro.profile_ui.model.address_form

class AddressCountryConfig private constructor(builder: Builder) {
    enum class AddressCountry(private val countryCode: String) {
        /**
         * toString returns the code given here, and that string is used as the lookup key, so UK
         * and GB are separate keys.
         */
        US("US"), CA("CA"), GB("GB"), UK("UK"), REST_OF_WORLD("");

        override fun toString(): String {
            return countryCode
        }
    }

    val countryCode: AddressCountry
    val addressLineOneLimit: Int
    val addressLineTwoLimit: Int
    val addressLineThreeLimit: Int
    val cityLimit: Int
    val stateProvidenceCountyLimit: Int
    val zipCodeLength: Int
    val phoneLimit: Int
    val phoneMinCharacters: Int
    val phoneMaxCharacters: Int
    val isStateOrTerritoryFieldVisible: Boolean
    val isCountyFieldVisible: Boolean
    val isProvincePickerFieldVisible: Boolean
    val isStateFieldVisible: Boolean

    /**
     * Runs only through Builder.build(), because the constructor is private.
     */
    init {
        countryCode = builder.countryCode
        addressLineOneLimit = builder.addressLineOneLimit
        addressLineTwoLimit = builder.addressLineTwoLimit
        addressLineThreeLimit = builder.addressLineThreeLimit
        cityLimit = builder.cityLimit
        stateProvidenceCountyLimit = builder.stateProvidenceCountyLimit
        zipCodeLength = builder.zipCodeLength
        phoneLimit = builder.phoneLimit
        phoneMinCharacters = builder.phoneMinCharacters
        phoneMaxCharacters = builder.phoneMaxCharacters
        isStateOrTerritoryFieldVisible = builder.stateOrTerritoryFieldVisible
        isCountyFieldVisible = builder.countyFieldVisible
        isProvincePickerFieldVisible = builder.provincePickerFieldVisible
        isStateFieldVisible = builder.stateFieldVisible
    }

    class Builder {
        /**
         * These defaults apply to every preset unless it overrides them. For example, CA keeps the
         * 30-character address lines and the 28-character city limit but changes the postal code
         * length to 8.
         */
        var countryCode = AddressCountry.US
        var addressLineOneLimit = 30
        var addressLineTwoLimit = 30
        var addressLineThreeLimit = 30
        var cityLimit = 28
        var stateProvidenceCountyLimit = 28
        var zipCodeLength = 5
        var phoneLimit = 25
        /**
         * Min and max are separate from phoneLimit, and the defaults give a range of exactly 10
         * characters.
         */
        var phoneMinCharacters = 10
        var phoneMaxCharacters = 10
        /**
         * All four region-field flags start false, and each preset below turns on exactly one of
         * them.
         */
        var stateOrTerritoryFieldVisible = false
        var countyFieldVisible = false
        var provincePickerFieldVisible = false
        var stateFieldVisible = false
        /**
         * Each with-method sets one field and returns the same builder for chaining, so a preset
         * can be overridden in any order and the last call wins.
         */
        fun withCountryCode(addressCountry: AddressCountry): Builder {
            this.countryCode = addressCountry
            return this
        }

        fun withAddressLineOneLimit(addressLineOneLimit: Int): Builder {
            this.addressLineOneLimit = addressLineOneLimit
            return this
        }

        fun withAddressLineTwoLimit(addressLineTwoLimit: Int): Builder {
            this.addressLineTwoLimit = addressLineTwoLimit
            return this
        }

        fun withAddressLineThreeLimit(addressLineThreeLimit: Int): Builder {
            this.addressLineThreeLimit = addressLineThreeLimit
            return this
        }

        fun withCityLimit(cityLimit: Int): Builder {
            this.cityLimit = cityLimit
            return this
        }

        fun withStateProvidenceCountyLimit(stateProvidenceCountyLimit: Int): Builder {
            this.stateProvidenceCountyLimit = stateProvidenceCountyLimit
            return this
        }

        fun withZipCodeLength(zipCodeLength: Int): Builder {
            this.zipCodeLength = zipCodeLength
            return this
        }

        fun withPhoneLimit(phoneLimit: Int): Builder {
            this.phoneLimit = phoneLimit
            return this
        }

        fun withPhoneMinCharacters(phoneMinCharacters: Int): Builder {
            this.phoneMinCharacters = phoneMinCharacters
            return this
        }

        fun withPhoneMaxCharacters(phoneMaxCharacters: Int): Builder {
            this.phoneMaxCharacters = phoneMaxCharacters
            return this
        }

        fun withStateOrTerritoryFieldVisible(stateOrTerritoryFieldVisible: Boolean): Builder {
            this.stateOrTerritoryFieldVisible = stateOrTerritoryFieldVisible
            return this
        }

        fun withCountyFieldVisible(countyFieldVisible: Boolean): Builder {
            this.countyFieldVisible = countyFieldVisible
            return this
        }

        fun withProvincePickerFieldVisible(provincePickerFieldVisible: Boolean): Builder {
            this.provincePickerFieldVisible = provincePickerFieldVisible
            return this
        }

        fun withStateFieldVisible(stateFieldVisible: Boolean): Builder {
            this.stateFieldVisible = stateFieldVisible
            return this
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        fun build(): AddressCountryConfig {
            return AddressCountryConfig(this)
        }
    }

    companion object {
        /**
         * This is a computed getter, so each access returns a fresh builder and a caller can
         * adjust it without affecting others. It differs from the defaults only by showing the
         * state field.
         */
        @JvmStatic
        val USConfigBuilder: Builder
            get() = Builder().withStateFieldVisible(true)

        /**
         * Canada uses a province picker and an 8-character postal code. The phone min and max
         * calls repeat the default of 10.
         */
        @JvmStatic
        val CAConfigBuilder: Builder
            get() = Builder()
                .withCountryCode(AddressCountry.CA)
                .withPhoneMinCharacters(10)
                .withPhoneMaxCharacters(10)
                .withZipCodeLength(8)
                .withProvincePickerFieldVisible(true)

        /**
         * United Kingdom, coded GB: phone 5 to 15 characters, postal code length 10, and the
         * county field shown.
         */
        @JvmStatic
        val UKConfigBuilder: Builder
            get() = Builder()
                .withCountryCode(AddressCountry.GB)
                .withPhoneMinCharacters(5)
                .withPhoneMaxCharacters(15)
                .withZipCodeLength(10)
                .withCountyFieldVisible(true)

        /**
         * Used for any country without its own preset. It has the same lengths as the UK but shows
         * a state-or-territory field instead of a county.
         */
        @JvmStatic
        val restOfTheWorldConfigBuilder: Builder
            get() = Builder()
                .withCountryCode(AddressCountry.REST_OF_WORLD)
                .withPhoneMinCharacters(5)
                .withPhoneMaxCharacters(15)
                .withZipCodeLength(10)
                .withStateOrTerritoryFieldVisible(true)
    }
}
