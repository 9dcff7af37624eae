/*
 * Reuses FinderListAdapter's row binding for a RenlaTix availability list, then makes each row
 * read-only but focusable. Every injected dependency goes straight to the parent constructor. The
 * only changes are in per-row binding and in the accessibility suffix.
 */
package com.evtetec.wdpro.facilityui.adapters

import android.content.Context
import android.view.View
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import javax.inject.Inject

class RenlaTixAvailabilityListAdapter @Inject constructor(
        context: Context,
        facilityLocationRule: FacilityLocationRule,
        facilityStatusRule: FacilityStatusRule,
        facilityConfig: FacilityConfig,
        liveConfigurations: LiveConfigurations)
            : FinderListAdapter(context, facilityLocationRule, facilityStatusRule, facilityConfig, liveConfigurations) {

    override fun onBindViewHolder(viewHolder: FinderListViewHolder, position: Int) {
        // The parent binds first, so the settings below override its values: the image is hidden
        // and the row can't be clicked but can still be focused by accessibility services.
        super.onBindViewHolder(viewHolder, position)

        viewHolder.imageContainer.visibility = View.GONE
        viewHolder.itemView.isClickable = false
        viewHolder.itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        viewHolder.itemView.isFocusable = true
    }

    /**
     * Returns an empty string in place of the parent's suffix.
     */
    override protected fun getButtonAccessibilitySuffix(): String {
        return ""
    }
}
