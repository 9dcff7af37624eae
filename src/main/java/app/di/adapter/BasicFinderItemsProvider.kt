/*
 * Builds the ordered list of detail-screen adapter items for a facility from a MelneTixViewModel:
 * image and title first, then each further section only when the model reports data for it. The
 * constructor passes the callback and both CTA providers up to BaseCtaItems, and getAdapters calls
 * the inherited addCtaItems to insert CTA rows after the special-tickets item. The class keeps no
 * state of its own, so each call builds a fresh list from the given model alone.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.ActivityTypeItem
import app.finder.detail2.AgeItem
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class BasicFinderItemsProvider @Inject constructor(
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
            // Performance schedules are shown with ScheduleItem in this provider.
            list.add(ScheduleItem(melneTixModel))
        }
        // Activity type facets come before age facets, since the order of the add calls is the
        // order of the returned list.
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.ACTIVITY_TYPE)) {
            list.add(ActivityTypeItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.AGE)) {
            list.add(AgeItem(melneTixModel))
        }
        if (melneTixModel.hasAccessibilityOptions()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }
        // Null and empty descriptions are both skipped, so DescriptionItem only gets text, and
        // when present it is always the last item.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }
        return list
    }

}
