package com.evtetec.wdpro.mmdp.data.repositories.content.landing

import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * Repository for querying the landing screen content.
 */
interface MmdpLandingContentRepository {
    /**
     * The CMS implementation reports absent or incomplete content as Result.Failure instead of
     * throwing.
     */
    fun getScreenContent(): Result<MmdpLandingScreenContent>
}
