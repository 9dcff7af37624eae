/*
 * Builds the detail rows for a view-style entry: image and title, an optional monetization row,
 * the rows addCtaItems appends, a character-appearances row that is always present, and a
 * description row added only when a description exists and is non-empty.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.CharacterAppearancesItem
import app.finder.detail2.DescriptionItem
import app.finder.detail2.ImageItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.TitleItem
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class MelneTixViewItems @Inject constructor(
  facilityUiCallback: FacilityUiCallback<*>?,
  private val ctaProvider: CtaProvider,
  @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider
) : BaseCtaItems(facilityUiCallback, ctaProvider, ctaProviderSecondRow) {

  override fun getAdapters(melneTixViewModel: MelneTixViewModel): List<AdapterItem> {
    val items: MutableList<AdapterItem> = ArrayList()
    items.add(ImageItem(melneTixViewModel.getFinderItem()))
    items.add(TitleItem(melneTixViewModel))
    if (melneTixViewModel.hasMonetizationSection()) {
      items.add(SpecialTicketsEventItem(melneTixViewModel))
    }
    addCtaItems(items, melneTixViewModel)
    // Added with no check, so this row is present even when the finder item has no appearance data
    // to show.
    items.add(CharacterAppearancesItem(melneTixViewModel.getFinderItem()))
    melneTixViewModel.getFinderItem().getDescription()?.let {
      if (!it.isEmpty()) {
        items.add(DescriptionItem(melneTixViewModel.getFinderItem()))
      }
    }
    return items
  }
}
