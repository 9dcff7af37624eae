/*
 * Builds the ordered item list for the landing screen from loaded content. It adds one feature row
 * per content list entry, then a disclaimer, then the call-to-action button. Feature rows get the
 * injected named text color. The CTA hands taps to whatever listener the caller passes in, so the
 * caller decides what happens next.
 */
package com.evtetec.wdpro.mmdp.landing.adapter

import androidx.annotation.ColorInt
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.landing.MmdpLandingScreenContent
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentModule
import javax.inject.Inject
import javax.inject.Named

/**
 * This is a factory class that creates lists of view types, representing the different types of UI
 * elements shown on the landing screen
 */
class MmdpLandingViewTypeFactory @Inject constructor(
  @param:Named(MmdpLandingFragmentModule.TEMPORAL_FEATURE_LIST_TEXT_COLOR)
  @ColorInt
  private val featureListTextColor: Int,
) {

  /**
   * Maps each entry to a feature row in input order. An empty input yields no rows, and the screen
   * then shows only the disclaimer and the button.
   */
  private fun getFeatureListViewTypes(componentModel: List<MmdpAccessibilityText>): List<AdapterItem> {
    return mutableListOf<AdapterItem>().apply {
      addAll(componentModel.map {
        FeatureListDA.Model(it.text, it.accessibilityText, textColor = featureListTextColor)
      })
    }
  }

  /**
   * Items are appended in display order: feature rows first, then the disclaimer, and the CTA
   * last. A list with n content entries therefore always has n + 2 items.
   */
  internal fun getViewTypes(
    data: MmdpLandingScreenContent,
    ctaListener: (cta: MmdpCtaDA.Model) -> Unit
  ): List<AdapterItem> =
    mutableListOf<AdapterItem>().apply {
      addAll(getFeatureListViewTypes(data.listItems))
      // The color and margins here are resource ids, not resolved pixel or ARGB values. That
      // differs from the feature rows, which receive an already resolved color int.
      add(
        DisclaimerTextDA.Model(
          data.disclaimer,
          R.color.white,
          viewMargins = ViewMargins(
            R.dimen.margin_normal,
            R.dimen.margin_large,
            R.dimen.margin_normal,
            R.dimen.mmdp_margin_zero
          )
        )
      )
      // The button's text and accessibility text come from the content's ctaButton. The
      // selectionListener receives the CTA model when it is chosen.
      add(
        MmdpCtaDA.Model(
          data.ctaButton.text,
          data.ctaButton.accessibilityText,
          false,
          viewMargins = ViewMargins(
            R.dimen.margin_normal,
            R.dimen.margin_small,
            R.dimen.margin_normal,
            R.dimen.margin_large
          ),
          selectionListener = ctaListener
        )
      )
    }
}
