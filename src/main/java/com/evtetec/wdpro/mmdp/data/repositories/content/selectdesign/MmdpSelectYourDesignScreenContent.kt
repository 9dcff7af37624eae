package com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign

import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

/**
 * Content of the select your design screen
 */
data class MmdpSelectYourDesignScreenContent(
    val title: MmdpAccessibilityText,
    val ctaButton: MmdpAccessibilityText
)
