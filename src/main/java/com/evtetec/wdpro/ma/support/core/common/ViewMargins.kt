package com.evtetec.wdpro.ma.support.core.common

import androidx.annotation.DimenRes

/**
 * The four margins of a view, each a dimension resource id (0 for none).
 */
data class ViewMargins(
    @DimenRes val leftMargin: Int,
    @DimenRes val topMargin: Int,
    @DimenRes val rightMargin: Int,
    @DimenRes val bottomMargin: Int
)
