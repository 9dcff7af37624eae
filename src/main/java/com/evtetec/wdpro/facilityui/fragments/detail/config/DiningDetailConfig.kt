/*
 * Builds the detail section list for a dining facility, combining checks on the view model with
 * Vendomatic feature switches. The arrival-window and dining-plan sections depend on the view
 * model's isOppFlow state together with a Vendomatic switch. After withMealPeriods, the middle of
 * the list shows today's meal periods instead of schedule and price range. withMealPeriods cannot
 * be undone on an instance, and it must be called before getSections to have an effect.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.commons.config.Vendomatic
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AccessibilityInfoItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.CuisineItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiningArrivalWindowItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiningExperienceItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiningPlansItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiscountsItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.MealPeriodsItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.PriceRangeItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ReservationOfferingsItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory
import java.util.ArrayList
import javax.inject.Inject

/**
 * Detail section configuration for Dining facilities.
 */
class DiningDetailConfig @Inject constructor(
    provider: FacilityDetailsProvider<*>, private val vendomatic: Vendomatic,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Set only by withMealPeriods. Once true, it stays true for the life of this instance.
     */
    private var showMealPeriods = false

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val sections = ArrayList<RecyclerViewType>()
        sections.add(ImageItem(melneTixModel.finderItem))
        sections.add(TitleItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(melneTixModel))
        }
        // The arrival window needs both isOppFlow and Vendomatic's mobile order arrival time
        // windows switch. It sits before wait times and the CTA step, so it appears higher in the
        // list than those sections.
        if (melneTixModel.isOppFlow && vendomatic.isMobileOrderArrivalTimeWindowsEnabled) {
            sections.add(DiningArrivalWindowItem())
        }

        sections.add(WaitTimesRenlaTixItem(melneTixModel))
        addCTASectionIfCTAs(sections, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            sections.add(NdreItem(melneTixModel))
        }

        // Today's meal periods, when shown, take the place of the schedule and price range sections.
        if (showMealPeriods && !melneTixModel.mealPeriodsForToday.isEmpty()) {
            sections.add(MealPeriodsItem(melneTixModel.mealPeriodsForToday))
        } else {
            // This branch runs when withMealPeriods was never called, or when today's meal periods
            // are empty. Example: the flag is true but there are zero periods today, so schedule
            // and price range are still checked and may appear.
            if (melneTixModel.shouldShowScheduleSection()) {
                sections.add(ScheduleItem(melneTixModel))
            }
            if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.PRICE_RANGE)) {
                sections.add(PriceRangeItem(melneTixModel))
            }
        }
        if (!melneTixModel.facilityDiscounts.isEmpty()) {
            sections.add(DiscountsItem(melneTixModel))
        }

        // Dining plans need the DINING_PLAN facet and are dropped only when isOppFlow is true and
        // the mobile order dine plan switch is off. Example: with isOppFlow false they show
        // whatever the switch says; with isOppFlow true they show only when the switch is on.
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.DINING_PLAN) && !(melneTixModel.isOppFlow && !vendomatic.isMobileOrderDinePlanEnabled)) {
            sections.add(DiningPlansItem(melneTixModel))
        }

        // Unlike the neighbouring facet checks, dining experience tests whether the facet list for
        // the DINING_EXP group is non-empty rather than calling hasFacetByCategory.
        if (!melneTixModel.getFacetsListForGroup(FacetCategory.FacetCategoryTypes.DINING_EXP).isEmpty()) {
            sections.add(DiningExperienceItem(melneTixModel))
        }
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.CUISINE)) {
            sections.add(CuisineItem(melneTixModel))
        }
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.RESERVATION_OFFERINGS)) {
            sections.add(ReservationOfferingsItem(melneTixModel))
        }

        // Accessibility and description always close the list, in that order, when their checks
        // pass.
        if (melneTixModel.shouldShowAccessibilityAndInformation()) {
            sections.add(AccessibilityInfoItem(melneTixModel))
        }

        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(melneTixModel.finderItem))
        }

        return sections
    }

    /**
     * Enables meal periods for every later getSections call on this instance and returns it for
     * chaining. No matching call turns the flag back off.
     */
    fun withMealPeriods(): DiningDetailConfig {
        showMealPeriods = true
        return this
    }
}
