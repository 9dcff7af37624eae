/*
 * Fills order-history rows: a base adapter inflates one item binding per row, and the bind lambda
 * writes an order's images, accessibility labels, date, status, item count and price into it.
 * Clicking a row hands its order to the navigate callback supplied by the caller. The view model
 * is used here only to supply the decimal-place setting for price formatting.
 */
package order.history.list

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import unnamed.applySpans
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceOrderHistoryItemBinding
import com.evtetec.hkdlfulfillment.model.OrderList
import com.evtetec.hkdlfulfillment.model.getStatusColorRes
import com.evtetec.hkdlfulfillment.model.getStatusDetailTitle
import com.evtetec.hkdlfulfillment.order.list.OrderHistoryViewModel
import unnamed.formatDateTime
import unnamed.formatDecimal
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS
import unnamed.setAccessibilityText

@SuppressLint("SetTextI18n")
class OrderHistoryAdapter(private val viewModel: OrderHistoryViewModel, private val navigate: (OrderList) -> Unit) :
    HKDLBaseAdapter<OrderList>(binding = { inflater, _ ->
        CommerceOrderHistoryItemBinding.inflate(inflater)
    }, bind = { holder, order, pos ->
        with(holder.binding as CommerceOrderHistoryItemBinding) {
            // Images are bound only when the order carries a display model.
            order.imageListDisplayModel?.let {
                imageCardList.bind(it)
            }
            // Every label gets the row's position, exactly as passed to bind, substituted for the
            // "{# of item}" placeholder, so the row at position 0 is labelled with 0.
            root.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM, mapOf("{# of item}" to pos.toString()))
            tvDate.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE, mapOf("{# of item}" to pos.toString()))
            tvItemSize.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM, mapOf("{# of item}" to pos.toString()))
            tvPrice.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE, mapOf("{# of item}" to pos.toString()))
            tvPaymentStatus.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS, mapOf("{# of item}" to pos.toString()))
            imgArrow.setAccessibilityText(GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW, mapOf("{# of item}" to pos.toString()))

            root.setOnClickListener { navigate(order) }
            // Only the row at position 0 passes false here.
            topSeparator.visibleGone(pos != 0)
            tvDate.text = order.createdDatetime.formatDateTime()

            // A null status leaves the title null, which the status text below turns into an empty
            // string.
            val title = order.status?.let {
                it.getStatusDetailTitle(root.context)
            }

            val price = order.price.formatDecimal(viewModel.commonResourceManager.featureConfig.decimalPlace)
            // The span colour comes from the order's status and falls back to cool gray 400 when
            // the order has no status.
            tvPaymentStatus.text = SpannableString(title ?: "").applySpans(
                title.toString() to listOf(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            root.context, order.status?.getStatusColorRes() ?: R.color.hyperion_cool_gray_400
                        )
                    )
                )
            )

            // The count and the localized label are joined with no space between them, so a count
            // of 3 is written as "3" directly followed by the label. The price line below puts the
            // localized currency label before the formatted amount.
            tvItemSize.text = "${order.itemCount}${root.context.localize("page_detail.label.item_label.text")}"
            tvPrice.text = "${root.context.localize("page_detail.label.hkd.text")}$price"
        }
    })
