/*
 * Builds the ordered list of sections for a spa detail screen from a MelneTixViewModel. The
 * provider and CTA provider are passed straight to BaseDetailConfig. The image, title and
 * wait-times sections are always added first. The remaining sections are appended only when the
 * view model or its finder item reports content for them.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem

import javax.inject.Inject

class SpaDetailConfig @Inject constructor(
    provider: FacilityDetailsProvider<*>?,
    ctaProvider: CTAProvider
) : BaseDetailConfig(provider, ctaProvider) {

    /**
     * Returns a new list on each call, in the order the sections are appended. When no optional
     * check passes, the list holds only the first three items.
     */
    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val sections = mutableListOf<RecyclerViewType>()

        val finderItem = melneTixModel.finderItem
        sections.add(ImageItem(finderItem))
        sections.add(TitleItem(melneTixModel))
        sections.add(WaitTimesRenlaTixItem(melneTixModel))

        if (melneTixModel.shouldShowSpecialTicketSection()) {
            sections.add(SpecialTicketsEventItem(melneTixModel))
        }

        // The inherited helper decides whether a CTA section goes in. Calling it here places any
        // such section after special tickets and before the Ndre section.
        addCTASectionIfCTAs(sections, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            sections.add(NdreItem(melneTixModel))
        }

        if (melneTixModel.shouldShowScheduleSection()) {
            sections.add(ScheduleItem(melneTixModel))
        }

        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            sections.add(DescriptionItem(melneTixModel.finderItem))
        }

        return sections
    }
}
