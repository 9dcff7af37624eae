/*
 * Builds the ordered detail-screen items for a show from a MelneTixViewModel: image and title
 * first, then special tickets, the inherited CTA rows, operating hours, schedule and description,
 * each optional one only when the model has data for it. It keeps no state between calls.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class ShowFinderItemsProvider @Inject constructor(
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
        // Performance schedules show as ScheduleItem; without them the list goes straight from
        // hours to the description.
        if (melneTixModel.hasPerformanceSchedules()) {
            list.add(ScheduleItem(melneTixModel))
        }
        // Null and empty descriptions both leave out the last item.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }
        return list
    }

}
