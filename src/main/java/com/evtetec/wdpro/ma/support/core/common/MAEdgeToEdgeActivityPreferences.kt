package com.evtetec.wdpro.ma.support.core.common

/**
 * Edge-to-edge activities should implement this in order to specify preferred behavior that does
 * not apply to all edge-to-edge activities.
 */
interface MAEdgeToEdgeActivityPreferences {

    /**
     * Allows for the preference to skip the padding for the status bar.
     * @return true if status bar padding should not be applied; false otherwise
     */
    fun shouldSkipTopPadding(): Boolean
}
