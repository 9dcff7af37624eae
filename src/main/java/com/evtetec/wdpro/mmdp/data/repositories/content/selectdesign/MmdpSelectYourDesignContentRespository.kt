/*
 * Contract for fetching select-your-design screen content as a success-or-failure result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign

import com.evtetec.wdpro.ma.support.core.result.Result

interface MmdpSelectYourDesignContentRespository {
    fun getScreenContent(): Result<MmdpSelectYourDesignScreenContent>
}
