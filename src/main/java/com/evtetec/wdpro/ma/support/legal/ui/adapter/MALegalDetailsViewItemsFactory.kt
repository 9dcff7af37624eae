/*
 * Turns legal items into the ordered row view states that a diff adapter renders. Each item yields
 * an optional sticky section title followed by its paragraph message, and both rows use one shared
 * font size.
 */
package com.evtetec.wdpro.ma.support.legal.ui.adapter

import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.legal.R
import com.evtetec.wdpro.ma.support.legal.ui.MALegalDetailsScreenContent
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MADisplayMessageDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.delegates.MAStickySectionTitleDelegateAdapter
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject

/**
 * Factory to convert legal items to list view items
 */
class MALegalDetailsViewItemsFactory @Inject constructor() {
    /**
     * Creates a list of [MADiffUtilAdapterItem] from [MALegalDetailsScreenContent]
     * @param legalItems A list of [MALegalDetailsScreenContent.MALegalItem] to create a list of [MADiffUtilAdapterItem]
     * @return list of [MADiffUtilAdapterItem]
     */
    fun createViewState(legalItems: List<MALegalDetailsScreenContent.MALegalItem>): List<MADiffUtilAdapterItem> {
        // Rows are collected in input order, so a header row always sits directly above its own
        // paragraph.
        val legalDetailsList = mutableListOf<MADiffUtilAdapterItem>()
        legalItems.forEach { component ->
            component.header?.let {
                // A null or empty header adds no title row; e.g. items with headers "A" and null
                // give [title A, message, message].
                if (it.isNotEmpty()) {
                    legalDetailsList.add(
                        MAStickySectionTitleDelegateAdapter.MAStickySectionTitleViewType(
                            titleText = it,
                            textSize = LEGAL_DETAIL_FONT_SIZE,
                            style = R.style.TWDCFont_Heavy_B1_Hyperion900
                        )
                    )
                }
            }
            // Every item adds a message row, with normal left and right margins, no top margin and
            // a small bottom gap.
            legalDetailsList.add(
                MADisplayMessageDelegateAdapter.DisplayMessageViewType(
                    message = component.paragraph,
                    textSize = LEGAL_DETAIL_FONT_SIZE,
                    style = R.style.TWDCFont_Light_B2_Slate900,
                    viewDimensions = ViewMargins(
                        leftMargin = R.dimen.margin_normal,
                        topMargin = R.dimen.ma_0dp,
                        rightMargin = R.dimen.margin_normal,
                        bottomMargin = R.dimen.margin_small
                    )
                )
            )
        }
        // Returns a read-only copy rather than the mutable builder list.
        return legalDetailsList.toList()
    }

    companion object {
        /**
         * Text size shared by the title and message rows.
         */
        private const val LEGAL_DETAIL_FONT_SIZE = 16f
    }
}
