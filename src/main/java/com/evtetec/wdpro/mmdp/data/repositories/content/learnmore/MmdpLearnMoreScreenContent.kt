package com.evtetec.wdpro.mmdp.data.repositories.content.learnmore

import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationContent
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

/**
 * Content of the MMDP learn more screen.
 */
data class MmdpLearnMoreScreenContent(
    val title: MmdpAccessibilityText,
    val animationContent: MmdpAnimationContent?,
    val subtitle: MmdpAccessibilityText,
    val listItems: List<MmdpAccessibilityText>,
    val tipsTitle: MmdpAccessibilityText,
    val tipsListItems: List<MmdpAccessibilityText> = emptyList(),
    val disclaimer: MmdpAccessibilityText
)
