/*
 * A TabLayout that shows each tab as a HyperionTabItemView with state-dependent text and
 * background colours, and a strip drawn along each tab's bottom edge. Construction applies a tab
 * theme when the XML sets no style, then turns off the ripple and forces scrollable mode. On every
 * measure, each tab's width is computed from its measured text, spare screen width is shared out
 * among the tabs, and a posted call then clears the tab views' horizontal padding and minimum
 * width. Assigning one of the three ColorPair properties repaints the existing tabs, and tabs
 * built later read the current pairs.
 */
package com.evtetec.wdpro.support.widget.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import app.di2.AttrIds
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import app.di2.StyleIds
import app.ui.tabs.HyperionTabItemView
import com.google.android.material.tabs.TabLayout
import kotlin.math.ceil

/**
 * A custom TabLayout
 * This TabLayout has tabs that consist of an HyperionTabItemView with a text view and an underneath line.
 * "Normal" tabs' width dynamically fill the full width of the screen, and tabs' row are scrolling when
 * the total tabs width exceeds the width of the screen
 */

class HyperionTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TabLayout(
    wrapWithTabStyle(context, attrs),
    attrs,
    defStyleAttr
) {

    /**
     * Two-argument constructor, the one used for XML inflation, which supplies the tabStyle
     * attribute as the default style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrIds.tabStyle)

    companion object {

        // Lives in the companion because it runs while the superclass constructor's arguments are
        // built, before any instance exists.
        fun wrapWithTabStyle(baseContext: Context, attrs: AttributeSet?): Context {
            // With null attrs the safe call yields null, which is not 0, so the base context is
            // kept. Only an attribute set with no style= gets the HyperionTab theme.
            if (attrs?.getStyleAttribute() == 0) {
                return ContextThemeWrapper(baseContext, StyleIds.HyperionTab)
            }
            return baseContext
        }
    }

    /**
     * The first colour is used for the selected state and the second for unselected. The initial
     * value is never sent through the setter, so it only takes effect when buildTabView reads it.
     */
    var tabTextColor: ColorPair = ColorPair(
        resolveColor(ColorIds.hyperion_slate_900),
        resolveColor(ColorIds.hyperion_blue_700)
    )
        set(value) {
            // The field is stored before re-applying because the apply methods read the property,
            // not the argument.
            field = value
            applyTabTextColors()
        }

    var tabBackgroundColor: ColorPair = ColorPair(
        resolveColor(ColorIds.white),
        resolveColor(ColorIds.white)
    )
        set(value) {
            field = value
            applyTabBackgrounds()
        }

    /**
     * The defaults match what init and unselectedTabStripDrawable already set, so the setter's
     * work is not needed at construction.
     */
    var tabStripColor: ColorPair = ColorPair(
        resolveColor(ColorIds.hyperion_blue_700),
        resolveColor(ColorIds.hyperion_cool_gray_100)
    )
        set(value) {
            field = value
            applyTabStripColors()
        }

    /**
     * Read once at construction. onDraw pairs this group's children with tabs by index, and if it
     * is not a ViewGroup both onDraw and clearTabPadding do nothing.
     */
    private val tabsWrapper = getChildAt(0) as? ViewGroup

    // Use those two paints to calculate the width of the string with different fonts without creating a view
    private val twdcfontHeavyMeasuringPaint: Paint = createMeasuringPaint(FontIds.twdc_font_heavy)
    /**
     * Selected tabs are measured with the heavy face and unselected ones with the roman face.
     */
    private val twdcfontRomanMeasuringPaint: Paint = createMeasuringPaint(FontIds.twdc_font_roman)

    /**
     * The padding dimension is doubled to cover both the left and right sides of the text.
     */
    private val tabTextHorizontalPadding =
        resources.getDimension(DimenIds.hyperion_tab_item_min_horizontal_padding) * 2

    /**
     * A single instance is shared by every tab's strip, so recolouring it in applyTabStripColors
     * changes all of them at once.
     */
    private var unselectedTabStripDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(resources.getColor(ColorIds.hyperion_cool_gray_100, context.theme))
    }

    /**
     * Height in pixels of the band at the bottom of each tab in which the strip is drawn.
     */
    private val tabStripHeight = resources.getDimensionPixelSize(DimenIds.hyperion_tab_strip_height)

    /**
     * Runs after the property initializers above, so resources and the paints are already set up.
     */
    init {
        tabRippleColor = null
        tabMode = MODE_SCROLLABLE
        setSelectedTabIndicatorColor(resources.getColor(ColorIds.hyperion_blue_700, context.theme))
    }

    private fun resolveColor(colorResId: Int) = resources.getColor(colorResId, context.theme)

    /**
     * Colours are copied from the current pairs at build time. The content description is set on
     * both the view and the tab.
     */
    private fun buildTabView(tab: TabLayout.Tab, titleText: String, contentDescriptionText: String) {
        val tabItemView = HyperionTabItemView(context).apply {
            with(textView) {
                text = titleText
                setTextColor(createTextColorStateList())
            }
            background = createBackgroundDrawable()
            contentDescription = contentDescriptionText
        }
        tab.setCustomView(tabItemView)
        tab.setContentDescription(contentDescriptionText)
    }

    private fun createMeasuringPaint(fontResId: Int) =
        Paint(0).apply {
            typeface = ResourcesCompat.getFont(context, fontResId)
            textSize = resources.getDimension(DimenIds.hyperion_tab_item_text_size)
        }

    /**
     * Only tabs whose custom view is a HyperionTabItemView are sized, and others are skipped.
     */
    private fun distributeTabWidths() {
        val itemsToResize = mutableListOf<Pair<HyperionTabItemView, Int>>()
        for (index in 0 until tabCount) {
            getTabAt(index)?.customView
                ?.let { it as? HyperionTabItemView }
                ?.let { tabItem ->
                    val measuringPaint = if (tabItem.isSelected) {
                        twdcfontHeavyMeasuringPaint
                    } else {
                        twdcfontRomanMeasuringPaint
                    }
                    val width = (measuringPaint.measureText(tabItem.textView.text.toString()) + tabTextHorizontalPadding)
                    // ceil rounds the fractional text width up so the assigned width never falls
                    // short of the text.
                    itemsToResize.add(tabItem to ceil(width).toInt())
                }
        }

        val totalItemRequiredWidth = itemsToResize.sumOf { it.second }

        // Spare width is measured against the whole display width, not against this view's measure
        // spec.
        val screenWidth = context.resources.displayMetrics.widthPixels

        // Spare width split evenly across tabs; the remainder goes to the last tab
        val extraWidth = if (itemsToResize.size > 0 && totalItemRequiredWidth < screenWidth) {
            // Example: screen 1080, widths 200, 300 and 249 sum to 749; the 331 spare gives 110
            // each with 1 left over, so the widths become 310, 410 and 360, summing to 1080. The
            // itemsToResize.size > 0 check rules out division by zero.
            val remainingWidth = screenWidth - totalItemRequiredWidth
            remainingWidth / itemsToResize.size to remainingWidth % itemsToResize.size
        } else {
            null
        }

        // When extraWidth is null (no tabs, or the tabs already fill or exceed the screen), each
        // tab keeps its required width and the row scrolls.
        itemsToResize.forEachIndexed { index, pair ->
            val (tabItem, requiredWidth) = pair
            tabItem.itemWidth = requiredWidth + (
                extraWidth?.let {
                    it.first + (if (index == itemsToResize.lastIndex) it.second else 0)
                } ?: 0
                )
        }
    }

    /**
     * Vertical padding is kept and only left and right padding are zeroed.
     */
    private fun clearTabPadding() {
        tabsWrapper?.apply {
            (0 until childCount).mapNotNull {
                getChildAt(it)
            }.forEach { tabItemView ->
                tabItemView.apply {
                    // Set only when it differs: setMinimumWidth always requests a layout, whose measure posts this again.
                    if (minimumWidth != 0) minimumWidth = 0
                    setPadding(0, paddingTop, 0, paddingBottom)
                }
            }
        }
    }

    /**
     * A StateListDrawable uses the first state set that matches. The empty set matches everything,
     * so it must come after the selected entry.
     */
    private fun createBackgroundDrawable(): StateListDrawable =
        StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                ColorDrawable(tabBackgroundColor.selectedColor)
            )
            addState(
                intArrayOf(),
                ColorDrawable(tabBackgroundColor.unselectedColor)
            )
        }

    /**
     * The negated attribute matches views that are not selected, so together the two entries cover
     * every state.
     */
    private fun createTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_selected)
        )
        val colors = intArrayOf(
            tabTextColor.selectedColor,
            tabTextColor.unselectedColor
        )
        return ColorStateList(states, colors)
    }

    private fun applyTabBackgrounds() {
        for (index in 0 until tabCount) {
            getTabAt(index)?.customView
                ?.let { it as? HyperionTabItemView }
                ?.background = createBackgroundDrawable()
        }
    }

    /**
     * Selected uses TabLayout's own indicator, while unselected recolours the shared strip
     * drawable drawn in onDraw.
     */
    private fun applyTabStripColors() {
        tabStripColor.also {
            setSelectedTabIndicatorColor(it.selectedColor)
            unselectedTabStripDrawable.setColor(it.unselectedColor)
        }
    }
    private fun applyTabTextColors() {
        for (index in 0 until tabCount) {
            getTabAt(index)?.customView
                ?.let { it as? HyperionTabItemView }
                ?.textView?.setTextColor(createTextColorStateList())
        }
    }

    /**
     * The text changes only if the tab already has a HyperionTabItemView. The content description
     * falls back to the title.
     */
    fun setTabTitle(tab: TabLayout.Tab, newTitle: String, contentDescriptionText: String? = null) {
        (tab.customView as? HyperionTabItemView)?.textView?.text = newTitle
        tab.setContentDescription(contentDescriptionText ?: newTitle)
    }

    /**
     * A new tab view is built on every call, replacing any earlier custom view.
     */
    fun setTabText(tab: TabLayout.Tab, text: String, contentDescription: String? = null) {
        buildTabView(tab, text, contentDescription ?: text)
    }

    /**
     * Child views and tabs are matched by position, so a child without a HyperionTabItemView tab
     * gets no strip.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        tabsWrapper?.let { viewGroup ->
            for (childViewIndex in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(childViewIndex)
                (getTabAt(childViewIndex)?.customView as? HyperionTabItemView)?.let { tabItemView ->
                    tabItemView.drawTabStrip(
                        canvas,
                        unselectedTabStripDrawable,
                        childView.left,
                        childView.bottom - tabStripHeight,
                        childView.right,
                        childView.bottom
                    )
                }
            }
        }
    }

    /**
     * distributeTabWidths runs before super.onMeasure so that the new itemWidth values are in
     * place when the children are measured. Clearing the padding is deferred until after this
     * pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        post { clearTabPadding() }
        distributeTabWidths()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * toString prints both colours as plain decimal ints under the label Color.
     */
    data class ColorPair(val selectedColor: Int, val unselectedColor: Int) {
        override fun toString(): String =
            "Color(selectedColor=" + selectedColor + ", unselectedColor=" + unselectedColor + ")"
    }
}
