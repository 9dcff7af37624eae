/*
 * Pairs each button style with a text color state list resource and a background drawable
 * resource, and MmdpButton.setStyle applies both at once.
 */
package com.evtetec.wdpro.mmdp.common.custom_views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evtetec.wdpro.mmdp.R

enum class MmdpButtonStyle(@ColorRes val textColorStateListResource: Int, @DrawableRes val backgroundResource: Int) {

    PRIMARY(
        textColorStateListResource = R.color.mmdp_primary_btn_text_color,
        backgroundResource = R.drawable.mmdp_primary_blue_btn_background
    ),
    SECONDARY(
        textColorStateListResource = R.color.mmdp_secondary_btn_text_color,
        backgroundResource = R.drawable.mmdp_primary_btn_background
    )
}
