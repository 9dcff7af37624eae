/*
 * Renders one conflict section of a list: a title, an optional description, a conditional remove
 * button and a nested vertical list of party-member cards. Subclasses supply the layout, the
 * screen config and three hooks. setPartyMembers stores a guest list, and getDisplayedText and
 * getAvatarConfig look guests up by position in that stored list. Because one delegate instance
 * binds every section, the stored list is shared state. Each card bind therefore re-stores its own
 * section's guests before it looks anything up. The cards of all nested lists are recycled through
 * the one viewPool passed in.
 */
package com.evtetec.wdpro.ma.support.jam

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility.Companion.toAccessibilityText
import com.evtetec.wdpro.ma.support.couchbase.extensions.MACouchbaseStringExtensions
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton
import com.evtetec.wdpro.ma.support.jam.R
import com.evtetec.wdpro.ma.support.jam.config.MAJamRemoveGuestsButtonLayoutState
import com.evtetec.wdpro.ma.support.jam.config.MAJamScreenConfig
import com.evtetec.wdpro.ma.support.jam.models.MAJamSection
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyImageConfig
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.MAViewCommonsViewExtensions
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.decorators.MAMarginItemDecoration
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.google.android.material.card.MaterialCardView

/**
 * An abstract DelegateAdapter to handle rendering a [MAJamSection]
 *
 * Extension funcs that are shared by all section delegates, part of:
 * [MAViewCommonsViewExtensions] for view extensions.
 * [MACouchbaseStringExtensions] for string composition.
 * [MAViewAccessibilityExtensions] for accessibility extensions.
 *
 * [listener] Listener for when section buttons are clicked. required.
 */
abstract class MAJamSectionDelegateAdapter<GuestModelType>(
    private val viewPool: RecyclerView.RecycledViewPool,
    private val rendererFactory: MAAssetTypeRendererFactory,
    private val listener: MAJamSectionDelegateAdapterListener<GuestModelType>,
) :
    ViewHolderDelegate<MAJamSectionDelegateAdapter.SectionViewHolder, MAJamSection<out GuestModelType>>,
    MAViewCommonsViewExtensions,
    MACouchbaseStringExtensions,
    MAViewAccessibilityExtensions {

    /**
     * Inflated for every section holder, so it must contain every id that SectionViewHolder looks
     * up.
     */
    @get:LayoutRes
    protected abstract val layout: Int

    /**
     * Read on every bind; its flags decide whether the remove button and the check marks are
     * shown.
     */
    protected abstract val config: MAJamScreenConfig

    /** Set the associated [GuestModelType] in the section to the DelegateAdapter.  */
    protected abstract fun setPartyMembers(guests: List<out GuestModelType>)

    /** Return the display name for this party member.  */
    protected abstract fun getDisplayedText(position: Int): String

    /** Return an avatar image based on the party member displayed. */
    protected abstract fun getAvatarConfig(position: Int): MAImageConfig

    /** Create the view from the layout inflater  */
    override fun onCreateViewHolder(parent: ViewGroup?): SectionViewHolder {
        // Passing attachToRoot false leaves attaching the view to the RecyclerView, while the
        // parent still supplies the layout params.
        val view = LayoutInflater.from(parent?.context).inflate(layout, parent, false)
        return SectionViewHolder(view)
    }

    /** Bind the [MAJamSection] with the view + children views inside the section. */
    override fun onBindViewHolder(holder: SectionViewHolder, item: MAJamSection<out GuestModelType>) {
        // Stores this section's guests for the position-based hooks; card binds later store them
        // again for the same reason.
        setPartyMembers(item.partyMembers)
        // Rebuilds the Flow order. It drops the three movable ids and keeps the remaining ids in
        // their existing order, then appends the three in the order that suits the section. For
        // example, [a, btn_remove, b, space, resolution_buttons_container] filters to [a, b], and
        // TOP_OF_RESOLUTIONS gives [a, b, btn_remove, space, resolution_buttons_container].
        // Because the ids are filtered first, rebinding a recycled holder never duplicates them.
        holder.flow.referencedIds.filter {
            it != R.id.btn_remove &&
                it != R.id.resolution_buttons_container &&
                it != R.id.space
        }.plus(
            when (item.removeGuestsButtonLayoutPosition) {
                MAJamRemoveGuestsButtonLayoutState.TOP_OF_RESOLUTIONS -> {
                    listOf(
                        R.id.btn_remove,
                        R.id.space,
                        R.id.resolution_buttons_container,
                    )
                }
                // Same three ids in reverse, so the remove button ends up below the resolution
                // buttons.
                MAJamRemoveGuestsButtonLayoutState.BOTTOM_OF_RESOLUTIONS -> {
                    listOf(
                        R.id.resolution_buttons_container,
                        R.id.space,
                        R.id.btn_remove,
                    )
                }
            },
        ).toIntArray().let(holder.flow::setReferencedIds)

        // Marked as a heading so screen readers can jump between sections.
        holder.tvTitle.applyTextConfig(MATextStyleConfig(item.title))
        ViewCompat.setAccessibilityHeading(holder.tvTitle, true)

        // An empty description uses GONE rather than INVISIBLE, so it takes no space in the Flow.
        if (item.description.text.isNotEmpty()) {
            holder.tvDescription.visibility = View.VISIBLE
            holder.tvDescription.applyTextConfig(MATextStyleConfig(item.description))
        } else {
            holder.tvDescription.visibility = View.GONE
        }

        // The button shows only when the screen config allows per-section resolutions and this
        // section has a conflict; the check below depends on the visibility set here.
        holder.btnRemove.showOnlyIf {
            config.supportsIndividualConflictResolutions && item.conflictType.hasConflict()
        }

        holder.rvPartyMembers.apply {
            // The layout manager and adapter are replaced on each bind, so a recycled holder never
            // keeps the previous section's cards.
            layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            // Check marks are requested only for sections without a conflict.
            adapter = PartyMemberCardAdapter(
                item.partyMembers,
                item.conflictType.hasNoConflict(),
                item.checkMarkAssetType,
                item.title,
            )
            // Decorations persist on a recycled RecyclerView, so without this check every rebind
            // would add another bottom margin.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    MAMarginItemDecoration(
                        holder.itemView.resources.getDimension(R.dimen.margin_normal).toInt().let { bottomMargin ->
                            Rect(0, 0, 0, bottomMargin)
                        },
                    ),
                )
            }
            // Shares card views across the nested lists of every section bound by this delegate.
            setRecycledViewPool(viewPool)
        }

        // When the button is hidden, its text and click listener are not set up.
        if (holder.btnRemove.isVisible) {
            // set btnRemove text to plural state copy
            holder.btnRemove.configure(
                MAHyperionButton.Config(
                    item.removeCtaStyle,
                    MATextStyleConfig(
                        item.ctaText.text.replacePlurals(item.partyMembers.size).toAccessibilityText(
                            item.ctaText.accessibilityText.replacePlurals(item.partyMembers.size),
                        ),
                    ),
                ),
            )
            // Debounced so rapid taps do not report the same removal repeatedly; the click passes
            // the whole section to the listener.
            holder.btnRemove.setOnDebouncedClickListener {
                listener.onRemoveSectionClicked(item)
            }
        }
    }

    /**
     * Declared inner so its rows can call the outer hooks and read rendererFactory and config.
     */
    private inner class PartyMemberCardAdapter(
        guestModels: List<out GuestModelType>,
        private val showCheckMark: Boolean,
        private val checkMarkAssetType: MAAssetType,
        private val partyMemberCardAccessibilityText: TextWithAccessibility,
    ) : MAJamPartyMemberCardAdapter<PartyMemberCardAdapter.PartyMemberViewHolder, GuestModelType>(
            guestModels,
        ) {

        /**
         * Keeps this section's guests so each row can restore them into the shared outer state.
         */
        private val sectionGuests = guestModels

        override fun getLayout(): Int = R.layout.ma_jam_party_member

        override fun getPartyMemberViewHolder(view: View) = PartyMemberViewHolder(view)

        override fun onBindViewHolder(holder: PartyMemberViewHolder, position: Int) {
            // Other sections may have bound since this adapter was created, leaving the outer list
            // pointing at their guests. Storing this section's guests first makes the following
            // position lookups index the right list.
            setPartyMembers(sectionGuests)
            holder.bind(position, showCheckMark)
        }

        inner class PartyMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val partyMemberCard: MaterialCardView = itemView.findViewById(R.id.party_member_card)

            val ivAvatar: MAAssetView = itemView.findViewById(R.id.iv_avatar)
            val allSetCheckMark: MAAssetView = itemView.findViewById(R.id.all_set_checkmark)
            val allSetCheckMarkBg: MAAssetView = itemView.findViewById(R.id.all_set_checkmark_bg)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)

            /**
             * The renderer factory is set once per created holder, not on every bind.
             */
            init {
                ivAvatar.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
                allSetCheckMark.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
            }

            fun bind(position: Int, showCheckMark: Boolean) {
                ivAvatar.applyImageConfig(getAvatarConfig(position))
                // When the config uses admission type icons, the check mark and its background
                // stay hidden even for sections without a conflict.
                if (showCheckMark && !config.usesAdmissionTypeIcons) {
                    allSetCheckMark.visibility = View.VISIBLE
                    allSetCheckMarkBg.visibility = View.VISIBLE
                    allSetCheckMark.drawAsset(checkMarkAssetType)
                } else {
                    allSetCheckMark.visibility = View.GONE
                    allSetCheckMarkBg.visibility = View.GONE
                }
                // The card is announced by the guest's display name, the same text that is shown.
                partyMemberCard.contentDescription = getDisplayedText(position)
                tvName.text = getDisplayedText(position)
            }
        }
    }
    /**
     * Each lookup assigns to a non-null property, so the constructor throws if the inflated layout
     * lacks any of these ids.
     */
    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        val btnRemove: MAHyperionButton = itemView.findViewById(R.id.btn_remove)
        val rvPartyMembers: RecyclerView = itemView.findViewById(R.id.rv_party_members)
        val resolutionButtonsContainer: LinearLayout = itemView.findViewById(R.id.resolution_buttons_container)
        val flow: Flow = itemView.findViewById(R.id.jam_section_flow)
    }
}
