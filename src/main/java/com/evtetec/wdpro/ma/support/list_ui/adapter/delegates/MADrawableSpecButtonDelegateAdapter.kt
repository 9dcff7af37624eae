/*
 * Shows a button row whose height, margins, click action and drawable styling all come from each
 * Model. The drawable factory provider is injected once into the delegate and shared by every
 * bound button. The ViewHolder inflates its own layout. Each bind builds fresh layout params,
 * resolves the dimension spec and margins to pixels, attaches a debounced click listener and then
 * configures the button. For diffing, identity rests only on the button's text style, while
 * content compares all four fields. The click lambda is compared with its default equality, so a
 * different lambda instance counts as changed content.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.ui.views.MADrawableSpecButton
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer

import javax.inject.Inject

internal class MADrawableSpecButtonDelegateAdapter @Inject constructor(
    val drawableFactoryProvider: MADrawableFactoryProvider)
    : ViewHolderDelegate<MADrawableSpecButtonDelegateAdapter.ViewHolder, MADrawableSpecButtonDelegateAdapter.Model> {

    data class Model(
            val dimensionSpec: MADimensionSpec,
            val clickListener: () -> Unit,
            val buttonDrawableSpecConfig: MADrawableSpecButton.Config,
            val viewMargins: ViewMargins? = null)
        : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Two buttons with the same text style are treated as one item, even if their height,
         * margins or drawables differ.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem) =
            other is Model && buttonDrawableSpecConfig.textStyle == other.buttonDrawableSpecConfig.textStyle

        /**
         * dimensionSpec, viewMargins, clickListener and the button's drawable and icon settings
         * all count as content; a change to any of them is reported as changed.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is Model && dimensionSpec == other.dimensionSpec && viewMargins == other.viewMargins &&
                clickListener == other.clickListener && buttonDrawableSpecConfig == other.buttonDrawableSpecConfig
    }

    companion object {
        val VIEW_TYPE: Int = R.id.ma_drawable_spec_button_view_type
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(

        LayoutInflater.from(parent.context).inflate(
            R.layout.ma_drawable_spec_button_adapter_view,
            parent,
            false
        )
    ) {

        fun bind(item: Model) {

            // New params are built on every bind so that margins from an item bound earlier never
            // carry over. Width matches the parent, and the wrap-content height is replaced just
            // below.
            val layoutParams =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val maDrawableSpecButton = itemView.findViewById<MADrawableSpecButton>(R.id.ma_drawable_spec_button)

            val resources = maDrawableSpecButton.resources

            val transformer = MADimensionToPixelTransformer()
            // The dimension spec is resolved against the item's context and then passed through px
            // to give the height.
            layoutParams.height = transformer.transform(itemView.context, item.dimensionSpec).px
            // Margins are set only when viewMargins is present. Otherwise they stay at the zero
            // defaults of the fresh params.
            item.viewMargins?.let {
                layoutParams.setMargins(
                    resources.px(it.leftMargin),
                    resources.px(it.topMargin),
                    resources.px(it.rightMargin),
                    resources.px(it.bottomMargin))
            }
            maDrawableSpecButton.layoutParams = layoutParams

            // The listener is replaced on each bind, so a recycled view calls the current item's
            // lambda.
            maDrawableSpecButton.setOnDebouncedClickListener {
                item.clickListener()
            }

            // The button is configured with the injected factory provider. Its Config is rebuilt
            // from the item's text style, normal and pressed background specs, and icon config.
            maDrawableSpecButton.configure(drawableFactoryProvider, MADrawableSpecButton.Config(
                item.buttonDrawableSpecConfig.textStyle,
                item.buttonDrawableSpecConfig.backgroundDrawableSpec,
                item.buttonDrawableSpecConfig.backgroundDrawableSpecPressed,
                item.buttonDrawableSpecConfig.iconConfig
            ))
        }
    }
}
