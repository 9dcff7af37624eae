/*
 * Binds an ongoing virtual queue recommender card. The init block looks up every child view once.
 * Each bind then sets the header and title texts, loads the title image and an optional banner
 * with Glide, and builds two styled description lines. It re-anchors the description and progress
 * views through one reused ConstraintSet, chosen by which description lines have content. It also
 * loads a Lottie progress animation from a URL and configures the CTA buttons. The holder keeps
 * the last Lottie task and listener between binds, so that a rebind can detach the listener
 * registered for the previous item.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import app.media.ImageLoader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.media.ViewUtils
import app.di2.ColorIds
import app.di2.FontIds
import app.di2.ViewIds
import com.bumptech.glide.request.target.Target
import com.evtetec.hkdlprofile.utils.CustomTypefaceSpan

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderOngoingVirtualQueueCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder

class TemplateViewHolderRecommenderOngoingVirtualQueue(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<RecommenderOngoingVirtualQueueCardItem>>(
        itemView
    ) {

    companion object {
        /**
         * Both gradient colours are fixed, unlike the upcoming card, and are parsed on every bind;
         * with TOP_BOTTOM orientation the start colour is at the top and the end colour at the
         * bottom.
         */
        const val GRADIENT_END_COLOR = "#202076"
        const val GRADIENT_START_COLOR = "#2860DE"
        /**
         * Radix used to read headerIconId as a hexadecimal character code.
         */
        const val HEXADECIMAL_RADIX = 16
    }

    private lateinit var headerIconId: TextView
    private lateinit var header: TextView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var firstLineDescription: TextView
    private lateinit var secondLineDescription: TextView
    private lateinit var titleImageView: ImageView
    private lateinit var bannerImageView: ImageView
    private lateinit var placeholderBackground: ConstraintLayout
    private lateinit var gradientBackgroundBannerConstraintLayout: ConstraintLayout
    private lateinit var progressBarLottie: LottieAnimationView
    private lateinit var disclaimer: TextView
    private lateinit var actionViews: ActionsView
    private lateinit var parentLayout: ConstraintLayout
    private lateinit var topBlockLayout: ConstraintLayout
    /**
     * Reused across binds; each use clones the parent layout first, so a bind starts from the
     * layout's current constraints, including any left by an earlier bind.
     */
    private val constraintSet: ConstraintSet = ConstraintSet()
    /**
     * Kept only so that the next bind can remove its listener from this task before starting a new
     * load.
     */
    private var lottieTask: LottieTask<LottieComposition>? = null
    private var lottieListener: LottieListener<LottieComposition>? = null

    init {
        headerIconId = itemView.findViewById(ViewIds._headerIconId)
        header = itemView.findViewById(ViewIds._header)
        title = itemView.findViewById(ViewIds._title)
        subtitle = itemView.findViewById(ViewIds._subtitle)
        firstLineDescription = itemView.findViewById(ViewIds._firstLineDescription)
        secondLineDescription = itemView.findViewById(ViewIds._secondLineDescription)
        titleImageView = itemView.findViewById(ViewIds._titleImage)
        bannerImageView = itemView.findViewById(ViewIds.banner_image_view)
        placeholderBackground = itemView.findViewById(ViewIds._placeholder_gradient_background)
        gradientBackgroundBannerConstraintLayout = itemView.findViewById(ViewIds._gradient_background)
        progressBarLottie = itemView.findViewById(ViewIds._progressBar)
        disclaimer = itemView.findViewById(ViewIds._disclaimer)
        actionViews = itemView.findViewById(ViewIds.ctas_action_view)
        parentLayout = itemView.findViewById(ViewIds.parent_constraint_layout)
        topBlockLayout = itemView.findViewById(ViewIds._top_block)
    }

    /**
     * Joins the two parts into one string, with the light font over [0, regular.length) and the
     * heavy font over the rest. For example, "Wait " + "30 min" gives light over 0..5 and heavy
     * over 5..11. If either part is empty, its span has zero length.
     */
    private fun createDescription(descriptionRegular: String, descriptionBold: String): Spannable {
        val spannable = SpannableString(descriptionRegular + descriptionBold)

        // getFont can return null, so each font falls back to Typeface.DEFAULT and the spans
        // always get a non-null typeface.
        var heavy = ResourcesCompat.getFont(itemView.context, FontIds.twdc_font_heavy)
        if (heavy == null) {
            heavy = Typeface.DEFAULT
        }
        var light = ResourcesCompat.getFont(itemView.context, FontIds.twdc_font_light)
        if (light == null) {
            light = Typeface.DEFAULT
        }

        spannable.setSpan(
            CustomTypefaceSpan("", light),
            0,
            descriptionRegular.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            CustomTypefaceSpan("", heavy),
            descriptionRegular.length,
            descriptionRegular.length + descriptionBold.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Only null hides the view; an empty string still makes it visible, with blank text.
     */
    private fun displayOrHide(textView: TextView, text: String?) {
        when (text) {
            null -> {
                textView.visibility = View.GONE
            }
            else -> {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }
    }

    override fun bind(cardViewItem: CardViewItem<RecommenderOngoingVirtualQueueCardItem>) {

        // A line counts as empty only when both its regular and bold parts are null or empty. The
        // four flags cover the four combinations, so exactly one of them is true on each bind.
        val bothDescriptionsAreMissing = (cardViewItem.cardItem.firstLineDescription.isNullOrEmpty() &&
            cardViewItem.cardItem.firstLineBoldDescription.isNullOrEmpty()) &&
            (cardViewItem.cardItem.secondLineDescription.isNullOrEmpty() &&
                cardViewItem.cardItem.secondLineBoldDescription.isNullOrEmpty())

        val bothDescriptionsHaveValues = (cardViewItem.cardItem.firstLineDescription.isNullOrEmpty() &&
            cardViewItem.cardItem.firstLineBoldDescription.isNullOrEmpty()).not() &&
            (cardViewItem.cardItem.secondLineDescription.isNullOrEmpty() &&
                cardViewItem.cardItem.secondLineBoldDescription.isNullOrEmpty()).not()

        val firstDescriptionIsNullSecondIsNot = (
            cardViewItem.cardItem.firstLineDescription.isNullOrEmpty() &&
                cardViewItem.cardItem.firstLineBoldDescription.isNullOrEmpty()
            ) &&
            (
                cardViewItem.cardItem.secondLineDescription.isNullOrEmpty() &&
                    cardViewItem.cardItem.secondLineBoldDescription.isNullOrEmpty()
                ).not()

        val firstDescriptionHasValuesSecondIsNull = (
            cardViewItem.cardItem.firstLineDescription.isNullOrEmpty() &&
                cardViewItem.cardItem.firstLineBoldDescription.isNullOrEmpty()
            ).not() &&
            (
                cardViewItem.cardItem.secondLineDescription.isNullOrEmpty() &&
                    cardViewItem.cardItem.secondLineBoldDescription.isNullOrEmpty()
                )

        val gradientColors = intArrayOf(
            Color.parseColor(GRADIENT_START_COLOR),
            Color.parseColor(GRADIENT_END_COLOR)
        )

        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        // A null URL is parsed as an empty string, so Glide always gets a Uri here rather than
        // null.
        val gradientBackgroundUri = Uri.parse(cardViewItem.cardItem.titleImageUrl ?: "")
        val progressBarLottieUrl = cardViewItem.cardItem.progressBarLottieURL

        // Placeholder loading state
        placeholderBackground.visibility = View.VISIBLE
        // The banner layout stays hidden and the placeholder gradient stays visible until a banner
        // image is ready. If there is no banner URL or the load fails, the placeholder remains.
        gradientBackgroundBannerConstraintLayout.visibility = View.GONE
        placeholderBackground.background = gradient

        // Hex values are shown as the matching icon-font character, other values as they are
        headerIconId.text = cardViewItem.cardItem.headerIconId?.let {
            // For example, "E00A" parses to code 0xE00A and becomes a one-character string. If
            // parsing returns null, the text is set to null.
            if (ImageLoader.isHexString(it)) it.toIntOrNull(HEXADECIMAL_RADIX)?.toChar()?.toString() else it
        }
        header.text = cardViewItem.cardItem.header
        title.text = cardViewItem.cardItem.title
        subtitle.text = cardViewItem.cardItem.subtitle

        Glide.with(itemView)
            .load(
                gradientBackgroundUri
            )
            .into(titleImageView)

        val bannerImageUri = cardViewItem.cardItem.imageBannerUrl
        // The banner view is cleared before the check so that a rebound holder does not keep the
        // previous item's banner when the new item has none.
        Glide.with(itemView).clear(bannerImageView)
        if (!bannerImageUri.isNullOrEmpty()) {
            Glide.with(itemView)
                .load(
                    cardViewItem.cardItem.imageBannerUrl?.let { Uri.parse(it) }
                )
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Swaps the placeholder for the banner layout only on success.
                            // Returning false lets Glide still put the drawable into
                            // bannerImageView.
                            placeholderBackground.visibility = View.GONE
                            gradientBackgroundBannerConstraintLayout.visibility = View.VISIBLE

                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide; no visibility
                            // changes, so the placeholder gradient stays shown.
                            return false
                        }
                    }
                )
                .into(bannerImageView)
        }
        firstLineDescription.text = createDescription(
            cardViewItem.cardItem.firstLineDescription ?: "",
            cardViewItem.cardItem.firstLineBoldDescription ?: ""
        )
        // Reset to visible on every bind because an earlier bind may have set it to GONE; the
        // branches below hide it again when the first line is empty. The second line's visibility
        // is never changed here.
        firstLineDescription.visibility = View.VISIBLE
        secondLineDescription.text = createDescription(
            cardViewItem.cardItem.secondLineDescription ?: "",
            cardViewItem.cardItem.secondLineBoldDescription ?: ""
        )
        displayOrHide(disclaimer, cardViewItem.cardItem.disclaimer)

        if (bothDescriptionsHaveValues) {
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                ViewIds._firstLineDescription,
                TOP,
                ViewIds._subtitle,
                BOTTOM,
                ViewUtils.dpToPixelsInt(12f, itemView.context)
            )
            constraintSet.connect(
                ViewIds._secondLineDescription,
                TOP,
                ViewIds._top_block,
                BOTTOM,
                ViewUtils.dpToPixelsInt(2f, itemView.context)
            )
            constraintSet.connect(
                ViewIds._progressBar,
                TOP,
                ViewIds._secondLineDescription,
                BOTTOM,
                ViewUtils.dpToPixelsInt(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }
        // The first line is hidden and the progress bar hangs 16dp under the second line; the
        // second line's own top constraint is not touched in this branch.
        if (firstDescriptionIsNullSecondIsNot) {
            firstLineDescription.visibility = View.GONE
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                ViewIds._progressBar,
                TOP,
                ViewIds._secondLineDescription,
                BOTTOM,
                ViewUtils.dpToPixelsInt(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }
        // The second line still holds an empty spannable here, so the progress bar is anchored
        // 16dp below the top block rather than below that line.
        if (firstDescriptionHasValuesSecondIsNull) {
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                ViewIds._firstLineDescription,
                TOP,
                ViewIds._subtitle,
                BOTTOM,
                ViewUtils.dpToPixelsInt(12f, itemView.context)
            )
            constraintSet.connect(
                ViewIds._progressBar,
                TOP,
                ViewIds._top_block,
                BOTTOM,
                ViewUtils.dpToPixelsInt(16f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }
        // With no description, the first line is hidden and the progress bar gets a larger 22dp
        // gap below the top block.
        if (bothDescriptionsAreMissing) {
            firstLineDescription.visibility = View.GONE
            constraintSet.clone(parentLayout)
            constraintSet.connect(
                ViewIds._progressBar,
                TOP,
                ViewIds._top_block,
                BOTTOM,
                ViewUtils.dpToPixelsInt(22f, itemView.context)
            )
            constraintSet.applyTo(parentLayout)
        }

        // Detaches the previous bind's listener so that a composition still loading for an earlier
        // item cannot be set on this view after rebinding.
        lottieListener?.let { lottieTask?.removeListener(it) }
        // When the composition arrives, it is set on the view, the background is made transparent
        // and playback starts.
        val listener = LottieListener<LottieComposition> {
            progressBarLottie.setComposition(it)
            progressBarLottie.setBackgroundColor(Color.TRANSPARENT)
            progressBarLottie.playAnimation()
        }
        lottieTask = LottieCompositionFactory.fromUrl(itemView.context, progressBarLottieUrl).addListener(listener)
        // Stored together with the task so that the next bind can remove exactly this listener.
        lottieListener = listener
        actionViews.setPrimaryButtonColor(ColorIds.recommender_multiline_font_color)
        actionViews.setSecondaryButtonColor(ColorIds.disney_actionable_blue)
        actionViews.setActions(
            cardViewItem.cardItem.primaryCTA,
            cardViewItem.cardItem.secondaryCTA,
            actionHandler
        )
        actionViews.applySecondaryButtonStyle(cardViewItem.cardItem.secondaryButtonStyle)
    }
}
