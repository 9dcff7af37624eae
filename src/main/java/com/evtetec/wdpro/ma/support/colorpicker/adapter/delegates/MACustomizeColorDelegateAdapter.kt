/*
 * Supplies a list row that hosts a color customize view. onCreateViewHolder inflates the item
 * binding without attaching it, and onBindViewHolder hands each Model's state, together with the
 * one injected listener, to the view's initView. Every row built by this delegate shares that
 * listener. Model wraps a single ColorPickerState, and both DiffUtil checks compare only that
 * state, so a row whose state changed fails the identity check as well as the content check.
 */
package com.evtetec.wdpro.ma.support.colorpicker.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.colorpicker.R
import com.evtetec.wdpro.ma.support.colorpicker.databinding.MaCustomizeColorItemViewBinding
import com.evtetec.wdpro.ma.support.colorpicker.view.MAColorCustomizeView
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject

class MACustomizeColorDelegateAdapter @Inject constructor(
    private val listener: MAColorCustomizeView.Listener
) : ViewHolderDelegate<MACustomizeColorDelegateAdapter.ViewHolder, MACustomizeColorDelegateAdapter.Model> {

    /**
     * Declared inner so each holder can reach the delegate's injected listener without storing its
     * own copy.
     */
    inner class ViewHolder(binding: MaCustomizeColorItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val colorPickerView: MAColorCustomizeView = binding.customizeColorView

        fun bind(item: MACustomizeColorDelegateAdapter.Model) {
            colorPickerView.initView(
                state = item.state,
                listener = listener
            )
        }
    }

    data class Model(val state: MAColorCustomizeView.ColorPickerState) : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Identity uses the same state equality as content, so two rows with different states are
         * never treated as the same item.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem) = other is Model && state == other.state

        override fun compareContentTo(other: MADiffUtilAdapterItem) = other is Model && state == other.state
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ViewHolder {
        // Passing false for attach leaves adding the row to the parent to RecyclerView.
        return ViewHolder(
            MaCustomizeColorItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    companion object {
        /**
         * A resource id serves as the view type, which gives an int distinct from other id-based
         * view types.
         */
        val VIEW_TYPE = R.id.ma_customize_color_view_type
    }
}
