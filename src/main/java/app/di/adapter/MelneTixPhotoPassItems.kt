/*
 * Builds the detail rows for a PhotoPass-style entry, with the most optional sections of the
 * simpler variants. Here addCtaItems runs right after the title, so the CTA rows come before the
 * monetization row rather than after it. The remaining rows are each gated by one model check:
 * PhotoPass category facets, reservation, operating hours, prices, accessibility options and a
 * non-empty description.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.facility.list.FilterFacet
import app.finder.detail2.AccessibilityInfoItem
import app.finder.detail2.DescriptionItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ImageItem
import app.finder.detail2.PhotoPassCategoryItem
import app.finder.detail2.PricesItem
import app.finder.detail2.ScheduleItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.TitleItem
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

/**
 * ctaProvider is only forwarded to BaseCtaItems here and is not kept as a property of this class.
 */
class MelneTixPhotoPassItems @Inject constructor(
    facilityUiCallback: FacilityUiCallback<*>?,
    ctaProvider: CtaProvider,
    @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider
) : BaseCtaItems(facilityUiCallback, ctaProvider, ctaProviderSecondRow) {

  override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
    val items: MutableList<AdapterItem> = ArrayList()

    items.add(ImageItem(melneTixModel.getFinderItem()))
    items.add(TitleItem(melneTixModel))
    // The CTA rows are added before the monetization check; this is the only variant in this
    // package that orders them this way.
    addCtaItems(items, melneTixModel)
    //Monetization section
    if (melneTixModel.hasMonetizationSection()) {
      items.add(SpecialTicketsEventItem(melneTixModel))
    }
    // The category row appears only when the model reports facets of the PHOTOPASS_CATEGORY type.
    if (melneTixModel.hasFacetsFor(FilterFacet.FacetCategoryType.PHOTOPASS_CATEGORY)) {
      items.add(PhotoPassCategoryItem(melneTixModel))
    }
    if (melneTixModel.shouldShowReservation()) {
      items.add(MelneTixItem(melneTixModel))
    }
    if (melneTixModel.hasOperatingHours()) {
      items.add(ScheduleItem(melneTixModel))
    }
    // isNullOrEmpty treats a null price list and an empty one alike, so no prices row is added in
    // either case.
    if (!melneTixModel.getPrices().isNullOrEmpty()) {
      items.add(PricesItem(melneTixModel))
    }
    if (melneTixModel.hasAccessibilityOptions()) {
      items.add(AccessibilityInfoItem(melneTixModel))
    }
    melneTixModel.getFinderItem().getDescription()?.let {
      if (!it.isEmpty()) {
        items.add(DescriptionItem(melneTixModel.getFinderItem()))
      }
    }
    return items
  }
}
