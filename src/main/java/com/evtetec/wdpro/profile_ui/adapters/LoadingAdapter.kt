/*
 * Builds and binds a progress row for the delegate-based profile lists without a layout file. The
 * holder builds a vertical column with a spinner above a text in code, and binding only sets that
 * text. A list finds this delegate through VIEW_TYPE, which each LoadingViewType returns.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

/**
 * The loading row of the profile lists: a spinner with the message of its view type.
 */
class LoadingAdapter : ViewHolderDelegate<LoadingAdapter.LoadingViewHolder, LoadingAdapter.LoadingViewType> {

    override fun onCreateViewHolder(parent: ViewGroup): LoadingViewHolder = LoadingViewHolder(parent)

    override fun onBindViewHolder(holder: LoadingViewHolder, item: LoadingViewType) {
        holder.message.text = item.message
    }

    /**
     * The row's item: the message shown under the spinner.
     */
    class LoadingViewType(val message: String) : AdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
    }

    class LoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(ProgressBar(parent.context))
        addView(TextView(parent.context))
    }) {
        // Child 1 is the TextView because the ProgressBar is added first, so changing the addView
        // order breaks this cast.
        val message: TextView = (itemView as ViewGroup).getChildAt(1) as TextView
    }

    companion object {
        /**
         * Must differ from every other view type key in a list that registers this delegate, such
         * as 5, 15 and 17 in the memberships list.
         */
        const val VIEW_TYPE = 16
    }
}
