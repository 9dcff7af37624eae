/*
 * Gathers the profile component's settings through a fluent builder and freezes them into a
 * configuration object. Callers chain the with* setters on Builder, each overwriting one field and
 * returning the same builder, then call build(), whose constructor copies the builder's fields
 * once in init. Several flags stay live after that: their getters consult the optional
 * AppConfigManager held in vendomatic on every read and fall back to the copied builder value only
 * when that lookup yields null. The companion supplies the defaults the builder starts from and
 * two ready-made MEPConfig presets.
 */
package com.evtetec.wdpro.profile_ui

import app.facility4.AppConfigManager
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.profile_ui.model.ProfileLandingRows
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.wallet.rest.WalletConfig
import app.tracking.ActivityTracking
import annotations.ExportedApi

/**
 * Entity holding the current configuration for the profile component
 */
open class ProfileConfiguration(profileConfigurationBuilder: Builder) {

    /**
     * Every property starts at its companion default and has a private setter, so from outside
     * only the with* methods change it; a later call to the same method replaces an earlier one,
     * and each build() reads whatever the builder holds at that moment.
     */
    open class Builder {

        /**
         * Stays null unless withVendomaticConfiguration is called; while the built configuration's
         * vendomatic is null, its overridable flags report their builder values.
         */
        var vendomatic: AppConfigManager? = null
            private set
        @ActivityTracking
        var securityQuestionsSupported = DEFAULT_SECURITY_QUESTIONS_SUPPORTED
            private set
        var resetPinNavEntry: IntentNavigationEntry? = null
            private set
        var hideMarketingIncrementalReg = DEFAULT_HIDE_MARKETING_INCREMENTAL_REG
            private set
        var resetPinAvailable = DEFAULT_RESET_PIN_AVAILABLE
            private set
        /**
         * lateinit with no default: build() reads it in the configuration's init, so calling
         * build() before withProfileNavEntriesBuilderProvider throws
         * UninitializedPropertyAccessException.
         */
        lateinit var profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProvider
            private set
        var internationalPhoneNumbersEnabled = DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED
            private set
        var newDisneyVisaLogoEnabled = DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED
            private set
        var isWalletIdEnabled = DEFAULT_WALLET_UI_ENABLED
            private set
        /**
         * Both linking flags start false because both defaults are false; withProfileQRCodeConfig
         * replaces the pair as a whole, not one flag at a time.
         */
        var qrCodeLinkingConfig = QRCodeLinkingConfig(DEFAULT_PROFILE_ADULT_QR_CODE_LINKING_ENABLED, DEFAULT_PROFILE_CHILD_QR_CODE_LINKING_ENABLED)
            private set
        var paymentMethodPhoneEnabled = DEFAULT_PAYMENT_METHOD_PHONE_ENABLED
            private set
        var screenRecordingEnabled = DEFAULT_SCREEN_RECORDING_ENABLED
            private set
        var profileBaymaxConfiguration: BaymaxType = DEFAULT_PROFILE_BAYMAX_CONFIGURATION
            private set
        var profileLandingRows: ProfileLandingRows = DEFAULT_PROFILE_LANDING_ROWS
            private set
        /**
         * A fresh WalletConfig is created per Builder instance, so separate builders do not share
         * this default object.
         */
        var walletIdConfig: WalletConfig = WalletConfig()
            private set
        /**
         * Defaults to the passes preset; withMepConfig can swap in MEP_KEYS_CONFIG or any other
         * MEPConfig.
         */
        var mepConfig = MEP_PASSES_CONFIG
            private set
        var isMepForWebEnabled = DEFAULT_PROFILE_MEP_FOR_WEB_ENABLED
            private set

        fun withSecurityQuestions(securityQuestionsSupported: Boolean): Builder {
            this.securityQuestionsSupported = securityQuestionsSupported
            return this
        }

        fun withResetPin(resetPinNavEntry: IntentNavigationEntry): Builder {
            this.resetPinNavEntry = resetPinNavEntry
            return this
        }

        fun withNoMarketingIncrementalReg(hideMarketingIncrementalReg: Boolean): Builder {
            this.hideMarketingIncrementalReg = hideMarketingIncrementalReg
            return this
        }

        fun withResetPinAvailable(resetPinAvailable: Boolean): Builder {
            this.resetPinAvailable = resetPinAvailable
            return this
        }

        fun withProfileNavEntriesBuilderProvider(provider: ProfileNavEntriesBuilderProvider): Builder {
            this.profileNavEntriesBuilderProvider = provider
            return this
        }

        fun withInternationalPhoneNumbersEnabled(internationalPhoneNumbersEnabled: Boolean): Builder {
            this.internationalPhoneNumbersEnabled = internationalPhoneNumbersEnabled
            return this
        }

        fun withNewDisneyVisaLogoEnabled(newDisneyVisaLogoEnabled: Boolean): Builder {
            this.newDisneyVisaLogoEnabled = newDisneyVisaLogoEnabled
            return this
        }

        fun withProfileWalletId(isEnabled: Boolean): Builder {
            this.isWalletIdEnabled = isEnabled
            return this
        }

        fun withWalletIdConfig(walletConfig: WalletConfig): Builder {
            this.walletIdConfig = walletConfig
            return this
        }

        fun withProfileQRCodeConfig(qrCodeLinkingConfig: QRCodeLinkingConfig): Builder {
            this.qrCodeLinkingConfig = qrCodeLinkingConfig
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

        fun withVendomaticConfiguration(vendomatic: AppConfigManager): Builder {
            this.vendomatic = vendomatic
            return this
        }

        fun withBaymaxConfiguration(baymaxType: BaymaxType): Builder {
            this.profileBaymaxConfiguration = baymaxType
            return this
        }

        fun withProfileLandingRows(profileLandingRows: ProfileLandingRows): Builder {
            this.profileLandingRows = profileLandingRows
            return this
        }

        fun withMepConfig(mepConfig: MEPConfig): Builder {
            this.mepConfig = mepConfig
            return this
        }

        fun withProfileMepForWebEnabled(isEnabled: Boolean): Builder {
            this.isMepForWebEnabled = isEnabled
            return this
        }

        /**
         * Open so a Builder subclass can override it; later with* calls replace the builder's
         * fields only and leave an already built configuration's fields untouched.
         */
        open fun build(): ProfileConfiguration {
            return ProfileConfiguration(this)
        }
    }

    enum class BaymaxType(val id: Int) {
        BAYMAX_APP(ScreenBaymaxDesign.Companion.BAYMAX_ID),
        NO_BAYMAX_APP(ScreenBaymaxDesign.Companion.NO_BAYMAX_ID);

        /**
         * Chooses by id rather than by constant: an id equal to BAYMAX_ID gives BAYMAX_SCREEN and
         * any other id gives NO_BAYMAX_SCREEN.
         */
        fun toScreenDesign(): ScreenBaymaxDesign.Type {
            return if (id == ScreenBaymaxDesign.Companion.BAYMAX_ID) ScreenBaymaxDesign.Type.BAYMAX_SCREEN else ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN
        }
    }

    /**
     * Public var assigned in init; because the overridable getters read it on each access,
     * replacing or clearing it after construction changes what those flags report from then on.
     */
    var vendomatic: AppConfigManager? = null

    val profileLandingRows: ProfileLandingRows

    val isResetPinAvailable: Boolean

    var resetPinNavEntry: IntentNavigationEntry? = null

    val isMarketingHideInIncrementalReg: Boolean

    val profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProvider

    /**
     * Reads isLegacyModeEnabled from vendomatic when one is set; the builder value is returned
     * only when vendomatic?.run yields null, so with vendomatic null and the builder default this
     * gives true.
     */
    val isInternationalPhoneNumbersEnabled: Boolean
        get() = vendomatic?.run { isLegacyModeEnabled } ?: field

    /**
     * Same override pattern, sourced from isOfflineModeEnabled; with no vendomatic the builder
     * default gives false.
     */
    val isNewDisneyVisaLogoEnabled: Boolean
        get() = vendomatic?.run { isOfflineModeEnabled } ?: field

    /**
     * Same override pattern, sourced from isSaytEnabled and falling back to the builder's
     * isWalletIdEnabled.
     */
    val isWalledIdEnabled: Boolean
        get() = vendomatic?.run { isSaytEnabled } ?: field

    /**
     * Creates a new QRCodeLinkingConfig on every read and resolves each half separately: adult
     * from isMobileOrderEnabled, child from isRecommendationsEnabled, each falling back to the
     * matching flag of the builder's pair. With no vendomatic and builder defaults the result is
     * (false, false).
     */
    val qrCodeLinkingConfig: QRCodeLinkingConfig
        get() = QRCodeLinkingConfig(
            vendomatic?.run { isMobileOrderEnabled } ?: field.isAdultLinkingEnabled,
            vendomatic?.run { isRecommendationsEnabled } ?: field.isChildLinkingEnabled)

    val isPaymentMethodPhoneEnabled: Boolean

    val isScreenRecordingEnabled: Boolean

    val profileBaymaxConfiguration: BaymaxType

    val walletIdConfig: WalletConfig

    val mepConfig: MEPConfig

    /**
     * A var with only a custom getter: assigning it stores into the backing field, but while
     * vendomatic is set the getter returns isMaintenanceMode, so an assignment shows only when
     * vendomatic?.run yields null.
     */
    var isMepForWebEnabled: Boolean
        get() = vendomatic?.run { isMaintenanceMode } ?: field

    /**
     * Assigning properties that have custom getters writes their backing fields directly; those
     * fields become the getters' fallbacks, so where vendomatic sits in this sequence does not
     * affect what they later return.
     */
    init {
        isMarketingHideInIncrementalReg = profileConfigurationBuilder.hideMarketingIncrementalReg
        resetPinNavEntry = profileConfigurationBuilder.resetPinNavEntry
        isResetPinAvailable = profileConfigurationBuilder.resetPinAvailable
        profileNavEntriesBuilderProvider = profileConfigurationBuilder.profileNavEntriesBuilderProvider
        isInternationalPhoneNumbersEnabled = profileConfigurationBuilder.internationalPhoneNumbersEnabled
        isNewDisneyVisaLogoEnabled = profileConfigurationBuilder.newDisneyVisaLogoEnabled
        isWalledIdEnabled = profileConfigurationBuilder.isWalletIdEnabled
        qrCodeLinkingConfig = profileConfigurationBuilder.qrCodeLinkingConfig
        isPaymentMethodPhoneEnabled = profileConfigurationBuilder.paymentMethodPhoneEnabled
        isScreenRecordingEnabled = profileConfigurationBuilder.screenRecordingEnabled
        vendomatic = profileConfigurationBuilder.vendomatic
        profileBaymaxConfiguration = profileConfigurationBuilder.profileBaymaxConfiguration
        profileLandingRows = profileConfigurationBuilder.profileLandingRows
        walletIdConfig = profileConfigurationBuilder.walletIdConfig
        mepConfig = profileConfigurationBuilder.mepConfig
        isMepForWebEnabled = profileConfigurationBuilder.isMepForWebEnabled
    }

    companion object {

        const val DEFAULT_PROFILE_MEP_FOR_WEB_ENABLED = false

        @JvmStatic
        @ExportedApi
        val MEP_PASSES_CONFIG = MEPConfig(
            R.string.profile_row_memberships_and_passes_header,
            R.string.profile_row_memberships_and_passes_header,
            R.string.memberships_passes_loading_message,
            R.string.memberships_passes_empty_section_desc,
            R.string.memberships_and_passes_error_banner_message,
            R.string.profile_accessibility_memberships_and_passes_screen_name
        )

        /**
         * Alternative preset for withMepConfig; unlike the passes preset, its last argument reuses
         * the header resource rather than a separate accessibility string.
         */
        @JvmStatic
        @ExportedApi
        val MEP_KEYS_CONFIG = MEPConfig(
            R.string.profile_row_memberships_and_magic_keys_header,
            R.string.profile_row_memberships_and_magic_keys_header,
            R.string.memberships_and_magic_keys_loading_message,
            R.string.memberships_and_magic_keys_empty_section_desc,
            R.string.memberships_and_magic_keys_error_banner_message,
            R.string.profile_row_memberships_and_magic_keys_header
        )

        @JvmStatic
        @ExportedApi
        val DEFAULT_PROFILE_BAYMAX_CONFIGURATION = BaymaxType.BAYMAX_APP

        /**
         * Built once with the companion by chaining add calls, each given a string resource and a
         * number; the first row is added without an icon and the other four with one, and every
         * Builder shares this same object as its default.
         */
        @JvmStatic
        @ExportedApi
        val DEFAULT_PROFILE_LANDING_ROWS = ProfileLandingRows()
            .addItemWithoutIcon(R.string.profile_row_memberships_and_magic_keys_header, 3)
            .addItemWithIcon(R.string.profile_row_magicbands_and_more_header, 1)
            .addItemWithIcon(R.string.profile_row_account_settings_header, 0)
            .addItemWithIcon(R.string.profile_row_push_notification_preferences_header, 4)
            .addItemWithIcon(R.string.profile_row_payment_method_header, 2)

        const val DEFAULT_PROXY_ENABLED = false

        const val DEFAULT_PROXY_PORT = ""

        const val DEFAULT_PROXY_IP = ""

        const val DEFAULT_LOG_LEVEL = 2

        const val THIRTY_SECONDS = 30

        /**
         * Defined through THIRTY_SECONDS, so it equals 30.
         */
        const val DEFAULT_SERVICE_TIMEOUT = THIRTY_SECONDS

        const val DEFAULT_VERSION = 0

        const val DEFAULT_ENVIRONMENT = "stage"

        const val DEFAULT_HIDE_MARKETING_INCREMENTAL_REG = false

        @ActivityTracking
        const val DEFAULT_SECURITY_QUESTIONS_SUPPORTED = true

        const val DEFAULT_RESET_PIN_AVAILABLE = false

        const val DEFAULT_INTERNATIONAL_PHONE_NUMBERS_ENABLED = true

        const val DEFAULT_NEW_DISNEY_VISA_LOGO_ENABLED = false

        const val DEFAULT_WALLET_UI_ENABLED = false

        const val DEFAULT_PROFILE_CHILD_QR_CODE_LINKING_ENABLED = false

        const val DEFAULT_PROFILE_ADULT_QR_CODE_LINKING_ENABLED = false

        const val DEFAULT_PAYMENT_METHOD_PHONE_ENABLED = true

        const val DEFAULT_SCREEN_RECORDING_ENABLED = false
    }
}
