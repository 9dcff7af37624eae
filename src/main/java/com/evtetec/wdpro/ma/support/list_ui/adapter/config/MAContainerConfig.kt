package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import g40.a_2

/**
 * A data class that can be used to adapt a ViewGroup to different configuration needs
 */
@a_2
data class MAContainerConfig(
        val padding: Padding
) {
    /**
     * Values are in raw pixels, not dp; any side left unset becomes 0 when applied.
     */
    data class Padding(
            val leftPx: Int = 0,
            val topPx: Int = 0,
            val rightPx: Int = 0,
            val bottomPx: Int = 0
    )
}
