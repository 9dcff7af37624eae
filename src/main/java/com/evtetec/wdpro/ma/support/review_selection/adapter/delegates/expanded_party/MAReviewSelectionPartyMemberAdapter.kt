/*
 * Shows the selected guests in a RecyclerView, one row per guest with an icon and a name. The
 * guest list is fixed at construction, and the item count is its size. Each holder sets up its
 * asset view with the renderer factory once, when it is created. Bind looks up the guest by
 * position, then picks the admission or avatar icon size according to usesAdmissionTypeIcons. It
 * limits the name's width to twice that icon size, puts each word on its own line and sets or
 * clears the accessibility description.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_party

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyImageConfig
import com.evtetec.wdpro.ma.support.review_selection.MAReviewSelectionGuestModel
import com.evtetec.wdpro.ma.support.review_selection.R

class MAReviewSelectionPartyMemberAdapter(
    private val selectedGuests: List<MAReviewSelectionGuestModel>,
    private val rendererFactory: MAAssetTypeRendererFactory,
    private val usesAdmissionTypeIcons: Boolean
) : RecyclerView.Adapter<MAReviewSelectionPartyMemberAdapter.MAReviewSelectionPartyMemberViewHolder>() {

    override fun onBindViewHolder(holder: MAReviewSelectionPartyMemberViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MAReviewSelectionPartyMemberViewHolder =
        MAReviewSelectionPartyMemberViewHolder(
            parent.inflate(R.layout.ma_review_selection_party_member)
        )

    override fun getItemCount(): Int = selectedGuests.size

    inner class MAReviewSelectionPartyMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val displayIcon: MAAssetView = itemView.findViewById(R.id.iv_ma_review_selection_party_member_icon)
        private val displayName: TextView = itemView.findViewById(R.id.tv_ma_review_selection_party_member_name)

        init {
            // The renderer factory never changes for this adapter, so setting it once per holder
            // covers every later bind.
            displayIcon.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
        }

        /**
         * Each whitespace character becomes a line break, so "Mary Ann Lee" is shown on three
         * lines.
         */
        private fun sanitizeForDisplay(displayedText: String): String = displayedText.replace(Regex("\\s"), "\n")

        fun bind(position: Int) {
            // This is a dimension resource id, not pixels. The id goes to MAImageConfig, and the
            // pixel value resolved below sets the name's width.
            val iconDimension = if (usesAdmissionTypeIcons) {
                R.dimen.ma_guest_admission_icon_size
            } else {
                R.dimen.ma_guest_avatar_icon_size
            }
            val imageDimension = itemView.resources.getDimensionPixelSize(iconDimension)
            displayIcon.applyImageConfig(
                MAImageConfig(
                    selectedGuests[position].guestImage,
                    iconDimension
                )
            )
            val string = selectedGuests[position]
            // For example, a 40 px icon limits the name to 80 px, which keeps each word within
            // about the width of two icons.
            displayName.maxWidth = 2 * imageDimension
            displayName.text = sanitizeForDisplay(string.displayedText)
            // The description is cleared when the text is empty so that a recycled row does not
            // keep the previous guest's accessibility text.
            if (string.accessibilityText.isNotEmpty()) {
                displayName.contentDescription = string.accessibilityText
            } else {
                displayName.contentDescription = null
            }
        }
    }
}
