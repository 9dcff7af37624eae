/*
 * Fills the order status page's binding from an OrderDetailModel in one pass, top to bottom.
 * Sections with an optional part set their visibility from the data and the entry point. Each
 * divider copies its section's visibility, so a hidden section leaves no stray line.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentStatusBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMMddHHmma
import com.evtetec.commerce.hkdlcommercelib.features.order.OrderHistoryEntryPoint
import com.evtetec.commerce.hkdlcommercelib.features.order.detail.OrderHistoryDetailFragmentDirections
import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.commerce.hkdlcommercelib.models.enums.drawable
import com.evtetec.commerce.hkdlcommercelib.models.enums.readableFull
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListFragment
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdluilib.view.labelcontent.LabelContentDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel

/**
 * Shows an order on the order status page: its status, date, item count and total, its lines (through [adapter]), the
 * price and contact columns and its terms. The disclaimer, the redemption QR code (a paid order only) and the
 * important note show when the guest comes from the checkout, not when an order is opened from a link or the list.
 */
internal fun bind(
    binding: CommercePaymentStatusBinding,
    orderDetail: OrderDetailModel,
    adapter: RecyclerView.Adapter<*>,
    entryPoint: OrderHistoryEntryPoint,
) = with(binding) {
    val context = root.context
    // Only the Checkout entry point unlocks the disclaimer, the QR code and the important note
    // below.
    val fromCheckout = entryPoint == OrderHistoryEntryPoint.Checkout
    vlContainer.visibility = View.VISIBLE
    toolbar.setNavbarType(NavbarType.Back(context.localize("page_header.title.order_detail.text")))

    tvPaymentStatus.text = orderDetail.status.readableFull(context)
    imgStatus.setImageDrawable(orderDetail.status.drawable(context))
    // For itemCount 2 the content reads 2, the localized item label and a bar, then the localized
    // HKD label followed directly by the price.
    orderHighlight.bind(LabelContentDisplayModel(
        label = orderDetail.createdDatetime.yyyyMMddHHmma(),
        content = "${orderDetail.itemCount} ${context.localize("page_detail.label.item_label.text")} | " +
            context.localize("page_detail.label.hkd.text") + orderDetail.price,
    ))

    val showDisclaimer = fromCheckout && orderDetail.disclaimerDisplayModel != null
    orderDisclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
    orderDisclaimerDivider.visibility = orderDisclaimer.visibility
    // Bound whenever it is present, even while hidden because the guest did not come from
    // checkout.
    orderDetail.disclaimerDisplayModel?.let { orderDisclaimer.bind(it) }

    // All three must hold: the checkout entry, a QR URL and a SUCCESS status; any other status
    // hides the panel.
    val showQrCode = fromCheckout && orderDetail.qrCodeUrl != null && orderDetail.status == OrderStatus.SUCCESS
    qrCodePanelContainer.visibility = if (showQrCode) View.VISIBLE else View.GONE
    qrCodeDivider.visibility = qrCodePanelContainer.visibility
    if (showQrCode) {
        qrCodeValidDateTime.text = orderDetail.qrCodeValidTill
        qrCodePanelTitle.text = orderDetail.qrCodePanelTitle
        qrCodePanelSubtitle.text = orderDetail.qrCodePanelSubtitle
        // Glide loads the URL into the image asynchronously, so the panel can show before the code
        // appears.
        Glide.with(qrCode.context).load(orderDetail.qrCodeUrl).into(qrCode)
    }

    tvYourOrder.text = context.localize("order_summary.title.ordersummary.text")
    rvBasketItem.adapter = adapter
    amountCalColumn.bind(orderDetail.amountCalColumnDisplayModel)
    userInfoColumn.bind(orderDetail.userInfoColumnDisplayModel)

    // The terms row and its divider hide when there are no terms, but the label and click below
    // are still set.
    tnc.visibility = if (orderDetail.tncList.isNotEmpty()) View.VISIBLE else View.GONE
    tncDivider.visibility = tnc.visibility
    tnc.bind(TextIconButtonDisplayModel(label = orderDetail.tncTitle.toString(), buttonImage = orderDetail.tncIcon))
    // TextIconListFragment packs the terms list into one argument, and the next page shows it
    // under tncPageTitle.
    tnc.setOnClickListener {
        Navigation.findNavController(tnc).navigate(OrderHistoryDetailFragmentDirections
            .actionOrderHistoryDetailFragmentToTextIconListFragment(
                TextIconListFragment.getTitleContentArgValue(orderDetail.tncList), orderDetail.tncPageTitle))
    }

    importantNoteTitle.text = orderDetail.importantNoteTitle
    importantNoteContent.text = orderDetail.importantNoteContent
    // Both texts are set either way; the note shows only from checkout with both title and content
    // non-blank, so one blank part hides it.
    val showNote = fromCheckout && !orderDetail.importantNoteTitle.isNullOrBlank() && !orderDetail.importantNoteContent.isNullOrBlank()
    importantNoteContainer.visibility = if (showNote) View.VISIBLE else View.GONE
    importantNoteDivider.visibility = importantNoteContainer.visibility
}
