/*
 * Binds one RecommenderCellCardItem into a card layout inside a RecyclerView row. It fills the
 * images and Lottie media, the header and title texts, the description and bullet rows, the CTA
 * buttons, the footer rows, the background gradient and an optional side gradient bar. bind is the
 * only entry point, and it runs the private helpers in a fixed order. The views are looked up once
 * and reused across binds, so every bind first removes the rows it inflated last time before
 * inflating new ones. clearLottieAnimationOnViewRecycled stops the thumbnail and both media
 * animations and drops their compositions.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.BigMediaPosition
import com.evtetec.wdpro.support.dashboard.RecommendarCardFooter
import com.evtetec.wdpro.support.dashboard.RecommenderActionView
import com.evtetec.wdpro.support.dashboard.RecommenderCellCardItem
import app.ui.cta.bindCta
import app.ui.cta.isSameDeepLink
import app.ui.cta.setIconAndColors
import app.ui.cta.setTextOrHide
import kotlin.math.roundToInt
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.DrawableIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ImageLoader

/**
 * Open so subclasses can extend bind; title, subtitle, ctaActions and cardContent are protected so
 * those subclasses can reach them.
 */
internal open class TemplateViewHolderRecommenderCard(
    itemView: View,
    private val actionHandler: ActionHandler
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is found by id on first access and then cached for the life of the holder, so
     * later binds reuse the same instance.
     */
    private val header: TextView by lazy { itemView.findViewById(ViewIds.txt_header) }
    private val headerIcon: TextView by lazy { itemView.findViewById(ViewIds.txt_header_icon) }
    protected val title: TextView by lazy { itemView.findViewById(ViewIds.txt_title) }
    protected val subtitle: TextView by lazy { itemView.findViewById(ViewIds.txt_recommender_sub_card_subtitle) }
    private val thumbnail: LottieAnimationView by lazy { itemView.findViewById(ViewIds.img_thumbnail) }
    private val description: LinearLayout by lazy { itemView.findViewById(ViewIds.txt_description) }
    private val bottomMedia: LottieAnimationView by lazy { itemView.findViewById(ViewIds.img_bottom_media) }
    private val topMedia: LottieAnimationView by lazy { itemView.findViewById(ViewIds.img_top_media) }
    protected val ctaActions: ActionsView by lazy { itemView.findViewById(ViewIds.recommender_sub_card_actions) }
    protected val cardContent: ConstraintLayout by lazy { itemView.findViewById(ViewIds.card_content) }

    private val backgroundImage: LottieAnimationView by lazy { itemView.findViewById(ViewIds.subcard_background_image) }
    private val footerContainer: LinearLayout by lazy { itemView.findViewById(ViewIds.footer_container) }
    private val gradientBarView: View by lazy { itemView.findViewById(ViewIds.card_gradient_bar) }
    private val guideLineStart: Guideline by lazy { itemView.findViewById(ViewIds.guideline_content_start) }
    private val outerCardContent: ConstraintLayout by lazy { itemView.findViewById(ViewIds.outer_card_content) }

    /**
     * Used only to build the accessibility strings in bind; each part there ends in a space and a
     * comma.
     */
    private val EMPTY = ""
    private val COMMA = ","
    /**
     * Inflates one row per footer into footerContainer. Footers with a null footerDescription get
     * no row at all. Every shown footer with a color that parses sets the whole container's
     * background, so the last such footer decides the color.
     */
    private fun addFooterViews(
        footerItemsList: List<RecommendarCardFooter>
    ) {
        for ((index, footer) in footerItemsList.withIndex()) {
            val footerItemView = LayoutInflater.from(itemView.context)
                .inflate(LayoutIds.template_recommendar_footer, footerContainer, false)

            val sectionIcon = footerItemView.findViewById<TextView>(ViewIds.txt_section_icon)
            val sectionDescription = footerItemView.findViewById<TextView>(ViewIds.txt_section_description)
            val divider = footerItemView.findViewById<View>(ViewIds.divider)
            val footerCta = footerItemView.findViewById<RecommenderActionView>(ViewIds.footer_cta)
            val linFooterCta = footerItemView.findViewById<LinearLayout>(ViewIds.lin_footer_cta)
            val footerSection = footerItemView.findViewById<ConstraintLayout>(ViewIds.footer_section)

            if (footer.footerDescription != null) {
                footer.footerBackgroundColor?.let {
                    parseColor(it)?.let { color -> footerContainer.setBackgroundColor(color) }
                }

                sectionDescription.setTextOrHide(footer.footerDescription)
                sectionIcon.setIconAndColors(
                    footer.footerDescriptionIcon,
                    footer.footerDescriptionIconBackgroundColor,
                    footer.footerDescriptionIconColor
                )
                // The CTA strip is shown when at least one CTA exists. Otherwise its wrapper is
                // GONE and takes no space.
                if (footer.secondaryCta != null || footer.primaryCta != null) {
                    footerCta.visibility = View.VISIBLE
                    linFooterCta.visibility = View.VISIBLE
                    footerCta.setActions(
                        footer.primaryCta,
                        footer.secondaryCta,
                        actionHandler
                    )
                    // When only a secondary CTA exists, the whole footer section is bound to that
                    // CTA. The button's own click is disabled and it is left-aligned, so the
                    // section's binding handles the tap.
                    if (footer.primaryCta == null && footer.secondaryCta != null) {
                        footerCta.removePaddingFromSecondaryAction()
                        footerSection.bindCta(
                            cta = footer.secondaryCta,
                            actionHandler = actionHandler
                        )
                        footerCta.disableSecondaryButtonClick()
                        footerCta.makeSecondaryActionLeftAligned()
                    }
                } else {
                    linFooterCta.visibility = View.GONE
                }
                // index counts every footer, skipped ones too, so a divider is hidden only when
                // the final list entry itself has a description. INVISIBLE keeps the divider's
                // space.
                if (index == footerItemsList.size - 1) {
                    divider.visibility = View.INVISIBLE
                }
                footerContainer.addView(footerItemView)
            }
        }
    }

    /**
     * The accessibility flag for each CTA comes from isSameDeepLink against the card's moduleCTA.
     * With no CTA at all, the actions view is GONE.
     */
    private fun bindCtas(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.primaryCta != null || cardViewItem.secondaryCta != null) {
            ctaActions.visibility = View.VISIBLE
            ctaActions.setActions(
                dataModelPrimary = cardViewItem.primaryCta,
                dataModelSecondary = cardViewItem.secondaryCta,
                actionHandler = actionHandler,
                primaryAccessibility = cardViewItem.primaryCta.isSameDeepLink(
                    cardViewItem.moduleCTA
                ),
                secondaryAccessibility = cardViewItem.secondaryCta.isSameDeepLink(
                    cardViewItem.moduleCTA
                )
            )
        } else {
            ctaActions.visibility = View.GONE
        }
    }

    private fun bindFooterList(cardViewItem: RecommenderCellCardItem) {
        // A null or empty list hides the container; otherwise it is shown.
        footerContainer.removeAllViews()
        // Old rows are removed before this check, so rows from an earlier bind never stay on a
        // recycled holder.
        cardViewItem.footerList?.takeIf { it.isNotEmpty() }?.let {
            footerContainer.visibility = View.VISIBLE
            addFooterViews(it)
        } ?: run {
            footerContainer.visibility = View.GONE
        }
    }

    private fun bindGradientBarSection(
        cardViewItem: RecommenderCellCardItem,
        guideLineStartParams: ConstraintLayout.LayoutParams
    ) {
        // Each color string is parsed, and one that fails leaves 0, which is transparent, in its
        // slot. For example ["#FF0000", "00FF00", "bad"] becomes [red, green, 0].
        cardViewItem.barGradientColors?.takeIf { it.isNotEmpty() }?.let { list ->
            val colorIntList = list.map {
                parseColor(colorString = it)
            }
            val intArrayOfColor = IntArray(colorIntList.size)
            colorIntList.forEachIndexed { index, value ->
                value?.let { intArrayOfColor[index] = value }
            }
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOfColor
            )
            // Square corners; the bar is a plain vertical strip.
            drawable.cornerRadius = 0f
            gradientBarView.background = drawable
            gradientBarView.visibility = View.VISIBLE
            // With the bar shown, the content guideline moves to margin_xlarge so the text clears
            // the bar; without it, the guideline uses margin_normal.
            guideLineStartParams.guideBegin =
                itemView.resources.getDimension(DimenIds.margin_xlarge).roundToInt()
            guideLineStart.layoutParams = guideLineStartParams
        } ?: run {
            gradientBarView.visibility = View.GONE
            guideLineStartParams.guideBegin =
                itemView.resources.getDimension(DimenIds.margin_normal).roundToInt()
            guideLineStart.layoutParams = guideLineStartParams
        }
    }

    /**
     * The animations play once per item. The flag is then cleared on the item itself, so binding
     * the same item again jumps to the last frame instead of replaying.
     */
    private fun bindPlayAnimation(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.playAnimation) {
            thumbnail.playAnimation()
            topMedia.playAnimation()
            bottomMedia.playAnimation()
            cardViewItem.playAnimation = false
        } else {
            // Progress is forced to the end only when the view is not animating, so an animation
            // already running is not cut short.
            if (!thumbnail.isAnimating) {
                thumbnail.progress = 1f
            }
            if (!topMedia.isAnimating) {
                topMedia.progress = 1f
            }
            if (!bottomMedia.isAnimating) {
                bottomMedia.progress = 1f
            }
        }
    }

    open fun bind(cardViewItem: RecommenderCellCardItem) {
        if (cardViewItem.thumbnail != null) {
            // Re-anchor the thumbnail depending on where the big media sits.
            val params = thumbnail.layoutParams as ConstraintLayout.LayoutParams
            // UNSET (-1) clears the other top constraint, so the thumbnail hangs either below the
            // top media (TOP) or from the top of cardContent.
            if (cardViewItem.bigMediaPosition != null && cardViewItem.bigMediaPosition == BigMediaPosition.TOP) {
                params.topToBottom = topMedia.id
                params.topToTop = -1
            } else {
                params.topToBottom = -1
                params.topToTop = cardContent.id
            }
        }

        // Called even when the thumbnail is null; the placeholder drawable is passed alongside it.
        loadImage(
            itemView.context,
            thumbnail,
            cardViewItem.thumbnail,
            DrawableIds.card_placeholder
        )

        // The background image is asked to loop, unlike the other media, which play once through
        // bindPlayAnimation.
        loadImage(
            itemView.context,
            backgroundImage,
            cardViewItem.backgroundImage,
            forceLottieLoop = true
        )

        // Passing null as the solid color means a missing start or end color falls back to white
        // through computeBackground.
        outerCardContent.background = computeBackground(
            cardViewItem.backgroundGradientStart,
            cardViewItem.backgroundGradientEnd,
            null,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )

        // With only a background image, the thumbnail keeps its space but is INVISIBLE, and the
        // header's end is linked to guideline_content_end so the header can run to that guideline.
        if (cardViewItem.backgroundImage != null && cardViewItem.thumbnail == null) {
            thumbnail.visibility = View.INVISIBLE
            val constraintSet = ConstraintSet()
            constraintSet.clone(cardContent)
            constraintSet.connect(header.id, ConstraintSet.END, ViewIds.guideline_content_end, ConstraintSet.END, 0)
            constraintSet.applyTo(cardContent)
        }

        headerIcon.setTextOrHide(
            cardViewItem.headerIcon?.let {
                // A hex icon is turned into the single character with that code. For example
                // "e900" gives 0xE900. If parsing fails, null is passed on to setTextOrHide.
                if (ImageLoader.isHexString(it)) {
                    it.toIntOrNull(16)?.toChar()?.toString()
                } else {
                    it
                }
            }
        )
        header.setTextOrHide(cardViewItem.header)
        title.setTextOrHide(cardViewItem.title)
        subtitle.setTextOrHide(cardViewItem.subtitle)

        // These two strings collect the description text for the screen-reader label. For example,
        // titles "A" and "B" give "A ,B ,".
        var descriptionContent = EMPTY
        var recommenderDescSubtitle = EMPTY

        // The description and bullet rows share this container, and it is emptied on every bind.
        // Description rows come first, then bullets.
        description.removeAllViews()
        cardViewItem.description?.let { descriptionDefList ->
            for (descriptionDef in descriptionDefList) {
                val descriptionItemView = LayoutInflater.from(itemView.context)
                    .inflate(
                        LayoutIds.template_recommender_description_part,
                        description,
                        false
                    )
                val sectionTitle = descriptionItemView.findViewById<TextView>(
                    ViewIds.recommender_description_title
                )
                sectionTitle?.setTextOrHide(descriptionDef.title)
                val sectionSubtitle = descriptionItemView.findViewById<TextView>(
                    ViewIds.recommender_description_subtitle
                )
                sectionSubtitle?.setTextOrHide(descriptionDef.subtitle)
                // A null title or subtitle still adds " ,", so each definition adds one part.
                descriptionContent += (descriptionDef.title ?: EMPTY) + " " + COMMA
                recommenderDescSubtitle += (descriptionDef.subtitle ?: EMPTY) + " " + COMMA
                description.addView(descriptionItemView)
            }
            description.visibility = View.VISIBLE
        }

        // Empty bullet strings are skipped. Bullet text is added only to the subtitle part of the
        // accessibility label.
        cardViewItem.bullets?.let {
            for (bullet in it) {
                if (bullet.isNotEmpty()) {
                    val bulletItemView = LayoutInflater.from(itemView.context)
                        .inflate(
                            LayoutIds.template_recommender_ra_bullets_description_part,
                            description,
                            false
                        )
                    val bulletValue = bulletItemView.findViewById<TextView>(
                        ViewIds.recommender_ra_bullet
                    )
                    bulletValue?.text = bullet
                    recommenderDescSubtitle += bullet + " " + COMMA
                    description.addView(bulletItemView)
                }
            }
        }

        // This local hides the description container field for the rest of bind. It holds the full
        // label built from the header, title, subtitle and the two collected strings.
        val description =
            itemView.context.getString(
                StringIds.accessibility_dashboard_card,
                cardViewItem.header?:EMPTY,
                cardViewItem.title,
                cardViewItem.subtitle?:EMPTY,
                descriptionContent,
                recommenderDescSubtitle
            )
        AccessibilityHelper.setDescription(
            cardContent,
            description
        )

        // Only one of the two media views is used. Its aspect ratio is set before the image loads,
        // and with no big media both views are GONE.
        if (cardViewItem.bigMedia != null) {
            // Only the chosen media view is made visible and loaded; the other is hidden.
            val bigMediaImage = if (cardViewItem.bigMediaPosition != null && cardViewItem.bigMediaPosition == BigMediaPosition.TOP) {
                bottomMedia.visibility = View.GONE
                topMedia
            } else {
                topMedia.visibility = View.GONE
                bottomMedia
            }
            bigMediaImage.visibility = View.VISIBLE

            val imageParams = bigMediaImage.layoutParams as ConstraintLayout.LayoutParams
            // The ratio is passed to ConstraintLayout as text; for example 1.5 becomes "1.5",
            // which is read as width over height.
            imageParams.dimensionRatio = cardViewItem.bigMediaRatio.toString()
            // Assigning the params back requests a new layout, so the new ratio takes effect.
            bigMediaImage.layoutParams = imageParams

            loadImage(
                itemView.context,
                bigMediaImage,
                cardViewItem.bigMedia
            )
        } else {
            topMedia.visibility = View.GONE
            bottomMedia.visibility = View.GONE
        }

        // CTAs, footers and the module click are bound after the texts and media.
        bindCtas(cardViewItem)
        bindFooterList(cardViewItem)
        cardViewItem.moduleCTA?.let {
            cardContent.bindCta(cta = it, actionHandler = actionHandler)
        }
        // Without a moduleCTA, any click listener left on cardContent from an earlier bind is
        // removed.
        if (cardViewItem.moduleCTA == null) {
            cardContent.setOnClickListener(null)
        }

        bindPlayAnimation(cardViewItem)
        // The gradient bar goes last, and it needs the guideline's current params to change
        // guideBegin.
        val guideLineStartParams =
            guideLineStart.layoutParams as ConstraintLayout.LayoutParams
        bindGradientBarSection(cardViewItem, guideLineStartParams)
    }

    /**
     * The animation is cancelled first, and the composition is dropped only when the view's
     * drawable is a LottieDrawable.
     */
    private fun clearAnimationFor(view: LottieAnimationView) {
        view.cancelAnimation()
        val drawable = view.drawable
        if (drawable is LottieDrawable) {
            drawable.clearComposition()
        }
    }

    /**
     * Covers the thumbnail and both media views; backgroundImage is not cleared here.
     */
    fun clearLottieAnimationOnViewRecycled() {
        clearAnimationFor(thumbnail)
        clearAnimationFor(bottomMedia)
        clearAnimationFor(topMedia)
    }

    /**
     * Both gradient ends must be present, or the solid color, and failing that the default, is
     * used. Example: start "FFFFFF" with end "zz" makes the end fall back to white, the two match,
     * and a plain white ColorDrawable is returned.
     */
    private fun computeBackground(
        gradientStartColor: String?,
        gradientEndColor: String?,
        backgroundColor: String?,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR,
        @ColorRes defaultBackground: Int = ColorIds.white
    ): Drawable {
        return if (gradientStartColor != null && gradientEndColor != null) {
            val startColor = computeEffectiveColor(inlineColor = gradientStartColor, defaultBackground = defaultBackground)
            val endColor = computeEffectiveColor(
                inlineColor = gradientEndColor,
                defaultBackground = defaultBackground
            )
            if (startColor != endColor) {
                GradientDrawable(orientation, intArrayOf(startColor, endColor))
            } else {
                //return solid background for single gradient color
                ColorDrawable(startColor)
            }
        } else {
            ColorDrawable(
                computeEffectiveColor(
                    inlineColor = backgroundColor,
                    defaultBackground = defaultBackground
                )
            )
        }
    }

    /**
     * A color resource wins when given. Neither shown caller passes one, so the inline string
     * decides.
     */
    private fun computeEffectiveColor(
        @ColorRes defaultColorRes: Int? = null,
        inlineColor: String? = null,
        @ColorRes defaultBackground: Int
    ): Int {
        if (defaultColorRes != null) {
            return ContextCompat.getColor(itemView.context, defaultColorRes)
        }
        // A color resource wins; otherwise a hex string without '#' is tried before the default color.
        val parsedFromInline = inlineColor?.let {
            try {
                // "#" is always prepended, so an input that already starts with '#' becomes "##…",
                // fails to parse and falls back to defaultBackground.
                Color.parseColor("#$it")
            } catch (exception: Exception) {
                null
            }
        }
        return parsedFromInline
            ?: ContextCompat.getColor(itemView.context, defaultBackground)
    }


    // Accepts hex strings with or without a leading '#'.
    private fun parseColor(colorString: String?): Int? {
        return try {
            // A null input becomes "#null" and an empty one becomes "#"; both fail to parse and
            // return null. Only IllegalArgumentException is caught.
            if (colorString != null && colorString.isNotEmpty() && colorString[0] == '#') {
                Color.parseColor(colorString)
            } else {
                Color.parseColor("#$colorString")
            }
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
