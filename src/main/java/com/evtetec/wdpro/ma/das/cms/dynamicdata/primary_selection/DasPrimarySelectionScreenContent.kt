/*
 * Holds the finished primary-selection screen content: the five texts from the primary-guest
 * section plus the common content's admission types, keyed by string.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection

import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class DasPrimarySelectionScreenContent(
    val screenTitle: TextWithAccessibility,
    val loader: TextWithAccessibility,
    val title: TextWithAccessibility,
    val message: TextWithAccessibility,
    val continueCta: TextWithAccessibility,
    val dlrAdmissionTypes: Map<String, DasCommonScreenContent.DasAdmissionType>
)
