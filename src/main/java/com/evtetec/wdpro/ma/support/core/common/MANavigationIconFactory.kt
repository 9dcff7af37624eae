/*
 * Builds a MANavigationIcon from a context and a style, and CLOSE is the only style declared.
 */
package com.evtetec.wdpro.ma.support.core.common

import android.content.Context

interface MANavigationIconFactory {
    fun getNavigationIcon(
        context: Context,
        navigationIconStyle: MANavigationIconStyle
    ): MANavigationIcon

    enum class MANavigationIconStyle {
        CLOSE
    }
}
