/*
 * Binds the PIN row of a profile list: a status label, a PIN number view and a button whose text
 * switches between reset and set. The holder gives the status the not-set text when it is created,
 * and each bind overwrites it from ResetPinItem.isPinSet. A tap on the button passes the injected
 * Navigator and the bound item to a click listener resolved from the holder.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.ResetPinItem
import com.evtetec.wdpro.profile_ui.utils.StringUtils
import scrollstate.ClickListenerResolver

class ResetPinDelegateAdapter(private val resetPinNavigation: Navigator) : ViewHolderDelegate<ResetPinDelegateAdapter.ResetPinViewHolder, ResetPinItem> {

    override fun onCreateViewHolder(parent: ViewGroup) =
            ResetPinViewHolder(parent)

    override fun onBindViewHolder(holder: ResetPinViewHolder, item: ResetPinItem) {
        holder.resetPinButton.setText(if (item.isPinSet) R.string.payments_reset_button_label else R.string.payments_set_button_label)
        val pinStatusString = if (item.isPinSet) R.string.payments_pin_status_set else R.string.payments_pin_status_not_set
        // The status string resource is passed as the format argument, so the label and its value
        // come from separate strings.
        val pinStatusLabel = StringUtils.getFormattedText(holder.itemView.context, R.string.payments_pin_status_label, pinStatusString)
        holder.pinStatus.text = pinStatusLabel
        // INVISIBLE keeps the PIN number's space, so the row does not shift when the PIN state
        // changes.
        holder.pinNumber.visibility = if (item.isPinSet) View.VISIBLE else View.INVISIBLE
        // The listener is resolved again on every bind, and the lambda captures this bind's item,
        // so a recycled holder acts on the item it currently shows.
        val clickListener = ClickListenerResolver.resolve(holder)
        holder.resetPinButton.setOnClickListener { clickListener.onItemClicked(resetPinNavigation, item) }
    }


    inner class ResetPinViewHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parentView.context)
            .inflate(R.layout.row_reset_pin, parentView, false)) {

        internal val pinStatus: TextView = itemView.findViewById(R.id.tv_pin_status_label)
        internal val pinNumber: TextView = itemView.findViewById(R.id.tv_pin_number)
        internal val resetPinButton: Button = itemView.findViewById(R.id.button_reset_pin)

        /**
         * Gives the status label a not-set default before the first bind.
         */
        init {
            initTextViews()
        }

        private fun initTextViews() {
            pinStatus.text = StringUtils.getFormattedText(itemView.context, R.string.payments_pin_status_label, R.string.payments_pin_status_not_set)

        }
    }
}
