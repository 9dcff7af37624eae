/*
 * Builds the ordered detail-screen items for a scheduled facility from a MelneTixViewModel,
 * beginning with image and title and inserting the inherited CTA rows after special tickets. Later
 * sections cover hours, tour times from OPERATING schedules, prices, discounts, age, experience
 * type, accessibility and description, each added only when the model has matching data. The
 * provider keeps no state, so each call builds a new list from the given model.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.TourTimesItem
import app.finder.detail2.PricesItem
import app.finder.detail2.DiscountsItem
import app.finder.detail2.AgeItem
import app.finder.detail2.ExperienceTypeItem
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.Schedule
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class ScheduleFinderItemsProvider @Inject constructor(
        provider: FacilityUiCallback<*>,
        private val ctaProvider: CtaProvider,
        @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider) : BaseCtaItems(provider, ctaProvider, ctaProviderSecondRow) {

    override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        val finder = melneTixModel.finderItem
        list.add(ImageItem(finder))
        list.add(TitleItem(melneTixModel))
        if (melneTixModel.hasMonetizationSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }
        addCtaItems(list, melneTixModel)
        if (melneTixModel.hasOperatingHours()) {
            list.add(MelneTixItem(melneTixModel))
        }
        // Tour times come only from OPERATING schedules, and an empty result adds nothing. This
        // item can appear alongside MelneTixItem, which is gated separately by
        // hasOperatingHours.
        if (melneTixModel.getSchedules(Schedule.ScheduleType.OPERATING).isNotEmpty()) {
            list.add(TourTimesItem(melneTixModel))
        }
        // Prices are checked with isNullOrEmpty, so a null list and an empty list both leave out
        // PricesItem.
        if (!melneTixModel.prices.isNullOrEmpty()) {
            list.add(PricesItem(melneTixModel))
        }
        // Discounts come after prices and appear only when the list is non-empty.
        if (melneTixModel.discounts.isNotEmpty()) {
            list.add(DiscountsItem(melneTixModel))
        }
        // Age and experience type are independent facet checks; a model may add both, one or
        // neither.
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.AGE)) {
            list.add(AgeItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.EXPERIENCE_TYPE)) {
            list.add(ExperienceTypeItem(melneTixModel))
        }
        if (melneTixModel.hasAccessibilityOptions()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }
        // Null and empty descriptions are both skipped, so the list ends with accessibility or an
        // earlier item instead.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }
        return list
    }
}
