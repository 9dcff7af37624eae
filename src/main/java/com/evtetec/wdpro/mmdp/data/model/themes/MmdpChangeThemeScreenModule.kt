package com.evtetec.wdpro.mmdp.data.model.themes

import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

/**
 * A module of the change theme screen, e.g. a PassThemeCategory.
 */
open class MmdpChangeThemeScreenModule(
    val affiliationCategoryId: String,
    val accessibilityText: MmdpAccessibilityText
)
