/*
 * Read access to app configuration values; the nullable booleans let callers tell an unset flag
 * from false, while the other three getters return non-null values.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.configuration

import com.evtetec.wdpro.mmdp.data.model.configuration.MmdpEnrollmentStatusPreCachingConfiguration

interface MmdpConfigurationProvider {

    fun isViewGooglePassesCtaEnabled(): Boolean?

    fun isEnrollmentStatusApiEnabled(): Boolean?

    fun getMaxPartySizeForSelection(): Int

    fun getMinAppVersionForDigitalPass(): String

    fun getEnrollmentStatusPreCachingConfiguration(): MmdpEnrollmentStatusPreCachingConfiguration
}
