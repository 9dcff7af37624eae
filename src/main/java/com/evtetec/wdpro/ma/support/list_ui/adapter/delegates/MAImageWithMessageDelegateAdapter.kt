/*
 * Renders one list row made of a styled container, an asset image and a text message. The delegate
 * inflates the row layout and forwards each Model to its ViewHolder, which pushes the model's
 * three configs onto the matching views. The renderer factory given to the delegate is shared by
 * every holder it creates, since the holder is an inner class that configures its asset view with
 * that factory once, at construction.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfig
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewGroupExtensions

class MAImageWithMessageDelegateAdapter(
    private val rendererFactory: MAAssetTypeRendererFactory
) : ViewHolderDelegate<MAImageWithMessageDelegateAdapter.ViewHolder, MAImageWithMessageDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.ma_image_with_message))

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    data class Model(
        val imageConfig: MAImageConfig,
        val textConfig: MATextStyleConfig,
        val containerConfig: MAContainerConfig
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
        /**
         * Row identity rests on textConfig alone: two models with equal text but different image
         * or container configs count as the same row, and DiffUtil then sees the difference as a
         * content change through compareContentTo rather than as a remove and insert.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && textConfig == other.textConfig
        /**
         * Data-class equality compares all three configs, so a change in any one of them rebinds
         * the row.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), MAViewGroupExtensions {
        private val container: ViewGroup = itemView.findViewById(R.id.ma_image_with_message_item_container)
        private val imageAssetView: MAAssetView = itemView.findViewById(R.id.ma_image_with_message_image)
        private val messageTextView: TextView = itemView.findViewById(R.id.ma_image_with_message_text)

        /**
         * Runs once per holder, not once per bind, so a recycled holder keeps the same renderer
         * factory and bind only swaps configs.
         */
        init {
            imageAssetView.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
        }

        fun bind(item: Model) {
            container.applyContainerConfig(item.containerConfig)
            imageAssetView.applyImageConfig(item.imageConfig)
            messageTextView.applyTextConfig(item.textConfig)
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_image_with_message
    }
}
