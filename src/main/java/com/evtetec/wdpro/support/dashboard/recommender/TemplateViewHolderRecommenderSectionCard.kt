package com.evtetec.wdpro.support.dashboard.recommender

import android.view.View
import android.widget.TextView
import app.di2.ViewIds
import app.ui.cta.setIconAndColors
import app.ui.cta.setTextOrHide
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem

/**
 * A right-aligned card of a section: the card as the other recommender cards show it, under the
 * section's title and over the section's footer line (an icon and a text).
 */
internal class TemplateViewHolderRecommenderSectionCard(
    itemView: View, actionHandler: ActionHandler,
) : TemplateViewHolderRecommenderCard(itemView, actionHandler) {

    private val sectionTitle: TextView by lazy { itemView.findViewById(ViewIds.txt_section_title) }
    private val sectionFooter: View by lazy { itemView.findViewById(ViewIds.section_text_icon_container) }
    private val sectionFooterIcon: TextView by lazy { itemView.findViewById(ViewIds.txt_section_icon) }
    private val sectionFooterText: TextView by lazy { itemView.findViewById(ViewIds.txt_section_description) }

    override fun bind(cardViewItem: RecommenderCellCardItem) {
        super.bind(cardViewItem)
        sectionTitle.setTextOrHide(cardViewItem.sectionTitle)
        sectionTitle.contentDescription = cardViewItem.sectionTitleAccessibility
        // A footer without text is not shown.
        val footer = cardViewItem.sectionFooter
        if (footer?.text == null) {
            sectionFooter.visibility = View.GONE
        } else {
            sectionFooter.visibility = View.VISIBLE
            sectionFooterText.setTextOrHide(footer.text)
            sectionFooterIcon.setIconAndColors(footer.icon, footer.iconBackgroundColor, footer.iconTextColor)
        }
    }
}
