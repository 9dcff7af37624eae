/*
 * Produces the ordered detail rows for a hotel. Image, title and wait times are always added. They
 * are followed by optional special tickets, whatever addCTASectionIfCTAs appends to the shared
 * list, and optional NdreItem, address and description rows.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.AddressItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem

import javax.inject.Inject

class HotelDetailConfig @Inject constructor(facilityDetailsProvider: FacilityDetailsProvider<*>?,
                                            ctaProvider: CTAProvider) : BaseDetailConfig(facilityDetailsProvider, ctaProvider) {

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val list = ArrayList<RecyclerViewType>()

        list.add(ImageItem(melneTixModel.finderItem))
        list.add(TitleItem(melneTixModel))
        list.add(WaitTimesRenlaTixItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }

        // Called after the special-tickets check, so any call-to-action rows follow it in the
        // returned list.
        addCTASectionIfCTAs(list, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            list.add(NdreItem(melneTixModel))
        }

        // Among these configs only the hotel adds an address row. It depends solely on address
        // being non-null, with no check on its contents.
        if (melneTixModel.address != null) {
            list.add(AddressItem(melneTixModel))
        }

        // Null and empty descriptions both skip the row.
        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }

        return list
    }

}
