/*
 * Carries the content for an all-set screen: a title, an optional animation, a tips header with
 * its tip items, and two call-to-action labels.
 */
package com.evtetec.wdpro.mmdp.data.model.content

import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationContent

data class MmdpAllSetScreenContent(
    val screenTitle: MmdpAccessibilityText,
    val animationContent: MmdpAnimationContent?,
    val tipsHeader: MmdpAccessibilityText,
    val tipsItemModelList: List<MmdpAccessibilityText>,
    val addPassesAgainCta: MmdpAccessibilityText,
    val doneCta: MmdpAccessibilityText
)
