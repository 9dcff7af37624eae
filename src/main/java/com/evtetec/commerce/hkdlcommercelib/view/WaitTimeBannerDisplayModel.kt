/*
 * Holds the banner's message, an optional wait-time label and a drawable id with a default.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import androidx.annotation.DrawableRes
import com.evtetec.commerce.hkdlcommercelib.R

data class WaitTimeBannerDisplayModel(
    val messageLabel: String,
    val waitTimeLabel: String? = null,
    @DrawableRes val imageRes: Int = R.drawable.preparing_food_res,
)
