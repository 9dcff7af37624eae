/*
 * Extension helpers for the commerce screens fill basket rows, empty states and message bars from
 * response models, toggle collapsible text, build styled spans, run small view animations and set
 * automation content descriptions. The binding helpers set text first and then hide any text view
 * whose text is empty, so visibility follows content. Content descriptions all go through
 * setContentDesc, which swaps placeholder keys such as "{index}" in an AutomationID value. The
 * show-more text and slideUpWithFadeOut helpers defer work with post or coroutines, because they
 * need a finished layout or timed animations.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceDpaBasketItemBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceEmptyViewBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceMessageBarBinding
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceShowMoreTextBinding
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductPOI
import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseResponse
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.ProductPackageType
import com.evtetec.hkdlcore.extensions.gone
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visible
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import com.google.android.material.appbar.AppBarLayout

import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan
import app.media.loadImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale

import kotlin.math.abs

/**
 * A null layout means no layout pass has run yet, so it answers false. An empty layout gives last
 * = -1, which also yields false. Only the last line is checked, since an ellipsis can only appear
 * there when maxLines cuts the text.
 */
internal fun TextView.isEllipsized(): Boolean {
    val l = layout ?: return false
    val last = l.lineCount - 1
    return last >= 0 && l.getEllipsisCount(last) > 0
}

/**
 * Restyles the toolbar while the app bar scrolls. Once the absolute offset reaches 20 px, it shows
 * the title on white with tinted icons and a separator; below that it is transparent with white
 * icons and no title. For example, offset -25 gives 25 ≥ 20, so the titled style applies. Each
 * call adds another listener to the AppBarLayout.
 */
internal fun HKDLToolbar.observe(appBarLayout: AppBarLayout, title: String) {
    fun HKDLToolbar.setToolBarStyle(title: String, showTitle: Boolean) {
        setNavbarType(NavbarType.Back(if (showTitle) title else ""))
        setBackgroundColor(if (showTitle) Color.WHITE else Color.TRANSPARENT)
        val color = if (showTitle) ContextCompat.getColor(context, ColorIds.hyperion_blue_700) else Color.WHITE
        listOf(binding.toolbarIconLeft, binding.toolbarIconRight).forEach { it.setColorFilter(color) }
        binding.separator.visibleGone(showTitle)
    }

    appBarLayout.addOnOffsetChangedListener { appLayout, verticalOffset ->
        setToolBarStyle(title, abs(verticalOffset) >= 20)
    }
}

/**
 * Fills a basket row from a purchase. Quantity is a two-line span: the title, then "<guest count>
 * <guest label>". A null position is written into "{index}" as the text "null".
 */
internal fun CommerceDpaBasketItemBinding.bind(item: MyPurchaseResponse, position: Int? = 0) {
    val ctx = root.context
    val product = item.getProductInfo(ctx)
    var desc = ""
    tvName.text = product?.productName
    tvDescription.text = "${item.guests.size} ${ctx.localize("my_purchases_available_guest")}"
    tvQuantity.text = ctx.createDPATitleContentSpannedString(
        ctx.localize("added_to_basket_quantity"),
        "${item.guests.size} ${ctx.localize("my_purchases_available_guest")}"
    )
    // Only the first item's package type picks the branch; a null product or null item list fails
    // the check and takes the else branch.
    if (product?.items?.get(0)?.itemDetail?.packageType == ProductPackageType.SINGLE) {
        val facility = item.getFirstFacility(isSinglePOIOrNull = true, context = ctx)
        facility?.let { tvLocation.text = it.ancestorLand?.toString() }

        // This branch runs only when the check above matched, so product is non-null here. An
        // empty thumbnail falls back to the single facility's list image.
        val url = product.thumbnailURL.ifEmpty {
            product.item?.itemDetail?.getFirstPOIFacility(isSinglePOIOrNull = true, context = ctx)?.listImageUrl.toString()
        }
        loadImage(url, imageView)
    } else {
        val facility = item.getFirstFacility(isSinglePOIOrNull = false, context = ctx)
        // The facility name ends with a newline so that the showtime appended below lands on its
        // own line. With no facility, desc stays empty.
        desc = facility?.let { "${it.name}\n" } ?: ""
        val url =
            if (product?.thumbnailURL.isNullOrEmpty()) product?.items?.get(0)?.itemDetail?.getFirstPOIFacility(
                isSinglePOIOrNull = false,
                context = ctx)?.listImageUrl.toString() else product?.thumbnailURL.toString()
        loadImage(url, imageView)
    }
    item.getShowtime()?.let {
        desc += "${tvDescriptionHint.context.localize("my_purchases_available_showtime")} ${it.hhmma()}"
    }
    tvDescriptionHint.text = desc
    // Text decides visibility first. The next two lists then hide expiry and quantity and force
    // the hint visible whatever their text, so those later calls win for those views.
    listOf(
        tvLocation, tvName, tvDescription, tvQuantity, tvExpiryDate, tvDescriptionHint
    ).forEach { it.visibleGone(it.text.isNotEmpty()) }
    listOf(
        recyclerViewShowtime,
        loAdjustment,
        vShowtimeSeparatorTop,
        vShowtimeSeparatorBottom,
        vSeparatorTop,
        tvExpiryDate,
        tvQuantity
    ).forEach { it.gone() }
    listOf(tvDescriptionHint).forEach { it.visible() }

    // Every automation id for this row gets the same position value, so tests can tell rows apart
    // by index.
    imageView.setContentDesc(AutomationID.DPA_IMAGE_PRODUCT_DETAIL, mapOf("{index}" to "$position"))
    tvName.setContentDesc(
        AutomationID.DPA_LABEL_PRODUCT_DETAIL_NAME, mapOf("{index}" to "$position")
    )
    tvQuantity.setContentDesc(
        AutomationID.DPA_LABEL_PRODUCT_DETAIL_QUANTITY_DESCRIPTION, mapOf("{index}" to "$position")
    )
    tvDescription.setContentDesc(
        AutomationID.DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION, mapOf("{index}" to "$position")
    )
    tvDescriptionHint.setContentDesc(
        AutomationID.DPA_LABEL_PRODUCT_DETAIL_SHOW_DESCRIPTION, mapOf("{index}" to "$position")
    )
    tvLocation.setContentDesc(
        AutomationID.DPA_LABEL_PRODUCT_DETAIL_LAND, mapOf("{index}" to "$position")
    )
}


/**
 * Fills the same row layout from a single POI. Location and name come from the facility info, and
 * the duration line replaces "{{mins}}" with the readable duration.
 */
internal fun CommerceDpaBasketItemBinding.bind(item: MyPurchaseProductPOI) {
    val ctx = root.context
    val facility = item.getFacilityInfo(ctx)
    tvLocation.text = facility?.locations?.detailsFromList
    tvName.text = facility?.name
    // The hint is cleared before the optional timeslot text, so a reused row does not keep an
    // earlier showtime.
    tvDescriptionHint.text = null
    item.timeslot?.let {
        tvDescriptionHint.text =
            "${tvDescriptionHint.context.localize("my_purchases_detail_reserved_showtime")} ${it.hhmma()}"
    }

    facility?.let {
        if (it.duration != null) {
            tvDescription.text = ctx
                .localize("dpa_detail_page_duration").replace(
                    "{{mins}}", "${it.duration?.readableDuration()}"
                )
        }
    }

    listOf(
        tvLocation, tvName, tvDescription, tvQuantity, tvExpiryDate, tvDescriptionHint
    ).forEach { it.visibleGone(it.text.isNotEmpty()) }
    val url = facility?.listImageUrl
    // With no URL, the drawable is cleared so a reused row does not show an earlier item's image.
    if (url != null) loadImage(url, imageView) else imageView.setImageDrawable(null)

    listOf(
        recyclerViewShowtime, loAdjustment, vShowtimeSeparatorTop,
        vShowtimeSeparatorBottom, vSeparatorTop, tvExpiryDate, tvQuantity
    ).forEach { it.gone() }

    listOf(tvDescriptionHint).forEach { it.visible() }
}

/**
 * The button is hidden when status.action is null; localize still runs, on "". The when is used as
 * an expression with no else branch, so every EmptyStatus value needs its own errorType token
 * here. That token replaces "{errorType}" in all four automation ids.
 */
internal fun CommerceEmptyViewBinding.set(status: EmptyStatus) {
    val ctx = root.context
    imgEmpty.setImageDrawable(ContextCompat.getDrawable(ctx, status.drawableID))
    btnAction.text = ctx.localize(status.action ?: "")
    btnAction.visibleGone(status.action != null)
    tvEmptyTitle.text = ctx.localize(status.title)
    tvEmptyContent.text = ctx.localize(status.content)

    val type = when (status) {
        EmptyStatus.CheckoutEmpty -> "emptyBasket"
        EmptyStatus.MyPurchaseEmpty -> "emptyPurchase"
        EmptyStatus.OrderHistoryListEmpty -> "emptyOrderHistoryList"
        EmptyStatus.OnePlatformEmpty -> "emptyProductList"
        EmptyStatus.SystemError -> "pageLoadError"
        EmptyStatus.VoucherEmpty -> "emptyVoucher"
    }

    val map = mapOf("{errorType}" to type)
    imgEmpty.setContentDesc(AutomationID.GENERAL_CON_ERROR_TYPE_IMG_ICON, map)
    tvEmptyTitle.setContentDesc(AutomationID.GENERAL_CON_ERROR_TYPE_LBL_SUBTITLE, map)
    tvEmptyContent.setContentDesc(AutomationID.GENERAL_CON_ERROR_TYPE_LBL_DESCR, map)
    btnAction.setContentDesc(AutomationID.GENERAL_CON_ERROR_TYPE_BTN, map)
}

/**
 * The abstract is always shown, and a tap anywhere on root toggles the full text. The label is
 * read back from tvFull.isVisible after each change, so it reads showLess while expanded and
 * showMore while collapsed.
 */
internal fun CommerceMessageBarBinding.set(
    abstract: String, full: String, showMore: String, showLess: String, isFullVisible: Boolean = false
) {
    imgMessageBar.setContentDesc(AutomationID.DPA_IMAGE_NOTICE)
    tvAbstract.setContentDesc(AutomationID.DPA_LABEL_CLOSE_EARLY_TODAY)
    tvShowMore.setContentDesc(AutomationID.DPA_BUTTON_SHOW_MORE)
    tvAbstract.text = abstract
    tvFull.text = full
    tvFull.visibleGone(isFullVisible)
    tvShowMore.text = if (tvFull.isVisible) showLess else showMore
    root.setOnClickListener {
        tvFull.visibleGone(!tvFull.isVisible)
        tvShowMore.text = if (tvFull.isVisible) showLess else showMore
    }
}

/**
 * maxLines is never applied here. The toggle compares it with the TextView's current cap, so the
 * layout must already limit tvContent to that count; otherwise the first tap sets the cap instead
 * of lifting it.
 */
internal fun CommerceShowMoreTextBinding.set(
    text: String,
    showMore: String,
    showLess: String,
    maxLines: Int
) {
    tvShowMore.text = showMore
    tvContent.text = text
    // Whether the text is ellipsized is known only after layout, so the check is posted. The link
    // is hidden entirely when the text fits.
    tvContent.post {
        tvShowMore.visibleGone(tvContent.isEllipsized())
        tvShowMore.text = if (tvContent.isEllipsized()) showMore else showLess
    }
    root.setOnClickListener {
        when (tvContent.maxLines) {
            maxLines -> tvContent.maxLines = Integer.MAX_VALUE
            else -> tvContent.maxLines = maxLines
        }
        // Changing maxLines triggers a new layout, so the label is recomputed on the next post,
        // after that layout.
        tvContent.post {
            tvShowMore.text = if (tvContent.isEllipsized()) showMore else showLess
        }
    }
}

/**
 * getBackStackEntry throws when the destination is not on the back stack, and this turns that into
 * false. Any other exception also gives false.
 */
internal fun NavController.isFragmentInBackStack(destinationId: Int) = try {
    getBackStackEntry(destinationId)
    true
} catch (e: Exception) {
    false
}

/** Returns the amount of pixels needed to represent a given dp value */
internal fun Context.dp(value: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

/**
 * Base64.decode throws on malformed input. BitmapFactory returns null for bytes it cannot decode,
 * and setImageBitmap(null) then clears the image.
 */
internal fun ImageView.loadBase64(data: String) {
    val icon = Base64.decode(data, Base64.DEFAULT)
    BitmapFactory.decodeByteArray(icon, 0, icon.size).let { setImageBitmap(it) }
}

/**
 * Unlike Context.dp, this keeps the fraction: 3 at density 2.75 gives 8.25.
 */
internal fun Int.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

/**
 * The configuration is copied, so the app's own resources keep their locale. getText may carry
 * styling, but toString drops any spans.
 */
internal fun Context.getLocaleStringResource(requestedLocale: Locale?, resourceId: Int): String {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(requestedLocale)
    return createConfigurationContext(configuration).getText(resourceId).toString()
}

/**
 * Resolves the enum's font resource through ResourcesCompat, which may return null when the font
 * cannot be provided.
 */
internal fun DisneyFont.getFont(context: Context): Typeface? = ResourcesCompat.getFont(context, fontID)

/**
 * Text appended inside builderAction gets a typeface span. A missing font, or one that returns
 * null, falls back to Typeface.DEFAULT.
 */
internal inline fun SpannableStringBuilder.font(
    context: Context,
    disneyFont: DisneyFont? = null,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder = inSpans(CustomTypefaceSpan("", disneyFont?.getFont(context) ?: Typeface.DEFAULT), builderAction = builderAction)

/**
 * AbsoluteSizeSpan with a single argument reads size as pixels, which is why callers pass
 * getDimensionPixelSize results.
 */
internal inline fun SpannableStringBuilder.fontSize(
    size: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder = inSpans(AbsoluteSizeSpan(size), builderAction = builderAction)

/** Builds a bold heavy title line (when given) followed by the content in the regular font */
internal fun Context.createDPATitleContentSpannedString(title: String?, content: String): SpannedString {
    val textColor = ContextCompat.getColor(this, R.color.hyperion_slate_900)
    return buildSpannedString {
        if (title != null) {
            // The nested blocks stack their spans over exactly the characters appended in the
            // innermost lambda, so the title gets bold, 14 size, the heavy font and the color
            // together.
            bold {
                fontSize(resources.getDimensionPixelSize(R.dimen.font_size_14)) {
                    font(this@createDPATitleContentSpannedString, DisneyFont.Heavy) {
                        color(textColor) { append("$title\n") }
                    }
                }
            }
        }
        fontSize(resources.getDimensionPixelSize(R.dimen.font_size_16)) {
            font(this@createDPATitleContentSpannedString, DisneyFont.Roman) {
                color(textColor) { append(content) }
            }
        }
    }
}

/**
 * ViewPropertyAnimator starts on its own on the next frame without start(). Only alpha changes, so
 * the view keeps its space in the layout.
 */
internal fun View.fadeOut(duration: Long = 500L, onAnimationEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0F)
        .setDuration(duration)
}
/**
 * measure(0, 0) uses UNSPECIFIED for both specs, which gives the natural height even before
 * layout. The zero-length step drops the view by that height and makes it transparent; its end
 * action then shows it and animates back. For example, a height of 48 gives +48 then -48, a net of
 * zero.
 */
internal fun View.animateSlidingUp(duration: Long = 100) {
    measure(0, 0)
    animate().alpha(0F).translationYBy(measuredHeight.toFloat()).setDuration(0L)
        .withEndAction {
            visible()
            animate()
                .translationYBy(-measuredHeight.toFloat())
                .alpha(1F)
                .setDuration(duration)
                .start()
        }
}

/**
 * By default the fade starts 100 + 1500 = 1600 ms after the slide begins. When the context is a
 * LifecycleOwner, the coroutine is cancelled with that lifecycle; otherwise it runs in a new
 * main-thread scope with no lifecycle.
 */
internal fun View.slideUpWithFadeOut(
    slideUpDuration: Long = 100,
    fadeOutDelayMs: Long = 1500L,
    fadeOutDuration: Long = 500L,
    onEnd: (() -> Unit)? = null
) {
    if (context is LifecycleOwner) {
        (context as LifecycleOwner).lifecycleScope.launch {
            animateSlidingUp(slideUpDuration)
            delay(slideUpDuration + fadeOutDelayMs)
            fadeOut(fadeOutDuration)
            // animate() returns the same animator that fadeOut just configured but has not yet
            // started, so this end action fires when the fade finishes.
            animate().withEndAction { onEnd?.invoke() }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            animateSlidingUp(slideUpDuration)
            delay(slideUpDuration + fadeOutDelayMs)
            fadeOut(fadeOutDuration)
            animate().withEndAction { onEnd?.invoke() }
        }
    }
}
/**
 * An unlaid scroll view is measured and laid out first, so coordinates exist. The target must be a
 * descendant, or offsetDescendantRectToMyCoords throws. With top 900 and an action bar of 56, it
 * scrolls to 844, so the target sits just below the bar.
 */
internal fun NestedScrollView.smoothScrollToTopOfView(targetView: View) {
    if (width == 0 || height == 0) {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val rect = Rect()
    targetView.getDrawingRect(rect)
    offsetDescendantRectToMyCoords(targetView, rect)
    val actionBarHeight = context.getDimensionPixelSize(R.dimen.action_bar_height)
    smoothScrollTo(0, rect.top - actionBarHeight)
}

/**
 * Skipping the memory cache makes each attempt read from the disk cache or the network. Each
 * failure retries after 1000 ms with one retry fewer, so the default of 3 allows up to four
 * attempts. Returning false lets Glide handle the failure normally.
 */
private fun loadQRCode(qrCode: ImageView, url: String, retryCount: Int = 3) {
    Glide.with(qrCode.context)
        .load(url)
        .transform(
            CenterCrop(), RoundedCorners(
                qrCode.context.resources.getDimensionPixelSize(DimenIds.margin_xxlarge)
            )
        ).placeholder(ColorIds.white)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                if (retryCount > 0) qrCode.postDelayed({ loadQRCode(qrCode, url, retryCount - 1) }, 1000)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean = false
        }).into(qrCode)
}

/**
 * Children are replaced in argument order. ViewGroup.addView throws if a view already has another
 * parent.
 */
internal fun ViewGroup.replaceViews(
    vararg views: View
) {
    removeAllViews()
    views.forEach { addView(it) }
}

/**
 * SpannableString.modify
 * apply spans to every occurrence of each string matching the key
 * */
internal fun SpannableString.modify(vararg styles: Pair<String, List<Any>>): SpannableString {
    // Pairs are applied in order, and a repeated key applies its spans again.
    styles.forEach {
        modifyOne(it.first, it.second)
    }
    return this
}

/**
 * A null text returns the string unchanged. The search resumes after each match, so matches never
 * overlap: "aa" in "aaaa" is found at 0 and 2.
 */
internal fun SpannableString.modifyOne(text: String?, spans: List<Any>): SpannableString {
    if (text == null) return this

    var start = 0
    while (true) {
        start = toString().indexOf(text, start)
        if (start < 0) break
        spans.forEach {
            setSpan(it, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start += text.length
    }
    return this
}

/**
 * Keys are replaced in map order. A null map returns the raw value. For example, "{index}" mapped
 * to "2" turns every "{index}" into "2".
 */
internal fun AutomationID.applyValue(map: Map<String, String>? = null): String {
    var result = value
    map?.forEach { (key, replacement) ->
        result = result.replace(key, replacement)
    }
    return result
}

/**
 * This overwrites any existing contentDescription, which accessibility services also read.
 */
internal fun View.setContentDesc(const: AutomationID, map: Map<String, String>? = null) {
    contentDescription = const.applyValue(map)
}

/**
 * The border is drawn as a foreground, so it sits above the card's content, and the transparent
 * fill keeps that content visible. The radius is copied at call time, so later radius changes are
 * not followed.
 */
internal fun CardView.setBorder(stroke: Int, colorId: Int) {
    val borderDrawable = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        cornerRadius = this@setBorder.radius
        setStroke(stroke, ContextCompat.getColor(context, colorId))
    }
    foreground = borderDrawable
}

/**
 * Only views whose layout params support margins change; for anything else, including null params,
 * this does nothing. Values are in pixels.
 */
internal fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.setMargins(left, top, right, bottom)
        requestLayout()
    }
}
