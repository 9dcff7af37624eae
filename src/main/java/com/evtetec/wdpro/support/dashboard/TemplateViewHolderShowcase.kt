/*
 * Binds showcase dashboard cards: every view is looked up once in init, and bind then fills the
 * title, subtitle, mini text, image, call-to-action buttons and the card's accessibility label, in
 * that order. Each setter shows or hides its own view. The image slot is picked on each bind from
 * the card's orientation and kept in imgvw, which the Lottie attach and recycle hooks then read.
 * bind never touches the badge; setBadgeText is called from outside, for example by the PhotoPass
 * subclass. The setters and loadImage are open, so subclasses can replace one piece and keep the
 * rest.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.views.DebouncedClickListener
import app.di2.AnimationIds
import app.di2.ColorIds
import app.di2.DrawableIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.ColorHelper
import app.media.ImageLoader
import app.ui.cta.isSameDeepLink
import ui.icon.IconDrawable

/**
 * Handles binding of showcase cards: title, subtitle, mini text, image,
 * badge and call-to-action buttons.
 */

open class TemplateViewHolderShowcase<T : ShowcaseCardItem>(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<T>>(itemView) {

    /**
     * Set by setImage to the left, right or top image view, depending on orientation. It is null
     * until the first bind, and also null if the layout lacks the chosen view.
     */
    var imgvw: ImageView? = null
    var txvwTitle: TextView? = null
    var txvwSubtitle: TextView? = null
    var txvwMiniText: TextView? = null
    var imgvwTopWrapper: ConstraintLayout? = null
    /**
     * Assigned only in init, so it is a val; setImage only ever hides it.
     */
    val imgvwTopPlaceholder: TextView?
    var imgvwTop: ImageView? = null
    var imgvwRight: ImageView? = null
    var imgvwLeft: ImageView? = null
    var actionsView: ActionsView? = null
    var badgeView: LinearLayout? = null
    var badgeCountVw: TextView? = null
    var badgeTitleVw: TextView? = null
    var playButtonVw: ImageView? = null

    init {
        txvwTitle = itemView.findViewById(ViewIds.tmp_txvw_title)
        txvwSubtitle = itemView.findViewById(ViewIds.tmp_txvw_subtitle)
        txvwMiniText = itemView.findViewById(ViewIds.tmp_txvw_minitext)
        imgvwTopWrapper = itemView.findViewById(ViewIds.tmpshowcase_imgvw_top_wrapper)
        imgvwTopPlaceholder = itemView.findViewById(ViewIds.tmpshowcase_imgvw_top_placeholder)
        imgvwTop = itemView.findViewById(ViewIds.tmpshowcase_imgvw_top)
        imgvwRight = itemView.findViewById(ViewIds.tmpshowcase_imgvw_right)
        imgvwLeft = itemView.findViewById(ViewIds.tmpshowcase_imgvw_left)
        actionsView = itemView.findViewById(ViewIds.tmpshowcase_vw_actions)

        badgeView = itemView.findViewById(ViewIds.tmp_txvw_badge_view)
        badgeCountVw = itemView.findViewById(ViewIds.tmp_txvw_badge_number)
        badgeTitleVw = itemView.findViewById(ViewIds.tmp_txvw_badge_text)
        playButtonVw = itemView.findViewById(ViewIds.tmpshowcase_imgvw_play_button)
    }

    /**
     * Card fields go through unchanged, and each setter handles its own null case, so a card
     * missing any part still binds.
     */
    override fun bind(cardViewItem: CardViewItem<T>) {
        val ctx = itemView.context
        val cardItem = cardViewItem.cardItem
        setTitle(cardItem.title)
        setSubtitle(cardItem.subtitle)
        setMiniText(cardItem.minitext)
        setImage(cardItem.imageDefinition, ctx, cardItem.imageOrientation)
        setCTAs(cardItem.primaryCta, cardItem.secondaryCta, cardItem.moduleCta, itemView)
        setAccessibleModuleButton(cardItem.moduleName, cardItem.title, cardItem.subtitle)
    }

    /**
     * Besides the base cleanup, the currently chosen image slot is also cleared when it is a
     * Lottie view.
     */
    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()

        (imgvw as? LottieAnimationView)?.let {
            clearLottieAnimationOnViewRecycled(it)
        }
    }

    /**
     * Animation plays only when the chosen slot is a Lottie view; for any other view null is
     * passed on.
     */
    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        playAnimation(cardViewItem, imgvw as? LottieAnimationView)
    }

    open fun setAccessibleModuleButton(moduleName: Text?, title: Text?, subtitle: Text?) {
        val strModuleName = moduleName?.accessibilityText ?: moduleName?.text
        val strTitle = title?.accessibilityText ?: title?.text
        val strSubtitle = subtitle?.accessibilityText ?: subtitle?.text

        // Parts are joined with ", " in module, title, subtitle order. Each part prefers its
        // accessibility text over its display text.
        val content = listOf(strModuleName, strTitle, strSubtitle).joinToString()
        // The whole card becomes one focusable accessibility element, announced with this combined
        // label.
        itemView.isFocusable = true
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        itemView.contentDescription = itemView.resources.getString(StringIds.accessibility_dashboard_button, content)
    }

    open fun setBadgeText(count: String?, badgeTitle: String?, shouldAnimateBadge: Boolean) {
        // A missing or empty count or title hides the badge and may play the one-time slide-up
        // first.
        if (count.isNullOrEmpty() || badgeTitle.isNullOrEmpty()) {
            badgeView?.apply {
                if (shouldAnimateVPWBadgeOut) {
                    val slideUpAnimation = AnimationUtils.loadAnimation(context, AnimationIds.slide_up)
                    startAnimation(slideUpAnimation)
                    shouldAnimateVPWBadgeOut = false
                }

                visibility = View.GONE
            }
        } else {
            // Populate VPW Badge component
            badgeView?.apply {
                visibility = View.VISIBLE

                // The caller decides whether the slide-down plays, so rebinding the same badge
                // need not replay it.
                if (shouldAnimateBadge) {
                    val slideDownAnimation = AnimationUtils.loadAnimation(context, AnimationIds.slide_down)
                    startAnimation(slideDownAnimation)
                }
            }

            badgeView?.visibility = View.VISIBLE
            badgeCountVw?.text = count
            badgeTitleVw?.text = badgeTitle
            // Read out as count then title, for example "3 New".
            badgeView?.contentDescription = "$count $badgeTitle"
        }
    }

    /**
     * The two flags tell ActionsView whether the primary or secondary action opens the same deep
     * link as tapping the card itself.
     */
    open fun setCTAs(actionPrimary: CTA?, actionSecondary: CTA?, actionModule: CTA?, view: View) {
        actionsView?.apply {
            checkSetCtaColors(actionPrimary, actionSecondary)
            setActions(
                actionPrimary,
                actionSecondary,
                actionHandler,
                actionPrimary.isSameDeepLink(actionModule),
                actionSecondary.isSameDeepLink(actionModule)
            )
        }

        // The whole card is the tap target for the module action. The listener is set even without
        // a module action, and taps then do nothing.
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                actionModule?.let {
                    actionHandler.handleAction(it.action, it.analytics)
                }
            }
        })
    }

    /**
     * Every slot is hidden first, so a recycled view never keeps an earlier card's image slot
     * visible.
     */
    open fun setImage(imageDefinition: ImageDefinition?, context: Context, imageOrientation: ImageOrientation) {
        imgvwTopWrapper?.visibility = View.GONE
        imgvwTopPlaceholder?.visibility = View.GONE
        imgvwTop?.visibility = View.GONE
        imgvwRight?.visibility = View.GONE
        imgvwLeft?.visibility = View.GONE

        // LEFT and RIGHT pick the side views. Any other orientation uses the top view and shows
        // its wrapper, clipped to its outline, even when there is no image.
        imgvw = when (imageOrientation) {
            ImageOrientation.LEFT -> imgvwLeft
            ImageOrientation.RIGHT -> imgvwRight
            else -> {
                imgvwTopWrapper?.apply {
                    visibility = View.VISIBLE
                    clipToOutline = true
                }
                imgvwTop
            }
        }

        // Without an image definition, or when the layout has no view for the slot, the chosen
        // image view stays hidden.
        if (null != imageDefinition && null != imgvw) {
            imgvw?.apply {
                clipToOutline = true
                visibility = View.VISIBLE
                contentDescription = imageDefinition.accessibilityText

                // An icon placeholder is built only when the definition names one. It is 30 dp,
                // tinted with the definition's color or disney_blue by default.
                val placeholderDrawable = imageDefinition.placeHolderPeptasia?.let { icon ->
                    val placeholderColor = imageDefinition.placeHolderPeptasiaColor ?: ColorIds.disney_blue
                    IconDrawable(context, str = icon, sizeInDp = 30f, color = placeholderColor)
                }

                // A plain image view gets the picture at imageRef through the holder's loadImage.
                if (this is LottieAnimationView) ImageLoader.loadImage(
                    context,
                    this,
                    imageDefinition,
                    DrawableIds.card_placeholder,
                    placeholderDrawable
                ) else loadImage(context, imageDefinition.imageRef ?: "", this, DrawableIds.card_placeholder, placeholderDrawable)
            }
        }
    }

    /**
     * Hidden when null; otherwise both the text and the spoken label are replaced, and the text
     * color is left as it is.
     */
    open fun setMiniText(miniText: Text?) {
        txvwMiniText?.apply {
            visibility = if (miniText == null) View.GONE else View.VISIBLE

            miniText?.let {
                text = it.text
                contentDescription = it.accessibilityText
            }
        }
    }

    /**
     * Text color changes only when the subtitle carries a hex value; otherwise the view keeps its
     * current color.
     */
    open fun setSubtitle(subtitle: Text?) {
        subtitle?.apply {
            txvwSubtitle?.text = text
            txvwSubtitle?.contentDescription = accessibilityText
            textColorHex?.let {
                txvwSubtitle?.setTextColor(ColorHelper.parseColor(it))
            }
        }

        txvwSubtitle?.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    /**
     * Same steps as setSubtitle, except that visibility is set before the text.
     */
    open fun setTitle(title: Text?) {
        txvwTitle?.visibility = if (title == null) View.GONE else View.VISIBLE

        title?.apply {
            txvwTitle?.text = text
            txvwTitle?.contentDescription = accessibilityText
            textColorHex?.let {
                txvwTitle?.setTextColor(ColorHelper.parseColor(it))
            }
        }
    }

    companion object {
        /**
         * Shared by every showcase holder and subclass, and never reset here, so the slide-up
         * plays only on the first hide in the process.
         */
        private var shouldAnimateVPWBadgeOut = true
    }
}
