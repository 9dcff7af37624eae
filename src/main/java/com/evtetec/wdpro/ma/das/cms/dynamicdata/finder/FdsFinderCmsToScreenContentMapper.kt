/*
 * Turns the CMS finder record into the screen model: the icon, the title and subtitle with their
 * bold flags, and an error block. A missing icon becomes an empty string, and a missing error
 * message falls back to the matching default on FdsFinderErrorScreenContent. As a result, the
 * screen model built here holds no nullable strings.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder

import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsFinder
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper

import javax.inject.Inject

/**
 * [FdsFinderCmsToScreenContentMapper] maps [FdsFinder] to [FdsFinderScreenContent].
 */
class FdsFinderCmsToScreenContentMapper @Inject constructor() : ModelMapper<FdsFinder, FdsFinderScreenContent> {

    override fun map(input: FdsFinder): FdsFinderScreenContent {
        val icon = input.details.icon ?: ""
        // takeIf turns an empty accessibility label into null, so toAccessibilityText gets null
        // rather than "". For example, titleAccessibility = "" is passed on as null. The same
        // applies to the subtitle below.
        val title = TextWithAccessibility.toAccessibilityText(
            input.details.title,
            input.details.titleAccessibility?.takeIf { it.isNotEmpty() }
        )
        val titleBold = input.details.titleBold
        val subtitle = TextWithAccessibility.toAccessibilityText(
            input.details.subtitle,
            input.details.subtitleAccessibility?.takeIf { it.isNotEmpty() }
        )
        val subtitleBold = input.details.subtitleBold
        // Each message falls back on its own. A CMS error with only primaryMessage set keeps that
        // text and takes DEFAULT_SECONDARY_ERROR_MESSAGE for the second line.
        val error = FdsFinderErrorScreenContent(
            primaryMessage = input.errors.primaryMessage ?: FdsFinderErrorScreenContent.DEFAULT_PRIMARY_ERROR_MESSAGE,
            secondaryMessage = input.errors.secondaryMessage ?: FdsFinderErrorScreenContent.DEFAULT_SECONDARY_ERROR_MESSAGE
        )

        return FdsFinderScreenContent(
            icon = icon,
            title = title,
            titleBold = titleBold,
            subtitle = subtitle,
            subtitleBold = subtitleBold,
            error = error
        )
    }
}
