/*
 * Lists one OptionPicker per OptionPickerDisplayModel and forwards each picker's callbacks with
 * the picker's adapter position attached. A tap on an option reports a pair of sorted selected
 * indexes and position, and a button tap reports a pair of option index and position. Assigning
 * optionPickerList redraws every row.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpicker

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class OptionPickerAdapter(
    val onOptionClick: ((Pair<List<Int>, Int>) -> Unit)? = null,
    val onOptionButtonClick: ((Pair<Int, Int>) -> Unit)? = null,
) : RecyclerView.Adapter<OptionPickerAdapter.ViewHolder>() {

    class ViewHolder(val view: OptionPicker) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    var optionPickerList: List<OptionPickerDisplayModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            OptionPicker(parent.context).apply {
                // Full width with height taken from content, so each picker sizes to its own grid.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bind(
            optionPickerList[position],
            onOptionClick = { onOptionClick?.invoke(it to position) },
            onOptionButtonClick = { onOptionButtonClick?.invoke(it to position) },
        )
    }

    override fun getItemCount(): Int = optionPickerList.size
}
