package com.evtetec.wdpro.ma.support.core.common

import com.evtetec.wdpro.valdelio.ScreenType

/**
 * Lets callers ask an activity whether it runs as STACK or FOUNDATION.
 */
interface ActivityType {

    /**
     * @return the [ScreenType] associated to a class.
     */
    val type: ScreenType
}
