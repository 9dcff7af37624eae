/*
 * Adapts a list of OptionItemDisplayModel into RecyclerView rows of OptionItemView, matching rows
 * by diffUtilId. When a row keeps its id but its fields change, the diff callback builds a list of
 * OptionItemPayload values holding only the changed parts, and the payload overload of
 * onBindViewHolder applies just those parts instead of rebinding the whole row. Row and button
 * taps are forwarded as the bound position through two callback properties that are read at tap
 * time, so they can be assigned before or after items are submitted.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class OptionItemAdapter(
    var onOptionClick: ((Int) -> Unit)? = null,
    var onOptionButtonClick: ((Int) -> Unit)? = null,
) : ListAdapter<OptionItemDisplayModel, OptionItemAdapter.OptionItemViewHolder>(DIFF_CALLBACK) {

    class OptionItemViewHolder(
        val optionItemView: OptionItemView
    ) : RecyclerView.ViewHolder(optionItemView)

    companion object {

        /**
         * One instance shared by every adapter; the object keeps no fields of its own.
         */
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<OptionItemDisplayModel>() {

            override fun areItemsTheSame(
                oldItem: OptionItemDisplayModel,
                newItem: OptionItemDisplayModel
            ): Boolean {
                // Rows match on diffUtilId alone, so an item whose id stays the same while its
                // fields differ counts as a change, not a removal plus an insertion.
                return oldItem.diffUtilId == newItem.diffUtilId
            }

            override fun areContentsTheSame(
                oldItem: OptionItemDisplayModel,
                newItem: OptionItemDisplayModel
            ): Boolean {
                // Compares the same six fields that getChangePayload inspects, so whenever
                // getChangePayload is called at least one payload gets added.
                return oldItem.optionName.contentEquals(newItem.optionName)
                        && oldItem.imageUrl == newItem.imageUrl
                        && oldItem.optionButtonName.contentEquals(newItem.optionButtonName)
                        && oldItem.isAvailableToShowOptionButton == newItem.isAvailableToShowOptionButton
                        && oldItem.isShowOptionButton == newItem.isShowOptionButton
                        && oldItem.isOptionSelected == newItem.isOptionSelected
            }

            override fun getChangePayload(
                oldItem: OptionItemDisplayModel,
                newItem: OptionItemDisplayModel
            ): Any? {
                // Example: if only isOptionSelected goes from false to true, the result is a
                // one-element list holding SelectState(true).
                val payloads = mutableListOf<OptionItemPayload>()
                if (!oldItem.optionName.contentEquals(newItem.optionName)) {
                    payloads.add(OptionItemPayload.OptionName(newItem.optionName))
                }
                if (oldItem.imageUrl != newItem.imageUrl) {
                    payloads.add(OptionItemPayload.ImageUrl(newItem.imageUrl))
                }
                // The three button fields travel as one payload so bindOptionButton always
                // receives all three; a change to only the button name still carries the current
                // show flags.
                if (
                    (!oldItem.optionButtonName.contentEquals(newItem.optionButtonName))
                    || (oldItem.isAvailableToShowOptionButton != newItem.isAvailableToShowOptionButton)
                    || (oldItem.isShowOptionButton != newItem.isShowOptionButton)
                ) {
                    payloads.add(
                        OptionItemPayload.OptionButtonState(
                            optionButtonName = newItem.optionButtonName,
                            isShowOptionButton = newItem.isShowOptionButton,
                            isAvailableToShowOptionButton = newItem.isAvailableToShowOptionButton
                        )
                    )
                }
                if (oldItem.isOptionSelected != newItem.isOptionSelected) {
                    payloads.add(OptionItemPayload.SelectState(newItem.isOptionSelected))
                }
                // The whole list is returned as a single payload object, which the payload
                // overload of onBindViewHolder unwraps.
                return payloads
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {
        return OptionItemViewHolder(
            optionItemView = OptionItemView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    /**
     * Full bind: both click lambdas capture this position and are replaced on every full bind.
     */
    override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
        holder.optionItemView.bind(getItem(position))
        holder.optionItemView.setOnClickContainer {
            onOptionClick?.invoke(position)
        }
        holder.optionItemView.setOnOptionButtonClick {
            onOptionButtonClick?.invoke(position)
        }
    }

    override fun onBindViewHolder(
        holder: OptionItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this does the same full bind as the two-argument overload. Otherwise
        // only the first payload is read, as the list built by getChangePayload, and each entry
        // updates its part of the view; click listeners keep the position captured at the last
        // full bind, and entries that are not OptionItemPayload are ignored.
        if (payloads.isEmpty()) {
            holder.optionItemView.bind(getItem(position))
            holder.optionItemView.setOnClickContainer {
                onOptionClick?.invoke(position)
            }
            holder.optionItemView.setOnOptionButtonClick {
                onOptionButtonClick?.invoke(position)
            }
        } else {
            (payloads.firstOrNull() as? MutableList<*>)?.forEach { payload ->
                when (payload) {
                    is OptionItemPayload.OptionName -> {
                        holder.optionItemView.bindName(payload.optionName)
                    }

                    is OptionItemPayload.ImageUrl -> {
                        holder.optionItemView.bindImage(payload.imageUrl)
                    }

                    is OptionItemPayload.OptionButtonState -> {
                        holder.optionItemView.bindOptionButton(
                            optionButtonName = payload.optionButtonName,
                            isShowOptionButton = payload.isShowOptionButton,
                            isAvailableToShowOptionButton = payload.isAvailableToShowOptionButton
                        )
                    }

                    is OptionItemPayload.SelectState -> {
                        holder.optionItemView.bindSelectState(payload.isSelected)
                    }

                    else -> {}
                }
            }
        }
    }
}
