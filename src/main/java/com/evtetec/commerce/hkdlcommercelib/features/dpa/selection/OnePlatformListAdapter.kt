/*
 * Turns a list of OnePlatformSectionItem models into rows of three layouts, keyed by view type.
 * For each row, the bind lambda checks the model's type. Product rows go through bindProduct,
 * which fills the text, price, unit, image and select button and tags each view with an automation
 * content description. Section rows get a localized title. The constructor's click callback is
 * passed down to every product row's select button.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.view.View

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListCellBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListDividerBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListSectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.dpa.model.OnePlatformSectionItem
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLMultiBaseAdapter
import com.evtetec.wdpro.support.util.k

open class OnePlatformListAdapter(
    private val onClickSelectButton: (OnePlatformSectionItem.Product) -> Unit,
) : HKDLMultiBaseAdapter<OnePlatformSectionItem>(
    // View types: 0 = product cell, 1 = section header, 2 = divider
    bindings = { LayoutInflaterLocal ->
        mapOf(
            0 to CommerceOnePlatformListCellBinding.inflate(LayoutInflaterLocal),
            1 to CommerceOnePlatformListSectionBinding.inflate(LayoutInflaterLocal),
            2 to CommerceOnePlatformListDividerBinding.inflate(LayoutInflaterLocal)
        )
    },
    bind = { holder, model, _ ->
        when (model) {
            is OnePlatformSectionItem.Product -> {
                // The cast assumes the base adapter paired this Product with the view type 0 cell
                // binding; the same holds for the Section cast below.
                val binding = holder.binding as CommerceOnePlatformListCellBinding
                bindProduct(binding, model, onClickSelectButton)
            }

            is OnePlatformSectionItem.Section -> {
                (holder.binding as CommerceOnePlatformListSectionBinding).run {
                    // The section title is treated as a localization key, and only productTag is
                    // substituted into the section's automation id.
                    title.text = title.context.localize(model.title)
                    title.setDPAContentDesc(
                        AutomationID.ONE_PLATFORM_LISTING_PRODUCT_SECTION_LABEL_TITLE,
                        mapOf("{productTag}" to model.productTag)
                    )
                }
            }
        }
    }
) {

    companion object {
        /**
         * Lives in the companion so that code holding only a cell binding and a callback can bind
         * a product row, not just this adapter.
         */
        fun bindProduct(
            binding: CommerceOnePlatformListCellBinding,
            model: OnePlatformSectionItem.Product,
            onClickCallback: (model: OnePlatformSectionItem.Product) -> Unit,
        ) {
            // One placeholder map serves all six views, so every automation id on the row carries
            // this product's tag and code.
            val stringParams = mapOf(
                "{productTag}" to model.productTag,
                "{productCode}" to model.productCode
            )
            binding.viewContainer.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_ROW,
                stringParams
            )
            binding.imageView.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_IMAGE,
                stringParams
            )
            binding.productName.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_TITLE,
                stringParams
            )
            binding.productDesc.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_DESCR,
                stringParams
            )
            binding.productPrice.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_PRICE,
                stringParams
            )
            binding.productUnit.setDPAContentDesc(
                AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_UNIT,
                stringParams
            )
            binding.productName.text = model.title
            binding.productDesc.text = model.desc
            // The localized currency prefix is optional: a value of "$" with price "120" gives
            // "$120", while a blank lookup leaves just "120".
            val currencyUnit =
                binding.productPrice.context.localize("product_listing.currency_unit.text")
                    .let { cu -> if (cu.isNotBlank()) cu + model.price else model.price }
            binding.productPrice.text = currencyUnit

            // For a unit of "night", the label reads "/ night". A null or blank unit clears the
            // text and hides the view, so a binding used earlier for a row with a unit shows
            // nothing from it.
            if (model.unit.isNullOrBlank().not()) {
                binding.productUnit.text = "${"/"} ${model.unit}"
                binding.productUnit.visibility = View.VISIBLE
            } else {
                binding.productUnit.text = null
                binding.productUnit.visibility = View.GONE
            }

            // Only a non-null imageUrl reaches k.b; with null, the image view is not touched here.
            model.imageUrl?.let { imageUrl ->
                k.b(imageUrl, binding.imageView)
            }
            binding.selectButton.text = binding.selectButton.context.localize(
                "product_list.select.btn.text"
            )
            // A new listener is set on every bind and captures this model, so a click reports the
            // item currently shown in the row.
            binding.selectButton.setOnClickListener {
                onClickCallback(model)
            }
        }
    }
}
