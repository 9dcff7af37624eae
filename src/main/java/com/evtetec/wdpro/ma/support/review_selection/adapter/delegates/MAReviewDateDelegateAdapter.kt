/*
 * Binds one list row to a calendar date, showing the weekday in bold followed by the rest of the
 * date. onCreateViewHolder inflates the row layout, onBindViewHolder passes the Model to
 * ViewHolder.bind, and Model tells the diffing adapter which view type to use and when a row's
 * content changed.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.support.review_selection.R
import com.evtetec.wdpro.ma.support.review_selection.databinding.MaReviewSelectionDateLayoutBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class MAReviewDateDelegateAdapter @Inject constructor() :
    ViewHolderDelegate<MAReviewDateDelegateAdapter.ViewHolder, MAReviewDateDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        MaReviewSelectionDateLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).let(::ViewHolder)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: MaReviewSelectionDateLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        private val dateTextView: TextView = binding.dateTextView

        fun bind(item: Model) {
            // For example, a Monday in January, 5 formats as "Monday, Jan 5" with the weekday and
            // month names taken from the default locale.
            val displayDateString = item.date.format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
            val displayDateSpannableString = SpannableStringBuilder().apply {
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                // startIndex is taken before appending so the span covers exactly the weekday
                // text, "Monday" in the example.
                val startIndex = this.length
                append(displayDateString.substringBefore(","))
                // SPAN_INCLUSIVE_EXCLUSIVE keeps the bold from spreading onto the text appended
                // next.
                setSpan(boldStyleSpan, startIndex, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Appends from the comma onward, ", Jan 5" in the example, so the comma and the
                // day stay in regular weight.
                append(displayDateString.substring(displayDateString.indexOf(",")))
            }
            dateTextView.text = displayDateSpannableString
        }
    }

    data class Model(val date: LocalDate) : MADiffUtilAdapterItem {
        /**
         * Any two date Models count as the same item, so a changed date is handled as a content
         * change of one row rather than a removal plus an insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            ((other as? Model) != null && date == other.date)

        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        val VIEW_TYPE = R.id.ma_review_selection_date_view_type
    }
}
