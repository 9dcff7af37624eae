/*
 * Binds each POIInfo of a package into a CommercePackageItemBinding row. Every bind first tags the
 * image, location, title and duration views with automation content descriptions that carry the
 * row position. It then fills those views from the facility info that the model resolves with the
 * row's context. Shows and other types get different IDs for the image, location and title, and
 * only shows display the duration. A tap hands the row's model to onClick.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePackageItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIInfo
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.util.k

class DPAPackageAttractionAdapter(
    val onClick: (POIInfo) -> Unit
) : HKDLBaseAdapter<POIInfo>(
    false,
    inflater = { CommercePackageItemBinding.inflate(this) },
    onBindViewHolder = { model, position ->
        (binding as CommercePackageItemBinding).run {
            // Any type other than SHOW takes the rides IDs, and "{index}" becomes the adapter
            // position, so the third row gets "2".
            this.imageView.setDPAContentDesc(
                if (model.type == POIType.SHOW)
                    AutomationID.DPA_IMAGE_SHOWS
                else AutomationID.DPA_IMAGE_RIDES,
                mapOf(
                    "{index}" to position.toString()
                )
            )

            this.tvLocation.setDPAContentDesc(
                if (model.type == POIType.SHOW)
                    AutomationID.DPA_LABEL_SHOWS_LAND
                else AutomationID.DPA_LABEL_RIDES_LAND,
                mapOf(
                    "{index}" to position.toString()
                )
            )

            this.tvTitle.setDPAContentDesc(
                if (model.type == POIType.SHOW)
                    AutomationID.DPA_LABEL_SHOWS_NAME
                else AutomationID.DPA_LABEL_RIDES_NAME,
                mapOf(
                    "{index}" to position.toString()
                )
            )

            // The shows ID is used for every type, since this view is visible only for shows.
            this.tvDurations.setDPAContentDesc(
                AutomationID.DPA_LABEL_SHOWS_DURATION,
                mapOf(
                    "{index}" to position.toString()
                ),
            )

            // facilityInfo may be null, and then the title and location are set to null text.
            val facilityInfo = this.root.context.run {
                model.facilityInfo(context = this)
            }
            tvTitle.text = facilityInfo?.name
            tvLocation.text = facilityInfo?.locations?.detailsFromList

            val detailImageUrl = facilityInfo?.detailImageUrl ?: ""
            k.b(detailImageUrl, imageView)

            // A null duration replaces {{mins}} with an empty string instead of failing.
            tvDurations.text =
                tvDurations.context.localize("dpa_detail_page_duration")
                    .replace(
                        "{{mins}}",
                        facilityInfo?.duration?.readableDuration().orEmpty()
                    )
            tvDurations.visibleGone(model.type == POIType.SHOW)

            // The listener is set on every bind so that a recycled row reports its current model.
            root.setOnClickListener { onClick(model) }
        }
    }
)
