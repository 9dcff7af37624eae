/*
 * Reads configuration values from the config document held by the injected dynamic data source,
 * substituting defaults where the document lacks a usable value. Some getters call refreshDocument
 * first and others read whatever document is already held, so values can differ in freshness
 * between calls.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.configuration

import app.tracking.CrashHelper
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Configuration provider backed by the config document.
 * Where the document has no usable value, defaults are returned if one exists.
 */
internal class MmdpConfigurationProviderImpl @Inject constructor(
    private val configDynamicData: MmdpDynamicData<MmdpConfigDocument>,
    private val crashHelper: CrashHelper
) : MmdpConfigurationProvider {

    /**
     * Reads without refreshing, so a null result may mean the document has not been loaded yet.
     */
    override fun isViewGooglePassesCtaEnabled(): Boolean? =
        configDynamicData.document?.viewGooglePassesCTAEnabled

    override fun isEnrollmentStatusApiEnabled(): Boolean? {
        configDynamicData.refreshDocument()
        return configDynamicData.document?.ftueEnabledAndroid
    }

    /**
     * A missing or non-positive value, such as 0 or -3, yields DEFAULT_MAX_PARTY_SELECTED_SIZE
     * (12). Any exception thrown while reading or converting is recorded through crashHelper
     * before the same default is returned.
     */
    override fun getMaxPartySizeForSelection() = try {
        configDynamicData.document
            ?.maxPartySelectedSizeAndroid
            ?.toInt()
            ?.takeIf { it > 0 }
            ?: DEFAULT_MAX_PARTY_SELECTED_SIZE
    } catch (applicableException: Exception) {
        crashHelper.recordHandledException(applicableException)
        DEFAULT_MAX_PARTY_SELECTED_SIZE
    }

    /**
     * Null and empty values both count as unset and give MIN_DIGITAL_PASS_APP_VERSION.
     */
    override fun getMinAppVersionForDigitalPass(): String {
        configDynamicData.refreshDocument()
        return configDynamicData.document
            ?.minEnabledAppVersionAndroid
            ?.takeIf { it.isNotEmpty() }
            ?: MIN_DIGITAL_PASS_APP_VERSION
    }

    override fun getEnrollmentStatusPreCachingConfiguration(): MmdpEnrollmentStatusPreCachingConfiguration {
        configDynamicData.refreshDocument()
        val configuration = configDynamicData.document
        val preCachingEligibility = configuration?.preCachingEligibility
        // Pre-caching is off when the document or its section is missing. The TTL is converted
        // from seconds, so 300 becomes 300000 ms, and a zero, negative or absent value leaves the
        // TTL null.
        return MmdpEnrollmentStatusPreCachingConfiguration(
            isEnabled = preCachingEligibility?.isEnabled ?: false,
            cacheTtlInMillis = preCachingEligibility?.ttlInSeconds?.toLong()?.takeIf { it > 0 }?.run {
                TimeUnit.SECONDS.toMillis(this)
            }
        )
    }
}
