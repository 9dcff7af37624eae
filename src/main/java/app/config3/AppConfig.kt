package app.config3

import app.dashboard3.DashboardLabels
import app.dashboard3.ReloadLabels
import com.evtetec.wdpro.commons.BaseConfig

/**
 * Exposes stored config values through the dashboard and reload label getters. Each getter returns
 * one fixed field, and any field never set returns null.
 */
class AppConfig : BaseConfig(), DashboardLabels, ReloadLabels {

    private var apptentiveKey: String? = null
    private var apptentiveSignature: String? = null
    private var oneTrustCdnLocation: String? = null
    private var oneTrustLanguageCode: String? = null
    private var oneTrustMobileAppId: String? = null
    private var buildVariantConfig: String? = null

    override fun getTitle(): String? = apptentiveKey

    override fun getSubtitle(): String? = buildVariantConfig

    override fun getFirstLabel(): String? = oneTrustLanguageCode

    override fun getActionLabel(): String? = apptentiveSignature

    override fun getSecondLabel(): String? = oneTrustCdnLocation

    override fun getThirdLabel(): String? = oneTrustMobileAppId
}
