package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.R

/**
 * A data class that can be used to adapt a TextView to different CTA (call to action) button
 */
data class MACtaConfig(
        val ctaText: TextWithAccessibility? = null,
        @StyleRes val ctaTextStyle: Int = R.style.TWDCFont_Heavy_B1_B,
        val isClickable: Boolean = true,
        val performTask: () -> Unit
)
