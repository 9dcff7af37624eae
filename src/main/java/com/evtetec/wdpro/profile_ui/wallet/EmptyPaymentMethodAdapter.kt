/*
 * Supplies the list row shown when there are no payment methods. EmptyPaymentMethodType carries
 * the message and reports VIEW_PAYMENT_METHOD_EMPTY_TYPE as its view type. onCreateViewHolder
 * inflates layout_add_payment_method, and onBindViewHolder copies the item's message into the
 * holder's text view.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

class EmptyPaymentMethodAdapter : DelegateAdapter<EmptyPaymentMethodAdapter.EmptyPaymentMethodHolder, EmptyPaymentMethodAdapter.EmptyPaymentMethodType> {

    override fun onCreateViewHolder(parent: ViewGroup): EmptyPaymentMethodHolder {
        return EmptyPaymentMethodHolder(parent)
    }

    override fun onBindViewHolder(holder: EmptyPaymentMethodHolder, item: EmptyPaymentMethodType) {
        holder.emptyPaymentMethodTextView.text = item.emptyPaymentMethodMessage
    }


    /**
     * Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    inner class EmptyPaymentMethodHolder(parentView: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parentView.context)
            .inflate(R.layout.layout_add_payment_method, parentView, false)) {
        internal val emptyPaymentMethodTextView: TextView  = itemView.findViewById(R.id.empty_payment_method_message)
    }

    /**
     * The message is mutable; a rebind shows whatever value it holds at that moment.
     */
    class EmptyPaymentMethodType(var emptyPaymentMethodMessage: String) : RecyclerViewType {
        override fun getViewType(): Int {
            return RecyclerViewConstants.VIEW_PAYMENT_METHOD_EMPTY_TYPE
        }
    }

}
