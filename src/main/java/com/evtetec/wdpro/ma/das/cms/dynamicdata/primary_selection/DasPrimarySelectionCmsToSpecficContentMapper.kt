/*
 * Converts the CMS primary-guest section into the five texts of the primary-selection screen,
 * pairing each display string with its accessibility string. The repository calls it and then
 * merges the result with the common content.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection

import com.evtetec.wdpro.ma.das.cms.dynamicdata.PrimaryGuest
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import javax.inject.Inject

class DasPrimarySelectionCmsToSpecficContentMapper @Inject constructor() :
    ModelMapper<PrimaryGuest, DasPrimarySelectionSpecificContent> {
    /**
     * Each accessibility string is passed on only when it is non-null and non-empty. For null or
     * "", takeIf yields null, so toAccessibilityText receives null for that label.
     */
    override fun map(input: PrimaryGuest) = DasPrimarySelectionSpecificContent(
        screenTitle = TextWithAccessibility.toAccessibilityText(input.pageTitle, input.pageTitleAccessibility.takeIf { it?.isNotEmpty() == true }),
        loader = TextWithAccessibility.toAccessibilityText(input.loaderText, input.loaderTextAccessibility.takeIf { it?.isNotEmpty() == true }),
        title = TextWithAccessibility.toAccessibilityText(input.headingTitle, input.headingTitleAccessibility.takeIf { it?.isNotEmpty() == true }),
        message = TextWithAccessibility.toAccessibilityText(input.headingBody, input.headingBodyAccessibility.takeIf { it?.isNotEmpty() == true }),
        continueCta = TextWithAccessibility.toAccessibilityText(input.continueCTA, input.continueCTAAccessibility.takeIf { it?.isNotEmpty() == true })
    )
}
