/*
 * Holds the legal screen's title and its ordered items, each a paragraph with an optional header.
 */
package com.evtetec.wdpro.ma.support.legal.ui

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class MALegalDetailsScreenContent(
    val screenTitle: TextWithAccessibility,
    val legalDetailItems: List<MALegalItem>
) {
    data class MALegalItem(
        val header: String?,
        val paragraph: String
    )
}
