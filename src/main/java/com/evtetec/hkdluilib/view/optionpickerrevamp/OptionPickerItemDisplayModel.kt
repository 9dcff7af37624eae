/*
 * Immutable display state for one option picker item, with text, image, style and accessibility
 * settings for rendering it.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import i3.j_2
import l3.h_2
import resources.R

/**
 * Only id, isSelected, name and accessibility lack defaults, so callers must pass accessibility
 * explicitly, even as null; both style image sizes default to the normal margin dimension.
 */
data class OptionPickerItemDisplayModel(
    val id: String,
    val isSelected: Boolean,
    val name: String,
    val nameTextAlignment: j_2 = j_2.b.a(),
    val namePadding: h_2 = h_2(0f),
    val subtitle: String? = null,
    val subtitleTextAlignment: j_2 = j_2.b.a(),
    val subtitleMinHeight: Int? = null,
    val subtitleMaxLines: Int? = null,
    val buttonLabel: String? = null,
    val imageRes: Any? = null,
    val accessibility: OptionPickerItemAccessibility?,
    val styleImageWidthRes: Int = R.dimen.margin_normal,
    val styleImageHeightRes: Int = R.dimen.margin_normal,
    val styleImageRes: Int? = null,
    val styleLabel: CharSequence? = null,
    val styleFontColorRes: Int? = null,
    val enabled: Boolean = true
)
