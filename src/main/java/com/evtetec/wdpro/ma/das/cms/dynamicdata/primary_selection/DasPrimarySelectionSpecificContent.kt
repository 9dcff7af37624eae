/*
 * Carries the primary-guest texts from the mapper; the repository adds the common admission types
 * to form the full screen content.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class DasPrimarySelectionSpecificContent(
    val screenTitle: TextWithAccessibility,
    val loader: TextWithAccessibility,
    val title: TextWithAccessibility,
    val message: TextWithAccessibility,
    val continueCta: TextWithAccessibility
)
