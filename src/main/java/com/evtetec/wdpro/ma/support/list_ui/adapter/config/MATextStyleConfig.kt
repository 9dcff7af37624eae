package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import app.tracking.ActivityTracking

/**
 * Configuration class for the text views. Contains all data required to determine text's visual
 * properties.
 */
@ActivityTracking
data class MATextStyleConfig(
    val textMessage: TextWithAccessibility,
    @StyleRes val textStyle: Int,
    val textAlignment: Int? = null
)
