/*
 * Holds stamp UI settings assembled through a fluent Builder whose properties change only through
 * its with* methods, each setting one field and returning the same builder so calls can be
 * chained. build passes the builder to the protected constructor, which reads the navigation
 * entries provider and the vendomatic from it. The provider is lateinit, so
 * withStampNavEntriesBuilderProvider must be called before build, or reading it in the constructor
 * throws UninitializedPropertyAccessException. Builder fields that are never set keep the
 * companion's DEFAULT_ values.
 */
package com.evtetec.hkdl.estamp.ui

import shared.core.common.data.vendomatic.Vendomatic
import shared.core.common.navigation.ResetPinNavEntry

/**
 * The constructor is protected, so instances come from Builder.build or from subclasses, which can
 * pass a Builder subclass.
 */
open class StampConfiguration protected constructor(stampConfigurationBuilder: Builder) {

    /**
     * Copied from the builder at construction, so later calls on the builder do not change this
     * instance.
     */
    val stampNavEntriesBuilderProvider: StampNavEntriesBuilderProvider =
        stampConfigurationBuilder.stampNavEntriesBuilderProvider

    /**
     * Starts as the builder's vendomatic and may be reassigned on this instance.
     */
    var vendomatic: Vendomatic? = stampConfigurationBuilder.vendomatic

    val stampUIVersionNumber: String = "20201023  1212"

    /**
     * Both the class and build are open, so a subclass can return its own StampConfiguration
     * subtype; the private setters keep every field changeable only through the with* methods
     * below.
     */
    open class Builder {
        /**
         * Has no default, so reading it before withStampNavEntriesBuilderProvider throws, and
         * build reads it through the constructor.
         */
        lateinit var stampNavEntriesBuilderProvider: StampNavEntriesBuilderProvider
            private set

        /**
         * Stays null unless withVendomaticConfiguration is called, and that null is what the
         * configuration receives.
         */
        var vendomatic: Vendomatic? = null
            private set

        var screenRecordingEnabled: Boolean = DEFAULT_SCREEN_RECORDING_ENABLED
            private set

        var securityQuestionsSupported = DEFAULT_SECURITY_QUESTIONS_SUPPORTED
            private set

        var resetPinAvailable = DEFAULT_RESET_PIN_AVAILABLE
            private set

        /**
         * Null until withResetPin is called; setting it leaves resetPinAvailable unchanged, so the
         * two are set independently.
         */
        var resetPinNavEntry: ResetPinNavEntry? = null
            private set

        var hideMarketingIncrementalReg = DEFAULT_HIDE_MARKETING_INCREMENTAL_REG
            private set

        var internationalPhoneNumbersEnabled = DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED
            private set
        var paymentMethodPhoneEnabled = DEFAULT_PAYMENT_METHOD_PHONE_ENABLED
            private set

        var newDisneyVisaLogoEnabled = DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED
            private set

        /**
         * Constructs a StampConfiguration from this builder.
         */
        open fun build(): StampConfiguration {
            // The constructor reads the builder's values at this moment, so calling build again
            // after more with* calls gives a new instance with the new values.
            return StampConfiguration(this)
        }

        fun withInternationalPhoneNumbersEnabled(internationalPhoneNumbersEnabled: Boolean): Builder {
            this.internationalPhoneNumbersEnabled = internationalPhoneNumbersEnabled
            return this
        }

        fun withPaymentMethodPhoneEnabled(paymentMethodPhoneEnabled: Boolean): Builder {
            this.paymentMethodPhoneEnabled = paymentMethodPhoneEnabled
            return this
        }

        fun withNewDisneyVisaLogoEnabled(newDisneyVisaLogoEnabled: Boolean): Builder {
            this.newDisneyVisaLogoEnabled = newDisneyVisaLogoEnabled
            return this
        }

        /**
         * Stores the argument as given in hideMarketingIncrementalReg, so passing true means
         * hidden.
         */
        fun withNoMarketingIncrementalReg(hideMarketingIncrementalReg: Boolean): Builder {
            this.hideMarketingIncrementalReg = hideMarketingIncrementalReg
            return this
        }

        /**
         * Set whether the reset PIN option is available.
         *
         * @param resetPinAvailable whether the reset PIN option is available
         * @return builder
         */
        fun withResetPinAvailable(resetPinAvailable: Boolean): Builder {
            this.resetPinAvailable = resetPinAvailable
            return this
        }

        /**
         * Set The nav entry for the reset PIN screen.
         *
         * @param resetPinNavEntry The nav entry for the reset PIN screen
         * @return builder
         */
        fun withResetPin(resetPinNavEntry: ResetPinNavEntry): Builder {
            this.resetPinNavEntry = resetPinNavEntry
            return this
        }

        /**
         * Set whether screen recording is enabled
         */
        fun withScreenRecordingEnabled(screenRecordingEnabled: Boolean): Builder {
            this.screenRecordingEnabled = screenRecordingEnabled
            return this
        }

        /**
         * Set whether security questions are supported.
         */
        fun withSecurityQuestions(securityQuestionsSupported: Boolean): Builder {
            this.securityQuestionsSupported = securityQuestionsSupported
            return this
        }

        /**
         * Set the NavEntriesBuilder provider.
         *
         * @param provider the NavEntriesBuilder provider
         * @return builder
         */
        fun withStampNavEntriesBuilderProvider(provider: StampNavEntriesBuilderProvider): Builder {
            this.stampNavEntriesBuilderProvider = provider
            return this
        }

        /**
         * Set the vendomatic configuration.
         */
        fun withVendomaticConfiguration(vendomatic: Vendomatic): Builder {
            this.vendomatic = vendomatic
            return this
        }
    }

    /**
     * Compile-time constants that give the Builder's flag fields their starting values and that
     * other code can read without an instance.
     */
    companion object {

        const val DEFAULT_ENVIRONMENT = "stage"
        const val DEFAULT_VERSION = 0
        const val DEFAULT_PROXY_ENABLED = false
        const val THIRTY_SECONDS = 30
        /**
         * Defined through THIRTY_SECONDS, so both equal 30, and changing THIRTY_SECONDS also
         * changes this default.
         */
        const val DEFAULT_SERVICE_TIMEOUT = THIRTY_SECONDS
        const val DEFAULT_LOG_LEVEL = 2

        const val DEFAULT_SECURITY_QUESTIONS_SUPPORTED = true

        const val DEFAULT_RESET_PIN_AVAILABLE = false

        const val DEFAULT_HIDE_MARKETING_INCREMENTAL_REG = false

        const val DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED = true

        const val DEFAULT_PAYMENT_METHOD_PHONE_ENABLED = true

        const val DEFAULT_SCREEN_RECORDING_ENABLED = false

        const val DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED = false
    }
}
