package com.evtetec.wdpro.mmdp.data.repositories.content.allset

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAllSetScreenContent

/**
 * Supplies All Set screen content wrapped in Result, so callers handle failure.
 */
interface MmdpAllSetContentRepository {

    /**
     * Content for MMDP All Set screen
     *
     * @return all set screen content
     */
    fun getAllSetScreenContent(): Result<MmdpAllSetScreenContent>
}
