/*
 * Builds a pill-shaped button from an inflated layout that holds a text view plus left and right
 * icon text views, styled by PillButton XML attributes. The init block reads each attribute with a
 * fallback default. It turns the four state color lists, their angles, the corner radius and the
 * border colors into one StateListDrawable through applyStateBackgrounds, then sets up the icons
 * and text. Clicks go through one internal debounced listener attached in init, which toggles the
 * selected state when checkable mode is on and then forwards to the external listener. Selection
 * changes reach the checked-change listener through setSelected.
 */
package com.evtetec.wdpro.support.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.evtetec.wdpro.support.views.DebouncedClickListener
import app.media.ColorHelper
import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.wdpro.support.R
import app.di2.IntegerResources
import app.di2.LayoutIds
import app.di2.ViewIds

/**
 * Class used for displaying the content of a drawer pill button.
 */

class DrawerPillButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The caller's click listener, stored by the setOnClickListener override and invoked by the
     * internal listener after any toggle; null means nothing is forwarded.
     */
    private var externalClickListener: DebouncedClickListener? = null

    /**
     * Notified from setSelected on every call, including toggles caused by clicks, even when the
     * new value equals the old one.
     */
    private var onCheckedChangeListener: ViewSelectionListener? = null

    /**
     * Hex color strings read from color resources, used when an XML state color is missing and
     * again by buildColorArray when a state's color list is empty.
     */
    private val defaultNormalBackground: String
    private val defaultPressedBackground: String
    private val defaultSelectedBackground: String
    private val defaultDisabledBackground: String
    /**
     * Stroke width in pixels shared by all four state drawables.
     */
    private val defaultStrokeWidth: Int
    private val defaultRadius: Float

    /**
     * Initialized before the init block because property initializers and init run in declaration
     * order; the four angle fields below start from it, and typed attributes can override each
     * one.
     */
    private val defaultGradientAngle =
        resources.getInteger(IntegerResources.drawer_pill_button_default_gradient_angle)

    private var bgNormalGradientAngle = defaultGradientAngle
    private var bgPressedGradientAngle = defaultGradientAngle
    private var bgSelectedGradientAngle = defaultGradientAngle
    private var bgDisabledGradientAngle = defaultGradientAngle

    /**
     * Starts at defaultRadius and is replaced by pbCornerRadius when that is set; every state
     * drawable uses this one value.
     */
    private var cornerRadius: Float

    private var pbText: TextView
    private var pbIconLeft: TextView
    private var pbIconRight: TextView

    /**
     * When true, each debounced click flips isSelected before the external listener runs.
     */
    private var checkedModeEnabled = false

    /**
     * Each list holds one state's color strings, split from a comma-separated attribute and handed
     * to applyStateBackgrounds through the Pairs built in init.
     */
    private var normalStateColors = arrayListOf<String>()
    private var pressedStateColors = arrayListOf<String>()
    private var selectedStateColors = arrayListOf<String>()
    private var disabledStateColors = arrayListOf<String>()

    init {
        defaultNormalBackground = ColorHelper.toHexString(context, ColorIds.transparent)
        defaultPressedBackground = ColorHelper.toHexString(context, ColorIds.hyperion_blue_actionable)
        defaultSelectedBackground = ColorHelper.toHexString(context, ColorIds.hyperion_blue_focus)
        defaultDisabledBackground = ColorHelper.toHexString(context, ColorIds.hyperion_blue_disabled)

        defaultStrokeWidth =
            resources.getDimensionPixelSize(DimenIds.drawer_pill_button_stroke_width)

        defaultRadius = resources.getDimension(DimenIds.drawer_pill_button_default_radius)
        cornerRadius = defaultRadius

        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot true places the layout's views inside this FrameLayout, so
        // the findViewById calls below must run after it.
        inflater.inflate(LayoutIds.drawer_pill_button, this, true)

        pbText = findViewById(ViewIds.pb_text)
        pbIconLeft = findViewById(ViewIds.pb_icon_left)
        pbIconRight = findViewById(ViewIds.pb_icon_right)

        isClickable = true
        isFocusable = true

        // Passing 0 for defStyleAttr and defStyleRes means only values from XML or the theme are
        // read, and the defaults in this file cover the rest; the array is recycled in the finally
        // block even if parsing throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PillButton, 0, 0
        )

        try {
            checkedModeEnabled =
                typedArray.getBoolean(R.styleable.PillButton_pbCheckableMode, false)

            val normalBgColors = typedArray.getString(
                R.styleable.PillButton_pbBackgroundColorNormal
            ) ?: defaultNormalBackground
            // Entries are not trimmed, so each one must be a string that Color.parseColor accepts
            // exactly as written, with no spaces around the commas.
            normalStateColors = ArrayList(normalBgColors.split(","))
            bgNormalGradientAngle = typedArray.getInteger(
                R.styleable.PillButton_pbBackgroundNormalGradientAngle,
                defaultGradientAngle
            )
            val normalState = Pair(normalStateColors, bgNormalGradientAngle)

            val pressedBgColors = typedArray.getString(
                R.styleable.PillButton_pbBackgroundColorPressed
            ) ?: defaultPressedBackground
            pressedStateColors = ArrayList(pressedBgColors.split(","))
            bgPressedGradientAngle = typedArray.getInteger(
                R.styleable.PillButton_pbBackgroundPressedGradientAngle,
                defaultGradientAngle
            )
            val pressedState = Pair(pressedStateColors, bgPressedGradientAngle)

            val selectedBgColors = typedArray.getString(
                R.styleable.PillButton_pbBackgroundColorSelected
            ) ?: defaultSelectedBackground
            selectedStateColors = ArrayList(selectedBgColors.split(","))
            bgSelectedGradientAngle = typedArray.getInteger(
                R.styleable.PillButton_pbBackgroundSelectedGradientAngle,
                defaultGradientAngle
            )
            val selectedState = Pair(selectedStateColors, bgSelectedGradientAngle)

            val disabledBgColors = typedArray.getString(
                R.styleable.PillButton_pbBackgroundColorDisabled
            ) ?: defaultDisabledBackground
            disabledStateColors = ArrayList(disabledBgColors.split(","))
            bgDisabledGradientAngle = typedArray.getInteger(
                R.styleable.PillButton_pbBackgroundDisabledGradientAngle,
                defaultGradientAngle
            )
            val disabledState = Pair(disabledStateColors, bgDisabledGradientAngle)

            cornerRadius = typedArray.getDimension(
                R.styleable.PillButton_pbCornerRadius, defaultRadius
            )

            // Border colors cascade: the color resource is overridden by pbBorderColor, which is
            // overridden by pbBorderColorNormal, and the pressed, selected and disabled states
            // each fall back to the result. For example, with only pbBorderColorNormal set to c,
            // all four states get stroke c.
            var defaultAllBorderColor = ColorHelper.toHexString(
                context, ColorIds.drawer_pill_button_border_stroke_color
            )
            defaultAllBorderColor = typedArray.getString(
                R.styleable.PillButton_pbBorderColor
            ) ?: defaultAllBorderColor
            defaultAllBorderColor = typedArray.getString(
                R.styleable.PillButton_pbBorderColorNormal
            ) ?: defaultAllBorderColor

            val pressedBorderColor = typedArray.getString(
                R.styleable.PillButton_pbBorderColorPressed
            ) ?: defaultAllBorderColor

            val selectedBorderColor = typedArray.getString(
                R.styleable.PillButton_pbBorderColorSelected
            ) ?: defaultAllBorderColor

            val disabledBorderColor = typedArray.getString(
                R.styleable.PillButton_pbBorderColorDisabled
            ) ?: defaultAllBorderColor

            // Color.parseColor throws IllegalArgumentException for any border string it cannot
            // parse, which would fail the construction of this view.
            applyStateBackgrounds(
                normalBackground = normalState,
                pressedBackground = pressedState,
                selectedBackground = selectedState,
                disabledBackground = disabledState,
                buttonCornerRadius = cornerRadius,
                normalStrokeColor = Color.parseColor(defaultAllBorderColor),
                pressedStrokeColor = Color.parseColor(pressedBorderColor),
                selectedStrokeColor = Color.parseColor(selectedBorderColor),
                disabledStrokeColor = Color.parseColor(disabledBorderColor)
            )

            // Text and visibility are set here, but setIconVisibility below sets visibility again
            // from pbShowRightIcon, which defaults to false, so the icon shows only when that flag
            // is true.
            val rightIconText = typedArray.getString(R.styleable.PillButton_pbIconRight)
            if (rightIconText != null && rightIconText.isNotBlank()) {
                pbIconRight.text = rightIconText
                pbIconRight.visibility = View.VISIBLE
            } else {
                pbIconRight.visibility = View.GONE
            }

            // A resource id of 0 means the attribute is absent, so the current text appearance is
            // kept.
            val rightIconStyle = typedArray.getResourceId(
                R.styleable.PillButton_pbRightIconStyle, 0
            )
            if (rightIconStyle != 0) {
                pbIconRight.setTextAppearance(rightIconStyle)
            }
            setIconVisibility(
                typedArray.getBoolean(
                    R.styleable.PillButton_pbShowRightIcon, false
                ), Side.RIGHT
            )

            // As on the right side, pbShowLeftIcon has the final say on this icon's visibility.
            val leftIconSource = typedArray.getString(R.styleable.PillButton_pbIconLeft)
            if (leftIconSource != null && leftIconSource.isNotBlank()) {
                pbIconLeft.text = leftIconSource
                pbIconLeft.visibility = View.VISIBLE
            } else {
                pbIconLeft.visibility = View.GONE
            }

            val iconStyle = typedArray.getResourceId(
                R.styleable.PillButton_pbLeftIconStyle, 0
            )
            if (iconStyle != 0) {
                pbIconLeft.setTextAppearance(iconStyle)
            }
            setIconVisibility(
                typedArray.getBoolean(
                    R.styleable.PillButton_pbShowLeftIcon, false
                ), Side.LEFT
            )

            // setText hides the text view when the value is null or blank.
            setText(typedArray.getString(R.styleable.PillButton_pbText))

            val textFontResId = typedArray.getResourceId(
                R.styleable.PillButton_pbFont, 0
            )
            if (textFontResId != 0) {
                val textTypeface = ResourcesCompat.getFont(context, textFontResId)
                pbText.typeface = textTypeface
            }

            // A value of 0 means no size was set; the dimension is already in pixels, so
            // COMPLEX_UNIT_PX keeps it from being scaled a second time.
            val textSizeFloat = typedArray.getDimension(
                R.styleable.PillButton_pbTextSize, 0.0F
            )
            if (textSizeFloat != 0.0f) {
                pbText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFloat)
            }

        } finally {
            typedArray.recycle()
        }

        // The internal debounced listener is attached directly; the override stores external ones.
        super.setOnClickListener(getDebouncedOnClickListener())
    }

    /**
     * Makes one state's linear gradient. Inside apply, cornerRadius refers to the drawable's
     * property, not this view's field, so the passed radius is the one applied.
     * ColorHelper.orientationForAngle maps the angle to a GradientDrawable orientation.
     */
    private fun createBackground(
        background: ArrayList<String>, defaultColor: String, angle: Int,
        buttonCornerRadius: Float, strokeColor: Int
    ) = GradientDrawable(
        ColorHelper.orientationForAngle(angle),
        buildColorArray(background, defaultColor)
    ).apply {
        gradientType = GradientDrawable.LINEAR_GRADIENT
        cornerRadius = buttonCornerRadius
        setStroke(defaultStrokeWidth, strokeColor)
    }

    /**
     * Always returns at least two colors, because a GradientDrawable gradient takes at least two:
     * an empty list gives the default color twice, a single color c gives [c, c] for a flat fill,
     * and two or more colors are parsed in order. Splitting a string never yields an empty list,
     * so the empty case only comes from lists passed directly to applyStateBackgrounds.
     */
    private fun buildColorArray(normalColorsList: ArrayList<String>, defaultColor: String) =
        when {
            normalColorsList.isEmpty() -> IntArray(
                2, init = { Color.parseColor(defaultColor) }
            )
            normalColorsList.size < 2 -> IntArray(
                2, init = { Color.parseColor(normalColorsList[0]) }
            )
            else -> normalColorsList.map { Color.parseColor(it) }.toIntArray()
        }

    /**
     * Side.RIGHT selects the right icon; every other value maps to the left icon.
     */
    private fun getIconView(iconPosition: Side): TextView {
        return if (iconPosition == Side.RIGHT) {
            pbIconRight
        } else {
            pbIconLeft
        }
    }

    /**
     * Created once in init; it reads checkedModeEnabled and externalClickListener at click time,
     * so later changes to either take effect without reattaching.
     */
    private fun getDebouncedOnClickListener(): DebouncedClickListener {
        return object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                if (checkedModeEnabled) {
                    toggleSelected()
                }

                externalClickListener?.onClick(v)
            }
        }
    }

    private fun toggleSelected() {
        // Assigning isSelected goes through the setSelected override, so the checked-change
        // listener hears about each toggle.
        isSelected = !isSelected
        invalidate()
    }

    /**
     * Only affects later clicks; the current selected state is left unchanged.
     */
    fun setCheckedModeEnabled(enable: Boolean) {
        checkedModeEnabled = enable
    }

    fun getText() = pbText.text

    /**
     * Each Pair holds the gradient color strings and the angle, in that order. Every state shares
     * one corner radius and defaultStrokeWidth.
     */
    fun applyStateBackgrounds(
        normalBackground: Pair<ArrayList<String>, Int>,
        pressedBackground: Pair<ArrayList<String>, Int>,
        selectedBackground: Pair<ArrayList<String>, Int>,
        disabledBackground: Pair<ArrayList<String>, Int>,
        buttonCornerRadius: Float, @ColorInt normalStrokeColor: Int,
        @ColorInt pressedStrokeColor: Int, @ColorInt selectedStrokeColor: Int,
        @ColorInt disabledStrokeColor: Int
    ) {
        val drawableNormal = createBackground(
            normalBackground.first, defaultNormalBackground, normalBackground.second,
            buttonCornerRadius, normalStrokeColor
        )
        val drawablePressed = createBackground(
            pressedBackground.first, defaultPressedBackground, pressedBackground.second,
            buttonCornerRadius, pressedStrokeColor
        )
        val drawableSelected = createBackground(
            selectedBackground.first, defaultSelectedBackground, selectedBackground.second,
            buttonCornerRadius, selectedStrokeColor
        )
        val drawableDisabled = createBackground(
            disabledBackground.first, defaultDisabledBackground, disabledBackground.second,
            buttonCornerRadius, disabledStrokeColor
        )
        // A StateListDrawable uses the first state set that matches, so this order sets
        // precedence: disabled wins over pressed, and pressed wins over selected. The empty set
        // matches everything and must come last as the normal fallback, so a pressed and selected
        // button shows the pressed drawable.
        val states = StateListDrawable()

        states.run {
            addState(intArrayOf(-android.R.attr.state_enabled), drawableDisabled)
            addState(intArrayOf(android.R.attr.state_pressed), drawablePressed)
            addState(intArrayOf(android.R.attr.state_selected), drawableSelected)
            addState(intArrayOf(), drawableNormal)
        }

        // Replacing the background drops the previous StateListDrawable, so calling this after
        // init restyles every state at once.
        background = states
    }

    fun setIconText(icon: String, iconPosition: Side = Side.RIGHT) {
        getIconView(iconPosition).text = icon
    }

    fun setIconVisibility(show: Boolean, iconPosition: Side = Side.RIGHT) {
        getIconView(iconPosition).visibility = if (show) View.VISIBLE
        else View.GONE
    }

    fun setOnCheckedChangeListener(listener: ViewSelectionListener?) {
        onCheckedChangeListener = listener
    }

    /**
     * Stores only DebouncedClickListener instances for forwarding and throws for any other
     * non-null listener; null clears forwarding. The view's actual listener stays the internal one
     * attached in init through super.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        if (clickListener is DebouncedClickListener) {
            externalClickListener = clickListener
        } else if (clickListener != null) {
            throw IllegalArgumentException(
                "Use DebouncedClickListener instead of View.OnClickListener to avoid duplicated click events"
            )
        } else {
            externalClickListener = null
        }
    }

    /**
     * Notifies the listener after the framework updates the state, on every call, so callers
     * setting the same value still receive a callback.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        onCheckedChangeListener?.onSelectionChanged(this, selected)
    }

    /**
     * Blank text hides the view instead of leaving empty space; the previous text stays in the
     * hidden view.
     */
    fun setText(text: String?) {
        if (text.isNullOrBlank()) {
            pbText.visibility = View.GONE
        } else {
            pbText.visibility = View.VISIBLE
            pbText.text = text
        }
    }
}
