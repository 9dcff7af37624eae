/*
 * Builds the ordered detail-screen items for an experience facility, starting with image and
 * title, then the inherited CTA rows, then each later section only when the MelneTixViewModel or
 * its wrapped finder item has data for it. It keeps no state, so each getAdapters call depends
 * only on the model passed in.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.facility.list.FacilityItemWrapper
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.AgeItem
import app.finder.detail2.EventDatesItem
import app.finder.detail2.ExperienceTypeItem
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class ExperienceFinderItemsProvider @Inject constructor(
        provider: FacilityUiCallback<*>,
        private val ctaProvider: CtaProvider,
        @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider) : BaseCtaItems(provider, ctaProvider, ctaProviderSecondRow) {

    override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        // This cast throws ClassCastException for any finderItem that is not a
        // FacilityItemWrapper; the wrapper is needed for startDate and endDate below.
        val finder = melneTixModel.finderItem as FacilityItemWrapper
        list.add(ImageItem(finder))
        list.add(TitleItem(melneTixModel))
        if (melneTixModel.hasMonetizationSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }
        addCtaItems(list, melneTixModel)
        if (melneTixModel.hasOperatingHours()) {
            list.add(MelneTixItem(melneTixModel))
        }
        // In this provider the age item comes before the schedule item.
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.AGE)) {
            list.add(AgeItem(melneTixModel))
        }
        if (melneTixModel.hasPerformanceSchedules()) {
            list.add(ScheduleItem(melneTixModel))
        }
        // Event dates need both ends: a start date with a null or empty end date adds nothing, and
        // the reverse as well.
        if (!finder.startDate.isNullOrEmpty() && !finder.endDate.isNullOrEmpty()) {
            list.add(EventDatesItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.EXPERIENCE_TYPE)) {
            list.add(ExperienceTypeItem(melneTixModel))
        }
        if (melneTixModel.hasAccessibilityOptions()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }
        // Reads the description from the cast wrapper; null and empty both skip the item.
        if (!finder.description.isNullOrEmpty()) {
            list.add(DescriptionItem(finder))
        }
        return list
    }
}
