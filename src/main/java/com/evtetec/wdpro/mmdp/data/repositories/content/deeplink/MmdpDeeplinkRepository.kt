package com.evtetec.wdpro.mmdp.data.repositories.content.deeplink

import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * A repository which retrieves external deeplink URI's.
 */
interface MmdpDeeplinkRepository {

    /**
     * Retrieve a deeplink URL [String] based on the given [deeplinkName].
     *
     * @param deeplinkName the name of the deeplink.
     */
    fun getDeeplink(
        deeplinkName: String
    ): Result<String>
}
