/*
 * Shows a single full-width button as a RecyclerView row. The delegate inflates the row through
 * view binding and hands each Model to ViewHolder.bind. bind applies the height, margins, enabled
 * state, label, accessibility text, button type and a debounced click handler. Rows are matched by
 * their buttonText, and the content comparison checks every field except the click lambda.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.list_ui.databinding.MaItemHyperionButtonBinding
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.support.views.HyperionButton
import javax.inject.Inject

class MAHyperionButtonDelegateAdapter @Inject constructor() : ViewHolderDelegate<MAHyperionButtonDelegateAdapter.ViewHolder, MAHyperionButtonDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = MaItemHyperionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: MaItemHyperionButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        private val buttonView = binding.maHyperionButton

        fun bind(item: Model) {
            // New params on each bind reset any margins left over from the previous item; with
            // null viewMargins, the margins remain zero.
            val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
            val resources = buttonView.resources
            // buttonHeightInDp goes through the resources' px conversion, so the height follows
            // screen density.
            layoutParams.height = resources.px(item.buttonHeightInDp)
            item.viewMargins?.let {
                layoutParams.setMargins(
                        resources.px(it.leftMargin),
                        resources.px(it.topMargin),
                        resources.px(it.rightMargin),
                        resources.px(it.bottomMargin)
                )
            }
            buttonView.isEnabled = item.enabled
            buttonView.layoutParams = layoutParams
            buttonView.apply {
                text = item.buttonText.text
                contentDescription = item.buttonText.accessibilityText
                setButtonType(item.buttonType)
                // The listener is set again on every bind, so a recycled holder calls the lambda
                // of the item it shows now.
                setOnDebouncedClickListener { item.clickListener() }
            }
        }
    }

    data class Model(
            val buttonText: TextWithAccessibility,
            val buttonHeightInDp: Int,
            val clickListener: () -> Unit,
            val buttonType: HyperionButton.ButtonType = HyperionButton.ButtonType.PRIMARY,
            val viewMargins: ViewMargins? = null,
            val enabled: Boolean = true
    ) : MADiffUtilAdapterItem {
        /**
         * Two models with an equal buttonText count as the same row; changes to their other fields
         * are then reported as content changes.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && buttonText == other.buttonText

        /**
         * clickListener is not compared, so models that differ only in their lambda count as
         * having unchanged content.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
                other is Model && buttonText == other.buttonText &&
                        buttonHeightInDp == other.buttonHeightInDp &&
                        viewMargins == other.viewMargins &&
                        buttonType == other.buttonType &&
                        enabled == other.enabled

        override fun getViewType(): Int = VIEW_TYPE

    }

    companion object {
        /**
         * The row's view type is a resource id, which keeps it apart from the view types of other
         * delegates.
         */
        val VIEW_TYPE = R.id.ma_hyperion_button_view_type
    }
}
