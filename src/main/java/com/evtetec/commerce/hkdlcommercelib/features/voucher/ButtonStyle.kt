/*
 * Defines two fixed sets of button color resources: Primary is a filled blue button with white
 * text, Secondary a white button with blue border and text, both using the same lighter blue when
 * disabled.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.annotation.ColorRes

import com.evtetec.wdpro.ma.support.R

sealed class ButtonStyle(
    @ColorRes val buttonBorderColorRes: Int,
    @ColorRes val buttonColorRes: Int,
    @ColorRes val buttonColorDisabledRes: Int,
    @ColorRes val buttonTextColorRes: Int
) {
    object Primary : ButtonStyle(
        R.color.hyperion_color_blue_700,
        R.color.hyperion_color_blue_700,
        R.color.hyperion_color_blue_300,
        R.color.white
    )

    object Secondary : ButtonStyle(
        R.color.hyperion_color_blue_700,
        R.color.white,
        R.color.hyperion_color_blue_300,
        R.color.hyperion_color_blue_700
    )
}
