/*
 * Turns the all-set screen content into the ordered row list for the screen's delegation adapter.
 * getViewTypes appends a title, then one bullet row per tip in tip order, then two call-to-action
 * rows. The first button is non-primary and wired to addPassesSelection. The second is primary and
 * wired to doneSelection. Both callbacks are stored in the models unchanged, so the caller decides
 * what each tap does.
 */
package com.evtetec.wdpro.mmdp.allset.adapter

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.adapter.BulletPointItemDA
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAllSetScreenContent
import javax.inject.Inject

class MmdpAllSetViewTypeFactory @Inject constructor() {

    internal fun getViewTypes(
        screenContent: MmdpAllSetScreenContent,
        addPassesSelection: (MmdpCtaDA.Model) -> Unit,
        doneSelection: (MmdpCtaDA.Model) -> Unit
    ): List<AdapterItem> {
        val adapterItemList = mutableListOf<AdapterItem>()

        // Margin set for the first button. It differs from doneBottomMargin only in its second and
        // fourth values, and its fourth value uses the zero dimension.
        val ctaTopMargin = ViewMargins(
            R.dimen.margin_normal,
            R.dimen.margin_xxlarge,
            R.dimen.margin_normal,
            R.dimen.mmdp_margin_zero
        )

        val doneBottomMargin = ViewMargins(
            R.dimen.margin_normal,
            R.dimen.margin_normal,
            R.dimen.margin_normal,
            R.dimen.margin_large
        )

        // Inside run, the content's properties (tipsHeader, tipsItemModelList, addPassesAgainCta,
        // doneCta) are read without a prefix. The order of the add calls below is the order of the
        // rows in the returned list.
        screenContent.run {

            adapterItemList.add(
                TitleDelegateAdapter.Model(
                    tipsHeader
                )
            )
            // An empty tip list adds no bullet rows, which leaves the title directly above the two
            // buttons.
            adapterItemList.addAll(
                tipsItemModelList.map {
                    BulletPointItemDA.Model(
                        title = it.text,
                        accessibilityText = it.accessibilityText,
                    )
                }
            )

            adapterItemList.add(
                MmdpCtaDA.Model(
                    ctaText = addPassesAgainCta.text,
                    ctaContentDescription = addPassesAgainCta.accessibilityText,
                    isPrimaryStyle = false,
                    viewMargins = ctaTopMargin,
                    selectionListener = addPassesSelection
                )
            )

            adapterItemList.add(
                MmdpCtaDA.Model(
                    ctaText = doneCta.text,
                    ctaContentDescription = doneCta.accessibilityText,
                    isPrimaryStyle = true,
                    viewMargins = doneBottomMargin,
                    selectionListener = doneSelection
                )
            )
        }

        return adapterItemList
    }
}
