package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.facility.list.FacilityItemWrapper
import app.finder.detail2.ImageItem
import app.finder.detail2.TitleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.PerformancesItem
import app.finder.detail2.TipBoardItem
import app.finder.detail2.ForecastedWaitTimeItem
import app.finder.detail2.EntertainmentDurationItem
import app.finder.detail2.AgeItem
import app.finder.detail2.EntertainmentTypeItem
import app.finder.detail2.PlaceholderItem
import app.finder.detail2.HowToGetRenlaTixItem
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.melnetix.MelneTixViewModel
import app.facility.list.FilterFacet
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * Defaults: the how-to-get-renlatix item is on and the placeholder item is off.
 */
class AttractionFinderItemsProvider @Inject constructor(
        provider: FacilityUiCallback<*>,
        private val ctaProvider: CtaProvider,
        @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider) : BaseCtaItems(provider, ctaProvider, ctaProviderSecondRow) {

    private var displayHowToGetRenlaTix = true
    private var displayDisneyRenlaTixService = false

    override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        // This cast throws ClassCastException for any finderItem that is not a
        // FacilityItemWrapper. The wrapper is needed for duration and hasRenlaTix.
        val finder = melneTixModel.finderItem as FacilityItemWrapper

        list.add(ImageItem(finder))
        list.add(TitleItem(melneTixModel))
        if (melneTixModel.hasMonetizationSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }
        // Unlike the dining list, the forecast comes before the tip board here. It needs a model
        // and no entitlement ID.
        if (null != melneTixModel.forecastedWaitTimeModel && !melneTixModel.hasEntitlementId()) {
            list.add(ForecastedWaitTimeItem(melneTixModel))
        }
        list.add(TipBoardItem(melneTixModel))
        if (melneTixModel.defaultWaitTimeModel != null) {
        }
        addCtaItems(list, melneTixModel)

        if (melneTixModel.hasOperatingHours()) {
            list.add(MelneTixItem(melneTixModel))
        }
        if (melneTixModel.hasPerformanceSchedules()) {
            list.add(PerformancesItem(melneTixModel))
        }

        // A null duration adds no duration item.
        val duration = finder.duration
        if (duration != null) {
            // zero and placeholder durations are not shown
            if ("0" != duration && "00:00:00:0" != duration) {
                list.add(EntertainmentDurationItem(melneTixModel))
            }
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.AGE)) {
            list.add(AgeItem(melneTixModel))
        }
        if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.ENTERTAINMENT_TYPE)) {
            list.add(EntertainmentTypeItem(melneTixModel))
        }
        if (displayDisneyRenlaTixService && finder.hasRenlaTix()) {
            list.add(PlaceholderItem())
        }

        // Needs both the flag and hasRenlaTix. Turning the flag off hides the item even for
        // renlatix attractions.
        if (displayHowToGetRenlaTix && finder.hasRenlaTix()) {
            list.add(HowToGetRenlaTixItem(finder))
        }
        if (melneTixModel.hasAccessibilityOptions()) {
            list.add(AccessibilityInfoItem(melneTixModel))
        }
        if (!finder.description.isNullOrEmpty()) {
            list.add(DescriptionItem(finder))
        }

        return list
    }

    /**
     * Set this property to false if you do not want to display how to get renlatix item
     * @param displayHowToGetRenlaTix whether the how to get renlatix item is displayed
     */
    fun setDisplayHowToGetRenlaTix(displayHowToGetRenlaTix: Boolean): AttractionFinderItemsProvider {
        this.displayHowToGetRenlaTix = displayHowToGetRenlaTix
        // Returns this so calls can be chained.
        return this
    }
}
