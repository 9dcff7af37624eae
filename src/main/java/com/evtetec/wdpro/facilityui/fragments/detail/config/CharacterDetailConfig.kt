/*
 * Builds the detail section list for a character facility. Here wait times come before the
 * special-ticket section, while the other configs in this package put special tickets first.
 * CharacterAppearancesItem is added without any check after the CTA step, so every returned list
 * holds at least image, title, wait times and appearances.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.CharacterAppearancesItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import java.util.ArrayList
import javax.inject.Inject

class CharacterDetailConfig @Inject constructor(
    provider: FacilityDetailsProvider<*>?,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Builds a fresh list on each call. Example: with no special tickets, nothing added by
     * addCTASectionIfCTAs, and a null description, the result has four entries: image, title, wait
     * times and appearances.
     */
    override fun getSections(melneTixViewModel: MelneTixViewModel): List<RecyclerViewType> {
        val sections = ArrayList<RecyclerViewType>()
        sections.add(ImageItem(melneTixViewModel.finderItem))
        sections.add(TitleItem(melneTixViewModel))
        sections.add(WaitTimesRenlaTixItem(melneTixViewModel))
        if (melneTixViewModel.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(melneTixViewModel))
        }
        addCTASectionIfCTAs(sections, melneTixViewModel)

        // No condition applies, so this section is present even when the item has no appearance
        // data.
        sections.add(CharacterAppearancesItem(melneTixViewModel.finderItem))

        // Both a null and an empty description skip DescriptionItem.
        if (!melneTixViewModel.finderItem.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(melneTixViewModel.finderItem))
        }

        return sections
    }
}
