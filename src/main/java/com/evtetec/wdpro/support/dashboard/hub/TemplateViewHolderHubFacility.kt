/*
 * Binds a hub facility card item onto a card view. init looks up the child views through
 * initViews, and each bind call then fills colors, texts, actions, images, wait time and status
 * from the item. The image step decides which of the full, top and bottom images and the wait time
 * panel are visible. Several steps point the primary button's accessibility traversal at another
 * view. Each call replaces the button's delegate, so the last one run during bind decides where
 * screen readers visit the button.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.HyperionButton
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ImageLoader
import app.media.ViewUtils

/**
 * actionHandler is handed to both the module CTA setup and the primary button setup on every bind.
 */
open class TemplateViewHolderHubFacility(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<HubFacilityCardItem>>(itemView) {

    /**
     * Used as the context for every color lookup through ViewUtils.resolveColorString.
     */
    protected val ctx: Context = itemView.context

    protected lateinit var contentWrapper: View
    /**
     * Nullable views are only touched through ?., so any of these that are absent from a layout
     * are skipped without error.
     */
    private var topRightContainer: View? = null
    protected lateinit var imageWrapperVw: ConstraintLayout
    protected lateinit var imageVw: LottieAnimationView
    protected lateinit var imagePlaceHolderVw: TextView
    private var topImageWrapperVw: ConstraintLayout? = null
    private var topImageVw: LottieAnimationView? = null
    private var topImagePlaceHolderVw: TextView? = null
    private var bottomImageWrapperVw: ConstraintLayout? = null
    private var bottomImageVw: LottieAnimationView? = null
    private var bottomImagePlaceHolderVw: TextView? = null
    protected lateinit var entityWrapper: ConstraintLayout
    protected lateinit var entityTypeIconVw: TextView
    protected lateinit var entityTypeVw: TextView
    protected lateinit var titleVw: TextView
    protected lateinit var subtitleVw: TextView
    protected lateinit var primaryCtaVw: HyperionButton
    protected lateinit var waitTimeContainerVw: ConstraintLayout
    protected lateinit var waitTimeVw: TextView
    protected lateinit var waitTimeDescriptionVw: TextView
    protected lateinit var waitTimeValueWrapper: ConstraintLayout
    /**
     * The base initViews does not assign this, so it stays null unless an override of initViews
     * sets it, and the line design element then does nothing.
     */
    protected var lineDesignElementVw: View? = null
    protected lateinit var attractionStatusVw: TextView

    protected lateinit var secondaryCtaVw: ConstraintLayout
    protected lateinit var secondaryCtaIconVw: TextView
    protected lateinit var secondaryCtaTextVw: TextView

    /**
     * initViews must run before anything else because titleVw is lateinit and is read right below;
     * an override that skips it would throw here.
     */
    init {
        initViews()

        // Configure title with proper line height
        TextViewCompat.setLineHeight(
            titleVw,
            itemView.resources.getDimensionPixelSize(DimenIds.hub_facility_title_line_height)
        )

        // Set clip to outline for top right container
        topRightContainer?.clipToOutline = true
    }

    /**
     * The color is applied only when the background is a GradientDrawable; any other background
     * keeps its color, but the view is still made visible.
     */
    private fun configureLineDesignElement(color: Int) {
        lineDesignElementVw?.let {
            val drawable = it.background as? GradientDrawable
            drawable?.setColor(color)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Precedence is full image first, then wait time over bottom image. For example, with no full
     * image, a waitTime text of "10 min" and a bottom image present, the wait panel shows, the
     * bottom image is hidden and the button follows the wait panel. With no wait text at all, the
     * bottom image shows instead.
     */
    private fun determineVisualImageConfiguration(cardItem: HubFacilityCardItem) {

        // Case 1: Full image takes precedence if present
        if (cardItem.fullImage != null) {
            // Hide top and bottom images
            topImageWrapperVw?.visibility = View.GONE
            bottomImageWrapperVw?.visibility = View.GONE
            // Hide wait time container with full image
            waitTimeContainerVw.visibility = View.GONE

            imageWrapperVw.visibility = View.VISIBLE
            primaryCtaVw.traversalAfter(imageWrapperVw)
            imageWrapperVw.contentDescription =
                imageWrapperVw.context.resources.getString(
                    StringIds.accessibility_hub_image,
                    cardItem.fullImage?.accessibilityText
                )
            // Returning here leaves the top and bottom wrappers hidden and skips all wait time
            // handling below.
            return
        }

        // Case 2: No full image - handle top images
        topImageWrapperVw?.let {
            it.visibility = View.VISIBLE
            val topImageText = cardItem.topImage?.accessibilityText?.let { text ->
                it.context.resources.getString(StringIds.accessibility_hub_image, text)
            }
            // When the image has no accessibility text this sets null, which clears a description
            // left from an earlier bind of a recycled view.
            it.contentDescription = topImageText
        }

        // Always hide main image wrapper when not using full image
        imageWrapperVw.visibility = View.GONE

        // Handle wait time visibility
        val hasWaitTime = !(cardItem.defaultMinWait?.text.isNullOrBlank() &&
                cardItem.waitTime?.text.isNullOrBlank())

        // For wait time
        if (!hasWaitTime) {
            waitTimeContainerVw.visibility = View.GONE
        } else {
            waitTimeContainerVw.visibility = View.VISIBLE
            primaryCtaVw.traversalAfter(waitTimeContainerVw)

            // Hide the bottom image while the wait time is shown
            bottomImageWrapperVw?.visibility = View.GONE
        }

        // For bottom image
        if ((cardItem.bottomImage != null) && !hasWaitTime) {
            bottomImageWrapperVw?.let {
                it.visibility = View.VISIBLE
                primaryCtaVw.traversalAfter(it)
                val bottomImageText = cardItem.bottomImage?.accessibilityText?.let { text ->
                    it.context.resources.getString(StringIds.accessibility_hub_image, text)
                }
                it.contentDescription = bottomImageText
            }
        } else if (!hasWaitTime) {
            bottomImageWrapperVw?.visibility = View.GONE
        }
    }

    private fun hideDesignElements() {
        // Hide all elements by default
        lineDesignElementVw?.visibility = View.GONE
    }

    /**
     * The name is matched case-insensitively against the enum names, so "line" or "Line" selects
     * LINE. A null or unknown name leaves every element hidden, and a missing or unresolvable
     * color falls back to black.
     */
    private fun setDesignElement(designElement: String?, designElementColorHex: String?) {
        // Hide all elements first
        hideDesignElements()

        // Show only the requested element
        designElement?.let { element ->
            val designElementEnum = HubDesignElement.values().find {
                it.name.equals(element, ignoreCase = true)
            }

            designElementEnum?.let { enum ->
                val color = ViewUtils.resolveColorString(ctx, designElementColorHex, ColorIds.black)

                // Only LINE draws anything; every other enum value is accepted but shows nothing.
                when (enum) {
                    HubDesignElement.LINE -> configureLineDesignElement(color)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Null or blank text hides the status bar. Otherwise the text color falls back to white and
     * the bar color to black.
     */
    private fun setupAttractionStatus(
        attractionStatusVw: TextView,
        statusBarText: Text?,
        statusBarColorHex: String?
    ) {
        if (statusBarText?.text.isNullOrBlank()) {
            attractionStatusVw.visibility = View.GONE
        } else {
            attractionStatusVw.apply {
                text = statusBarText?.text
                AccessibilityHelper.setHeading(this, statusBarText?.accessibilityText)
                setTextColor(ViewUtils.resolveColorString(ctx, statusBarText?.textColorHex, ColorIds.white))
                setBackgroundColor(ViewUtils.resolveColorString(ctx, statusBarColorHex, ColorIds.black))
                visibility = View.VISIBLE
            }
            // bind runs this last, so whenever the status bar is visible its traversal target
            // replaces the one chosen during image setup.
            primaryCtaVw.traversalAfter(attractionStatusVw)
        }
    }

    private fun setupBasicInfo(item: HubFacilityCardItem) {
        // A null or unresolvable background color gives white.
        contentWrapper.setBackgroundColor(
            ViewUtils.resolveColorString(
                ctx,
                item.backgroundColorHex,
                ColorIds.white
            )
        )

        // Entity type setup
        val isEntityEmpty = item.entityType?.text.isNullOrEmpty()
        // The description is applied before the visibility check, so it is set even when the
        // wrapper ends up hidden.
        AccessibilityHelper.setCombinedDescription(entityWrapper, item.entityType?.accessibilityText)

        if (isEntityEmpty) {
            entityWrapper.visibility = View.GONE
        } else {
            entityWrapper.apply {
                visibility = View.VISIBLE
                entityTypeIconVw.apply {
                    text = item.entityTypeIcon
                    setTextColor(
                        ViewUtils.resolveColorString(
                            ctx,
                            item.entityTypeIconColorHex,
                            ColorIds.black
                        )
                    )
                }
                entityTypeVw.apply {
                    text = item.entityType?.text
                    setTextColor(
                        ViewUtils.resolveColorString(
                            ctx,
                            item.entityType?.textColorHex,
                            ColorIds.black
                        )
                    )
                }
            }
        }

        // Title and subtitle setup
        titleVw.apply {
            text = item.title?.text
            setTextColor(
                ViewUtils.resolveColorString(
                    ctx,
                    item.title?.textColorHex,
                    ColorIds.black
                )
            )
            AccessibilityHelper.setHeadingText(this, item.title?.accessibilityText, true)
        }

        subtitleVw.apply {
            text = item.subtitle?.text
            setTextColor(
                ViewUtils.resolveColorString(
                    ctx,
                    item.subtitle?.textColorHex,
                    ColorIds.black
                )
            )
            AccessibilityHelper.setHeading(this, item.subtitle?.accessibilityText)
        }

        // Setup module CTA if present
        item.moduleCta?.let { cta ->
            setupAction(itemView, cta, actionHandler)
        }

        // Setup primary CTA
        primaryCtaVw.visibility = if (item.primaryCta != null) {
            setHyperionButtonProperties(primaryCtaVw, item.primaryCta, actionHandler)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupWaitTimes(item: HubFacilityCardItem) {

        // Set container background color if provided
        if (item.waitTimeBackgroundColorHex != null) {
            waitTimeContainerVw.setBackgroundColor(
                ViewUtils.resolveColorString(
                    ctx,
                    item.waitTimeBackgroundColorHex,
                    ColorIds.white
                )
            )
        }

        val waitTimeAccessibilityText = item?.waitTime?.accessibilityText + " " + item?.waitTimeDescription?.accessibilityText

        AccessibilityHelper.setCombinedDescription(
            waitTimeValueWrapper,
            waitTimeAccessibilityText
        )

        // Texts are filled even when the image step has hidden the wait panel, so they are ready
        // if a later bind shows it.
        waitTimeVw.apply {
            text = item?.waitTime?.text
            setTextColor(ViewUtils.resolveColorString(ctx, item?.waitTime?.textColorHex, ColorIds.white))
        }
        waitTimeDescriptionVw.apply {
            text = item?.waitTimeDescription?.text
            setTextColor(ViewUtils.resolveColorString(ctx, item?.waitTimeDescription?.textColorHex, ColorIds.white))
        }
    }

    // Makes accessibility services visit this view after the given one
    private fun View.traversalAfter(view: View) {
        // setAccessibilityDelegate replaces any delegate set earlier, so only the most recent
        // traversalAfter call on a view takes effect. The target is applied each time the node
        // info is built.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setTraversalAfter(view)
            }
        })
    }

    /**
     * Order matters: setupImages must run before setupAttractionStatus so that the status bar's
     * traversal target wins when it is shown, and setupBasicInfo first sets the primary button's
     * visibility.
     */
    override fun bind(cardViewItem: CardViewItem<HubFacilityCardItem>) {
        val cardItem = cardViewItem.cardItem
        setupBasicInfo(cardItem)
        setDesignElement(
            designElement = cardItem.designElement,
            designElementColorHex = cardItem.designElementColorHex
        )
        setupImages(cardItem)
        setupWaitTimes(cardItem)
        setupAttractionStatus(
            attractionStatusVw = attractionStatusVw,
            statusBarText = cardItem.statusBarText,
            statusBarColorHex = cardItem.statusBarColorHex
        )
    }

    /**
     * Open so that subclass layouts can look up their own views. An override must still assign
     * every lateinit view used by init and bind.
     */
    open fun initViews() {
        contentWrapper = itemView.findViewById(ViewIds.content_wrapper)
        topRightContainer = itemView.findViewById(ViewIds.top_right_container)
        imageWrapperVw = itemView.findViewById(ViewIds.image_wrapper)
        imageVw = itemView.findViewById(ViewIds.image)
        imagePlaceHolderVw = itemView.findViewById(ViewIds.image_placeholder)
        topImageWrapperVw = itemView.findViewById(ViewIds.top_image_wrapper)
        topImageVw = itemView.findViewById(ViewIds.top_image)
        topImagePlaceHolderVw = itemView.findViewById(ViewIds.top_image_placeholder)
        bottomImageWrapperVw = itemView.findViewById(ViewIds.bottom_image_wrapper)
        bottomImageVw = itemView.findViewById(ViewIds.bottom_image)
        bottomImagePlaceHolderVw = itemView.findViewById(ViewIds.bottom_image_placeholder)
        entityWrapper = itemView.findViewById(ViewIds.entity_wrapper)
        entityTypeIconVw = itemView.findViewById(ViewIds.entity_type_icon)
        entityTypeVw = itemView.findViewById(ViewIds.entity_type)
        titleVw = itemView.findViewById(ViewIds.title)
        subtitleVw = itemView.findViewById(ViewIds.subtitle)
        primaryCtaVw = itemView.findViewById(ViewIds.primary_cta)
        waitTimeContainerVw = itemView.findViewById(ViewIds.wait_time_container)
        waitTimeVw = itemView.findViewById(ViewIds.wait_time)
        waitTimeDescriptionVw = itemView.findViewById(ViewIds.wait_time_description)
        waitTimeValueWrapper = itemView.findViewById(ViewIds.wait_time_value_wrapper)
        attractionStatusVw = itemView.findViewById(ViewIds.attraction_status)
    }

    /**
     * Placeholder text defaults to an empty string and its colors fall back to the placeholder
     * color resources. The image loads only when imageRef is non-blank; otherwise the animation
     * view is left as it was.
     */
    protected fun setImageProperties(
        placeHolderVw: TextView?,
        imageVw: LottieAnimationView?,
        image: ImageDefinition?
    ) {
        placeHolderVw?.text = image?.placeHolderPeptasia.orEmpty()
        placeHolderVw?.setTextColor(
            ViewUtils.resolveColorString(
                ctx,
                image?.placeHolderPeptasiaColorHex,
                ColorIds.default_img_placeholder_text_color
            )
        )
        placeHolderVw?.setBackgroundColor(
            ViewUtils.resolveColorString(
                ctx,
                image?.placeHolderPeptasiaBackgroundColorHex,
                ColorIds.default_img_placeholder_bg_color
            )
        )

        image?.imageRef?.takeIf { it.isNotBlank() }?.let { ref ->
            imageVw?.let {
                ImageLoader.loadImage(it.context, it, image)
            }
        }
    }

    /**
     * All three image slots are filled before visibility is decided, so hidden slots are prepared
     * too. Overrides that skip determineVisualImageConfiguration must handle visibility
     * themselves.
     */
    protected open fun setupImages(cardItem: HubFacilityCardItem) {
        setImageProperties(imagePlaceHolderVw, imageVw, cardItem.fullImage)
        setImageProperties(topImagePlaceHolderVw, topImageVw, cardItem.topImage)
        setImageProperties(bottomImagePlaceHolderVw, bottomImageVw, cardItem.bottomImage)
        determineVisualImageConfiguration(cardItem)
    }
}
