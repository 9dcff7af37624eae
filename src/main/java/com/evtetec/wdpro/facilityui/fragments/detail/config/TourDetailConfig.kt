/*
 * Assembles the section list for a tour's detail screen. It begins with the same steps as the spa
 * configuration: image, title and wait-times always, then the optional special tickets, CTA and
 * Ndre sections. It then adds tour-specific sections, each gated by a check on the
 * MelneTixViewModel: today's operating times, prices, discounts, the age and experience-type
 * facets, and accessibility information. The description comes last.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.AgeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiscountsItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ExperienceTypeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TourPricesItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TourTimesItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory

import javax.inject.Inject

class TourDetailConfig @Inject constructor(
    provider: FacilityDetailsProvider<*>?,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Builds a fresh list on each call. The order of the add calls below is the order of the
     * returned sections, so moving a block moves that section.
     */
    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val sections = mutableListOf<RecyclerViewType>()

        sections.add(ImageItem(melneTixModel.finderItem))
        sections.add(TitleItem(melneTixModel))
        sections.add(WaitTimesRenlaTixItem(melneTixModel))

        if (melneTixModel.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(melneTixModel))
        }

        addCTASectionIfCTAs(sections, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            sections.add(NdreItem(melneTixModel))
        }

        // Only today's OPERATING schedule entries are checked, and the list is not passed on,
        // since TourTimesItem gets the whole view model. Entries of other schedule types alone do
        // not add the section.
        val scheduleItems = melneTixModel.getScheduleTypeForToday(Schedule.ScheduleType.OPERATING)
        if (scheduleItems.isNotEmpty()) {
            sections.add(TourTimesItem(melneTixModel))
        }

        val prices = melneTixModel.prices
        // prices may be null, and both null and an empty collection skip the prices section.
        if (prices != null && prices.isNotEmpty()) {
            sections.add(TourPricesItem(melneTixModel))
        }

        if (melneTixModel.facilityDiscounts.isNotEmpty()) {
            sections.add(DiscountsItem(melneTixModel))
        }

        // The age and experience-type checks are independent, so a facility with both facet
        // categories gets both items, age first.
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.AGE)) {
            sections.add(AgeItem(melneTixModel))
        }

        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE)) {
            sections.add(ExperienceTypeItem(melneTixModel))
        }

        if (melneTixModel.shouldShowAccessibilityAndInformation()) {
            sections.add(AccessibilityInfoItem(melneTixModel))
        }

        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(melneTixModel.finderItem))
        }

        return sections
    }
}
