/*
 * Binds one show card per POIInventory row. It finds the matching POI in the selection's product
 * by poiCode and fills the name, location, duration and image from that POI's facility info. It
 * then keeps only the available timeslots, sorted by start time. If any remain, a nested
 * DPAShowtimeAdapter sharing the same view model renders them, and a styled reminder appears;
 * otherwise a no-times message replaces both.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceShowtimeSelectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.DisneyFont
import com.evtetec.commerce.hkdlcommercelib.extensions.getFont
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.responses.POIInventory
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductItemSelection
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.ftue.b
import com.evtetec.wdpro.support.util.k

/**
 * selection supplies POI details for each row, while viewModel is passed down to every nested
 * showtime adapter so all chips read and write one shared selection state.
 */
internal class DPAShowAdapter(val selection: ProductItemSelection, val viewModel: DPADetailSelectionViewModel) : HKDLBaseAdapter<POIInventory>(
    viewBinder = {
        CommerceShowtimeSelectionBinding.inflate(this)
    }, binder = { model, _ ->
        with(binding as CommerceShowtimeSelectionBinding) {
            imageView.setDPAContentDesc(AutomationID.DPA_IMAGE_PRODUCT_DETAIL)
            tvLocation.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND)
            tvShow.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_NAME)
            tvDurations.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_DURATION)
            tvShowtime.setDPAContentDesc(AutomationID.DPA_LABEL_AVAILABLE_SHOW_TIME)
            tvReminder.setDPAContentDesc(AutomationID.DPA_LABEL_TIPS)
            // When no POI has this poiCode, poi is null, so every facility-derived text below
            // becomes null or empty instead of throwing.
            val poi = selection.product.item.itemDetail.poiList.firstOrNull { it.poiCode == model.poiCode }
            val facility = poi?.facilityInfo(root.context)
            tvShow.text = facility?.name
            tvLocation.text = facility?.locations?.detailsFromList
            // The readable duration fills the {{mins}} placeholder; for example, a result of 30
            // turns the template into its "30" form, and a missing duration leaves the label
            // empty.
            tvDurations.text = facility?.duration?.readableDuration()?.let { itemView.context.localize("dpa_detail_page_duration").replace("{{mins}}", it.toString()) } ?: ""
            tvShowtime.text = itemView.context.localize("select_quantity_showtimes")

            // An empty string is passed when the facility or its image URL is missing.
            k.b(facility?.detailImageUrl ?: "", imageView)

            // For example, slots at 15:00 (available), 13:00 (unavailable) and 11:00 (available)
            // become [11:00, 15:00].
            val showTimes = model.timeslots.filter { it.available }.sortedBy { it.from }
            // All three visibilities are set on every bind because rows are recycled, so exactly
            // one of the no-times message or the list with its reminder stays visible.
            tvNoAvailable.visibleGone(showTimes.isEmpty())
            recyclerView.visibleGone(showTimes.isNotEmpty())
            tvReminder.visibleGone(showTimes.isNotEmpty())

            if (showTimes.isNotEmpty()) {
                val ss = SpannableStringBuilder()
                ss.append(itemView.context.localize("select_quantity_remark1"))
                // The middle part of the reminder is shown bold in the heavy font
                val start = ss.length
                ss.append(itemView.context.localize("select_quantity_remark2"))
                // Both spans cover only the range appended just above, from start to the current
                // length.
                ss.setSpan(b(getFont(DisneyFont.Heavy, binding.root.context)), start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.append(itemView.context.localize("select_quantity_remark3"))
                tvReminder.text = SpannedString(ss)

                // A fresh adapter is built on each bind and keyed by this row's poiCode, so its
                // chips look up that POI's selected time.
                val adapter = DPAShowtimeAdapter(model.poiCode, viewModel)
                recyclerView.adapter = adapter
                // Replacing the decorations rather than adding one keeps repeated binds of a
                // recycled row from stacking margins.
                recyclerView.replaceItemDecorations(
                    MarginDecoration(
                        end = binding.root.resources.getDimensionPixelSize(R.dimen.margin_small)
                    )
                )

                adapter.submit(showTimes)
            } else {
                // Only the message text is set here; the list and reminder were already hidden
                // above.
                tvNoAvailable.text = itemView.context.localize("select_quantity_no_times_available")
            }
        }
    })
