/*
 * Shows checkout payment methods in a RecyclerView as selectable cards separated by dividers.
 * Lists are submitted through ListAdapter, whose DIFF_CALLBACK matches items by diffUtilId and,
 * when an item's fields change, builds a list of PaymentMethodChangePayload values naming only
 * what changed. The payload-aware onBindViewHolder then either fully binds an ItemViewHolder or
 * applies just those partial updates, so a selection toggle redraws the border without reloading
 * the image. Card clicks report the adapter position to the callback given in the constructor or
 * later through setOnClick.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentItemBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentItemDividerBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.dp
import com.evtetec.commerce.hkdlcommercelib.extensions.loadBase64
import com.evtetec.commerce.hkdlcommercelib.extensions.setBorder
import com.evtetec.hkdlcore.extensions.localize

internal class PaymentAdapter(
    private var onClickItem : ((Int) -> Unit)? = null
) : ListAdapter<PaymentMethodItemDisplayModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is PaymentMethodItemDisplayModel.Divider -> TYPE_DIVIDER
            is PaymentMethodItemDisplayModel.Item -> TYPE_ITEM
        }
    }

    /**
     * Both bindings are inflated without a parent, so the root layout params from the XML are
     * dropped and the layout manager supplies defaults.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_ITEM -> {
                val binding = CommercePaymentItemBinding.inflate(LayoutInflater.from(parent.context))
                ItemViewHolder(binding)
            }
            TYPE_DIVIDER -> {
                val binding = CommercePaymentItemDividerBinding.inflate(LayoutInflater.from(parent.context))
                DividerViewHolder(binding).apply {
                    // The divider gets explicit grid params: full width and wrap-content height.
                    itemView.layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            else -> throw  IllegalArgumentException("Invalid view type")
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is PaymentMethodItemDisplayModel.Item -> {
                (holder as ItemViewHolder).run {
                    bind(item)
                    setOnItemClick(onClickItem)
                }
            }
            PaymentMethodItemDisplayModel.Divider -> {
                // Do nothing
            }
        }
    }

    /**
     * Because this override does not call super, RecyclerView binds through this method. Divider
     * positions fail the safe cast and are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (getItem(position) as? PaymentMethodItemDisplayModel.Item)?.run {
            val viewHolder = holder as ItemViewHolder
            // An empty payload list means a full bind, as for a newly shown or recycled holder.
            if (payloads.isEmpty()) {
                viewHolder.run {
                    bind(getItem(position) as PaymentMethodItemDisplayModel.Item)
                    setOnItemClick(onClickItem)
                }
            } else {
                // Each payload is the list built by getChangePayload. Several diffs may be merged
                // before binding, so the lists are flattened and applied in order. Entries that
                // are not lists are skipped. Example: a change that only toggles selection yields
                // [SelectState(true)], so only the border is redrawn.
                payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { payload ->
                    when (payload) {
                        is PaymentMethodChangePayload.Name -> viewHolder.bindPaymentName(payload.name)
                        is PaymentMethodChangePayload.ImageUrl -> viewHolder.bindPaymentImage(payload.imageUrl)
                        is PaymentMethodChangePayload.SelectState -> viewHolder.bindPaymentSelectState(payload.isSelected)
                    }
                }
            }
        }
    }

    /**
     * Already-bound holders keep the old callback until they are bound again, because
     * setOnItemClick captures the value passed at bind time.
     */
    fun setOnClick(onClickItem :(Int) -> Unit) {
        this.onClickItem = onClickItem
    }

    internal companion object {

        internal const val TYPE_ITEM = 1

        internal const val TYPE_DIVIDER = 0

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentMethodItemDisplayModel>() {

            // Items are identified by diffUtilId. Any other pairing falls back to equality, so a
            // Divider matches a Divider but never an Item.
            override fun areItemsTheSame(oldItem: PaymentMethodItemDisplayModel, newItem: PaymentMethodItemDisplayModel): Boolean {
                return if (oldItem is PaymentMethodItemDisplayModel.Item && newItem is PaymentMethodItemDisplayModel.Item) {
                    oldItem.diffUtilId == newItem.diffUtilId
                } else oldItem == newItem
            }

            // Non-Item pairs are reported unchanged, since a divider shows no data.
            override fun areContentsTheSame(oldItem: PaymentMethodItemDisplayModel, newItem: PaymentMethodItemDisplayModel): Boolean {
                return if (oldItem is PaymentMethodItemDisplayModel.Item && newItem is PaymentMethodItemDisplayModel.Item) {
                    oldItem.imageUrl == newItem.imageUrl &&
                            oldItem.isSelected == newItem.isSelected &&
                            oldItem.name == newItem.name &&
                            oldItem.diffUtilId == newItem.diffUtilId
                } else true
            }
            // Called only for Item pairs with the same diffUtilId and different contents, so at
            // least one of the three checks adds an entry. For example, a name change alone yields
            // [Name(newName)].
            override fun getChangePayload(oldItem: PaymentMethodItemDisplayModel, newItem: PaymentMethodItemDisplayModel): Any  = mutableListOf<Any>().apply {
                if (oldItem is PaymentMethodItemDisplayModel.Item && newItem is PaymentMethodItemDisplayModel.Item) {
                    if (oldItem.isSelected != newItem.isSelected) {
                        add(PaymentMethodChangePayload.SelectState(newItem.isSelected))
                    }
                    if (oldItem.name != newItem.name) {
                        add(PaymentMethodChangePayload.Name(newItem.name))
                    }
                    if (oldItem.imageUrl != newItem.imageUrl) {
                        add(PaymentMethodChangePayload.ImageUrl(newItem.imageUrl))
                    }
                }
            }
        }
    }

    class ItemViewHolder(private val binding: CommercePaymentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets accessibility descriptions on the text, the image and the whole card, then reuses
         * the same partial binders that payload updates call.
         */
        fun bind(item: PaymentMethodItemDisplayModel.Item) = binding.run {
            tvPayment.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = item.nameContentDescription
            }
            imgPayment.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = item.imageContentDescription
            }
            root.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = item.containerContentDescription
            }
            bindPaymentName(item.name)
            bindPaymentImage(item.imageUrl)
            bindPaymentSelectState(item.isSelected)
            // Makes the expression-bodied bind return Unit rather than the value of the last call.
            Unit
        }

        fun bindPaymentName(name: String) {
            binding.tvPayment.text =  binding.root.context.localize(name)
        }

        fun bindPaymentImage(url: String) {
            binding.imgPayment.loadBase64(url)
        }

        fun bindPaymentSelectState(isSelected : Boolean) {
            // Selected cards get a 2dp border in the blue colour, and unselected ones a 1dp border
            // in the gray colour. The value is converted to pixels through the context.
            binding.card.setBorder(
                stroke = binding.root.context.dp(if (isSelected) 2 else 1),
                colorId = if (isSelected) R.color.hyperion_blue_700 else R.color.hyperion_cool_gray_100
            )
        }

        fun setOnItemClick(onClickItem: ((Int) -> Unit)? = null) {
            // The position is read when the click happens, not at bind time, so it stays current
            // after the item moves.
            binding.card.setOnClickListener { onClickItem?.invoke(bindingAdapterPosition) }
        }
    }

    class DividerViewHolder(val binding: CommercePaymentItemDividerBinding) : RecyclerView.ViewHolder(binding.root)

}
