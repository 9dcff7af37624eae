/*
 * Binds order details and empty states into generated view bindings, and supplies small date,
 * number, span, margin and image-loading helpers. bindOrderDetail sets accessibility text, header
 * and status views, then uses the entry point to choose which panels appear: Checkout can show the
 * disclaimer, QR code and important note, while OrderHistoryList hides all three. Accessibility
 * text passes through setAccessibilityText, which fills placeholders in a UiElementId value
 * through replacePlaceholders. loadImageWithRetry and loadImage call each other on failure, with
 * one fewer retry each time, until the count reaches zero. Date helpers take the locale from
 * Resources.getSystem, not from the app context.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.hkdlcore.R
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visible
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlfulfillment.model.EmptyStateType
import com.evtetec.hkdlfulfillment.model.OrderStatus
import com.evtetec.hkdlfulfillment.model.getStatusIcon
import com.evtetec.hkdlfulfillment.model.getStatusMessage
import com.evtetec.hkdlfulfillment.model.getStatusTextColorRes
import com.evtetec.hkdlfulfillment.model.getStatusTitle
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListFragment
import com.evtetec.hkdluilib.view.labelcontent.LabelContentDisplayModel
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import com.evtetec.commerce.hkdlcommercelib.databinding.CommercePaymentStatusBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import app.order.product.OrderDetail
import app.screens.Screen
import app.orderhistory.OrderHistoryDetailFragmentDirections
import app.di2.ColorIds
import app.di2.DimenIds
import app.resources.UiElementId
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each failed load is tried again one second later with retries - 1, so retries = 2 allows three
 * attempts in all.
 */
fun ImageView.loadImage(
    url: String,
    retries: Int,
) {
    loadImageWithRetry(this, url, retries)
}

/**
 * String.replace swaps every occurrence of each key, in map iteration order; a null or empty map
 * returns value unchanged. Example: a value "x {errorType}" with {errorType} -> emptyBasket
 * becomes "x emptyBasket".
 */
fun UiElementId.replacePlaceholders(placeholders: Map<String, String>?): String {
    var text = value
    placeholders?.forEach { (placeholder, value) ->
        text = text.replace(placeholder.toString(), value.toString())
    }
    return text
}

/**
 * entryPoint decides whether the disclaimer, QR and important-note panels can appear;
 * basketItemAdapter is attached to rvBasketItem as the last step.
 */
internal fun CommercePaymentStatusBinding.bindOrderDetail(
    order: OrderDetail,
    basketItemAdapter: RecyclerView.Adapter<*>,
    entryPoint: Screen
) {
    vlContainer.visible()

    orderStatusContainer.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_STATUS)
    tvPaymentStatus.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_STATUS_LBL_STATUS)
    tvPaymentStatus.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    tvNotification.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_STATUS_LBL_STATUS_DESCR)
    imgStatus.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_STATUS_IMG_STATUS)

    qrCodeContainer.setAccessibilityText(UiElementId.GENERAL_CON_REDEMPTION)
    qrCode.setAccessibilityText(UiElementId.GENERAL_CON_REDEMPTION_IMG_QR)
    qrCodeValidDateTime.setAccessibilityText(UiElementId.GENERAL_CON_REDEMPTION_LBL_VALID_TILL)
    qrCodeValidDateTime.setAccessibilityText(UiElementId.GENERAL_CON_REDEMPTION_LBL_VALID_TILL)
    qrCodePanelTitleSubtitleContainer.setAccessibilityText(UiElementId.GENERAL_CON_REDEMPTION_LBL_LOCATION)

    orderSummaryContainer.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY)
    orderSummaryTitleContainer.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_LBL_SUMMARY)
    tvOrderCount.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_LBL_ITEMS)

    importantNoteContainer.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_NOTES)
    importantNoteTitle.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES)
    importantNoteContent.setAccessibilityText(UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES_VALUE)

    // The header title is localized, while its accessibility descriptions come from fixed
    // UiElementId values.
    toolbar.setNavbarType(NavbarType.Back(toolbar.context.localize("page_header.title.order_detail.text")))
    toolbar.binding.root.apply {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = UiElementId.GENERAL_CON_HEADER.value
    }
    toolbar.binding.toolbarIconLeft.apply {
        contentDescription = UiElementId.GENERAL_CON_HEADER_BTN_BACK.value
    }
    toolbar.binding.toolbarTitle.apply {
        contentDescription = UiElementId.GENERAL_CON_HEADER_LBL_TITLE.value
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    // The postfix is placed directly before the price with no space, so the content reads
    // "<itemCount> <item label> | <postfix><price>".
    val hkdlPostFix = root.context.localize("page_detail.label.hkd.text")
    orderHighlight.bind(
        LabelContentDisplayModel(
            labelContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_STATUS_LBL_DATE.value,
            contentContentDescriptionValue = UiElementId.GENERAL_CON_ORDER_STATUS_LBL_NO_OF_ITEM.value,
            label = order.createdDatetime.formatDateTime(),
            labelFontSizeRes = R.dimen.font_size_14,
            labelFontStyleRes = R.font.inspiretwdc_heavy,
            labelFontColorRes = R.color.hyperion_color_slate_900,
            labelWidthFixRatio = 0.6f,
            content = "${order.itemCount} ${
                root.context.localize(
                    "page_detail.label.item_label.text"
                )
            } | $hkdlPostFix${order.price}",
            contentFontSizeRes = R.dimen.font_size_14,
            contentFontStyleRes = R.font.inspiretwdc_heavy,
            contentFontColorRes = R.color.hyperion_color_slate_900,
        )
    )

    // If the color lookup throws, getOrNull yields null and the highlight keeps its current
    // background.
    runCatching {
        ResourcesCompat.getColor(orderHighlight.resources, R.color.hyperion_color_cool_grey_000, null)
    }.getOrNull()?.let {
        orderHighlight.setBackgroundColor(it)
    }

    // The when is used as a value, so every OrderStatus must be listed; the icon is shown only for
    // the cancelled, failed and unavailable statuses.
    val showIcon = when (order.status) {
        OrderStatus.SUCCESS,
        OrderStatus.PENDING,
        OrderStatus.MANUAL_REFUND_REQUESTED,
        OrderStatus.ORDER_CANCEL_REQUESTED,
        OrderStatus.ORDER_MANUAL_CANCEL_REQUESTED,
        OrderStatus.REFUND_REQUESTED,
        OrderStatus.REFUND_MANUAL_REQUESTED,
            -> false

        OrderStatus.CANCELLED,
        OrderStatus.PAYMENT_FAILED,
        OrderStatus.PRODUCT_UNAVAILABLE,
        OrderStatus.PAYMENT_PARTIALLY_FAILED,
            -> true
    }
    imgStatus.visibility = if (showIcon) View.VISIBLE else View.GONE
    // The drawable is set even when the icon is hidden; a null result leaves the previous drawable
    // in place.
    order.status.getStatusIcon(root.context)?.let {
        imgStatus.setImageDrawable(it)
    }
    tvPaymentStatus.apply {
        text = order.status.getStatusTitle(root.context)
        setTextColor(ContextCompat.getColor(context, order.status.getStatusTextColorRes()))
    }
    // The disclaimer is visible only from Checkout with a non-null model, yet it is bound below
    // whenever the model exists.
    val showDisclaimer = when (entryPoint) {
        Screen.Checkout -> order.disclaimerDisplayModel != null
        Screen.OrderHistoryList -> false
    }
    orderDisclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
    orderDisclaimerDivider.visibility = if (showDisclaimer) View.VISIBLE else View.GONE

    order.disclaimerDisplayModel?.let {
        orderDisclaimer.bind(it)
    }
    // On Checkout the QR texts are set and the image load starts before visibility is decided; the
    // panel shows only with a non-null URL and SUCCESS status.
    val showQrCode = when (entryPoint) {
        Screen.Checkout -> {
            qrCodeValidDateTime.text = order.qrCodeValidTill
            qrCodePanelTitle.text = order.qrCodePanelTitle
            qrCodePanelSubtitle.text = order.qrCodePanelSubtitle
            loadImageWithRetry(qrCode, order.qrCodeUrl.orEmpty())

            order.qrCodeUrl != null && order.status == OrderStatus.SUCCESS
        }

        Screen.OrderHistoryList -> {
            false
        }
    }
    qrCodePanelContainer.visibility = if (showQrCode) View.VISIBLE else View.GONE
    qrCodeDivider.visibility = if (showQrCode) View.VISIBLE else View.GONE
    amountCalColumn.bind(order.amountCalColumnDisplayModel)
    userInfoColumn.bind(order.userInfoColumnDisplayModel)

    // The terms button is bound and given a click listener only when tncList has entries;
    // otherwise it keeps its previous state.
    if (order.tncList.isNotEmpty()) {
        tnc.bind(
            TextIconButtonDisplayModel(
                buttonImage = order.tncIcon,
                label = order.tncTitle.toString(),
                contentDescriptionValue = UiElementId.GENERAL_CON_ORDER_SUMMARY_CON_NOTES_BTN_TNC.value,
            )
        )
        // The click builds navigation arguments from tncList and tncPageTitle and navigates
        // through the controller found from the tnc view.
        tnc.setOnClickListener {
            val directions =
                OrderHistoryDetailFragmentDirections.actionToTextIconList(
                    TextIconListFragment.getTitleContentArgValue(
                        order.tncList
                    ), order.tncPageTitle
                )
            Navigation.findNavController(tnc).navigate(directions)
        }
    }

    // TextView.text is read back after assignment, so the note shows only when both title and
    // content are non-blank.
    val showImportantNote = when (entryPoint) {
        Screen.Checkout -> {
            importantNoteTitle.text = order.importantNoteTitle
            importantNoteContent.text = order.importantNoteContent
            importantNoteTitle.text.isNotBlank() && importantNoteContent.text.isNotBlank()
        }

        Screen.OrderHistoryList -> {
            false
        }
    }
    importantNoteDivider.visibility = if (showImportantNote) View.VISIBLE else View.GONE
    importantNoteContainer.visibility = if (showImportantNote) View.VISIBLE else View.GONE

    // Each view gets its text in a single loop; the count here sums item quantities, which can
    // differ from order.itemCount shown in the highlight.
    listOf(
        tvNotification to order.status.getStatusMessage(
            root.context,
            order
        ),
        tvYourOrder to tvYourOrder.context.localize("order_summary.title.ordersummary.text"),
        tvOrderCount to "${order.orderItems.sumOf { it.quantity }} ${tvOrderCount.context.localize("page_detail.label.item_label.text")}"
    ).forEach { (view, text) ->
        view.text = text
    }

    rvBasketItem.setAdapter(basketItemAdapter)
}

/**
 * The action button is hidden when status.action is null; the title and content are localized from
 * the status keys.
 */
fun CommerceEmptyViewBinding.bindEmptyState(status: EmptyStateType) {
    val context = root.context
    imgEmpty.setImageDrawable(ContextCompat.getDrawable(context, status.drawableID))
    btnAction.apply {
        text = context.localize(status.action.orEmpty())
        visibleGone(status.action != null)
    }
    tvEmptyTitle.text = context.localize(status.title)
    tvEmptyContent.text = context.localize(status.content)
    // The when is used as a value, so every EmptyStateType needs a tag; the tag fills {errorType}
    // in all four accessibility ids.
    val errorString = when (status) {
        EmptyStateType.MyPurchaseEmpty -> "emptyPurchase"
        EmptyStateType.CheckoutEmpty -> "emptyBasket"
        EmptyStateType.VoucherEmpty -> "emptyVoucher"
        EmptyStateType.OrderHistoryListEmpty -> "emptyOrderHistoryList"
        EmptyStateType.OnePlatformEmpty -> "emptyProductList"
        EmptyStateType.SystemError -> "pageLoadError"
    }
    val placeholders = mapOf("{errorType}" to errorString)
    imgEmpty.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_IMG_ICON, placeholders)
    tvEmptyTitle.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_LBL_SUBTITLE, placeholders)
    tvEmptyContent.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_LBL_DESCR, placeholders)
    btnAction.setAccessibilityText(UiElementId.GENERAL_CON_ERROR_TYPE_BTN, placeholders)
}

/**
 * With no placeholders the UiElementId value is used as it is.
 */
fun View.setAccessibilityText(
    const: UiElementId,
    placeholders: Map<String, String>? = null,
) {
    contentDescription = const.replacePlaceholders(placeholders)
}

/**
 * Does nothing unless the layout params are margin params, including when they are null;
 * requestLayout makes the new margins take effect.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

/**
 * A null decimalPlace means zero decimals; 3.14159 with 2 gives "3.14". String.format uses the
 * default locale, so the decimal separator can vary.
 */
fun Double.formatDecimal(decimalPlace: Int?): String {
    return "%.${decimalPlace ?: 0}f".format(this)
}

fun formatDate(date: Date): String {
    // The first system locale is used, so an app-level locale override does not change the output.
    val formatter = SimpleDateFormat("yyyy/MM/dd", Resources.getSystem().configuration.locales[0])
    return formatter.format(date)
}

fun Date.formatTime(): String {
    // SHORT style lets the locale decide the clock format and the separators.
    val formatter = DateFormat.getTimeInstance(DateFormat.SHORT, Resources.getSystem().configuration.locales[0])
    return formatter.format(this)
}

/**
 * The date and the short time are joined with a single space.
 */
fun Date.formatDateTime() = listOf(formatDate(this), formatTime()).joinToString(" ")

/**
 * The pattern is itself a resource resolved for the system locale, and the text is then formatted
 * in that same locale.
 */
fun Date.formatEventDate(context: Context): String {
    val locale = Resources.getSystem().configuration.locales[0]
    return SimpleDateFormat(
        context.getLocalizedString(
            locale,
            R.string.events_date_format
        ),
        locale
    ).format(this)
}

/**
 * The configuration is copied before setLocale, so the receiver's own resources are left
 * unchanged; the derived context resolves resourceId for requestedLocale.
 */
fun Context.getLocalizedString(requestedLocale: Locale, resourceId: Int): String =
    Configuration(resources.configuration)
        .apply { setLocale(requestedLocale) }
        .let { createConfigurationContext(it) }
        .getText(resourceId)
        .toString()

/**
 * A null context or a thrown lookup error both give null.
 */
fun Context?.getDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? =
    this?.let {
        runCatching { ContextCompat.getDrawable(it, drawableRes) }.getOrNull()
    }

/**
 * Pairs are applied in order, and each text receives every span in its list.
 */
fun SpannableString.applySpans(vararg styles: Pair<String?, List<Any>>): SpannableString =
    this.apply { styles.forEach { (text, spans) -> setSpansForText(text, spans) } }

fun SpannableString.setSpansForText(
    text: String?,
    spans: List<Any>
): SpannableString = apply {
    // An empty text would match at the same index forever
    if (text.isNullOrEmpty()) return@apply

    // start is both the search origin and the match index; a negative value ends the loop.
    var start = 0

    while (start >= 0) {
        // The text is re-read on each pass; spans do not change characters, so indices stay valid.
        start = toString().indexOf(text, start)

        if (start < 0) break

        spans.forEach { span ->
            setSpan(
                span,
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Searching resumes after the match, so matches never overlap: "aa" in "aaaa" is styled at
        // 0 and 2, not at 1.
        start += text.length
    }
}

/**
 * Existing children are removed first, and the new views are added in the order given.
 */
fun ViewGroup.replaceAllViews(vararg views: View) {
    removeAllViews()
    views.forEach {
        addView(it)
    }
}

/**
 * bindOrderDetail relies on the default of 3, which gives up to four attempts. Skipping the memory
 * cache makes each attempt go through the disk cache or the network, and ALL caches both the
 * source and the transformed result.
 */
private fun loadImageWithRetry(qrCode: ImageView, url: String, retries: Int = 3) {
    Glide.with(qrCode.context)
        .load(url)
        .transform(
            CenterCrop(),
            RoundedCorners(qrCode.context.resources.getDimensionPixelSize(DimenIds.margin_xxlarge))
        )
        .placeholder(ColorIds.white)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .listener(object : RequestListener<Drawable> {
            // Returning false lets Glide carry on with its normal failure handling while the retry
            // is scheduled.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Try again after a second while attempts remain
                if (retries > 0) {
                    qrCode.postDelayed({
                        // The retry runs only if the view is still attached, so no load is started
                        // for a view that has left the window. The chain runs 3, 2, 1, 0, and
                        // stops after the attempt with 0.
                        if (qrCode.isAttachedToWindow) {
                            qrCode.loadImage(url, retries - 1)
                        }
                    }, 1000)
                }
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide set the drawable into the view itself.
                return false
            }
        })
        .into(qrCode)
}
