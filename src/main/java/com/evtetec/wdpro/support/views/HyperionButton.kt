/*
 * A button widget that styles itself from XML attributes. Its type picks the text color and
 * background selector, and its size picks the horizontal padding. Large primary or secondary
 * buttons can also paint a glyph from a dedicated icon font to the left of the text. Setup runs in
 * a fixed order: default text style, then type, size and icon from attributes, then type style and
 * padding again, because both depend on values read after the type. A CTA can later replace the
 * background with a state list of gradient drawables, whose corner radius is recalculated from the
 * view height.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import app.media.ViewUtils
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.dashboard.CTA
import java.util.regex.Matcher
import java.util.regex.Pattern
import res.R

/**
 * The base context is passed through wrapContext before the superclass sees it, so a default theme
 * style can apply during inflation.
 */
open class HyperionButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatButton(wrapContext(context, attrs), attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Assigned in init through setButtonType; applyTypeStyle, the icon check and the icon color
     * all read it.
     */
    protected lateinit var type: ButtonType
    /**
     * Assigned once in init from the button_size attribute, defaulting to MEDIUM. The first
     * setButtonType call runs before this is assigned, so the LARGE checks fail during that call.
     */
    private val size: ButtonSize
    /**
     * Used both to measure the icon width in setPeptasiaIconInternal and to draw it in onDraw, so
     * the measured width matches the drawn glyph.
     */
    private val peptasiaPaint: Paint by lazy {
        Paint().apply {
            typeface = ResourcesCompat.getFont(context, R.font.peptasia)
            textSize = peptasiaIconSize
        }
    }
    /**
     * Icon colors per enabled and pressed state for PRIMARY buttons; picked when the icon is set.
     */
    private val primaryIconColors: ColorStateList by lazy {
        context.resources.getColorStateList(
            R.color.hyperion_button_primary_icon_color,
            context.theme
        )
    }
    /**
     * Icon color list for SECONDARY buttons.
     */
    private val secondaryIconColors: ColorStateList by lazy {
        context.resources.getColorStateList(
            R.color.white,
            context.theme
        )
    }
    private val largeButtonHorizontalPadding: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_large_horizontal_padding)
    }
    private val largeButtonWithIconHorizontalPadding: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_large_with_icon_horizontal_padding)
    }
    private val peptasiaIconSize: Float by lazy {
        context.resources.getDimension(R.dimen.hyperion_button_peptasia_icon_size)
    }
    private val peptasiaIconRightPadding: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.hyperion_button_peptasia_icon_right_padding)
    }
    /**
     * The default instance has no icon, no color and zero width, which makes
     * shouldShowPeptasiaIcon false and leaves padding at the plain large values.
     */
    private var peptasiaIconContext: PeptasiaIconContext = PeptasiaIconContext()

    init {

        applyDefaultStyle()

        // No default style attribute or resource is given, so only values in the layout or the
        // applied theme are read.
        val styledAttributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HyperionButton, 0, 0
        )

        styledAttributes.run {
            setButtonType(
                ButtonType.fromId(
                    getInt(
                        R.styleable.HyperionButton_button_type,
                        ButtonType.CUSTOM.id
                    )
                )
            )
            size = ButtonSize.fromId(getInt(R.styleable.HyperionButton_button_size, ButtonSize.MEDIUM.id))
            // Must follow setButtonType, because the icon color is chosen from the type already
            // stored.
            setPeptasiaIconInternal(getString(R.styleable.HyperionButton_peptasia_icon))
        }
        // The TypedArray is recycled only after every value it holds has been read.
        styledAttributes.recycle()
        // Reads the raw android:clickable value. When attrs is null or the attribute is absent,
        // the button stays clickable.
        isClickable = attrs?.getAttributeBooleanValue(
            "http://schemas.android.com/apk/res/android",
            "clickable",
            true
        )
            ?: true
        // Removes the default press animator, so pressing changes only the drawable and text
        // colors.
        stateListAnimator = null
        // Repeated here because size and the icon are now known. A PRIMARY or SECONDARY large
        // button with an icon only gets its swapped style at this point.
        applyTypeStyle()
        updatePadding()
    }

    enum class ButtonType(val id: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2),
        TRANSACTIONAL(3),
        CUSTOM(4);

        companion object {
            /**
             * The ids are unique, so findLast returns the single match. An id that matches no
             * entry, such as 7, makes the non-null assertion throw.
             */
            fun fromId(id: Int): ButtonType = values().findLast { it.id == id }!!
        }
    }

    enum class ButtonSize(val id: Int) {
        SMALL(0),
        MEDIUM(1),
        LARGE(2);

        companion object {
            fun fromId(id: Int): ButtonSize = values().findLast { it.id == id }!!
        }
    }

    /**
     * Each hex string is resolved with its own fallback resource: transparent for backgrounds,
     * black or white for text, black or gray for borders. The results are then handed to
     * setCustomColors.
     */
    fun setButtonProperties(cta: CTA) {

        val background = HyperionColor(
            default = ViewUtils.resolveColorString(context, cta.defaultBackgroundColorHex, android.R.color.transparent),
            active = ViewUtils.resolveColorString(context, cta.activeBackgroundColorHex, android.R.color.transparent),
            disabled = ViewUtils.resolveColorString(context, cta.disabledBackgroundColorHex, android.R.color.transparent)
        )
        val font = HyperionColor(
            default = ViewUtils.resolveColorString(context, cta.defaultColorHex, R.color.black),
            active = ViewUtils.resolveColorString(context, cta.activeColorHex, R.color.white),
            disabled = ViewUtils.resolveColorString(context, cta.disabledColorHex, R.color.black)
        )
        val border = HyperionColor(
            default = ViewUtils.resolveColorString(context, cta.defaultBorderColorHex, R.color.black),
            active = ViewUtils.resolveColorString(context, cta.activeBorderColorHex, R.color.black),
            disabled = ViewUtils.resolveColorString(context, cta.disabledBorderColorHex, R.color.gray)
        )

        setCustomColors(
            backgroundColor = background,
            textColor = font,
            strokeColor = border
        )
        // The enabled flag is set after the new background, so the state list drawable and text
        // colors pick the matching disabled or default entry.
        isEnabled = cta.enabled
        text = cta.text.text
        contentDescription = cta.text.accessibilityText
    }

    fun setButtonType(buttonType: ButtonType) {
        type = buttonType
        applyTypeStyle()
        updatePadding()
    }

    override fun onDraw(canvas: Canvas) {
        // The superclass draws background and text first, so the icon is painted on top.
        super.onDraw(canvas)
        drawPeptasiaIcon(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The radius depends on height, so zero sizes and calls with unchanged dimensions are
        // skipped.
        if (width > 0 && height > 0 && (width != oldWidth || height != oldHeight)) {
            updateCornerRadius()
        }
    }

    private fun drawPeptasiaIcon(canvas: Canvas) {
        if (shouldShowPeptasiaIcon()) {
            // When the icon has no color list, the paint keeps whatever color it already holds.
            peptasiaIconContext.color?.let { colors ->
                peptasiaPaint.color = resolveIconColor(colors)
            }

            val (x, y) = computePeptasiaIconPosition()

            peptasiaIconContext.icon?.let { icon ->
                canvas.drawText(icon, x, y, peptasiaPaint)
            }
        }
    }

    /**
     * Maps the view's current state to one of three state sets: disabled, enabled and pressed, or
     * enabled and not pressed. The second argument is returned only when no list entry matches.
     */
    private fun resolveIconColor(colorList: ColorStateList) =
        when {
            !isEnabled -> colorList.getColorForState(
                intArrayOf(-android.R.attr.state_enabled),
                R.color.transparent
            )
            isPressed -> colorList.getColorForState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                R.color.transparent
            )
            else -> colorList.getColorForState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    -android.R.attr.state_pressed
                ), R.color.transparent
            )
        }


    /**
     * The whole string must be one or more hex digits. For example, "e90a" matches but "home" does
     * not, and an empty string never matches.
     */
    private fun isHexadecimal(input: String): Boolean {
        val matcher: Matcher = HEXADECIMAL_PATTERN.matcher(input)
        return matcher.matches()
    }

    /**
     * All three must hold: LARGE size, PRIMARY or SECONDARY type, and an icon string set.
     */
    private fun shouldShowPeptasiaIcon() =
        size == ButtonSize.LARGE && (type == ButtonType.PRIMARY || type == ButtonType.SECONDARY) && peptasiaIconContext.icon != null

    // The icon is drawn to the left of the first character of the text, vertically centered.
    private fun computePeptasiaIconPosition() =
        ((layout.getPrimaryHorizontal(0) + paddingLeft).toFloat() - peptasiaIconContext.width - peptasiaIconRightPadding) to
                (peptasiaPaint.textSize / 2 + height / 2)

    // Large buttons showing an icon swap the primary and secondary styles.
    private fun applyTypeStyle() {
        // Yields a pair of text color resource and background drawable resource. CUSTOM yields
        // null and returns early, leaving the current colors and background untouched.
        val (textColor, backgroundColor) = when (type) {
            ButtonType.PRIMARY -> if (shouldShowPeptasiaIcon()) R.color.hyperion_button_secondary_text_color to R.drawable.hyperion_button_secondary_bg_selector else R.color.white to R.drawable.hyperion_button_primary_bg_selector
            ButtonType.SECONDARY -> if (shouldShowPeptasiaIcon()) R.color.white to R.drawable.hyperion_button_primary_bg_selector else R.color.hyperion_button_secondary_text_color to R.drawable.hyperion_button_secondary_bg_selector
            ButtonType.TERTIARY -> R.color.hyperion_button_tertiary_text_color to R.drawable.hyperion_button_tertiary_bg_selector
            ButtonType.TRANSACTIONAL -> R.color.white to R.drawable.hyperion_button_transactional_bg_selector
            else -> null
        } ?: return

        setTextColor(ContextCompat.getColor(context, textColor))
        // A zero drawable id would mean no resource, so the background is replaced only for a real
        // one.
        if (backgroundColor != 0) {
            // The drawable is mutated so that later corner radius changes stay on this button's
            // copy and do not affect other users of the same resource.
            background =
                ResourcesCompat.getDrawable(context.resources, backgroundColor, context.theme)?.mutate()
            // Before layout the size is zero; onSizeChanged applies the radius once a size is
            // known.
            if (width > 0 && height > 0) updateCornerRadius()
        }
    }

    /**
     * Applied before any attribute is read: heavy font, centered text, and a single line that
     * ellipsizes at the end instead of wrapping.
     */
    private fun applyDefaultStyle() {
        typeface = ResourcesCompat.getFont(context, R.font.twdc_font_heavy)
        gravity = Gravity.CENTER
        maxLines = 1
        isAllCaps = false
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setCustomColors(
        backgroundColor: HyperionColor,
        textColor: HyperionColor,
        strokeColor: HyperionColor? = null
    ) {

        // A state list uses its first matching entry, so order matters. Disabled comes first,
        // pressed second, and the empty set catches everything else. For example, enabled and
        // pressed gives the active colors, while disabled and pressed gives the disabled ones.
        val stateListDrawable = StateListDrawable().apply {

            addState(
                intArrayOf(-android.R.attr.state_enabled), GradientDrawable().apply {
                    setColor(backgroundColor.disabled)
                    strokeColor?.let { strokeColor ->
                        setStroke(
                            resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width),
                            strokeColor.disabled
                        )
                    }
                }
            )

            addState(
                intArrayOf(android.R.attr.state_pressed),
                GradientDrawable().apply {
                    setColor(backgroundColor.active)
                    strokeColor?.let { strokeColor ->
                        setStroke(
                            resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width),
                            strokeColor.active
                        )
                    }
                }
            )

            addState(
                intArrayOf(), GradientDrawable().apply {
                    setColor(backgroundColor.default)
                    strokeColor?.let { strokeColor ->
                        setStroke(
                            resources.getDimensionPixelSize(R.dimen.hyperion_button_stroke_width),
                            strokeColor.default
                        )
                    }
                }
            )
        }

        // The text color list is also first-match: disabled, then pressed, then enabled with the
        // default color.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            textColor.disabled,
            textColor.active,
            textColor.default
        )

        background = stateListDrawable
        // The new drawables start with square corners, so the radius is applied right away. At
        // zero height it is zero until onSizeChanged runs.
        updateCornerRadius()
        setTextColor(ColorStateList(states, colors))
    }

    // Rounds every state drawable to a pill shape, then restores the state matching the button.
    private fun updateCornerRadius() {
        (background as? StateListDrawable)?.apply {
            // Each setState selects one child, so current is that child's GradientDrawable. A
            // height of 48 px gives a radius of 24 px, making the ends semicircles.
            setState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    -android.R.attr.state_pressed
                )
            ); (current as? GradientDrawable)?.cornerRadius = height * .5f
            setState(intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_pressed)); (current as? GradientDrawable)?.cornerRadius =
                height * .5f
            setState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_pressed
                )
            ); (current as? GradientDrawable)?.cornerRadius = height * .5f
            // Only the enabled flag is restored; the pressed state is cleared at this point.
            setState(if (isEnabled) intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed) else intArrayOf(
                -android.R.attr.state_enabled,
                -android.R.attr.state_pressed
            ))
        }
    }

    /**
     * Only LARGE buttons change their padding; other sizes keep what the style set. For example,
     * with a padding of 16, an icon width of 24 and an icon gap of 8, the start padding is 48 and
     * the end padding is 16, so the text clears the icon.
     */
    private fun updatePadding() {
        if (size == ButtonSize.LARGE) {
            val (pStart, pEnd) = when {
                shouldShowPeptasiaIcon() -> (largeButtonWithIconHorizontalPadding + peptasiaIconContext.width + peptasiaIconRightPadding) to largeButtonWithIconHorizontalPadding
                else -> largeButtonHorizontalPadding to largeButtonHorizontalPadding
            }

            setPadding(pStart, paddingTop, pEnd, paddingBottom)
        }
    }

    /**
     * A null attribute resets to an empty context. A hex string goes through resolveTextOrIcon,
     * and any other string goes through getTextOrFallback; both receive the same fallback string
     * resource.
     */
    private fun setPeptasiaIconInternal(peptasiaIcon: String?) {
        peptasiaIconContext =
            if (peptasiaIcon != null) {
                val icon = when (isHexadecimal(peptasiaIcon)) {
                    true -> ViewUtils.resolveTextOrIcon(context, peptasiaIcon, R.string.icon_guest_services)
                    false -> ViewUtils.getTextOrFallback(context, peptasiaIcon, R.string.icon_guest_services)
                }

                // The color is chosen from the type stored at this moment. Later setButtonType
                // calls keep the icon color set here.
                val iconColor = when (type) {
                    ButtonType.PRIMARY -> primaryIconColors
                    ButtonType.SECONDARY -> secondaryIconColors
                    else -> null
                }

                PeptasiaIconContext(
                    icon = icon,
                    color = iconColor,
                    width = Rect().run {
                        // The width comes from the glyph's measured bounds in the icon paint. It
                        // feeds both the start padding and the icon's x position.
                        peptasiaPaint.getTextBounds(icon, 0, icon.length, this)
                        width()
                    }
                )
            } else {
                PeptasiaIconContext()
            }
    }

    data class PeptasiaIconContext(
        val icon: String? = null,
        val color: ColorStateList? = null,
        val width: Int = 0
    )

    companion object {
        /**
         * Compiled once and shared across all buttons to test icon strings.
         */
        private val HEXADECIMAL_PATTERN: Pattern = Pattern.compile("\\p{XDigit}+")

        // Applies the medium button style when the layout gives no explicit style.
        fun wrapContext(baseContext: Context, attrs: AttributeSet?): Context =
            if (attrs?.styleAttribute == 0) {
                ContextThemeWrapper(
                    baseContext,
                    R.style.HyperionMediumButton
                )
            } else {
                // A null attribute set also ends up here, since null is not equal to 0.
                baseContext
            }
    }
}
