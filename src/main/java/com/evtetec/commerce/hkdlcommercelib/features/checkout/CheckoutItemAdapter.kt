/*
 * Shows checkout line items in a RecyclerView, one row per CheckOutItemDisplayModel, and sends the
 * row's taps back to the caller. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * current model plus four forwarding lambdas to ItemViewHolder.bind. bind fills each child view
 * and shows or hides it depending on whether its model field is present. The click lambdas read
 * the adapter's callback fields only when tapped, so setOnClick can be called before or after rows
 * are bound. DIFF_CALLBACK lets submitList work out which rows to insert, remove, move or rebind.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCheckoutItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel

/**
 * All four callbacks may be null; a tap whose callback is unset does nothing.
 */
class CheckoutItemAdapter(
    private var onClickUpdate: ((Int) -> Unit)? = null,
    private var onClickRubbishBin: ((Int) -> Unit)? = null,
    private var onClickMinus: ((Pair<Int, Int>) -> Unit)? = null,
    private var onClickPlus: ((Pair<Int, Int>) -> Unit)? = null,
) : ListAdapter<CheckOutItemDisplayModel, CheckoutItemAdapter.ItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Holders are recycled across items, so bind sets the visibility of every optional view in
     * both branches; otherwise a view shown for one item would stay visible for the next.
     */
    class ItemViewHolder(private val binding: CommerceCheckoutItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each callback is invoked with bindingAdapterPosition read at tap time, not with the
         * bound position. This keeps the index current after moves, but it may be
         * RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        fun bind(
            item: CheckOutItemDisplayModel,
            position: Int,
            onClickUpdate: (Int) -> Unit,
            onClickRubbishBin: (Int) -> Unit,
            onClickMinus: (Pair<Int, Int>) -> Unit,
            onClickPlus: (Pair<Int, Int>) -> Unit,
        ) {
            binding.thumbnail.apply {
                contentDescription = item.imgContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // A null thumbnailUrl hides the image instead of loading an empty one.
                item.thumbnailUrl?.toString()?.let {
                    visibility = View.VISIBLE
                    loadImage(it, this)
                } ?: run {
                    visibility = View.GONE
                }
            }

            // The discount badge uses a fixed icon, font and colour set; only its text comes from
            // the item, passed through localize.
            item.discount?.let {
                binding.discount.visibility = View.VISIBLE
                binding.discount.apply {
                    contentDescription = item.discountContentDescription
                    importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    bind(
                        displayModel = ImageStyleTextLayoutDisplayModel(
                            image = binding.root.context.getDrawableOrNull(R.drawable.discount),
                            text = binding.root.context.applicationContext.localize(item.discount.toString()),
                            fontSizeRes = R.dimen.font_size_12,
                            fontStyleRes = R.font.twdc_font_heavy,
                            fontColorRes = R.array.discount_colors
                        )
                    )
                }
            } ?: run {
                binding.discount.visibility = View.GONE
            }

            binding.name.apply {
                contentDescription = item.nameContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                text = item.name
            }

            binding.deleteButton.apply {
                contentDescription = item.rubbishBinContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                setImageResource(R.drawable.icon_rubbish_bin)
                // The listener is set on every bind, but it is only reachable when
                // isShowRubbishBin makes the button visible.
                setOnClickListener {
                    onClickRubbishBin.invoke(bindingAdapterPosition)
                }
                visibility =
                    if (item.isShowRubbishBin) View.VISIBLE else View.GONE
            }

            binding.optionItems.apply {
                contentDescription = item.optionItemsContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                item.optionItems?.let {
                    visibility = View.VISIBLE
                    text = it
                } ?: run {
                    visibility = View.GONE
                }
            }
            binding.updateItem.apply {
                contentDescription = item.optionItemsContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // The click listener is attached only when a label exists, so a hidden button
                // keeps whatever listener it had before, which is unreachable while it is GONE.
                item.updateItemLabel?.let {
                    visibility = View.VISIBLE
                    text = it
                    setOnClickListener {
                        onClickUpdate.invoke(bindingAdapterPosition)
                    }
                } ?: run {
                    visibility = View.GONE
                }
            }

            // The quantity view passes an Int, which is paired with the row index. For example, a
            // tap of plus on row 2 that reports 3 calls onClickPlus with Pair(2, 3).
            item.selectQuantityDisplayModel?.let {
                binding.selectQuantity.visibility = View.VISIBLE
                binding.selectQuantity.bind(
                    displayModel = item.selectQuantityDisplayModel,
                    onClickMinus = {
                        onClickMinus.invoke(Pair(bindingAdapterPosition, it))
                    },
                    onClickPlus = {
                        onClickPlus.invoke(Pair(bindingAdapterPosition, it))
                    },
                )
            } ?: run {
                binding.selectQuantity.visibility = View.GONE
            }

            binding.price.apply {
                contentDescription = item.priceContentDescription
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                item.price?.let {
                    visibility = View.VISIBLE
                    text = it
                } ?: run {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The wrappers use ?.invoke on the adapter fields, so the null check happens at tap time.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val itemDisplayModel = getItem(position)
        holder.bind(
            item = itemDisplayModel,
            position = position,
            onClickUpdate = {
                onClickUpdate?.invoke(it)
            },
            onClickMinus = {
                onClickMinus?.invoke(it)
            },
            onClickPlus = {
                onClickPlus?.invoke(it)
            },
            onClickRubbishBin = {
                onClickRubbishBin?.invoke(it)
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // Inflating without the parent drops the root's XML layout params, so they are set
        // explicitly below to full width and content height.
        val binding = CommerceCheckoutItemBinding.inflate(LayoutInflater.from(parent.context))
        return ItemViewHolder(binding).apply {
            itemView.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }
    }

    /**
     * Replaces all four callbacks at once. Rows already on screen pick up the new callbacks on
     * their next tap, because they read the fields only when tapped.
     */
    fun setOnClick(
        onClickUpdate: (Int) -> Unit,
        onClickRubbishBin: (Int) -> Unit,
        onClickMinus: (Pair<Int, Int>) -> Unit,
        onClickPlus: (Pair<Int, Int>) -> Unit,
    ) {
        this.onClickUpdate = onClickUpdate
        this.onClickRubbishBin = onClickRubbishBin
        this.onClickMinus = onClickMinus
        this.onClickPlus = onClickPlus
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckOutItemDisplayModel>() {
            override fun areItemsTheSame(
                oldItem: CheckOutItemDisplayModel,
                newItem: CheckOutItemDisplayModel
            ): Boolean {
                // diffUtilId is the row identity. Two models with equal ids are treated as the
                // same row, so a change in their other fields becomes a rebind rather than a
                // remove and insert.
                return oldItem.diffUtilId == newItem.diffUtilId
            }

            override fun areContentsTheSame(
                oldItem: CheckOutItemDisplayModel,
                newItem: CheckOutItemDisplayModel
            ): Boolean {
                // Only the fields compared here decide whether a row is rebound. The content
                // descriptions are not compared, so a change in them alone leaves the row as it
                // was drawn.
                return oldItem.thumbnailUrl == newItem.thumbnailUrl &&
                        oldItem.discount.contentEquals(newItem.discount) &&
                        oldItem.name.contentEquals(newItem.name) &&
                        oldItem.optionItems.contentEquals(newItem.optionItems) &&
                        oldItem.updateItemLabel.contentEquals(newItem.updateItemLabel) &&
                        oldItem.selectQuantityDisplayModel == newItem.selectQuantityDisplayModel &&
                        oldItem.price.contentEquals(newItem.price) &&
                        oldItem.isShowRubbishBin == newItem.isShowRubbishBin &&
                        oldItem.diffUtilId == newItem.diffUtilId
            }
        }
    }
}
