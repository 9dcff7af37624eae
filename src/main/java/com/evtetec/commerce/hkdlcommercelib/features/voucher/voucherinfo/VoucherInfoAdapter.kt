/*
 * Lists voucher info sections, each with a header icon, title, label and a nested list of checkbox
 * options. When an option is tapped, the nested adapter reports that option's id, and this adapter
 * forwards a pair of section id and option id to onItemChange. This lets the caller tell which
 * option in which section changed. Assigning itemList redraws every section.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherInfoItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull

class VoucherInfoAdapter(
    private val onItemChange: (Pair<String, String>) -> Unit
) : RecyclerView.Adapter<VoucherInfoAdapter.ViewHolder>() {

    class ViewHolder(val view: CommerceVoucherInfoItemBinding) : RecyclerView.ViewHolder(view.root)

    var itemList: List<VoucherInfoItemDisplayModel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated without a parent, so the layout parameters declared on the root
        // in XML are not applied.
        val binding = CommerceVoucherInfoItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(itemList[holder.bindingAdapterPosition]) {
            holder.view.apply {
                voucherHeaderContainer.apply {
                    this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    this.contentDescription = this@with.headerContentDescription
                }
                icon.setImageDrawable(root.context.getDrawableOrNull(this@with.iconRes))
                title.text = this@with.title
                label.text = this@with.label
                // A new layout manager and nested adapter are built on every bind. Because of
                // this, a recycled row never keeps the previous section's options or its callback.
                checkboxRecyclerView.apply {
                    layoutManager = LinearLayoutManager(root.context)
                    val adapter = VoucherInfoCheckboxAdapter { itemKey ->
                        onItemChange(Pair(this@with.id, itemKey))
                    }
                    adapter.itemList = this@with.voucherInfoCheckboxItemDisplayModelList
                    this.adapter = adapter
                }
            }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
