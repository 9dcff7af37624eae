/*
 * Binds product catalog entries to vertical DPA cards. Each bind tags the views with automation
 * content descriptions keyed by product code, fills in name, tagline, location, image and price,
 * and sends card taps to the supplied callback. Text views whose content ends up empty are hidden,
 * so a card collapses any fields that are missing. The base adapter handles inflation and provides
 * the binding receiver used inside onBind.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaCardVerticalBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.wdpro.support.util.k

/**
 * onClick receives the bound model when its card is tapped. The click listener is reset on every
 * bind, so a recycled view reports its current item rather than an earlier one.
 */
open class DPAItemVerticalAdapter(val onClick: (HKDLProductCatalog) -> Unit) : HKDLBaseAdapter<HKDLProductCatalog>(
    inflater = { CommerceDpaCardVerticalBinding.inflate(this) },
    onBind = { model, _ ->
        val binding = this.binding as CommerceDpaCardVerticalBinding
        setDPAContentDesc(binding.imageView, AutomationID.DPA_IMAGE_PRODUCT_PLU, mapOf("{plu}" to model.productCode.toString()))
        setDPAContentDesc(binding.tvLocation, AutomationID.DPA_LABEL_SINGLE_LAND_PLU, mapOf("{plu}" to model.productCode.toString()))
        setDPAContentDesc(binding.tvName, AutomationID.DPA_LABEL_PRODUCT_TITLE_PLU, mapOf("{plu}" to model.productCode.toString()))
        setDPAContentDesc(binding.tvPackages, AutomationID.DPA_LABEL_PACKAGE_DESCRIPTION_PLU, mapOf("{plu}" to model.productCode.toString()))
        setDPAContentDesc(binding.tvPrice, AutomationID.DPA_LABEL_PRODUCT_PRICE_PLU, mapOf("{plu}" to model.productCode.toString()))
        listOf(
            binding.tvName to model.productName,
            binding.tvPackages to (model.item.itemDetail.tagline)
        ).forEach { (tv, text) ->
            tv.text = text
            // A view is hidden when its text is null or empty. For example, a blank tagline
            // removes the packages line instead of leaving a gap.
            tv.visibleGone(tv.text?.isNotEmpty() == true)
        }

        val facility = model.singlePOIOrNull?.facilityInfo(binding.root.context)
        binding.tvLocation.text = facility?.locations?.detailsFromList
        binding.tvLocation.visibleGone(binding.tvLocation.text?.isNotEmpty() == true)

        // Fall back to the first POI facility image when the product has no image
        val imageURL = model.imageURL?.takeIf { it.isNotEmpty() } ?: model.item.itemDetail.getFirstPOIFacility(
            preferNonAttractions = true, context = binding.root.context)?.detailImageUrl.toString()
        imageURL?.let {
            k.b(it, binding.imageView)
        }
        binding.tvPrice.text = model.priceSpan(binding.root.context)
        binding.root.setOnClickListener { onClick(model) }
    }
)
