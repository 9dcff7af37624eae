/*
 * Immutable holder for the manage-passes screen's titles, labels, empty-state text, NFC dialog,
 * learn-more card and Google passes link.
 */
package com.evtetec.wdpro.mmdp.data.model.content

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * Only the Google passes call-to-action may be null, so callers must check it before use.
 */
data class MmdpManagePassesScreenContent (
    val screenTitle: MmdpAccessibilityText,
    val rightHeaderViewContentDescription: String,
    val changeDesignButtonText: MmdpAccessibilityText,
    val yourPassesHeader: TextWithAccessibility,
    val noPassesTitleText: MmdpAccessibilityText,
    val noPassesMessageText: MmdpAccessibilityText,
    val viewGooglePassesCtaContent: MmdpViewGooglePassesCtaContent?,
    val nfcDisabledDialogContent: MmdpNfcDisabledDialogContent,
    val learnMoreCard: MmdpLearnMoreCard
)
