/*
 * Renders the heading row of a pass list as a RecyclerView delegate: onCreateViewHolder inflates
 * the heading layout and onBindViewHolder passes each Model to the holder's bind. bind writes the
 * header text with its content description, then either shows a secondary-style button wired to
 * the model's callback or hides it. Model tells the diffing adapter how headers compare.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.extensions.MATextViewExtensions
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener

import javax.inject.Inject

class MmdpYourPassesSectionHeaderAdapter @Inject constructor() :
    ViewHolderDelegate<MmdpYourPassesSectionHeaderAdapter.YourPassesViewHolder, MmdpYourPassesSectionHeaderAdapter.Model> {

    override fun onBindViewHolder(holder: YourPassesViewHolder, item: Model) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): YourPassesViewHolder =
        YourPassesViewHolder(parent)

    inner class YourPassesViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_item_your_passes_heading)), MATextViewExtensions {

        // Both views are looked up once per inflated view, not on every bind, so later binds reuse
        // them.
        private val headerTv: TextView = itemView.findViewById(R.id.headerTv)
        private val seeGooglePassesBtn: MAHyperionButton = itemView.findViewById(R.id.seePassesInWalletBtn)

        fun bind(model: Model) {
            headerTv.setTextAndContentDescription(model.headerText)
            with(model.seePassesInWalletCta) {
                if (this != null) {
                    seeGooglePassesBtn.visibility = View.VISIBLE
                    seeGooglePassesBtn.configure(
                        MAHyperionButton.Config(
                            buttonStyle = MAHyperionButton.Style.SECONDARY,
                            textStyle = MATextStyleConfig(textWithAccessibility = this.text)
                        )
                    )
                    // The listener is replaced on every bind, so a recycled holder calls the
                    // current model's onBtnClicked rather than one captured from an earlier item;
                    // the debounce drops rapid repeated taps.
                    seeGooglePassesBtn.setOnDebouncedClickListener { onBtnClicked() }
                } else {
                    // Keeps the header height stable when there is no wallet button
                    seeGooglePassesBtn.visibility = View.INVISIBLE
                }
            }
        }
    }

    data class Model(
        val headerText: TextWithAccessibility,
        val seePassesInWalletCta: SeePassesInWalletCtaConfig?
    ) : MADiffUtilAdapterItem {

        /**
         * The click lambda is not compared, so a new Model that differs only in onBtnClicked
         * counts as unchanged content and may not be rebound.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is Model && other.headerText == this.headerText &&
                    other.seePassesInWalletCta?.text == this.seePassesInWalletCta?.text

        override fun getViewType(): Int =
            VIEW_TYPE

        /**
         * Any Model matches any other Model, so a changed header text is reported as a content
         * change of the same item rather than a removal plus an insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model


        data class SeePassesInWalletCtaConfig(
            val text: TextWithAccessibility,
            val onBtnClicked: () -> Unit
        )
    }

    companion object {
        const val VIEW_TYPE = 504
    }
}
