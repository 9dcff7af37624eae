/*
 * Renders a single "select all" checkbox row in a RecyclerView. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder hands the item model to the holder. The model carries the
 * checked state, the label, the accessibility text, and an optional color and style. A tap on the
 * row container reports the opposite of the current checked state to the Listener. The checkbox is
 * not toggled here, so the new state appears only when a rebound item arrives.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.setAdditionalPadding
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.list_ui.adapter.custom_view.MACheckBox
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

class MASelectAllDelegateAdapter(private val listener: Listener) : ViewHolderDelegate<MASelectAllDelegateAdapter.MASelectAllViewHolder, MASelectAllDelegateAdapter.MASelectAllViewType> {

    override fun onCreateViewHolder(parent: ViewGroup): MASelectAllDelegateAdapter.MASelectAllViewHolder {
        val view = parent.inflate(R.layout.ma_select_all)
        return MASelectAllViewHolder(view)
    }

    override fun onBindViewHolder(holder: MASelectAllDelegateAdapter.MASelectAllViewHolder, item: MASelectAllViewType) {
        holder.bind(item)
    }

    data class MASelectAllViewType(
        val isSelectAllChecked: Boolean,
        val checkboxText: TextWithAccessibility = TextWithAccessibility("Select All"),
        @ColorRes val color: Int? = null,
        @StyleRes val style: Int? = null
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Identity rests on the label text alone, so two select-all items with the same text count
         * as the same row even when their checked state differs. compareContentTo then catches
         * such a change through data-class equality over all four fields.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return (other is MASelectAllViewType) && (checkboxText.text == other.checkboxText.text)
        }

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    inner class MASelectAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: ConstraintLayout = itemView.findViewById(R.id.ma_select_all_container)
        private val selectAllCheckBox: MACheckBox = itemView.findViewById(R.id.ma_select_all_check_box)

        init {
            selectAllCheckBox.setAdditionalPadding(leftPadding = itemView.resources.getDimensionPixelSize(R.dimen.ma_padding_12))
        }

        fun bind(item: MASelectAllViewType) {
            selectAllCheckBox.isChecked = item.isSelectAllChecked
            selectAllCheckBox.text = item.checkboxText.text
            // Taps are handled only by the container listener below, which reads this checked
            // state and reports its opposite.
            selectAllCheckBox.isClickable = false

            // Set again on every bind, and the checkbox state is read at click time: if it shows
            // checked, the listener receives false.
            container.setOnDebouncedClickListener {
                val isSelectAllChecked = !selectAllCheckBox.isChecked
                listener.onSelectAllGuestsSelected(isSelectAllChecked)
            }

            // Uses the slate 900 color when the item gives no color.
            val textColor = ContextCompat.getColor(itemView.context, item.color ?: R.color.hyperion_slate_900)
            selectAllCheckBox.setTextColor(textColor)

            item.style?.let {
                TextViewCompat.setTextAppearance(selectAllCheckBox, it)
            }

            // The container is what receives the taps, so it carries the spoken text instead of
            // the checkbox.
            container.contentDescription = item.checkboxText.accessibilityText
        }
    }

    interface Listener {
        fun onSelectAllGuestsSelected(isSelected: Boolean)
    }

    companion object {
        val VIEW_TYPE = R.id.ma_select_all_view_type
    }
}
