package com.evtetec.wdpro.ma.ui.views.party

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.ui.R
import kotlinx.parcelize.Parcelize

/**
 * [RecyclerView.Adapter] implementation for displaying list of party members
 *
 * @property partyMembers information about party members
 * @property usesAdmissionTypeIcons size party member icons as admission type icons instead of character avatars
 */
class MAPartyMemberAdapter(
    private val partyMembers: List<MAPartyGuestModel>,
    private val rendererFactory: MAAssetTypeRendererFactory,
    private val usesAdmissionTypeIcons: Boolean,
) : RecyclerView.Adapter<MAPartyMemberAdapter.MAPartyMemberViewHolder>() {

    /**
     * Inner so each holder reads the adapter's partyMembers, rendererFactory and
     * usesAdmissionTypeIcons directly.
     */
    inner class MAPartyMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val displayName: TextView = itemView.findViewById(R.id.partyMemberName)
        private val displayIcon: MAAssetView = itemView.findViewById(R.id.partyMemberIcon)

        init {
            // initialize once to store the renderer from the factory
            displayIcon.configure(
                MAAssetView.MAAssetViewConfig(
                    rendererFactory
                )
            )
        }

        /**
         * Format the given text to display in the party member TextView by putting
         * every whitespace-separated part on its own line.
         *
         * @param displayedText the text to format
         *
         * @return the formatted text to display
         */
        private fun sanitizeForDisplay(displayedText: String): String =
            displayedText.replace(Regex("\\s"), "\n")

        /**
         * position must be in 0 until itemCount, because it indexes partyMembers directly.
         */
        fun bind(position: Int) {
            val iconSizeRes = if (usesAdmissionTypeIcons) R.dimen.ma_admission_icon_size else R.dimen.ma_character_avatar_size
            val member = partyMembers[position]
            val iconSize = itemView.resources.getDimensionPixelSize(iconSizeRes)

            // Size and visibility are reset on every bind, so a recycled holder never keeps an
            // earlier item's state.
            with(displayIcon) {
                drawAsset(member.guestImage)
                // The icon is always square, taking its side from the admission-icon or avatar
                // dimension.
                layoutParams.height = iconSize
                layoutParams.width = iconSize
                isVisible = true
            }
            displayName.let {
                // Caps the name at twice the icon width, e.g. 2 × 48px = 96px, so wide text wraps
                // instead of widening the item.
                it.maxWidth = iconSize * 2
                // Each whitespace becomes a line break, so "Mary Ann" shows as two lines.
                it.text = sanitizeForDisplay(member.displayedText)
                TextViewCompat.setTextAppearance(it, member.displayedTextStyle)
            }
            itemView.contentDescription = member.contentDescription
        }
    }

    override fun onBindViewHolder(holder: MAPartyMemberViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MAPartyMemberViewHolder =
        MAPartyMemberViewHolder(
            parent.inflate(R.layout.ma_party_member_item_view)
        )

    override fun getItemCount(): Int = partyMembers.size

    /**
     * Parcelable so guest lists can be stored in a Bundle; with no style given, text uses
     * TWDCFont_Light_C2_D.
     */
    @Parcelize
    data class MAPartyGuestModel(
        val guestImage: MAAssetType,
        val displayedText: String,
        val contentDescription: String,
        @StyleRes val displayedTextStyle: Int = R.style.TWDCFont_Light_C2_D
    ) : Parcelable
}
