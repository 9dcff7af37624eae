package app.config3

import app.settings.ApptentiveBuildConfig
import com.evtetec.wdpro.commons.BaseConfig
import com.evtetec.wdpro.park.settings.OneTrustBuildConfig

/**
 * The app's build config: the Apptentive and OneTrust settings. Each getter returns one fixed
 * field; an Apptentive key or signature never set is empty (ApptentiveFeedbackService then leaves
 * the SDK unregistered), any other field never set returns null.
 */
class AppConfig : BaseConfig(), ApptentiveBuildConfig, OneTrustBuildConfig {

    private var apptentiveKey: String? = ""
    private var apptentiveSignature: String? = ""
    private var oneTrustCdnLocation: String? = null
    private var oneTrustLanguageCode: String? = null
    private var oneTrustMobileAppId: String? = null
    private var buildVariantConfig: String? = null

    override fun getAppTemptiveKey(): String? = apptentiveKey

    override fun getBuildVariantConfig(): String? = buildVariantConfig

    override fun getLanguageCode(): String? = oneTrustLanguageCode

    override fun getAppTemptiveSignature(): String? = apptentiveSignature

    override fun getStorageLocation(): String? = oneTrustCdnLocation

    override fun getDomainIdentifier(): String? = oneTrustMobileAppId
}
