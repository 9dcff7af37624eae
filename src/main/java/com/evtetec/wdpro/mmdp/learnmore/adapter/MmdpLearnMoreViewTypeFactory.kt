/*
 * Turns learn-more screen content into the ordered list of adapter models. getViewTypes builds the
 * list from top to bottom: first the feature section, then a spacer sized by the injected Size,
 * then the tips section, then the disclaimer. Each section is an optional title followed by one
 * model per list entry.
 */
package com.evtetec.wdpro.mmdp.learnmore.adapter

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter
import com.evtetec.wdpro.mmdp.common.model.Size
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.repositories.content.learnmore.MmdpLearnMoreScreenContent
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA
import com.evtetec.wdpro.mmdp.learnmore.di.MmdpLearnMoreModule
import javax.inject.Inject
import javax.inject.Named

class MmdpLearnMoreViewTypeFactory @Inject constructor(
    @Named(MmdpLearnMoreModule.TEMPORAL_FEATURE_LIST_TEXT_COLOR) private val featureListTextColor: Int,
    @Named(MmdpLearnMoreModule.LEARN_MORE_SPACER_SIZE) private val spacerSize: Size
) {

    private fun transformFeatureList(
        subtitle: MmdpAccessibilityText,
        featureItems: List<MmdpAccessibilityText>

    ): List<AdapterItem> {
        val viewTypes = mutableListOf<AdapterItem>()

        // A title row is added only when the subtitle text is non-empty, and the items are added
        // either way, so an empty subtitle gives only the feature rows.
        if (subtitle.text.isNotEmpty()) {
            viewTypes.add(
                TitleDelegateAdapter.Model(subtitle)
            )
        }
        viewTypes.addAll(
            featureItems.map {
                // Every feature row gets the same injected text color, which the module provides
                // as Color.BLACK.
                FeatureListDA.Model(it.text, it.accessibilityText, featureListTextColor)
            }
        )
        return viewTypes
    }

    private fun transformQuickTips(
        tipsTitle: MmdpAccessibilityText,
        tipItems: List<MmdpAccessibilityText>
    ): List<AdapterItem> {
        val viewTypes = mutableListOf<AdapterItem>()
        if (tipsTitle.text.isNotEmpty()) {
            viewTypes.add(
                TitleDelegateAdapter.Model(tipsTitle)
            )
        }
        viewTypes.addAll(tipItems.map {
            BulletPointItemDA.Model(it.text, it.accessibilityText)
        })
        return viewTypes
    }

    fun getViewTypes(data: MmdpLearnMoreScreenContent): List<AdapterItem> {
        val viewTypes: MutableList<AdapterItem> = mutableListOf()
        viewTypes.addAll(transformFeatureList(data.subtitle, data.listItems))
        // The spacer and the disclaimer are always added, so empty titles and lists still give two
        // items. For example, an empty subtitle, two features, tips title "Tips" and one tip give
        // six items: feature, feature, spacer, title, bullet, disclaimer.
        viewTypes.add(
            SpacerDA.Model(
                spacerSize.width,
                spacerSize.height
            )
        )
        viewTypes.addAll(transformQuickTips(data.tipsTitle, data.tipsListItems))
        viewTypes.add(DisclaimerTextDA.Model(data.disclaimer))
        return viewTypes
    }
}
