/*
 * Shows a radio button group as a single list row. The delegate inflates the group layout and
 * passes each Model to its ViewHolder. The holder hands the group config, the positional-text flag
 * and, when one is present, the check-change listener to the MAHyperionRadioGroup.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.hyperion.group.MAHyperionRadioGroup
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

class MARadioButtonGroupDelegateAdapter :
    ViewHolderDelegate<MARadioButtonGroupDelegateAdapter.ViewHolder, MARadioButtonGroupDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ma_hyperion_radio_group))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * customPositionalText defaults to false, and the nullable listener lets a row be built
     * without any check-change callback.
     */
    data class Model(
        val radioGroupConfig: MAHyperionRadioGroup.MAHyperionRadioGroupConfig,
        val onCheckChangedListener: MAHyperionRadioGroup.MAOnCheckedChangeListener?,
        val customPositionalText: Boolean = false
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Identity follows radioGroupConfig, so a row whose config changes is treated as a
         * different item rather than an updated one.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return other is Model && radioGroupConfig == other.radioGroupConfig
        }

        /**
         * Equality here also covers the listener and the customPositionalText flag, so a listener
         * that is not equal to the previous one still counts as changed content and triggers a
         * rebind.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val radioGroup: MAHyperionRadioGroup = itemView.findViewById(R.id.maHyperionRadioGroup)

        fun bind(item: Model) {
            // Positional text and listener are applied on every bind
            radioGroup.setRadioGroupConfig(item.radioGroupConfig, item.customPositionalText)
            item.onCheckChangedListener?.let { radioGroup.setOnCheckedChangeListener(it) }
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_radio_btn_guest_view_type
    }
}
