/*
 * Fills DPA screens with data: the checkout footer, the empty state, spanned title-and-content
 * text, and basket or purchase item rows. The footer follows the view model's totalAmount. Three
 * bind overloads fill a CommerceDpaBasketItemBinding row from a BasketItemModel, a
 * MyPurchaseResponse or a MyPurchaseProductPOI. Each overload works in the same order: set the
 * texts, hide every text view whose text is empty, hide a fixed group of showtime, adjustment,
 * separator, expiry and quantity views, then show some of them again. Because the group is hidden
 * after the empty-text pass, tvExpiryDate and tvQuantity stay hidden unless a later step shows
 * them again.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa

import android.content.Context
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceCheckoutFooterBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.DisneyFont
import com.evtetec.commerce.hkdlcommercelib.extensions.alert
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getFont
import com.evtetec.commerce.hkdlcommercelib.extensions.hhmma
import com.evtetec.commerce.hkdlcommercelib.extensions.readableDuration
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMMdd
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimation
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketItemShowtimeAdapter
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketListFragmentDirections
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel
import com.evtetec.commerce.hkdlcommercelib.models.enums.DPAItemLayout
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductPOI
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.BasketItemModel
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAEmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visible
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.wdpro.support.ftue.b
import com.evtetec.wdpro.support.util.b as loadImageUrl

/**
 * Sets the automation descriptions once. It then redraws the footer each time totalAmount is
 * observed while lifecycleOwner allows. isCheckout only chooses which label key the subtotal line
 * uses.
 */
fun CommerceCheckoutFooterBinding.bind(viewModel: DPABasketViewModel, lifecycleOwner: LifecycleOwner, isCheckout: Boolean = false) {
    lblSubtotal.setDPAContentDesc(AutomationID.DPA_LABEL_TOTAL_TITLE)
    lblLumpSum.setDPAContentDesc(AutomationID.DPA_LABEL_TOTAL_PRICE)

    viewModel.observe({ totalAmount }, lifecycleOwner) {
        updateFooter(this, isCheckout, viewModel, it)
    }
}

/**
 * Called on each totalAmount change, so both labels always reflect the latest amount.
 */
private fun updateFooter(binding: CommerceCheckoutFooterBinding, isCheckout: Boolean, viewModel: DPABasketViewModel, totalAmount: Double) {

    // Pairs each label with the text it gets. The price text is built by replacing {{price}} in
    // the price_hkd template with the amount formatted to the feature config's decimal places.
    val items = listOf(
        binding.lblSubtotal to if (isCheckout) "dpa_checkout_total" else "dpa_basket_subtotal",
        binding.lblLumpSum to binding.lblLumpSum.context.localize("price_hkd").replace("{{price}}", totalAmount.toHKD(viewModel.commonResourceManager().featureConfig.decimalPlace)),
    )

    items.forEach {
        it.first.text = binding.root.context.localize(it.second)
    }
}

/**
 * A null action hides the button. Image, title and content always come from the status.
 */
fun CommerceEmptyViewBinding.set(status: DPAEmptyStatus) {
    imgEmpty.setImageDrawable(ContextCompat.getDrawable(root.context, status.drawableID))
    btnAction.text = root.context.localize(status.action ?: "")
    btnAction.visibleGone(status.action != null)
    tvEmptyTitle.text = root.context.localize(status.title)
    tvEmptyContent.text = root.context.localize(status.content)
}

/**
 * Returns an optional title line followed by the content. Both parts use the slate 900 color. The
 * title is bold, 14-size and uses the Heavy font passed through b. The content is 16-size and uses
 * the Roman font passed through b.
 */
fun Context.createDPATitleContentSpannedString(title: String?, content: String): SpannedString {
    val color = ContextCompat.getColor(this, R.color.hyperion_slate_900)

    return buildSpannedString {

        // With a null title nothing is added before the content, not even the newline, so the
        // result is the styled content alone.
        title?.let {

            val fontHeaderSize = resources.getDimensionPixelSize(R.dimen.font_size_14)
            val fsDeclarationTitle = AbsoluteSizeSpan(fontHeaderSize)
            val typefaceDeclarationTitle = b(DisneyFont.Heavy.getFont(this@createDPATitleContentSpannedString))

            bold {
                inSpans(fsDeclarationTitle) {
                    inSpans(typefaceDeclarationTitle) {
                        inSpans(ForegroundColorSpan(color)) {
                            // The spans are nested, so the whole title range carries bold, size,
                            // the b span and color. The trailing newline puts the content on its
                            // own line.
                            append("$title\n")
                        }
                    }
                }
            }
        }

        val fontContentSize = resources.getDimensionPixelSize(R.dimen.font_size_16)
        val fsDeclarationContent = AbsoluteSizeSpan(fontContentSize)
        val typefaceDeclarationContent = b(DisneyFont.Roman.getFont(this@createDPATitleContentSpannedString))

        inSpans(fsDeclarationContent) {
            inSpans(typefaceDeclarationContent) {
                inSpans(ForegroundColorSpan(color)) {
                    append(content)
                }
            }
        }
    }
}

/**
 * Forwards clicks to onClick when one is given and does nothing otherwise.
 */
fun String.toClickableSpan(onClick: ((View) -> Unit)? = null) = object : ClickableSpan() {
    override fun onClick(view: View) { onClick?.invoke(view) }

    // Keeps the default link drawing and only turns the underline off.
    override fun updateDrawState(ds: TextPaint) { super.updateDrawState(ds); ds.isUnderlineText = false }
}

/**
 * Fills one basket row. layout chooses the description, the hint and which views come back after
 * the reset. viewModel and entityID are used only by the remove and modify buttons. position fills
 * {index} in the automation descriptions, and a null position becomes the text "null".
 */
fun CommerceDpaBasketItemBinding.bind(
    basketItem: BasketItemModel,
    layout: DPAItemLayout,
    viewModel: DPABasketViewModel? = null,
    entityID: Int? = null,
    isDPA: Boolean = true,
    position: Int? = 0
) {

    val context = root.context

    // When there is no single POI, facility is null, the location text is null, and the empty-text
    // pass later hides tvLocation.
    val poi = basketItem.singlePOI
    val facility = poi?.facilityInfo(context)
    tvLocation.text = facility?.locations?.detailsFromList
    tvName.text = basketItem.productName
    // Lists every DPAItemLayout. For example, checkout with quantity 2 shows "2" and the guest
    // word with two spaces between them and no title line.
    tvDescription.text = when (layout) {
        DPAItemLayout.basket, DPAItemLayout.addedToBasket, DPAItemLayout.success, DPAItemLayout.unavailable -> basketItem.tagline
        DPAItemLayout.checkout -> context.createDPATitleContentSpannedString(
            null,
            basketItem.quantity.toString() + "  " + context.localize("dpa_basket_guest"))
        // When facility or its duration is null, the string template puts the text "null" in place
        // of {{mins}}.
        DPAItemLayout.location -> context.localize("dpa_detail_page_duration").replace("{{mins}}","${facility?.duration?.readableDuration()}")
        DPAItemLayout.mypurchase -> basketItem.quantity.toString() + " " +
                context.localize("dpa_basket_guest")
    }

    tvQuantity.text = context.createDPATitleContentSpannedString(
        context.localize("added_to_basket_quantity"),
        basketItem.quantity.toString() + " " + context.localize("dpa_basket_guest")
    )

    // Expiry text is set only for Product and Order items. Product shows validDays in {{count}},
    // and Order shows validUntil formatted by yyyyMMdd. Any other item type leaves the text the
    // binding already held.
    if (basketItem is BasketItemModel.Product) {
        tvExpiryDate.text = context.createDPATitleContentSpannedString(
            context.localize("added_to_basket_valid_for"),
            context.localize("added_to_basket_valid_for_count")
                .replace(
                    "{{count}}",
                    "${basketItem.model.product.item.itemDetail.validDays}"
                )
        )
    }
    else if (basketItem is BasketItemModel.Order) {
        tvExpiryDate.text = context.createDPATitleContentSpannedString(
            context.localize("order_history_order_status_valid_date"),
            basketItem.model.validUntil.yyyyMMdd(context)
        )
    }

    tvDescriptionHint.text = when (layout) {
        // These layouts clear the hint, so the empty-text pass hides it.
        DPAItemLayout.checkout, DPAItemLayout.basket, DPAItemLayout.addedToBasket, DPAItemLayout.success, DPAItemLayout.unavailable -> null
        DPAItemLayout.location -> tvDescriptionHint.context.localize("my_purchases_detail_reserved_showtime") +
                "3:00 PM"
        DPAItemLayout.mypurchase -> "Mickey and the Wondrous Book Showtime 2:00 PM"
    }

    listOf(
        tvLocation,
        tvName,
        tvDescription,
        tvQuantity,
        tvExpiryDate,
        tvDescriptionHint
    ).forEach {
        // Hides each text view left empty by the steps above. This runs before the group reset
        // below, which can hide some of the same views again.
        it.visibleGone(it.text.isNotEmpty())
    }

    if (isDPA) {
        // For DPA items the item's imageURL is used when it is not empty, and the facility's list
        // image otherwise. A missing facility gives the text "null". Non-DPA items always use
        // thumbnailURL.
        val imgSrc = if (basketItem.imageURL.isNotEmpty()) basketItem.imageURL.toString() else "${facility?.listImageUrl}"
        loadImageUrl(imgSrc, imageView)
    } else {
        val imgSrc =  "${basketItem.thumbnailURL}"
        loadImageUrl(imgSrc, imageView)
    }

    // Uses the same price_hkd template and decimal-place setting as the footer, applied to this
    // item's totalAmount.
    val moneyTitle = tvTotal.context.localize("price_hkd").replace("{{price}}", basketItem.totalAmount.toHKD(tvTotal.context.asCommerceComponent().commonResourceManager.featureConfig.decimalPlace))

    mapOf(
        btnModify to btnModify.context.localize("dpa_basket_modify"),
        btnRemove to btnRemove.context.localize("dpa_basket_remove"),
        tvCheckoutTotal to moneyTitle,
        tvTotal to moneyTitle
    ).forEach {
        it.key.text = it.key.context.localize(it.value)
    }

    // Listeners are replaced on every bind, so each click acts on the entityID and basketItem from
    // the latest bind.
    btnRemove.setOnClickListener {
        removeClick(entityID, this, viewModel, it)
    }

    btnModify.setOnClickListener {
        modifyClick(entityID, basketItem, viewModel, it)
    }

    val selectedShowtimes = basketItem.selectedShowtimes

    // Each bind creates a new showtime adapter and gives it a list copy of the selected showtimes.
    recyclerViewShowtime.adapter = DPABasketItemShowtimeAdapter(basketItem).also {
        it.submit(selectedShowtimes.toList())
    }

    val allViews = listOf(
        recyclerViewShowtime,
        loAdjustment,
        vShowtimeSeparatorTop,
        vShowtimeSeparatorBottom,
        vSeparatorTop,
        tvExpiryDate,
        tvQuantity
    )

    // Hiding the whole group first gives every layout the same starting state before the branches
    // below show what they need.
    allViews.forEach {
        it.gone()
    }

    when (layout) {
        // Basket shows the whole group. The top showtime separator stays only when showtimes were
        // selected.
        DPAItemLayout.basket -> {
            allViews.forEach {
                it.visible()
            }
            vShowtimeSeparatorTop.visibleGone(selectedShowtimes.isNotEmpty())
        }
        DPAItemLayout.addedToBasket -> {
            // For a Product, quantity and expiry are shown, and the showtime list appears only
            // when something was selected. Other items show the list even when it is empty.
            if (basketItem is BasketItemModel.Product) {
                vShowtimeSeparatorTop.visibleGone(selectedShowtimes.isNotEmpty())
                listOf(
                    tvQuantity,
                    tvExpiryDate
                ).forEach {
                    it.visible()
                }


                listOf(
                    recyclerViewShowtime
                ).forEach {
                    it.visibleGone(selectedShowtimes.isNotEmpty())
                }
            }
            else {
                vShowtimeSeparatorTop.visibleGone(selectedShowtimes.isNotEmpty())
                listOf(
                    recyclerViewShowtime,
                    tvQuantity,
                    tvExpiryDate
                ).forEach {
                    it.visible()
                }
            }
        }
        // Shows the whole group but hides the remove and modify buttons, leaving these rows
        // without those actions.
        DPAItemLayout.unavailable, DPAItemLayout.success -> {
            allViews.forEach {
                it.visible()
            }
            listOf(
                btnRemove,
                btnModify
            ).forEach {
                it.gone()
            }

            vShowtimeSeparatorTop.visibleGone(selectedShowtimes.isNotEmpty())
        }
        // Checkout shows only the per-item total. The reset group stays hidden.
        DPAItemLayout.checkout -> {
            listOf(
                tvCheckoutTotal
            ).forEach {
                it.visible()
            }
        }
        // These layouts show the hint even when the empty-text pass hid it.
        DPAItemLayout.location, DPAItemLayout.mypurchase -> {
            listOf(
                tvDescriptionHint
            ).forEach {
                it.visible()
            }
        }
        else -> {
        }
    }

    // Each view's automation ID gets this row's position in place of {index}.
    imageView.setDPAContentDesc(AutomationID.DPA_IMAGE_PRODUCT_DETAIL, mapOf(Pair("{index}", "$position")))
    tvName.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_NAME, mapOf(Pair("{index}", "$position")))
    tvDescription.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION, mapOf(Pair("{index}", "$position")))
    tvLocation.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND, mapOf(Pair("{index}", "$position")))
    tvCheckoutTotal.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_PRICE, mapOf(Pair("{index}", "$position")))
    tvQuantity.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_QUANTITY_TITLE, mapOf(Pair("{index}", "$position")))
    tvExpiryDate.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_VALID_FOR_TITLE, mapOf(Pair("{index}", "$position")))
    tvTotal.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_PRICE, mapOf(Pair("{index}", "$position")))
}

/**
 * Does nothing and returns null when entityID is null. Otherwise it opens a confirm alert. Delete
 * dispatches Remove with the entity ID and tracks "Delete". Cancel does nothing.
 */
private fun removeClick(entityID: Int?, binding: CommerceDpaBasketItemBinding, model: DPABasketViewModel?, view: View) = entityID?.run {
    binding.btnRemove.context.alert(
        binding.btnRemove.context.localize("dpa_basket_remove_alert_title"),
        binding.btnRemove.context.localize("dpa_basket_remove_alert_content"),
        binding.btnRemove.context.localize("dpa_basket_remove_alert_action_delete") to { model?.dispatch(DPABasketViewModel.Input.Remove(this)); model?.analyticsTracker?.trackAction(null, "Delete") },
        binding.btnRemove.context.localize("dpa_basket_remove_alert_action_cancel") to {  } )

    // Runs right after the alert opens, so "Remove" is tracked whether or not the user confirms.
    model?.analyticsTracker?.trackAction(null, "Remove")
}

/**
 * Needs an entityID. Only Product items navigate, to the detail selection screen with the product
 * model, the entity ID and the pop-up animation, and then track "ModifyProduct". Other items do
 * nothing.
 */
private fun modifyClick(entityID: Int?, basketItem: BasketItemModel, model: DPABasketViewModel?, view: View) = entityID?.run {
    if (basketItem is BasketItemModel.Product) {
        Navigation.findNavController(view).navigate(DPABasketListFragmentDirections.actionBasketListFragmentToDPADetailSelectionFragment(basketItem.model, this), popUpNavAnimation())
        model?.analyticsTracker?.trackAction(null, "ModifyProduct")
    }
    else {
        Unit
    }
}

/**
 * Fills a row from a purchase record. The guest count is used both as the description and as the
 * quantity text.
 */
fun CommerceDpaBasketItemBinding.bind(
    item: MyPurchaseResponse,
    position: Int? = 0
) {
    val context = root.context
    val productInfo = item.getProductInfo(context)

    tvName.text = productInfo?.productName

    tvDescription.text = "${item.guests.size}" + " " + context.localize("my_purchases_available_guest")

    tvQuantity.text = context.createDPATitleContentSpannedString(
        context.localize("added_to_basket_quantity"),
        "${item.guests.size}" + " " + context.localize("my_purchases_available_guest")
    )

    var text = ""
    // The first item's package type chooses the path. SINGLE shows the first facility's land as
    // the location and uses the thumbnail, or the first POI facility image when the thumbnail is
    // empty. Any other type, including a null chain, puts the facility name into the hint instead.
    if (productInfo?.items?.get(0)?.itemDetail?.packageType == ProductPackageType.SINGLE) {

        item.getFirstFacility(true, context)?.let {
            tvLocation.text = it.ancestorLand
        }

        val thumbnailURL = productInfo.thumbnailURL.ifEmpty {
            "${productInfo.item.itemDetail.getFirstPOIFacility(true, context)?.listImageUrl}"
        }
        loadImageUrl(thumbnailURL, imageView)
    }
    else {
        // The facility name ends with a newline so a showtime can follow on the next line. For
        // example, the result is the name, a newline, then the showtime label and the time from
        // hhmma.
        item.getFirstFacility(false, context)?.let {
            text += "${it.name}\n"
        }
        val imageURL: String = if (productInfo?.thumbnailURL.isNullOrEmpty()) {
            "${productInfo?.items?.get(0)?.itemDetail?.getFirstPOIFacility(false, context)?.listImageUrl}"
        } else {
            "${productInfo?.thumbnailURL}"
        }

        loadImageUrl(imageURL, imageView)
    }

    item.showtime?.let {
        text += "${tvDescriptionHint.context.localize("my_purchases_available_showtime")} ${it.hhmma()}"
    }

    // When there is neither a facility name nor a showtime, the hint is the empty string.
    tvDescriptionHint.text = text

    listOf(
        tvLocation,
        tvName,
        tvDescription,
        tvQuantity,
        tvExpiryDate,
        tvDescriptionHint
    ).forEach {
        it.visibleGone(it.text.isNotEmpty())
    }

    val allViews = listOf(
        recyclerViewShowtime,
        loAdjustment,
        vShowtimeSeparatorTop,
        vShowtimeSeparatorBottom,
        vSeparatorTop,
        tvExpiryDate,
        tvQuantity
    )

    // This runs after the empty-text pass, so the quantity text set above is always hidden in this
    // overload.
    allViews.forEach {
        it.gone()
    }

    // Shows the hint again even when its text is empty.
    listOf(
        tvDescriptionHint
    ).forEach {
        it.visible()
    }

    imageView.setDPAContentDesc(AutomationID.DPA_IMAGE_PRODUCT_DETAIL, mapOf(Pair("{index}", "$position")))
    tvName.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_NAME, mapOf(Pair("{index}", "$position")))
    // Quantity uses the QUANTITY_DESCRIPTION automation ID here, while the basket overload uses
    // QUANTITY_TITLE.
    tvQuantity.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_QUANTITY_DESCRIPTION, mapOf(Pair("{index}", "$position")))
    tvDescription.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION, mapOf(Pair("{index}", "$position")))
    tvDescriptionHint.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_DESCRIPTION, mapOf(Pair("{index}", "$position")))
    tvLocation.setDPAContentDesc(AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND, mapOf(Pair("{index}", "$position")))
}

/**
 * Fills a row for one purchased point of interest: facility name and location, a reserved-time
 * hint and a duration description.
 */
fun CommerceDpaBasketItemBinding.bind(
    item: MyPurchaseProductPOI
) {
    val context = root.context
    val facility = item.getFacilityInfo(context)

    tvLocation.text =  facility?.locations?.detailsFromList

    tvName.text = facility?.name
    // Clears the hint first so a reused row never keeps a previous timeslot when this item has
    // none.
    tvDescriptionHint.text = null
    item.timeslot?.run {
        tvDescriptionHint.text = tvDescriptionHint.context.localize("my_purchases_detail_reserved_showtime") + " " + hhmma()
    }

    facility?.run {
        // Description is set only when a duration exists. Otherwise tvDescription keeps the text
        // it already had.
        if (duration != null) {
            tvDescription.text = context.localize("dpa_detail_page_duration").replace("{{mins}}","${duration?.readableDuration()}")
        }
    }

    listOf(
        tvLocation,
        tvName,
        tvDescription,
        tvQuantity,
        tvExpiryDate,
        tvDescriptionHint
    ).forEach {
        it.visibleGone(it.text.isNotEmpty())
    }

    // When there is no facility, the image URL becomes the text "null".
    val imageURL = "${facility?.listImageUrl}"
    loadImageUrl(imageURL, imageView)

    val allViews = listOf(
        recyclerViewShowtime,
        loAdjustment,
        vShowtimeSeparatorTop,
        vShowtimeSeparatorBottom,
        vSeparatorTop,
        tvExpiryDate,
        tvQuantity
    )

    allViews.forEach {
        it.gone()
    }

    // As in the purchase overload, the hint is shown again after the group reset, whatever its
    // text.
    listOf(
        tvDescriptionHint
    ).forEach {
        it.visible()
    }
}
