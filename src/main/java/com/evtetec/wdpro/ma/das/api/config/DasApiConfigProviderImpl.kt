/*
 * Derives the enabled flag from a minimum app version stored in dynamic data, which the version
 * checker compares.
 */
package com.evtetec.wdpro.ma.das.api.config

import app.glue.AppVersionChecker
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import javax.inject.Inject

class DasApiConfigProviderImpl @Inject constructor(
    private val configDynamicData: MagicAccessDynamicData<FdsConfigDocument>,
    private val versionUtils: AppVersionChecker
) : DasApiConfigProvider {
    override fun getConfig(): Result<DasApiConfig> {
        // Refreshes the document before reading it. A missing document leaves minVersion null,
        // which is still passed to the checker with false as the second argument.
        configDynamicData.refreshDocument()
        val minVersion = configDynamicData.document?.minEnabledAppVersion
        val isEnabled = versionUtils.isRequiredBelowAppVersion(minVersion, false)

        return Result.Success(
            DasApiConfig(isEnabled)
        )
    }
}
