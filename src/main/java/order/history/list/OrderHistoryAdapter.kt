package order.history.list

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import applySpans
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter
import com.evtetec.hkdlfulfillment.databinding.CommerceOrderHistoryItemBinding
import com.evtetec.hkdlfulfillment.model.OrderList
import com.evtetec.hkdlfulfillment.model.getStatusColorRes
import com.evtetec.hkdlfulfillment.model.getStatusDetailTitle
import com.evtetec.hkdlfulfillment.order.list.OrderHistoryViewModel
import formatDateTime
import formatDecimal
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE
import app.resources.UiElementId.GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS
import setAccessibilityText

@SuppressLint("SetTextI18n")
class OrderHistoryAdapter(private val viewModel: OrderHistoryViewModel, private val navigate: (OrderList) -> Unit) :
    HKDLBaseAdapter<OrderList>(viewBinding = {
        CommerceOrderHistoryItemBinding.inflate(this)
    }, onBind = { order, pos ->
        with(binding as CommerceOrderHistoryItemBinding) {
            order.imageListDisplayModel?.let {
                cardList.bind(it)
            }
            setAccessibilityText(root, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM, mapOf("{# of item}" to pos.toString()))
            setAccessibilityText(tvDate, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE, mapOf("{# of item}" to pos.toString()))
            setAccessibilityText(tvItemSize, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM, mapOf("{# of item}" to pos.toString()))
            setAccessibilityText(tvPrice, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE, mapOf("{# of item}" to pos.toString()))
            setAccessibilityText(tvPaymentStatus, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS, mapOf("{# of item}" to pos.toString()))
            setAccessibilityText(imgArrow, GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW, mapOf("{# of item}" to pos.toString()))

            root.setOnClickListener { navigate(order) }
            topSeparator.visibleGone(pos != 0)
            tvDate.text = formatDateTime(order.createdDatetime)

            val title = order.status?.let {
                getStatusDetailTitle(it, root.context)
            }

            val price = formatDecimal(order.price, viewModel.commonResourceManager.featureConfig.decimalPlace)
            tvPaymentStatus.text = applySpans(
                SpannableString(title ?: ""), title.toString() to listOf(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            root.context, order.status?.getStatusColorRes() ?: R.color.hyperion_cool_gray_400
                        )
                    )
                )
            )

            tvItemSize.text = "${order.itemCount}${localize(root.context, "page_detail.label.item_label.text")}"
            tvPrice.text = "${localize(root.context, "page_detail.label.hkd.text")}$price"
        }
    })
