/*
 * Binds each pair of a POI code and a showtime Date into one showtime row of a basket item. The
 * code is matched against the item's poiList to find the facility, which supplies the location and
 * name text; the Date is formatted with hhmma under a localized selected-showtime label. Each of
 * the three text views gets its automation content description first. Then its text is assigned,
 * and the view's visibility is decided from that text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.basket

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemShowtimeBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.dpa.createDPATitleContentSpannedString
import com.evtetec.commerce.hkdlcommercelib.models.ui.BasketItemModel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import java.util.Date

/**
 * Basket item display for Showtime basket item. Shows location, name, and time for each of the
 * tuple objects passed in.
 */
class DPABasketItemShowtimeAdapter(val item: BasketItemModel) : HKDLBaseAdapter<Pair<String, Date>>(
    inflate = { inflater, _ -> CommerceDpaBasketItemShowtimeBinding.inflate(inflater) },
    bind = { holder, model, _ ->
        // get the binding
        val binding = holder.binding as CommerceDpaBasketItemShowtimeBinding
        // find the POI that matches
        val poi = item.poiList.firstOrNull { it.poiCode == model.first }
        val facility = poi?.facilityInfo(binding.root.context)

        binding.tvLocation.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND)
        binding.tvName.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_NAME)
        binding.tvSelectedTime.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_TITLE)

        mapOf(
            Pair(binding.tvLocation, facility?.locations?.detailsFromList),
            Pair(binding.tvName, facility?.name),
            Pair(
                binding.tvSelectedTime, createDPATitleContentSpannedString(
                    binding.root.context,
                    binding.tvSelectedTime.context.localize("added_to_basket_selected_showtime"),
                    model.second.hhmma()
                )
            )
        ).forEach {
            // If no POI has a matching poiCode, the location and name values are null, and a
            // TextView shows null as empty text.
            it.key.text = it.value
            // The check reads the text the view now holds rather than the mapped value, so null
            // and empty strings both count as empty.
            it.key.visibleGone(it.key.text.isNotEmpty())
        }
    }
) {
}
