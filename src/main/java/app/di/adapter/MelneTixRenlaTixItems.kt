/*
 * Builds the detail rows for an attraction-style entry. Image and title come first, followed by an
 * optional monetization row, a wait-time row shown only when a forecast exists and no entitlement
 * id is set, and a tip-board row that is always added. The CTA rows from addCtaItems then precede
 * the reservation row, the height, age and thrill facet rows, the schedule row, and the RenlaTix
 * and accessibility rows. The flag set through setDisplayHowToGetRenlaTix must be set before
 * getAdapters runs, because it is read on each build.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.facility.list.FilterFacet
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.AgeItem
import app.finder.detail2.DescriptionItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ForecastedWaitTimeItem
import app.finder.detail2.HeightItem
import app.finder.detail2.HowToGetRenlaTixItem
import app.finder.detail2.ImageItem
import app.finder.detail2.PlaceholderItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.TipBoardItem
import app.finder.detail2.TitleItem
import app.finder.detail2.ThrillItem
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class MelneTixRenlaTixItems @Inject constructor(
  facilityUiCallback: FacilityUiCallback<*>?,
  private val ctaProvider: CtaProvider,
  @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider
) : BaseCtaItems(facilityUiCallback, ctaProvider, ctaProviderSecondRow) {

  /**
   * Defaults to true, so the how-to row is shown for RenlaTix items unless a caller turns it off.
   */
  private var displayHowToGetRenlaTix = true
  private var displayDisneyRenlaTixService = false

  /**
   * Returns this so the setting can be chained onto the injected instance before getAdapters is
   * called.
   */
  fun setDisplayHowToGetRenlaTix(displayHowToGetRenlaTix: Boolean): MelneTixRenlaTixItems {
    this.displayHowToGetRenlaTix = displayHowToGetRenlaTix
    return this
  }

  override fun getAdapters(detailInfo: MelneTixViewModel): List<AdapterItem> {
    val items: MutableList<AdapterItem> = ArrayList()

    items.add(ImageItem(detailInfo.getFinderItem()))
    items.add(TitleItem(detailInfo))
    //Monetization section
    if (detailInfo.hasMonetizationSection()) {
      items.add(SpecialTicketsEventItem(detailInfo))
    }
    //Wait time section
    if (detailInfo.getForecastedWaitTimeModel() != null && !detailInfo.hasEntitlementId()) {
      items.add(ForecastedWaitTimeItem(detailInfo))
    }
    // Added unconditionally, so every list from this class contains a tip-board row.
    items.add(TipBoardItem(detailInfo))
    val defaultWaitTimeModel = detailInfo.getDefaultWaitTimeModel()

    addCtaItems(items, detailInfo)

    //Reservation section
    if (detailInfo.shouldShowReservation()) {
      items.add(MelneTixItem(detailInfo))
    }

    // Each of the next three facet checks adds its row independently, so any combination of
    // height, age and thrill rows can appear, always in that order.
    if (detailInfo.hasFacetsFor(FilterFacet.FacetCategoryType.HEIGHT)) {
      items.add(HeightItem(detailInfo))
    }
    if (detailInfo.hasFacetsFor(FilterFacet.FacetCategoryType.AGE)) {
      items.add(AgeItem(detailInfo))
    }
    if (detailInfo.hasFacetsFor(FilterFacet.FacetCategoryType.THRILL_LEVEL)) {
      items.add(ThrillItem(detailInfo))
    }
    if (detailInfo.hasOperatingHours()) {
      items.add(ScheduleItem(detailInfo))
    }

    if (displayDisneyRenlaTixService && detailInfo.getFinderItem().hasRenlaTix()) {
      items.add(PlaceholderItem())
    }

    // Needs both the flag and hasRenlaTix() on the finder item; setting the flag to true alone
    // adds nothing for items without RenlaTix.
    if (displayHowToGetRenlaTix && detailInfo.getFinderItem().hasRenlaTix()) {
      items.add(HowToGetRenlaTixItem(detailInfo.getFinderItem()))
    }

    if (detailInfo.hasAccessibilityOptions()) {
      items.add(AccessibilityInfoItem(detailInfo))
    }
    detailInfo.getFinderItem().getDescription()?.let {
      if (!it.isEmpty()) {
        items.add(DescriptionItem(detailInfo.getFinderItem()))
      }
    }

    return items
  }

}
