/*
 * Shows a scrolling mix of product rows, section headers and dividers from OnePlatformSectionItem
 * models. The base adapter inflates the bindings from the keyed map and calls bind for each item.
 * Products are filled by bindProduct, and Sections get a localized title plus an automation
 * description. Any other item, such as a divider, is shown as inflated with nothing bound. Both
 * buttons on a product row report taps through the single onClickSelectButton callback given at
 * construction.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.adapter

import app.di2.ColorIds
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListCellBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListDividerBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOnePlatformListSectionBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.load
import com.evtetec.commerce.hkdlcommercelib.extensions.maRelatedDiscountModel
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLMultiBaseAdapter

/**
 * onClickSelectButton receives the tapped Product from either the add icon or the select button;
 * the adapter keeps no selection state of its own.
 */
open class OnePlatformListAdapter(
    private val onClickSelectButton: ((product: OnePlatformSectionItem.Product) -> Unit)
) : HKDLMultiBaseAdapter<OnePlatformSectionItem>(
    // view types: 0 = product cell, 1 = section header, 2 = divider
    bindings = { layoutInflater ->
        mapOf(
            0 to CommerceOnePlatformListCellBinding.inflate(layoutInflater),
            1 to CommerceOnePlatformListSectionBinding.inflate(layoutInflater),
            2 to CommerceOnePlatformListDividerBinding.inflate(
                layoutInflater
            )
        )
    },
    bind = { holder, model, _ ->
        when (model) {
            is OnePlatformSectionItem.Product -> {
                // The cast assumes a Product always lands in a holder inflated as the cell
                // binding; any other binding would throw ClassCastException.
                val binding = holder.binding as CommerceOnePlatformListCellBinding
                bindProduct(binding, model, onClickSelectButton)
            }
            is OnePlatformSectionItem.Section -> {
                (holder.binding as CommerceOnePlatformListSectionBinding).apply {
                    // model.title is a localization key, not display text.
                    title.text = title.context.localize(model.title)
                    title.setContentDesc(
                        AutomationID.ONE_PLATFORM_LISTING_PRODUCT_SECTION_LABEL_TITLE,
                        mapOf("{productTag}" to model.productTag)
                    )
                }
            }
            else -> Unit
        }
    }
) {


    companion object  {

        /**
         * Because it sits in the companion, it can fill any cell binding, not only from this
         * adapter's bind lambda.
         */
        fun bindProduct(
            binding: CommerceOnePlatformListCellBinding,
            model: OnePlatformSectionItem.Product,
            onClickCallback: ((product: OnePlatformSectionItem.Product) -> Unit)
               ) = with(binding) {

            // All automation IDs on the row share these two placeholders, so each view's
            // description names both the product tag and the code.
            val placeHolders: Map<String, String> = mapOf(
                "{productTag}" to model.productTag,
                "{productCode}" to model.productCode
            )
            viewContainer.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_ROW, placeHolders)
            imageView.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_IMAGE, placeHolders)
            productName.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_TITLE, placeHolders)
            productName.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_TITLE, placeHolders)
            productDesc.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_DESCR, placeHolders)
            productPrice.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_PRICE, placeHolders)
            productUnit.setContentDesc(AutomationID.ONE_PLATFORM_LISTING_PRODUCT_LABEL_UNIT, placeHolders)

            discount.let {
                // Visibility is set on every bind, so a recycled row hides the badge when the new
                // model has no discountLabel.
                it.isVisible = model.discountLabel != null
                model.discountLabel?.let { (backgroundColor, text) ->
                    it.bind(it.maRelatedDiscountModel(backgroundColor, text))
                }
            }

            productName.text = model.title
            productDesc.text = model.desc
            // For a price of "120" and a localized label "L", the row shows "L120". A blank label
            // leaves "120".
            productPrice.text = model.price.let {
                val hkdLabel = productPrice.context.localize("page_detail.label.hkd.text")
                if (hkdLabel.isNotBlank()) "$hkdLabel$it" else it
            }
            // The leading space separates the unit from the price text. Null or blank units are
            // cleared and hidden, so a recycled row keeps no stale unit.
            if (!model.unit.isNullOrBlank()) {
                productUnit.text = " ${model.unit}"
                productUnit.isVisible = true
            } else {
                productUnit.text = null
                productUnit.isVisible = false

            }




            // Cleared on every bind so a recycled row shows no earlier product's image.
            imageView.setImageDrawable(null)
            // With a null imageUrl, the view stays empty after the clear above.
            model.imageUrl?.let {
                imageView.load(it)
            }

            selectButtonAdd.apply {
                contentDescription = model.plusButtonContentDescriptionValue
                // Exactly one of the two buttons is visible per row, chosen by isSelectButton.
                isVisible = !model.isSelectButton
                // A reached quantity limit only lightens the tint. The click listener below is
                // still set and fires the callback.
                setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (model.isMaxQuantityReached) ColorIds.hyperion_blue_300
                        else ColorIds.hyperion_blue_700
                    )
                )
                // The listener is replaced on every bind and captures the current model, so a
                // recycled row reports its current product.
                setOnClickListener { onClickCallback(model) }
            }

            selectButton.apply {
                contentDescription = model.selectButtonContentDescriptionValue
                isVisible = model.isSelectButton
                // Button text comes from the localization key, not from the model.
                text = selectButton.context.localize("page.btn.select.text")
                setOnClickListener { onClickCallback(model) }
            }
        }
    }
}
