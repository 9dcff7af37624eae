/*
 * Renders HKDLProductCatalog items as horizontal cards. Each bind tags the image, location, name,
 * tag line and price views with automation descriptions indexed by position. It then fills them
 * from the catalog item and from the facility info of its single POI, when it has one. The image
 * prefers the product thumbnail over the facility list image, and text fields that end up empty
 * are hidden. The price is one spanned string: a bold, size-16 amount followed by a size-16
 * localized label. The class is open, so it can be subclassed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaCardHorizontalBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.util.k

/**
 * Only the inflater and the binder are passed, and no click listener is set on the card.
 */
open class DPAItemHorizontalAdapter :
    HKDLBaseAdapter<HKDLProductCatalog>(
        inflater = { CommerceDpaCardHorizontalBinding.inflate(this) },
        onBindViewHolder = { model, position ->
            (binding as CommerceDpaCardHorizontalBinding).run {
                this.imageView.setDPAContentDesc(
                    AutomationID.DPA_IMAGE_YOU_MIGHT_BE_INTERESTED,
                    mapOf(
                        "{index}" to position.toString()
                    )
                )

                this.tvLocation.setDPAContentDesc(
                    AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_LAND,
                    mapOf(
                        "{index}" to position.toString()
                    )
                )

                this.tvName.setDPAContentDesc(
                    AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_NAME,
                    mapOf(
                        "{index}" to position.toString()
                    )
                )

                this.tvPackages.setDPAContentDesc(
                    AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_PACKAGE_DESCRIPTION,
                    mapOf(
                        "{index}" to position.toString()
                    )
                )

                this.tvPrice.setDPAContentDesc(
                    AutomationID.DPA_LABEL_YOU_MIGHT_BE_INTERESTED_PRICE,
                    mapOf(
                        "{index}" to position.toString()
                    )
                )

                // This is null when singlePOIOrNull is null, and then the location line hides.
                val facilityInfo = model.singlePOIOrNull?.facilityInfo(root.context)

                // Image
                val imageToUse =
                    if (!model.thumbnailURL.isNullOrEmpty()) {
                        // A non-empty thumbnail wins, and a null or empty one falls back to the
                        // facility's list image.
                        model.thumbnailURL
                    } else {
                        facilityInfo?.listImageUrl.toString()
                    }
                imageToUse?.let { k.b(it, imageView) }

                // Location, product name and tag line
                listOf(
                    tvName to model.productName,
                    tvLocation to facilityInfo?.locations?.detailsFromList,
                    tvPackages to model.item.itemDetail.tagline
                )
                    .forEach {
                        // Visibility is checked on the view's text, not the source value, so null
                        // and empty are treated alike: setting null leaves the TextView with empty
                        // text. For example, an empty tag line hides tvPackages.
                        it.first.text = it.second
                        it.first.visibleGone(it.first.text.isNotEmpty())
                    }

                // Price
                tvPrice.text = SpannableStringBuilder().run {
                    val start = this.length
                    // The amount is formatted with the decimal places from the commerce feature
                    // config and put in place of {{price}}.
                    append(
                        tvPrice.context.localize("price_hkd")
                            .replace(
                                "{{price}}",
                                model.unitPrice.toHKD(tvPrice.context.asCommerceComponent().commonResourceManager.featureConfig.decimalPlace)
                            )
                    )
                    // Both spans cover only [start, length), which is the amount just appended.
                    // With start at 0 and an 8-character amount, they cover 0 to 8.
                    setSpan(
                        AbsoluteSizeSpan(root.resources.getDimensionPixelSize(R.dimen.font_size_16)),
                        start,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // labelStart marks where the amount ends, so the label gets the same size 16
                    // but is not bold.
                    val labelStart = this.length
                    append(root.context.localize("dpa_listing_page_price"))
                    setSpan(
                        AbsoluteSizeSpan(root.resources.getDimensionPixelSize(R.dimen.font_size_16)),
                        labelStart,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The builder is copied into an immutable SpannedString, which becomes the run
                    // result assigned to tvPrice.text.
                    SpannedString(this)
                }
            }
        }
    )
