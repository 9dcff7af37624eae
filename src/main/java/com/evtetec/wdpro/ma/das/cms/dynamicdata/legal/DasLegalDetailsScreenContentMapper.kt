/*
 * Turns raw legal details content into the legal screen model: the title becomes screen text and
 * each copy entry becomes a legal item.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.legal

import com.evtetec.wdpro.ma.das.cms.dynamicdata.RawLegalDetailsContent
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent

internal class DasLegalDetailsScreenContentMapper : ModelMapper<RawLegalDetailsContent,
    MALegalDetailsScreenContent> {
    override fun map(input: RawLegalDetailsContent): MALegalDetailsScreenContent {
        return MALegalDetailsScreenContent(
            screenTitle = TextWithAccessibility(input.title ?: ""),
            legalDetailItems = input.copy?.mapNotNull {
                val paragraph = it.paragraph
                if (paragraph != null) {
                    MALegalDetailsScreenContent.MALegalItem(it.heading, paragraph)
                } else null
            } ?: emptyList()
        )
    }
}
