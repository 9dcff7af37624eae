/*
 * Binds a fixed list of plan strings to a RecyclerView, one row per string, with each row inflated
 * from a layout and showing its string in a single TextView.
 */
package com.evtetec.wdpro.ma.support.review_selection.adapter.delegates.expanded_plans

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.review_selection.R

class MAReviewSelectionPlansDuringThisTimeAdapter(
    private val plans: List<String>
) : RecyclerView.Adapter<MAReviewSelectionPlansDuringThisTimeAdapter.MAReviewSelectionPlanViewHolder>() {

    class MAReviewSelectionPlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val planDetail: TextView = itemView.findViewById(R.id.tv_plans_this_time)
    }

    override fun onBindViewHolder(holder: MAReviewSelectionPlanViewHolder, position: Int) {

        // Position runs from 0 until plans.size because getItemCount reports the list size, so an
        // empty list produces no rows.
        holder.planDetail.text = plans[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MAReviewSelectionPlanViewHolder =
        MAReviewSelectionPlanViewHolder(
            parent.inflate(R.layout.ma_review_selection_plan_during_this_time)
        )

    override fun getItemCount() = plans.size
}
