/*
 * Binds each POIInfo in a package attraction list to a CommercePackageItemBinding row, filling
 * title, location, image and duration from the model's facility info, and forwards row taps to the
 * caller's onClick with that model. Every view also gets an automation content description whose
 * ID depends on whether the item is a show or a ride, with the row's position substituted for
 * "{index}".
 */
package com.evtetec.commerce.hkdlcommercelib.features.custom.detail

import app.media.loadImage
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIInfo
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

class CustomPackageAttractionAdapter(
    val onClick: (POIInfo) -> Unit
) : HKDLBaseAdapter<POIInfo>(
    false,
    binding = { layoutInflater, _ -> CommercePackageItemBinding.inflate(layoutInflater) },
    bind = { holder, model, index ->
        (holder.binding as CommercePackageItemBinding).apply {
            // The show ID is picked only for POIType.SHOW, so every other type uses the rides ID.
            imageView.setContentDesc(
                if(model.type == POIType.SHOW) AutomationID.DPA_IMAGE_SHOWS else AutomationID.DPA_IMAGE_RIDES,
                mapOf("{index}" to index.toString()))
            tvLocation.setContentDesc(
                if(model.type == POIType.SHOW) AutomationID.DPA_LABEL_SHOWS_LAND else AutomationID.DPA_LABEL_RIDES_LAND,
                mapOf("{index}" to index.toString()))
            tvTitle.setContentDesc(
                if(model.type == POIType.SHOW) AutomationID.DPA_LABEL_SHOWS_NAME else AutomationID.DPA_LABEL_RIDES_NAME,
                mapOf("{index}" to index.toString()))
            // This label uses the shows duration ID for all types, since only show rows display
            // it.
            tvDurations.setContentDesc(AutomationID.DPA_LABEL_SHOWS_DURATION, mapOf("{index}" to index.toString()))
            // Info may be null, so each field below falls back to null text or an empty string.
            val info = model.facilityInfo(root.context)
            tvTitle.text = info?.name
            tvLocation.text = info?.locations?.detailsFromList
            loadImage(info?.detailImageUrl.orEmpty(), imageView)
            // The localized template's "{{mins}}" is replaced by the readable duration, or by
            // nothing when no duration exists.
            tvDurations.text = tvDurations.context.localize("dpa_detail_page_duration").replace("{{mins}}", info?.duration?.readableDuration().orEmpty())
            // True is passed only for SHOW items, so ride rows don't use the duration row.
            tvDurations.visibleGone(model.type == POIType.SHOW)
            root.setOnClickListener { onClick(model) }
        }
    }
)
