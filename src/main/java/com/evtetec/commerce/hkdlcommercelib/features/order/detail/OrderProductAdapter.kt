/*
 * Binds each ordered product row of the order detail list from its OrderProduct model. Every view
 * first gets an automation content description keyed by the row position. Then the thumbnail,
 * discount badge, name, option, validity date, quantity and price are filled in. Glide loads the
 * thumbnail, center-crops it and rounds its corners by the pMid dimension, showing white if
 * loading fails. Text labels come from localized strings on the row's context. Views with no data,
 * the discount badge and the option line, are hidden rather than left empty.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderDetailItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMMdd
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderProduct
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel

/**
 * Open so that a subclass can reuse this row binding. The binding lambda inflates the row without
 * a parent. The bind lambda runs for each shown row with that row's model and position, so every
 * view is set again here, because a recycled row would otherwise keep the previous row's content.
 */
open class OrderProductAdapter : HKDLBaseAdapter<OrderProduct>(
    binding = { inflater, _ -> CommerceOrderDetailItemBinding.inflate(inflater) },
    bind = { holder, model, position ->
        val binding = holder.binding
        val itemBinding = binding as CommerceOrderDetailItemBinding
        itemBinding.productImage.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_IMG_PRODUCT,
            mapOf("{# of item}" to position.toString()))
        Glide.with(itemBinding.productImage.context)
            .load(model.thumbnailUrl)
            .transform(CenterCrop(),
                RoundedCorners(
                    itemBinding.productImage.resources.getDimensionPixelSize(
                        R.dimen.pMid)
                )
            )
            .error(R.color.white)
            .into(itemBinding.productImage)

        itemBinding.discount.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DISCOUNT,
            mapOf("{# of item}" to position.toString()))
        itemBinding.discount.visibility = if(model.discountLabel!=null) View.VISIBLE else View.GONE
        kotlin.runCatching {
            // The badge drawable is looked up inside runCatching, which turns a failed lookup into
            // null. In that case the discount view is simply not bound for this row, and the list
            // does not crash.
            ContextCompat.getDrawable(itemBinding.productImage.context,
                R.drawable.discount)
        }.getOrNull()?.apply {
            // The label is passed even when it is null. In that case the visibility check above
            // has already hidden the view, so the badge only shows on rows that carry a discount
            // label.
            itemBinding.discount.bind(ImageStyleTextLayoutDisplayModel(
                image = this,
                text = model.discountLabel,
                fontSizeRes = R.dimen.font_size_12,
                fontColorRes = R.array.discount_colors,
                fontStyleRes = R.font.twdc_font_heavy
            ))
        }

        itemBinding.productTitle.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_NAME,
            mapOf("{# of item}" to position.toString()))
        itemBinding.productTitle.text = model.productName

        itemBinding.productDesc.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_OPTION,
            mapOf("{# of item}" to position.toString()))
        itemBinding.productDesc.text = model.itemOption
        itemBinding.productDesc.isVisible = !model.itemOption.isNullOrBlank()

        itemBinding.productValidDate.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_VALID_TILL,
            mapOf("{# of item}" to position.toString()))
        val context = itemBinding.root.context
        val textValidTill = context.localize("detail.label.valid_till.text")
        itemBinding.productValidDate.text =
            "$textValidTill ${model.validUntil.yyyyMMdd(itemBinding.productValidDate.context)}"


        itemBinding.quantity.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_QUANTITY,
            mapOf("{# of item}" to position.toString()))
        itemBinding.quantity.text = "x${model.quantity}"

        itemBinding.price.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE,
            mapOf("{# of item}" to position.toString()))
        val currencyHKDText = binding.root.context.localize("page_detail.label.hkd.text")
        itemBinding.price.text = "$currencyHKDText${model.totalPrice}"

    }
)
