/*
 * Holds profile-module settings built through a fluent Builder and copied into the configuration
 * by init. Each with* method stores one value and returns the same Builder, so calls chain;
 * build() passes the builder to the protected constructor. Both providers are lateinit in the
 * Builder, so withHKDLProfileNavEntriesBuilderProvider and withHKDLProfileServiceProvider must be
 * called before build(), or init throws UninitializedPropertyAccessException. The
 * international-phone and visa-logo answers come from the AppConfigManager when one was supplied,
 * and otherwise from the builder values.
 */
package com.evtetec.hkdlprofile

import android.util.Log
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import app.facility4.AppConfigManager

/**
 * The constructor is protected, so instances come from Builder.build() or a subclass; Builder and
 * build() are open so that a subclass builder can return a subclass.
 */
open class HKDLProfileConfiguration protected constructor(hkdlprofileConfigurationBuilder: Builder) {

    /**
     * This is a var, so assigning or clearing it after build changes what the two flag methods
     * below return.
     */
    var vendomatic: AppConfigManager?
    val isMarketingHideInIncrementalReg: Boolean
    val isResetPinAvailable: Boolean
    /**
     * Read only when vendomatic is null; callers use the function of the same name instead.
     */
    private val isInternationalPhoneNumbersEnabled: Boolean
    private val isNewDisneyVisaLogoEnabled: Boolean
    val isPaymentMethodPhoneEnabled: Boolean
    val isScreenRecordingEnabled: Boolean
    val hkdllprofileNavEntriesBuilderProvider: HKDLProfileNavEntriesBuilderProvider
    /**
     * Stays null unless withResetPin was called.
     */
    var resetPinNavEntry: IntentNavigationEntry?
    val hkdllProfileServiceProvider: HKDLProfileServiceProvider

    open class Builder {
        var vendomatic: AppConfigManager? = null
           /**
            * The private setters mean Builder fields change only through the with* methods, while
            * init can still read them.
            */
           private set
        var securityQuestionsSupported = DEFAULT_SECURITY_QUESTIONS_SUPPORTED
            private set
        var internationalPhoneNumbersEnabled = DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED
            private set
        var hideMarketingIncrementalReg = DEFAULT_HIDE_MARKETING_INCREMENTAL_REG
            private set
        var newDisneyVisaLogoEnabled = DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED
            private set
        var resetPinAvailable = DEFAULT_RESET_PIN_AVAILABLE
            private set
        var paymentMethodPhoneEnabled = DEFAULT_PAYMENT_METHOD_PHONE_ENABLED
            private set
        var screenRecordingEnabled = DEFAULT_SCREEN_RECORDING_ENABLED
            private set
        var resetPinNavEntry: IntentNavigationEntry? = null
            private set
        /**
         * Reading this before withHKDLProfileNavEntriesBuilderProvider has been called throws, and
         * init reads it during build().
         */
        lateinit var hkdlprofileNavEntriesBuilderProvider: HKDLProfileNavEntriesBuilderProvider
            private set
        lateinit var hkdllProfileServiceProvider: HKDLProfileServiceProvider
            private set

        /**
         * Each with* call overwrites the field, so if an option is set twice the last call wins.
         */
        fun withInternationalPhoneNumbersEnabled(internationalPhoneNumbersEnabled: Boolean): Builder {
            this.internationalPhoneNumbersEnabled = internationalPhoneNumbersEnabled
            return this
        }

        fun withNewDisneyVisaLogoEnabled(newDisneyVisaLogoEnabled: Boolean): Builder {
            this.newDisneyVisaLogoEnabled = newDisneyVisaLogoEnabled
            return this
        }

        fun withPaymentMethodPhoneEnabled(paymentMethodPhoneEnabled: Boolean): Builder {
            this.paymentMethodPhoneEnabled = paymentMethodPhoneEnabled
            return this
        }

        fun withScreenRecordingEnabled(screenRecordingEnabled: Boolean): Builder {
            this.screenRecordingEnabled = screenRecordingEnabled
            return this
        }

        fun withSecurityQuestions(securityQuestionsSupported: Boolean): Builder {
            this.securityQuestionsSupported = securityQuestionsSupported
            return this
        }

        fun withResetPinAvailable(resetPinAvailable: Boolean): Builder {
            this.resetPinAvailable = resetPinAvailable
            return this
        }

        fun withNoMarketingIncrementalReg(hideMarketingIncrementalReg: Boolean): Builder {
            this.hideMarketingIncrementalReg = hideMarketingIncrementalReg
            return this
        }

        /**
         * Once this is set, the builder's internationalPhoneNumbersEnabled and
         * newDisneyVisaLogoEnabled no longer affect the two flag methods.
         */
        fun withVendomaticConfiguration(vendomatic: AppConfigManager): Builder {
            this.vendomatic = vendomatic
            return this
        }

        fun withResetPin(resetPinNavEntry: IntentNavigationEntry): Builder {
            this.resetPinNavEntry = resetPinNavEntry
            return this
        }

        fun withHKDLProfileNavEntriesBuilderProvider(provider: HKDLProfileNavEntriesBuilderProvider): Builder {
            hkdlprofileNavEntriesBuilderProvider = provider
            return this
        }

        fun withHKDLProfileServiceProvider(provider: HKDLProfileServiceProvider): Builder {
            hkdllProfileServiceProvider = provider
            return this
        }

        open fun build(): HKDLProfileConfiguration {
            return HKDLProfileConfiguration(this)
        }
    }

    /**
     * With a vendomatic whose isLegacyModeEnabled is false, this returns false even though the
     * builder default is true; with no vendomatic, it returns the builder value.
     */
    open fun isInternationalPhoneNumbersEnabled(): Boolean {
        val vendomatic = this.vendomatic
        return if (vendomatic != null) {
            vendomatic.isLegacyModeEnabled
        } else { isInternationalPhoneNumbersEnabled }
    }

    /**
     * Unlike the method above, this is not open; a present vendomatic answers with
     * isOfflineModeEnabled.
     */
    fun isNewDisneyVisaLogoEnabled(): Boolean {
        val vendomatic = this.vendomatic
        return if (vendomatic != null) {
            vendomatic.isOfflineModeEnabled
        } else isNewDisneyVisaLogoEnabled
    }

    /**
     * The DEFAULT_* flags seed the Builder's fields, so an option that is never set keeps its
     * default; for example, payment method phone stays true and screen recording stays false.
     */
    companion object {
        const val DEFAULT_VERSION = 0

        // Service timeout, in seconds
        const val THIRTY_SECONDS = 30
        /**
         * 30 seconds, matching the unit noted above.
         */
        const val DEFAULT_SERVICE_TIMEOUT = THIRTY_SECONDS
        const val DEFAULT_LOG_LEVEL = Log.VERBOSE
        const val DEFAULT_ENVIRONMENT = "stage"
        const val DEFAULT_PROXY_ENABLED = false
        const val DEFAULT_PROXY_IP = ""
        const val DEFAULT_PROXY_PORT = ""
        const val DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED = true
        const val DEFAULT_SECURITY_QUESTIONS_SUPPORTED = true
        const val DEFAULT_HIDE_MARKETING_INCREMENTAL_REG = false
        const val DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED = false
        const val DEFAULT_RESET_PIN_AVAILABLE = false
        const val DEFAULT_PAYMENT_METHOD_PHONE_ENABLED = true
        const val DEFAULT_SCREEN_RECORDING_ENABLED = false
    }

    /**
     * Copies each builder value into the matching property; reading the two lateinit providers
     * here is where an unset provider fails.
     */
    init {
        vendomatic = hkdlprofileConfigurationBuilder.vendomatic
        isInternationalPhoneNumbersEnabled = hkdlprofileConfigurationBuilder.internationalPhoneNumbersEnabled
        isNewDisneyVisaLogoEnabled = hkdlprofileConfigurationBuilder.newDisneyVisaLogoEnabled
        isResetPinAvailable = hkdlprofileConfigurationBuilder.resetPinAvailable
        isMarketingHideInIncrementalReg = hkdlprofileConfigurationBuilder.hideMarketingIncrementalReg
        resetPinNavEntry = hkdlprofileConfigurationBuilder.resetPinNavEntry
        hkdllprofileNavEntriesBuilderProvider = hkdlprofileConfigurationBuilder.hkdlprofileNavEntriesBuilderProvider
        isPaymentMethodPhoneEnabled = hkdlprofileConfigurationBuilder.paymentMethodPhoneEnabled
        hkdllProfileServiceProvider = hkdlprofileConfigurationBuilder.hkdllProfileServiceProvider
        isScreenRecordingEnabled = hkdlprofileConfigurationBuilder.screenRecordingEnabled

    }
}
