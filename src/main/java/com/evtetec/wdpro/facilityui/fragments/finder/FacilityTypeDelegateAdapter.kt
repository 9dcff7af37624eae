/*
 * Creates and fills one category row. The delegate inflates facility_type_layout into a view
 * holder and hands it each FacilityTypeUIModel. The holder writes the category name into the title
 * and turns the category's icon value into a single character for the icon TextView.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.facilityui.R

class FacilityTypeDelegateAdapter : DelegateAdapter<FacilityTypeDelegateAdapter.FacilityTypeViewHolder, FacilityTypeUIModel> {
    override fun onCreateViewHolder(parent: ViewGroup): FacilityTypeViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.facility_type_layout, parent, false)
        // The layout's root view must be a ViewGroup, or this cast throws.
        return FacilityTypeViewHolder(inflatedView as ViewGroup)
    }

    override fun onBindViewHolder(viewHolder: FacilityTypeViewHolder, item: FacilityTypeUIModel) {
        viewHolder.bindData(item)
    }

    inner class FacilityTypeViewHolder(private val parentView: ViewGroup) : RecyclerView.ViewHolder(parentView) {

        private val facilityTypeIcon = itemView.findViewById<TextView>(R.id.facilityTypeIcon)
        private val facilityTypeTitle = itemView.findViewById<TextView>(R.id.facilityTypeTitle)

        fun bindData(facilityTypeUIModel: FacilityTypeUIModel) {
            facilityTypeTitle.text = facilityTypeUIModel.category.name
            // For example, "41" parses as 65 and shows "A"; a null or non-hex value leaves the
            // icon text null.
            val iconCodePoint = facilityTypeUIModel.category.icon

            // The icon is given as a hexadecimal character code
            facilityTypeIcon.text = iconCodePoint?.toIntOrNull(16)?.toChar()?.toString()
        }
    }

    companion object
}
