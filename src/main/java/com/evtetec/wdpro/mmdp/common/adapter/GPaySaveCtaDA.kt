/*
 * Draws a single save-to-phone payment button row from a fixed layout. On each bind the delegate
 * looks up the button, sets its description from a string resource, and routes debounced clicks to
 * the injected ActionListener.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.widget.RelativeLayout

import com.evtetec.wdpro.commons.adapter.LayoutItemDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener

import javax.inject.Inject

class GPaySaveCtaDA @Inject constructor(
    private val actionListener: ActionListener
) : LayoutItemDelegate<GPaySaveCtaDA.Model>(
    R.layout.mmdp_item_googlepay_button
) {

    companion object {
        const val VIEW_TYPE = AdapterConstants.PARTY_SELECTION_GPAY_CTA_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, item: Model) {
        val itemView = holder.itemView
        itemView.findViewById<RelativeLayout>(R.id.googlePayButton).also { button ->
            button.contentDescription = itemView.context
                .getString(R.string.gpay_save_to_phone)
            // The listener is set again on every bind. All rows built by this delegate share the
            // one injected actionListener, so a click carries no row data.
            button.setOnDebouncedClickListener {
                actionListener.onClickSaveCta()
            }
        }
    }

    interface ActionListener {
        fun onClickSaveCta()
    }

    /**
     * The model has no fields, so any two instances count as the same item with the same content.
     * A list update therefore never rebinds this row for content reasons.
     */
    class Model : MADiffUtilAdapterItem {
        override fun getViewType() = AdapterConstants.PARTY_SELECTION_GPAY_CTA_VIEW_TYPE
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return other is Model
        }

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            return other is Model
        }
    }
}
