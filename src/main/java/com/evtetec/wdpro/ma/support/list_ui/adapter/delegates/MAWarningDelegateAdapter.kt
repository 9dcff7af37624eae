/*
 * Renders warning rows in a RecyclerView list by turning each Model's icon, colors, message,
 * margins and accessibility flag into an MAWarningView config. onCreateViewHolder inflates the
 * warning layout, and onBindViewHolder passes the Model to the holder, which builds a new config
 * on every bind. For list diffing, two Models are the same item when their text matches, and their
 * content is unchanged only when all fields are equal.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.list_ui.databinding.MaWarningViewAdapterBinding
import com.evtetec.wdpro.ma.view_commons.views.MAWarningView
import javax.inject.Inject

class MAWarningDelegateAdapter @Inject constructor(private val renderersFactory: MAAssetTypeRendererFactory) :
    ViewHolderDelegate<MAWarningDelegateAdapter.ViewHolder, MAWarningDelegateAdapter.Model> {

    /**
     * Declared inner so that bind can pass the delegate's injected renderersFactory into each
     * config.
     */
    inner class ViewHolder(binding: MaWarningViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val warningView: MAWarningView = binding.warningView

        fun bind(item: Model) {
            warningView.setConfig(
                MAWarningView.Config(
                    icon = item.imageAsset,
                    iconColor = item.iconColor,
                    iconBackgroundColor = item.iconBackgroundColor,
                    message = item.text,
                    rendererFactory = renderersFactory,
                    viewMargins = item.viewMargins,
                    isImportantForAccessibility = item.isImportantForAccessibility
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = MaWarningViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    data class Model(
        val imageAsset: MAAssetType,
        val text: TextWithAccessibility,
        val iconColor: Int,
        val iconBackgroundColor: Int,
        val viewMargins: ViewMargins,
        val isImportantForAccessibility: Boolean = false,
    ) : MADiffUtilAdapterItem {
        /**
         * The view type is a resource id, so it keeps this row type apart from other row types
         * that also use ids.
         */
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Every field counts as content, so a change in colors, margins or accessibility
         * alone reads as changed content.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is Model && this == other

        /**
         * Only the text decides identity. A warning that keeps its text but changes colors is
         * updated in place, and two warnings with equal text in one list match each other.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model && text == other.text
    }

    companion object {
        val VIEW_TYPE = R.id.ma_warning_view_type
    }
}
