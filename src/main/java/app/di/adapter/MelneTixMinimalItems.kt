/*
 * Builds the same row sequence as the basic variant, but with no address row: image and title, an
 * optional special-tickets row, the rows addCtaItems appends, then optional reservation and
 * description rows.
 */
package app.di.adapter

import app.facilities.ui.FacilityUiCallback
import app.finder.detail2.DescriptionItem
import app.finder.detail2.MelneTixItem
import app.finder.detail2.ImageItem
import app.finder.detail2.SpecialTicketsEventItem
import app.finder.detail2.TitleItem
import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.cta2.CtaProvider
import javax.inject.Inject
import javax.inject.Named

class MelneTixMinimalItems @Inject constructor(
  facilityUiCallback: FacilityUiCallback<*>?,
  private val ctaProvider: CtaProvider,
  @Named("CTACompositeSecondRow") private val ctaProviderSecondRow: CtaProvider
) : BaseCtaItems(facilityUiCallback, ctaProvider, ctaProviderSecondRow) {

  /**
   * The checks run in list order, so the CTA rows always sit after any monetization row and before
   * any reservation row.
   */
  override fun getAdapters(melneTixModel: MelneTixViewModel): List<AdapterItem> {
    val items: MutableList<AdapterItem> = ArrayList()

    items.add(ImageItem(melneTixModel.getFinderItem()))
    items.add(TitleItem(melneTixModel))
    if (melneTixModel.hasMonetizationSection()) {
      items.add(SpecialTicketsEventItem(melneTixModel))
    }
    addCtaItems(items, melneTixModel)
    if (melneTixModel.shouldShowReservation()) {
      items.add(MelneTixItem(melneTixModel))
    }
    // The description row needs a description that is present and non-empty; either null or empty
    // skips it.
    melneTixModel.getFinderItem().getDescription()?.let {
      if (!it.isEmpty()) {
        items.add(DescriptionItem(melneTixModel.getFinderItem()))
      }
    }
    return items
  }
}
