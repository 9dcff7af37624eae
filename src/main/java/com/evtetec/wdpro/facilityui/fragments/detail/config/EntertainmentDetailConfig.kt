/*
 * Builds the detail section list for an entertainment facility. The view model's finderItem is
 * cast once to FacilityFinderItem, and duration, RenlaTix and description are read from that
 * value. After the image, title, special-ticket, wait-times, CTA and Ndre steps, it adds
 * performances, duration, type and age sections, then the two flag-gated RenlaTix sections, then
 * accessibility and description. withHowToGetRenlaTix returns the same instance for chaining and
 * must run before getSections to change the result.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.AgeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DisneyRenlaTixServiceItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.EntertainmentDurationItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.EntertainmentTypeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.HowToGetRenlaTixItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.PerformancesItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem
import java.util.ArrayList
import javax.inject.Inject

/**
 * Detail section configuration for Entertainment facilities.
 */
class EntertainmentDetailConfig @Inject constructor(
    private val facilityConfig: FacilityConfig,
    provider: FacilityDetailsProvider<*>?,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Starts false. This is one half of the condition for DisneyRenlaTixServiceItem.
     */
    private var displayDisneyRenlaTixService = false
    private var displayHowToGetRenlaTix = true

    /**
     * Builds a new list on each call, and the order of the add calls is the order of the result.
     */
    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val sections = ArrayList<RecyclerViewType>()

        // The plain as cast throws if finderItem is null or of another type, so past this line
        // finderItem holds a non-null FacilityFinderItem.
        val finderItem = melneTixModel.finderItem as FacilityFinderItem
        sections.add(ImageItem(finderItem))
        sections.add(TitleItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(melneTixModel))
        }
        sections.add(WaitTimesRenlaTixItem(melneTixModel))
        addCTASectionIfCTAs(sections, melneTixModel)
        if (melneTixModel.shouldShowNdreSection()) {
            sections.add(NdreItem(melneTixModel))
        }
        if (melneTixModel.shouldShowPerformanceSection()) {
            sections.add(PerformancesItem(melneTixModel))
        }
        // "0" and "00:00:00:0" stand for an unset duration.
        if (finderItem?.duration != null && finderItem?.duration != "0" && finderItem?.duration != "00:00:00:0") {
            // Example: a duration of "0" or "00:00:00:0" skips the section, while any other
            // non-null string, including an empty one, adds it.
            sections.add(EntertainmentDurationItem(melneTixModel))
        }

        // Type and age facets are checked independently, with type first, and each facet that is
        // present adds one item.
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE)) {
            sections.add(EntertainmentTypeItem(melneTixModel))
        }
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.AGE)) {
            sections.add(AgeItem(melneTixModel))
        }
        // Needs both the flag and RenlaTix on the item.
        if (displayDisneyRenlaTixService && finderItem?.hasRenlaTix() != null && finderItem?.hasRenlaTix()!!) {
            sections.add(DisneyRenlaTixServiceItem())
        }
        // The flag defaults to true, so RenlaTix items get this section unless
        // withHowToGetRenlaTix(false) was called.
        if (displayHowToGetRenlaTix && (finderItem?.hasRenlaTix()!!)) {
            sections.add(HowToGetRenlaTixItem(finderItem))
        }
        if (melneTixModel.shouldShowAccessibilityAndInformation()) {
            sections.add(AccessibilityInfoItem(melneTixModel))
        }

        // isNullOrEmpty skips both a null and an empty description.
        if (!finderItem?.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(finderItem))
        }

        return sections
    }

    /**
     * Mutates this instance and returns it, so every holder of this config and every later
     * getSections call sees the new value.
     */
    fun withHowToGetRenlaTix(display: Boolean): EntertainmentDetailConfig {
        displayHowToGetRenlaTix = display
        return this
    }
}
