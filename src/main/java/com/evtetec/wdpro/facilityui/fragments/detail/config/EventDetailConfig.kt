/*
 * Builds the ordered list of detail-screen rows for an event, one RecyclerViewType item per
 * section, all appended to a single ArrayList that is then returned. Image and title always come
 * first. Next come an optional special-tickets row, the wait-times row and whatever the inherited
 * addCTASectionIfCTAs appends. After those, a run of optional rows is added, each gated by a
 * view-model predicate or by a check on the finder item's date and description fields.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.AgeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.EventDatesItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ExperienceTypeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem

import javax.inject.Inject

class EventDetailConfig @Inject constructor(facilityDetailsProvider: FacilityDetailsProvider<*>?,
                                            ctaProvider: CTAProvider) : BaseDetailConfig(facilityDetailsProvider, ctaProvider) {

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val list = ArrayList<RecyclerViewType>()
        // The unchecked cast requires the model's finderItem to be a FacilityFinderItem, and any
        // other type throws ClassCastException before any row is built. The cast value supplies
        // the startDate, endDate and description read below.
        val finderItem = melneTixModel.finderItem as FacilityFinderItem

        list.add(ImageItem(finderItem))
        list.add(TitleItem(melneTixModel))

        // Unlike the other detail configs here, special tickets are placed before the wait-times
        // row rather than after it.
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }

        list.add(WaitTimesRenlaTixItem(melneTixModel))
        addCTASectionIfCTAs(list, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            list.add(NdreItem(melneTixModel))
        }

        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.AGE)) {
            list.add(AgeItem(melneTixModel))
        }

        if (melneTixModel.shouldShowScheduleSection()) {
            list.add(ScheduleItem(melneTixModel))
        }

        // Both dates must be non-null and non-empty. For example, a start date paired with an
        // empty end date skips the dates row.
        if (!finderItem.startDate.isNullOrEmpty() && !finderItem.endDate.isNullOrEmpty()) {
            list.add(EventDatesItem(melneTixModel))
        }

        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE)) {
            list.add(ExperienceTypeItem(melneTixModel))
        }

        if (melneTixModel.shouldShowAccessibilityAndInformation()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }

        if (!finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(finderItem))
        }

        return list
    }

}
