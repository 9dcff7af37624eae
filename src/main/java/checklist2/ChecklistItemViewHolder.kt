/*
 * Holds the views of one checklist item row for the expandable RecyclerView adapter from the
 * advrecyclerview library, looking each view up once when the holder is created. The adapter calls
 * the two update methods while binding, passing in the views to adjust. Each update sets the top
 * spacing outright rather than adding to it, so a recycled holder can be rebound any number of
 * times without its spacing building up.
 */
package checklist2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.evtetec.wdpro.hkdl.R
import app.di4.ViewResources

import com.evtetec.wdpro.support.dashboard.HeroImageView
import com.evtetec.wdpro.support.views.HyperionCheckbox

class ChecklistItemViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

    val checklistItemImage: HeroImageView = itemView.findViewById(ViewResources.checklist_item_image)
    val checklistItemCheckbox: HyperionCheckbox = itemView.findViewById(ViewResources.checklist_item_checkbox)
    val checklistItemSubtitle: TextView = itemView.findViewById(ViewResources.checklist_item_subtitle)
    val checklistItemDescription: TextView = itemView.findViewById(ViewResources.checklist_item_description)
    val checklistItemStatusLabel: TextView = itemView.findViewById(ViewResources.checklist_item_status_label)
    val cardContainer: ConstraintLayout = itemView.findViewById(ViewResources.cardContainer)

    /**
     * The secondary text and icon below are searched only inside this container, so their ids must
     * be its descendants or the lookups fail at construction.
     */
    val checklistItemSecondary: ConstraintLayout = itemView.findViewById(ViewResources.checklist_item_secondary)
    val checklistItemSecondaryText: TextView = checklistItemSecondary.findViewById(ViewResources.checklist_item_secondary_text)
    val checklistItemSecondaryIcon: TextView = checklistItemSecondary.findViewById(ViewResources.checklist_item_secondary_icon)

    /**
     * The cast below throws ClassCastException unless the description's parent is a
     * ConstraintLayout. Only the top margin changes; left, right and bottom are read back from the
     * same params object and kept.
     */
    fun updateDescriptionMargins(subtitle: TextView, description: TextView, itemHasSubtitle: Boolean) {
        val params = description.layoutParams as ConstraintLayout.LayoutParams
        if (itemHasSubtitle) {
            subtitle.visibility = View.VISIBLE
            // With a subtitle, the description sits directly under it, so the top margin is 0.
            params.setMargins(
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.leftMargin } ?: 0,
                0,
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.rightMargin } ?: 0,
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin } ?: 0
            )
            // Assigning the params back makes the view request a new layout, so the changed margin
            // takes effect.
            description.layoutParams = params
        } else {
            // GONE takes the subtitle out of the layout, and the dimension below puts the gap back
            // between the description and the content above it.
            subtitle.visibility = View.GONE
            params.setMargins(
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.leftMargin } ?: 0,
                description.context.resources.getDimensionPixelSize(R.dimen.checklist_item_text_image_margin),
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.rightMargin } ?: 0,
                description.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.bottomMargin } ?: 0
            )
            description.layoutParams = params
        }
    }

    /**
     * Shows or hides the status label and picks the parent's top padding from one of two dimension
     * resources, leaving its left, right and bottom padding as they are.
     */
    fun updateStatus(statusLabel: TextView, parent: View, itemHasStatus: Boolean) {
        if (itemHasStatus) {
            statusLabel.visibility = View.VISIBLE
            // setPadding applies right away and causes a relayout, so unlike the margins there is
            // no params object to assign back.
            parent.setPadding(
                parent.paddingLeft,
                parent.context.resources.getDimensionPixelSize(R.dimen.checklist_item_parent_padding_top), parent.paddingRight,
                parent.paddingBottom
            )
        } else {
            statusLabel.visibility = View.GONE
            // Without a status label, the padding value for that case sets the row's top spacing
            // instead.
            parent.setPadding(
                parent.paddingLeft,
                parent.context.resources.getDimensionPixelSize(R.dimen.checklist_item_parent_padding_top_no_status), parent.paddingRight,
                parent.paddingBottom
            )
        }
    }

}
