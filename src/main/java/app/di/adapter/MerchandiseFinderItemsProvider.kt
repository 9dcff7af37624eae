/*
 * Builds the ordered detail-screen items for a merchandise facility from a MelneTixViewModel:
 * image and title first, then special tickets, the inherited CTA rows, hours, schedule, discounts,
 * merchandise facets and description, the optional ones only when the model has data. It holds no
 * state between calls.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.DiscountsItem
import app.finder.detail2.MerchandiseItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class MerchandiseFinderItemsProvider @Inject constructor(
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
        if (melneTixModel.hasPerformanceSchedules()) {
            list.add(ScheduleItem(melneTixModel))
        }
        // The discounts item appears only when the model's discounts list has at least one entry.
        if (melneTixModel.discounts.isNotEmpty()) {
            list.add(DiscountsItem(melneTixModel))
        }
        // Only the MERCHANDISE facet category is checked here; no age, type or accessibility
        // section is added by this provider.
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.MERCHANDISE)) {
            list.add(MerchandiseItem(melneTixModel))
        }
        // Null and empty descriptions are both skipped.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }
        return list
    }
}
