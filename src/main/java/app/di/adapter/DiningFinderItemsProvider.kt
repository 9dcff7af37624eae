/*
 * Builds the ordered detail-screen items for a dining facility from a MelneTixViewModel, adding
 * each section only when the model has data for it, with some sections also gated by flags read
 * from AppConfigManager. The constructor hands the callback and CTA providers to BaseCtaItems, and
 * addCtaItems inserts the CTA rows after the wait-time and arrival-window items. A single mutable
 * flag, showMealPeriods, starts false and is set only by enableMealPeriods, so that call must come
 * before getAdapters for meal periods to appear.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.facility4.AppConfigManager
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.TipBoardItem
import app.finder.detail2.ForecastedWaitTimeItem
import app.finder.detail2.DiningArrivalWindowItem
import app.finder.detail2.MealPeriodsItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.PriceRangeItem
import app.finder.detail2.DiscountsItem
import app.finder.detail2.DiningPlansItem
import app.finder.detail2.DiningExperienceItem
import app.finder.detail2.CuisineItem
import app.finder.detail2.ReservationOfferingsItem
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class DiningFinderItemsProvider @Inject constructor(
        provider: FacilityUiCallback<*>,
        private val vendomatic: AppConfigManager,
        private val ctaProvider: CtaProvider,
        @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider) : BaseCtaItems(provider, ctaProvider, ctaProviderSecondRow) {

    /**
     * Once set it stays true, because nothing here resets it, so an instance keeps choosing meal
     * periods for every later model it is given.
     */
    private var showMealPeriods = false

    override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        val finder = melneTixModel.finderItem
        list.add(ImageItem(finder))
        list.add(TitleItem(melneTixModel))

        if (melneTixModel.hasMonetizationSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }
        list.add(TipBoardItem(melneTixModel))

        // The forecasted wait is left out when the model has an entitlement id, even if a forecast
        // model exists.
        if (null != melneTixModel.forecastedWaitTimeModel && !melneTixModel.hasEntitlementId()) {
            list.add(ForecastedWaitTimeItem(melneTixModel))
        }
        if (melneTixModel.defaultWaitTimeModel != null) {
        }
        // The arrival window needs both a mobile-order facility and isBetaFeatureEnabled; either
        // one being false hides it.
        if (melneTixModel.isMobileOrder && vendomatic.isBetaFeatureEnabled) {
            list.add(DiningArrivalWindowItem())
        }
        addCtaItems(list, melneTixModel)

        if (melneTixModel.hasOperatingHours()) {
            list.add(MelneTixItem(melneTixModel))
        }
        // When meal periods are shown, ScheduleItem and PriceRangeItem are left out even if the
        // model has that data; for example, the flag on with an empty mealPeriods list falls
        // through to the else branch.
        if (showMealPeriods && melneTixModel.mealPeriods.isNotEmpty()) {
            list.add(MealPeriodsItem(melneTixModel.mealPeriods))
        } else {
            if (melneTixModel.hasPerformanceSchedules()) {
                list.add(ScheduleItem(melneTixModel))
            }
            if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.PRICE_RANGE)) {
                list.add(PriceRangeItem(melneTixModel))
            }
        }
        if (melneTixModel.discounts.isNotEmpty()) {
            list.add(DiscountsItem(melneTixModel))
        }
        // Dining plans show for any non-mobile-order facility with the facet; for a mobile-order
        // facility isDiningEnabled must also be true.
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.DINING_PLAN) &&
                (!melneTixModel.isMobileOrder || vendomatic.isDiningEnabled)) {
            list.add(DiningPlansItem(melneTixModel))
        }
        // This category is tested through getAllFacetsFor and a non-empty check rather than
        // hasFacetsFor.
        if (melneTixModel.getAllFacetsFor(FilterFacet.FacetCategoryType.DINING_EXP).isNotEmpty()) {
            list.add(DiningExperienceItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.CUISINE)) {
            list.add(CuisineItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.RESERVATION_OFFERINGS)) {
            list.add(ReservationOfferingsItem(melneTixModel))
        }
        if (melneTixModel.hasAccessibilityOptions()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }
        return list
    }

    fun enableMealPeriods(): DiningFinderItemsProvider {
        showMealPeriods = true
        return this
    }
}
