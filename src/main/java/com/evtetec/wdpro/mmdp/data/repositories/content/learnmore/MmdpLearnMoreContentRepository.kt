/*
 * Declares where the learn-more screen content comes from, returned as a success or failure
 * Result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.learnmore

import com.evtetec.wdpro.ma.support.core.result.Result

interface MmdpLearnMoreContentRepository {
    fun getScreenContent(): Result<MmdpLearnMoreScreenContent>
}
