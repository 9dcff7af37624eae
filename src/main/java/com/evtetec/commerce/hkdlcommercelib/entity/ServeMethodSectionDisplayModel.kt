/*
 * Holds the display state for a section with an icon title and two optional option pickers, one
 * for pickup method and one for serve method, each paired with its own error message and content
 * text, plus a styled subtitle.
 */
package com.evtetec.commerce.hkdlcommercelib.entity

import b3.b0_2
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.icontitle.IconTitleDisplayModel
import com.evtetec.hkdluilib.view.optionpickerrevamp.OptionPickerComposeDisplayModel
import l3.h_2
import l3.v_2
import l3.w_2
import wu.c_2

/**
 * Only iconTitleDisplayModel is required; every other field has a default, so callers can leave
 * out either picker or the subtitle. subtitleIconRes defaults to an alert drawable and can be set
 * to null.
 */
data class ServeMethodSectionDisplayModel(
    val iconTitleDisplayModel: IconTitleDisplayModel,
    val pickupMethodOptionPickerDisplayModel: OptionPickerComposeDisplayModel? = null,
    val pickupMethodErrorMessage: String? = null,
    val pickupMethodContent: String? = null,
    val serveMethodComposeDisplayModel: OptionPickerComposeDisplayModel? = null,
    val serveMethodErrorMessage: String? = null,
    val serveMethodContent: String? = null,
    val isError: Boolean = false,
    val subtitle: String? = null,
    val subtitleIconRes: Int? = R.drawable.icon_alert,
    val subtitleIconSize: h_2 = h_2.r(14),
    val subtitleFontSize: v_2 = w_2.f(12),
    val subtitleFontType: b0_2 = b0_2.b.e(),
    val subtitleValidColor: Int = c_2.hyperion_blue_600,
    val subtitleErrorColor: Int = c_2.hyperion_orange_700
)
