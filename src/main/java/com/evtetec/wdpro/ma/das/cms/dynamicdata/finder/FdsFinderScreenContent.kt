/*
 * Screen model for the finder, built by FdsFinderCmsToScreenContentMapper; every field is
 * non-null, and title and subtitle carry accessibility text.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.finder

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class FdsFinderScreenContent(
    val icon: String,
    val title: TextWithAccessibility,
    val titleBold: Boolean,
    val subtitle: TextWithAccessibility,
    val subtitleBold: Boolean,
    val error: FdsFinderErrorScreenContent
) {

    companion object {
        const val RETURN_TIME_TEMPLATE = "{returnTime}"
    }
}
