/*
 * Shows a guest-party section as one row of a recycler list. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands each MAYourPartyViewType to its holder. The holder copies the
 * item's fields into the party view's data model and calls setupView with the adapter's renderer
 * factory and icon flag. The item class also tells a diffing adapter when two rows are the same
 * item and when their contents changed.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibleViewType
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.ui.views.MAYourPartyView
import com.evtetec.wdpro.ma.ui.views.party.MAPartyMemberAdapter
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView

/**
 * Every row bound by this delegate uses the same rendererFactory and usesAdmissionTypeIcons,
 * because the inner holder reads them from the adapter on each bind.
 */
class MAYourPartyDelegateAdapter(
    private val rendererFactory: MAAssetTypeRendererFactory,
    private val usesAdmissionTypeIcons: Boolean
) : ViewHolderDelegate<MAYourPartyDelegateAdapter.MAYourPartyViewHolder, MAYourPartyDelegateAdapter.MAYourPartyViewType> {

    companion object {
        /**
         * getViewType returns this resource id, which links items of this type to this delegate.
         */
        val VIEW_TYPE = R.id.ma_your_party_view_type
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        MAYourPartyViewHolder(parent.inflate(R.layout.ma_your_party_item_view))

    override fun onBindViewHolder(holder: MAYourPartyViewHolder, item: MAYourPartyViewType) {
        holder.bind(item)
    }

    /**
     * The class is inner so that bind can reach the adapter's rendererFactory and
     * usesAdmissionTypeIcons fields.
     */
    inner class MAYourPartyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val yourPartyView: MAYourPartyView = itemView.findViewById(R.id.yourPartyView)

        fun bind(item: MAYourPartyViewType) {
            // The arguments are positional and must follow the model constructor's order. The
            // click listener is not part of the model; it goes to setupView on its own.
            val model = MAYourPartyView.YourPartySectionViewDataModel(
                item.eligiblePartyHeader,
                item.changePartyCta,
                item.eligiblePartyMembers,
                item.eligiblePartyWarningConfig,
                item.ineligiblePartyHeader,
                item.ineligiblePartyMembers,
                item.ineligiblePartyWarningConfig,
                item.horizontalLineColor,
                item.eligiblePartyHeaderAccessibilityRole,
                item.ineligiblePartyHeaderAccessibilityRole
            )

            yourPartyView.setupView(
                rendererFactory,
                usesAdmissionTypeIcons,
                model,
                item.changePartyCtaListener
            )
        }
    }

    /**
     * Both header accessibility roles default to Standard when the caller omits them.
     */
    data class MAYourPartyViewType(
        val eligiblePartyHeader: TextWithAccessibility,
        val changePartyCta: TextWithAccessibility,
        val eligiblePartyMembers: Set<MAPartyMemberAdapter.MAPartyGuestModel>,
        val eligiblePartyWarningConfig: MAWarningView.Config,
        val ineligiblePartyHeader: TextWithAccessibility,
        val ineligiblePartyMembers: Set<MAPartyMemberAdapter.MAPartyGuestModel>,
        val ineligiblePartyWarningConfig: MAWarningView.Config,
        val horizontalLineColor: MAColorType,
        val changePartyCtaListener: () -> Unit,
        val eligiblePartyHeaderAccessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard,
        val ineligiblePartyHeaderAccessibilityRole: MAAccessibleViewType = MAAccessibleViewType.Standard
    ) : MADiffUtilAdapterItem {

        override fun getViewType() = VIEW_TYPE

        /**
         * Identity depends only on the two member sets, compared with set equality. Two items with
         * the same guests but different headers count as the same row, and compareContentTo then
         * decides whether that row needs rebinding.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem) =
            other is MAYourPartyViewType && eligiblePartyMembers == other.eligiblePartyMembers && ineligiblePartyMembers == other.ineligiblePartyMembers

        /**
         * Data-class equality compares every property, including changePartyCtaListener. A lambda
         * has no equals of its own, so a different lambda instance alone makes the contents
         * differ.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }
}
