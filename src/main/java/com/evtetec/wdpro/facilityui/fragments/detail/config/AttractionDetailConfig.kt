/*
 * Builds the ordered list of detail sections for an attraction from a MelneTixViewModel. Image and
 * title always come first, then the special-ticket, wait-times and CTA steps, then optional
 * sections, each gated by a check on the view model or its finderItem. Two flags control the
 * RenlaTix sections. withHowToGetRenlaTix returns the same instance so it can be chained after
 * construction, and it must be called before getSections to change the result.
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
import com.evtetec.wdpro.facilityui.fragments.detail.models.HeightItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.HowToGetRenlaTixItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ThrillItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory
import java.util.ArrayList
import javax.inject.Inject

/**
 * Detail section configuration for Attraction facilities.
 */
class AttractionDetailConfig @Inject constructor(
    private val facilityConfig: FacilityConfig, provider: FacilityDetailsProvider<*>?,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Starts false and is read only by getSections, where it is combined with the item's
     * hasRenlaTix to decide on DisneyRenlaTixServiceItem.
     */
    private var displayDisneyRenlaTixService = false
    /**
     * Starts true, so RenlaTix items get the how-to section unless withHowToGetRenlaTix(false)
     * runs first.
     */
    private var displayHowToGetRenlaTix = true

    /**
     * Returns a new list on each call, and the order of the add calls is the order of the result.
     * Example: an item with no facets, no RenlaTix, no special tickets, Ndre, schedule or
     * accessibility, and an empty description, where addCTASectionIfCTAs adds nothing, yields
     * exactly three entries: image, title and wait times.
     */
    override fun getSections(detailInfo: MelneTixViewModel): List<RecyclerViewType> {
        val sections = ArrayList<RecyclerViewType>()
        val finderItem = detailInfo.finderItem

        sections.add(ImageItem(finderItem))
        sections.add(TitleItem(detailInfo))
        if (detailInfo.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(detailInfo))
        }
        sections.add(WaitTimesRenlaTixItem(detailInfo))
        // Runs after wait times and before Ndre and the facet sections, so anything
        // addCTASectionIfCTAs appends lands in that slot of the list.
        addCTASectionIfCTAs(sections, detailInfo)
        if (detailInfo.shouldShowNdreSection()) {
            sections.add(NdreItem(detailInfo))
        }

        // HEIGHT, AGE and THRILL_LEVEL are checked independently. Each facet that is present adds
        // its own item in this fixed order, and an item may get none, some or all three.
        if (detailInfo.hasFacetByCategory(FacetCategory.FacetCategoryTypes.HEIGHT)) {
            sections.add(HeightItem(detailInfo))
        }
        if (detailInfo.hasFacetByCategory(FacetCategory.FacetCategoryTypes.AGE)) {
            sections.add(AgeItem(detailInfo))
        }
        if (detailInfo.hasFacetByCategory(FacetCategory.FacetCategoryTypes.THRILL_LEVEL)) {
            sections.add(ThrillItem(detailInfo))
        }
        if (detailInfo.shouldShowScheduleSection()) {
            sections.add(ScheduleItem(detailInfo))
        }
        // The flag alone never adds a RenlaTix section; the item must also have RenlaTix.
        if (displayDisneyRenlaTixService && detailInfo.finderItem.hasRenlaTix()) {
            sections.add(DisneyRenlaTixServiceItem())
        }
        if (displayHowToGetRenlaTix && detailInfo.finderItem.hasRenlaTix()) {
            sections.add(HowToGetRenlaTixItem(detailInfo.finderItem))
        }

        if (detailInfo.shouldShowAccessibilityAndInformation()) {
            sections.add(AccessibilityInfoItem(detailInfo))
        }
        // isNullOrEmpty skips both a null and an empty description, so DescriptionItem is only
        // built when the description has at least one character.
        if (!detailInfo.finderItem.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(detailInfo.finderItem))
        }

        return sections
    }

    /**
     * Mutates this instance and returns it, so the change is seen by every holder of this config
     * and by every later getSections call.
     */
    fun withHowToGetRenlaTix(display: Boolean): AttractionDetailConfig {
        displayHowToGetRenlaTix = display
        return this
    }
}
