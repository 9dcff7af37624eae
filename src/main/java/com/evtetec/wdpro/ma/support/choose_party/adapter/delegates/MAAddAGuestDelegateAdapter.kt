/*
 * Renders one "add a guest" row in a RecyclerView through a view-holder delegate. The delegate
 * inflates the link layout, and each bind pushes a Model's image, label, click callback, margins
 * and accessibility text onto that row. Each holder configures its asset view once with the
 * injected renderer factory before anything is drawn. Models match by label alone, compare content
 * by data-class equality, and all report the single view type held in the companion object.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

class MAAddAGuestDelegateAdapter(private val rendererFactory: MAAssetTypeRendererFactory) :
    ViewHolderDelegate<MAAddAGuestDelegateAdapter.ViewHolder, MAAddAGuestDelegateAdapter.Model>,
    MAViewAccessibilityExtensions {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ma_add_a_guest_link))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    data class Model(
        val image: MAAssetType,
        val buttonText: TextWithAccessibility,
        val viewMargins: ViewMargins? = null,
        val onClick: () -> Unit
    ) : MADiffUtilAdapterItem {

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            // Data-class equality includes onClick, so two models built with separate lambda
            // instances compare as different content even when label, image and margins match.
            return this == other
        }

        override fun getViewType(): Int = VIEW_TYPE

        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            // Only the label decides identity, so image, margins and callback are ignored here; a
            // row whose label text changes is not matched to its earlier model.
            return other is Model && buttonText == other.buttonText
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: LinearLayout = itemView.findViewById(R.id.ma_add_guest_container)
        private val buttonAssetView: MAAssetView = itemView.findViewById(R.id.ma_add_guest_asset_view)
        private val buttonText: TextView = itemView.findViewById(R.id.ma_clickable_text)

        init {
            // Configuring in init ties the factory to the holder once, so every later bind can
            // call drawAsset directly.
            buttonAssetView.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
        }

        // Falls back to the default dimension resources when no margins are given
        private fun setMargins(view: View, margins: ViewMargins?) {
            val resources = view.resources
            // Fresh params replace whatever width, height and margins the inflated layout gave the
            // container, on every bind.
            val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // Supplied values go through resources.px just like the R.dimen defaults, so
            // ViewMargins fields are dimension resource IDs, not pixel counts.
            val leftMargin = margins?.leftMargin ?: R.dimen.margin_normal
            val topMargin = margins?.topMargin ?: R.dimen.margin_large
            val rightMargin = margins?.rightMargin ?: R.dimen.margin_normal
            val bottomMargin = margins?.bottomMargin ?: R.dimen.margin_xxlarge

            params.setMargins(
                resources.px(leftMargin),
                resources.px(topMargin),
                resources.px(rightMargin),
                resources.px(bottomMargin)
            )
            view.layoutParams = params
        }

        fun bind(item: Model) {
            buttonAssetView.drawAsset(item.image)
            buttonText.text = item.buttonText.text
            // Reattaching on each bind makes a recycled row call the current item's callback
            // rather than one from an earlier item.
            container.setOnDebouncedClickListener {
                item.onClick()
            }
            setMargins(container, item.viewMargins)
            container.contentDescription = item.buttonText.accessibilityText
            // Reporting Button as the class name lets accessibility services announce the whole
            // container as a button, read with the accessibility text above.
            setAccessibilityClassName(container, Button::class.java)
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_add_a_guest_view_type
    }
}
