/*
 * Creates the ordered detail rows for a recreation facility. The image, title and wait-times rows
 * are always present, and the special-tickets row is optional. After these, the shared list goes
 * to the inherited addCTASectionIfCTAs. Then NdreItem, schedule, activity type, age, accessibility
 * and description rows are each appended only when their check passes, with the two facet rows
 * gated by hasFacetByCategory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ActivityTypeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.AgeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory

import javax.inject.Inject

class RecreationDetailConfig @Inject constructor(facilityDetailsProvider: FacilityDetailsProvider<*>?,
                                                 ctaProvider: CTAProvider?) : BaseDetailConfig(facilityDetailsProvider, ctaProvider) {

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val list = ArrayList<RecyclerViewType>()
        list.add(ImageItem(melneTixModel.finderItem))
        list.add(TitleItem(melneTixModel))
        list.add(WaitTimesRenlaTixItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }

        addCTASectionIfCTAs(list, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            list.add(NdreItem(melneTixModel))
        }

        // Schedule follows the NdreItem row and precedes the facet-based rows.
        if (melneTixModel.shouldShowScheduleSection()) {
            list.add(ScheduleItem(melneTixModel))
        }

        // Activity type is checked before age, so when both facets exist the activity-type row
        // comes first.
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE)) {
            list.add(ActivityTypeItem(melneTixModel))
        }

        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.AGE)) {
            list.add(AgeItem(melneTixModel))
        }

        if (melneTixModel.shouldShowAccessibilityAndInformation()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }

        // Description is last and is skipped for null or empty text.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }

        return list
    }
}
