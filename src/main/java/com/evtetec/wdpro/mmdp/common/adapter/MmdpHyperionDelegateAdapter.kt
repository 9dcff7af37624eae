package com.evtetec.wdpro.mmdp.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButton
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButtonStyle
import com.evtetec.wdpro.mmdp.common.ext.setTextWithButtonContentDescription
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import javax.inject.Inject

/**
 * Delegate that shows one styled button per item and forwards its clicks to the item's own action.
 */
class MmdpHyperionDelegateAdapter @Inject constructor() : ViewHolderDelegate<MmdpHyperionDelegateAdapter.ButtonViewHolder, MmdpHyperionDelegateAdapter.Model> {

    /**
     * Called when RecyclerView needs a new [ButtonViewHolder] to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ButtonViewHolder = ButtonViewHolder(parent = parent)

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: ButtonViewHolder, item: Model) = holder.bind(item)

    /**
     * Called when a [RecyclerView.ViewHolder] bind and show a button
     *
     * @param parent the ViewHolder's parent.
     */
    inner class ButtonViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_item_hyperion_button)) {
        private val btn: MmdpButton = itemView.findViewById(R.id.btn)

        fun bind(model: Model) {
            btn.setTextWithButtonContentDescription(model.buttonText.text, model.buttonText.accessibilityText)
            btn.setStyle(model.buttonStyle)
            // The listener is set again on every bind, so a recycled holder runs the action of the
            // model it currently shows.
            btn.setOnDebouncedClickListener { model.onClickAction.invoke() }
        }
    }

    /**
     * Model for the Hyperion button
     *
     * @param buttonText the text set to the button
     * @param buttonStyle the button style
     * @param onClickAction action to be performed on click
     */
    data class Model(
        val buttonText: TextWithAccessibility,
        val buttonStyle: MmdpButtonStyle = MmdpButtonStyle.SECONDARY,
        val onClickAction: () -> Unit
    ) : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Equality ignores onClickAction, so two models with the same text and style count as the
         * same, unchanged item even when their actions differ.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = this == other

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other

        // The click action is left out of equality and hashing
        override fun equals(other: Any?): Boolean =
            other is Model && buttonText == other.buttonText && buttonStyle == other.buttonStyle

        /**
         * Hashes only the fields that equals compares, so equal models always share a hash code.
         */
        override fun hashCode(): Int = buttonText.hashCode() * 31 + buttonStyle.hashCode()
    }

    companion object {
        /**
         * View types must stay distinct from one another; the delegates here use 201, 205, 208,
         * 301, 302 and 901.
         */
        const val VIEW_TYPE = 208
    }
}
