/*
 * Lists the checkbox options of one voucher section in VoucherCheckboxItemView rows. Each bind
 * takes the check state from defaultSelected, fills in the title, subtitle and accessibility
 * descriptions, and hides the divider on the last row. Tapping a row flips its checked look on
 * that view only and reports the option id to onItemChange. The item list itself is not updated,
 * so a later rebind shows defaultSelected again.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VoucherInfoCheckboxAdapter(
    private val onItemChange: (String) -> Unit
) : RecyclerView.Adapter<VoucherInfoCheckboxAdapter.ViewHolder>() {

    class ViewHolder(val view: VoucherCheckboxItemView) : RecyclerView.ViewHolder(view)

    var itemList: List<VoucherInfoCheckboxItemDisplayModel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(VoucherCheckboxItemView(parent.context)).apply {
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(itemList[holder.bindingAdapterPosition]) {
            holder.view.apply {
                isChecked = defaultSelected
                binding.container.apply {
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    this.contentDescription = this@with.containerContentDescription
                    // The listener captures this bind's model and replaces any listener left from
                    // an earlier bind of a recycled row, so the reported id matches the row's
                    // current item.
                    this.setOnClickListener {
                        isChecked = !isChecked
                        onItemChange(this@with.id)
                    }
                }
                binding.checkbox.apply {
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    this.contentDescription = this@with.checkboxContentDescription
                }
                binding.title.apply {
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    this.contentDescription = this@with.titleContentDescription
                    text = this@with.title
                }
                binding.subtitle.apply {
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    this.contentDescription = this@with.subtitleContentDescription
                    text = this@with.subtitle
                }
                // No divider below the last item
                binding.divider.visibility = if (itemList.indexOf(this@with) == itemList.size - 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
