/*
 * Pairs one resolution type with the label and button style for its call-to-action button.
 */
package com.evtetec.wdpro.ma.support.jam.models

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton

data class MAJamConflictResolution(
    val type: MAJamResolutionType,
    val ctaCopy: TextWithAccessibility,
    val ctaStyle: MAHyperionButton.Style
)
