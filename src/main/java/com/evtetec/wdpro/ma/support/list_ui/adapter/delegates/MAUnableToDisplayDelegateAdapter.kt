/*
 * Shows an asset icon with a caption as a RecyclerView row. The injected
 * MAAssetTypeRendererFactory is handed to each ViewHolder's MAAssetView once, when the holder is
 * created. After that, bind draws the Model's asset and sets the caption's shown and spoken text.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.list_ui.databinding.MaUnableToDisplayBinding
import javax.inject.Inject

class MAUnableToDisplayDelegateAdapter @Inject constructor(
    private val rendererFactory: MAAssetTypeRendererFactory
) : ViewHolderDelegate<MAUnableToDisplayDelegateAdapter.ViewHolder, MAUnableToDisplayDelegateAdapter.Model> {

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(MaUnableToDisplayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * Identity rests on the text alone, while contents also compare assetType, so a Model that
     * keeps its text but changes its asset is the same row and is rebound with the new icon.
     */
    data class Model(
        val assetType: MAAssetType,
        val text: TextWithAccessibility
    ) : MADiffUtilAdapterItem {

        // View type handled by this delegate adapter.
        override fun getViewType(): Int = VIEW_TYPE

        // Compares the unique identifier of a model with another model.
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model && text == other.text

        // Compares the contents of a model with another model.
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is Model && assetType == other.assetType && text == other.text
    }

    inner class ViewHolder(binding: MaUnableToDisplayBinding) : RecyclerView.ViewHolder(binding.root) {
        private val iconImageView: MAAssetView = binding.iconImageView
        private val iconDescription: TextView = binding.iconDescription

        /**
         * This runs once per holder, so bind only has to draw the asset.
         */
        init {
            iconImageView.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
        }

        fun bind(item: Model) {
            iconImageView.drawAsset(item.assetType)
            iconDescription.text = item.text.text
            // The caption's contentDescription takes the accessibility text, so a screen reader
            // can speak different words than the ones shown.
            iconDescription.contentDescription = item.text.accessibilityText
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_unable_to_display_view_type
    }
}
