/*
 * Draws a horizontal divider row with optional margins. The Model is a data class whose equality
 * drives both DiffUtil checks. Binding only adjusts layout params, because the divider's look
 * comes entirely from the mmdp_divider layout.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.ma.support.core.common.ViewMargins

import javax.inject.Inject

class DividerDelegateAdapter @Inject constructor() :
    ViewHolderDelegate<DividerDelegateAdapter.ViewHolder, DividerDelegateAdapter.Model> {

    companion object {
        const val VIEW_TYPE = AdapterConstants.MMDP_DIVIDER_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.mmdp_divider)
    ) {
        /**
         * Margins are applied only when viewMargins is non-null, so a null value leaves the
         * existing layout params as they are.
         */
        private fun setMargins(viewMargins: ViewMargins?) {
            viewMargins?.also {
                val resources = itemView.resources
                // The width fills the parent and the height is fixed to the mmdp_divider_height
                // dimension. Both are set again here because the whole params object is replaced.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.mmdp_divider_height)
                )
                params.setMargins(
                    resources.getDimensionPixelSize(it.leftMargin),
                    resources.getDimensionPixelSize(it.topMargin),
                    resources.getDimensionPixelSize(it.rightMargin),
                    resources.getDimensionPixelSize(it.bottomMargin)
                )
                itemView.layoutParams = params
            }
        }

        fun bind(model: Model) {
            setMargins(model.viewMargins)
        }
    }

    /**
     * Being a data class, equality compares only viewMargins. So two dividers with no margins, or
     * with equal margins, are equal.
     */
    data class Model(
        val viewMargins: ViewMargins? = null
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = AdapterConstants.MMDP_DIVIDER_VIEW_TYPE

        /**
         * Identity and content both use full equality. If only the margins change, DiffUtil sees a
         * different item, so it removes and inserts the divider rather than rebinding it.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return other is Model && this == other
        }

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            return other is Model && this == other
        }
    }
}
