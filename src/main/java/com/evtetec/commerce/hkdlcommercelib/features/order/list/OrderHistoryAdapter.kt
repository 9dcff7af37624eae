/*
 * Binds each past order in the order history list. A row shows the order's image cards, creation
 * date and time, item count, total price and a colored status. Tapping the row hands its OrderList
 * model to the navigate callback. The view model is read only for the feature config's decimal
 * place count, which is used when formatting the price as HKD. Every view also gets an automation
 * content description keyed by the row position. The top separator is hidden only for position 0,
 * so separators appear between rows but not above the first one.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderHistoryItemBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.modify
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMMddHHmma
import com.evtetec.commerce.hkdlcommercelib.models.enums.color
import com.evtetec.commerce.hkdlcommercelib.models.enums.readableShort
import com.evtetec.commerce.hkdlcommercelib.models.ui.OrderList
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

/**
 * Lint's SetTextI18n warning is suppressed because the item count and price texts are built by
 * joining a number to a localized label. For example, an item count of 3 is followed directly by
 * the localized item label.
 */
@SuppressLint("SetTextI18n")
internal class OrderHistoryAdapter(
    val viewModel: OrderHistoryViewModel,
    val navigate: (OrderList) -> Unit)
    : HKDLBaseAdapter<OrderList>(
    binding = { inflater, _ ->
        CommerceOrderHistoryItemBinding.inflate(inflater)},
    bind = { holder, model, position ->
        val itemBinding = holder.binding as CommerceOrderHistoryItemBinding

        model.imageListDisplayModel?.let { itemBinding.imageCardList.bind(it) }

        itemBinding.root.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM,
            mapOf("{# of item}" to position.toString()))
        itemBinding.tvDate.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE,
            mapOf("{# of item}" to position.toString()))
        itemBinding.tvItemSize.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM,
            mapOf("{# of item}" to position.toString()))
        itemBinding.tvPrice.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE,
            mapOf("{# of item}" to position.toString()))
        itemBinding.tvPaymentStatus.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS,
            mapOf("{# of item}" to position.toString()))
        itemBinding.imgArrow.setContentDesc(
            AutomationID.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW,
            mapOf("{# of item}" to position.toString()))
        itemBinding.root.setOnClickListener {
            // The click listener is set again on every bind. A recycled row therefore navigates
            // with the model it currently shows, not the one it was first bound to.
            navigate(model)
        }
        itemBinding.topSeparator.visibleGone(position != 0)
        itemBinding.tvDate.text = model.createdDatetime.yyyyMMddHHmma()
        val status = model.status?.readableShort(itemBinding.root.context)

        val price = model.price.toHKD(decimalPlace = viewModel.commonResourceManager.featureConfig.decimalPlace)
        itemBinding.tvItemSize.text =
            "${model.itemCount}${itemBinding.root.context.localize("page_detail.label.item_label.text")}"
        itemBinding.tvPrice.text =
            "${itemBinding.root.context.localize("page_detail.label.hkd.text")}$price"
        // Orders without a status fall back to the neutral gray
        itemBinding.tvPaymentStatus.text =
            SpannableString(status.orEmpty()).modify(
                status.toString() to listOf(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemBinding.root.context,
                            model.status?.color() ?: R.color.hyperion_cool_gray_400
                        )
                    )
                ))
    })
