/*
 * Holds a hub card's title, image, optional CTAs and accessibility text, with black background and
 * white text by default.
 */
package com.evtetec.wdpro.support.dashboard

data class DelosHubTitleAndImageCardItem(
        val secondaryCta: CTA? = null,
        val moduleCta: CTA? = null,
        val accessibilityText: String? = null,
        val title: Text,
        val imageDefinition: ImageDefinition,
        val backGroundColorRes: Int = android.R.color.black,
        val textColorRes: Int = android.R.color.white
)
