/*
 * Lays out the ordered detail rows for a shop. Image, title and wait times are always added. They
 * are followed by optional special tickets, whatever addCTASectionIfCTAs appends to the shared
 * list, and optional NdreItem, schedule, discounts, merchandise and description rows. Each
 * optional row is added only when its view-model check or data condition holds, so a shop with no
 * discounts, no merchandise facet and no description yields none of those rows.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider
import com.evtetec.wdpro.facilityui.fragments.detail.models.DescriptionItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.DiscountsItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ImageItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.MerchandiseItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.NdreItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.ScheduleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.SpecialTicketsEventItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem
import com.evtetec.wdpro.facilityui.model.FacetCategory

import javax.inject.Inject

class ShopDetailConfig @Inject constructor(facilityDetailsProvider: FacilityDetailsProvider<*>?,
                                           ctaProvider: CTAProvider) : BaseDetailConfig(facilityDetailsProvider, ctaProvider) {

    override fun getSections(melneTixModel: MelneTixViewModel): List<RecyclerViewType> {
        val list = ArrayList<RecyclerViewType>()

        list.add(ImageItem(melneTixModel.finderItem))
        list.add(TitleItem(melneTixModel))
        list.add(WaitTimesRenlaTixItem(melneTixModel))
        if (melneTixModel.shouldShowSpecialTicketSection()) {
            list.add(SpecialTicketsEventItem(melneTixModel))
        }

        // Runs after special tickets, so call-to-action rows sit between them and NdreItem.
        addCTASectionIfCTAs(list, melneTixModel)

        if (melneTixModel.shouldShowNdreSection()) {
            list.add(NdreItem(melneTixModel))
        }

        if (melneTixModel.shouldShowScheduleSection()) {
            list.add(ScheduleItem(melneTixModel))
        }

        // facilityDiscounts is read without a safe call, so a null value here would throw, while
        // an empty collection just skips the discounts row.
        if (melneTixModel.facilityDiscounts.isNotEmpty()) {
            list.add(DiscountsItem(melneTixModel))
        }

        // Merchandise appears only when the model has a facet in the MERCHANDISE category, and it
        // is placed after discounts.
        if (melneTixModel.hasFacetByCategory(FacetCategory.FacetCategoryTypes.MERCHANDISE)) {
            list.add(MerchandiseItem(melneTixModel))
        }

        if (!melneTixModel.finderItem.description.isNullOrEmpty()) {
            list.add(DescriptionItem(melneTixModel.finderItem))
        }

        return list
    }

}
