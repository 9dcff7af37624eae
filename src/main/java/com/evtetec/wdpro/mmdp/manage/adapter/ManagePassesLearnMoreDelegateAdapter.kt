/*
 * Supplies the learn-more card row for the Manage Passes list. The delegate hands its injected
 * asset renderer factory to each holder it creates. On bind, the holder makes the whole card one
 * debounced button with an accessibility label. It draws the optional icon through the asset view
 * and fills the title, message and call-to-action text. The Model treats any two learn-more items
 * as the same row, and compares only title and message as content.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setRoleDescription
import javax.inject.Inject

/**
 * An adapter to display the learn-more card on the Manage Passes screen
 */
class ManagePassesLearnMoreDelegateAdapter @Inject constructor(private val rendererFactory: MAAssetTypeRendererFactory) :
    ViewHolderDelegate<ManagePassesLearnMoreDelegateAdapter.LearnMoreViewHolder, ManagePassesLearnMoreDelegateAdapter.Model>,
    MAViewExtensions {

    override fun onCreateViewHolder(parent: ViewGroup): LearnMoreViewHolder {
        // The holder keeps the factory so it can configure the asset view on every bind that has
        // an icon.
        return LearnMoreViewHolder(rendererFactory, parent)
    }

    override fun onBindViewHolder(holder: LearnMoreViewHolder, item: Model) = holder.bind(item)

    class LearnMoreViewHolder(
        private val rendererFactory: MAAssetTypeRendererFactory,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_item_learn_more)) {

        private val cardTitle: TextView = itemView.findViewById(R.id.learnMoreCardTitleTv)
        private val cardMessage: TextView = itemView.findViewById(R.id.learnMoreCardMessageTv)
        private val cardIcon: MAAssetView = itemView.findViewById(R.id.learnMoreImage)
        private val containingCard: CardView = itemView.findViewById(R.id.learnMoreContainerCard)
        private val viewAllCta: TextView = itemView.findViewById(R.id.viewAllLearnMoreCta)

        // MARK: Data Binding
        fun bind(model: Model) {
            containingCard.contentDescription = model.cardAccessibility
            // Sets a role description so accessibility services announce the card as a button, not
            // as plain content.
            containingCard.setRoleDescription("button")
            containingCard.setOnDebouncedClickListener {
                model.learnMoreTappedListener()
            }

            // A null icon sets the view to INVISIBLE rather than GONE, so it still takes up its
            // layout space and the text keeps its position.
            model.icon?.let {
                cardIcon.visibility = View.VISIBLE
                // Runs on every bind before drawing, so the asset view always has a renderer
                // factory, even in a recycled holder.
                cardIcon.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
                cardIcon.drawAsset(it)
            } ?: run {
                cardIcon.visibility = View.INVISIBLE
            }
            cardTitle.text = model.title
            cardMessage.text = model.message
            viewAllCta.text = model.ctaText
        }
    }

    /**
     * Model for the learn-more card on the Manage Passes screen
     */
    class Model(
        val title: String,
        val message: String,
        val cardAccessibility: String,
        val icon: MAAssetType.MAImageAsset?,
        val ctaText: String,
        val learnMoreTappedListener: () -> Unit
    ) : MADiffUtilAdapterItem {
        override fun getViewType() = VIEW_TYPE
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            // Only title and message count as content. A change to the icon, the call-to-action
            // text, the accessibility text or the listener alone is not reported as a content
            // change.
            return other is Model && this.title == other.title && this.message == other.message
        }

        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            // Any two learn-more models count as the same item, whatever they contain. The list
            // treats them as one row identity.
            return other is Model
        }
    }

    companion object {
        /**
         * Row type for the learn-more card, kept distinct from the pass card's 501.
         */
        const val VIEW_TYPE = 502
    }
}
