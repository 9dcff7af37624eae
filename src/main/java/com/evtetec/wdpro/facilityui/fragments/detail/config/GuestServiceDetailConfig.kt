/*
 * Assembles the detail-screen rows for a guest-service facility as an ordered list of
 * RecyclerViewType items. Image, title and wait-times rows are always present. Special tickets,
 * NdreItem and description rows are added only when their checks pass. The inherited
 * addCTASectionIfCTAs receives the same list between them, so its rows sit after special tickets
 * and before NdreItem.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem

import javax.inject.Inject

class GuestServiceDetailConfig @Inject constructor(facilityDetailsProvider: FacilityDetailsProvider<*>?,
                                                   ctaProvider: CTAProvider) : BaseDetailConfig(facilityDetailsProvider, ctaProvider) {

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val list = ArrayList<RecyclerViewType>()

        list.add(ImageItem(melneTixModel.finderItem))
        list.add(TitleItem(melneTixModel))
        list.add(WaitTimesRenlaTixItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }

        // The list is handed over rather than returned, so anything the base class adds lands at
        // this point in the order.
        addCTASectionIfCTAs(list, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            list.add(NdreItem(melneTixModel))
        }

        // A null or empty description skips the row entirely instead of adding an empty one.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }

        return list
    }
}
