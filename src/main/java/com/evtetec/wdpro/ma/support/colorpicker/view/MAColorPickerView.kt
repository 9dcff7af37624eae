/*
 * Lets the user pick a color from a palette shown as a horizontally scrolling, snapping list of
 * groups, each a column of color cells, with a slider whose thumb marks one cell inside the
 * centred group. setUpView must run first: it finds the initial color's group and cell, builds the
 * list once, and after the next layout sizes the slider and scrolls to that group. Single-pointer
 * touches are all taken by this view, passed shifted to the list and unshifted to the slider, and
 * resolved to the cell under the list's horizontal centre. An idle scroll picks the centred
 * group's cell at the current thumb index, and each path ends by assigning the current color,
 * which moves the thumb and notifies the listener.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.media.ViewUtils
import com.evtetec.wdpro.ma.support.colorpicker.R
import com.evtetec.wdpro.ma.support.colorpicker.databinding.MaColorPickerBinding
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MACircularHorizontalLinearLayoutManager
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAColorCellView
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAColorPickerRecyclerAdapter
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAMarginItemDecoration
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAPaletteColor
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAPaletteColorCollection
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAPaletteColorGroup
import kotlin.properties.Delegates

class MAColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MaColorPickerBinding =
        MaColorPickerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Adapter position of the group holding the initial color, scrolled to once the first layout
     * finishes.
     */
    private var initialRecyclerViewColorPosition = 0
    /**
     * Cell count of a single group, set while searching for the initial color and then used for
     * every index reversal, whatever group is centred.
     */
    private var numberOfCells = 0
    /**
     * Centre of the list in this view's coordinates; stays null until the first onLayout, so color
     * lookups that need it are skipped before then.
     */
    private var centreX: Float? = null
    private var centerY: Float? = null
    private var heightDelta = 0
    private var adapter: MAColorPickerRecyclerAdapter? = null
    private var listener: OnColorPickerColorChangedListener? = null
    /**
     * Cell index counted from the opposite end: with 5 cells, cell 0 gives 4 and cell 4 gives 0.
     * It must be set before currentPaletteColor is assigned, because the observer passes it to the
     * slider.
     */
    private var thumbCellPosition = 0
    /**
     * Built-in dp defaults; XML attributes in init, then non-null setUpView arguments, can replace
     * them.
     */
    private var sliderOffsetInPixel = ViewUtils.dpToPixelsInt(SLIDER_OFFSET_IN_DP, context)
    private var itemDecoratorMarginInPixel = ViewUtils.dpToPixelsInt(ITEM_DECORATOR_MARGIN_IN_DP, context)
    private var colorCellSizeInPixel = ViewUtils.dpToPixelsInt(COLOR_CELL_SIZE_IN_DP, context)
    private var initialPaletteColor: MAPaletteColor? = null

    /**
     * Fires only for a non-null color that differs from the previous one, so reselecting the same
     * color neither moves the thumb nor calls the listener, even if the thumb index changed.
     */
    private var currentPaletteColor: MAPaletteColor? by Delegates.observable<MAPaletteColor?>(null) { _, oldValue, new ->
        if (new != null && oldValue != new) {
            binding.colorPickerSlider.updateThumbWithPosition(new.hexColorCode, thumbCellPosition)
            listener?.onColorChanged(new)
        }
    }

    init {
        // Any dimension missing from the XML keeps the dp default passed as the fallback.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MAColorPickerView, defStyleAttr, defStyleAttr)

        try {
            sliderOffsetInPixel = typedArray.getDimensionPixelSize(
                R.styleable.MAColorPickerView_sliderOffsetInDp,
                sliderOffsetInPixel
            )
            itemDecoratorMarginInPixel = typedArray.getDimensionPixelSize(
                R.styleable.MAColorPickerView_itemDecoratorMarginInDp,
                itemDecoratorMarginInPixel
            )
            colorCellSizeInPixel = typedArray.getDimensionPixelSize(
                R.styleable.MAColorPickerView_colorCellSizeInDp,
                colorCellSizeInPixel
            )
        } finally {
            // Runs in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * Makes the slider taller than the list by the offset at both ends and gives the slider those
     * ends as percentages. With a list 200 px high and a 20 px offset, the slider is 240 px, upper
     * is about 8.33 and bottom about 91.67; with the default 0 offset they are 0 and 100.
     */
    private fun adjustSliderHeightAndOffset() {
        val recyclerHeight = binding.colorPickerRecyclerView.measuredHeight
        val totalSliderHeight = recyclerHeight + sliderOffsetInPixel * 2
        val layoutParams = binding.colorPickerSlider.layoutParams
        layoutParams.height = totalSliderHeight
        binding.colorPickerSlider.layoutParams = layoutParams

        // calculate percentage where the top part of the slider exceed the recycler view height
        val upperPercentage =
            sliderOffsetInPixel.toFloat() / totalSliderHeight.toFloat() * 100f

        // calculate percentage where the bottom part of the slider exceed the recycler view height
        val bottomPercentage = 100f - upperPercentage
        binding.colorPickerSlider.initialisePositions(
            upperPercentage,
            bottomPercentage,
            numberOfCells,
            thumbCellPosition
        )
        binding.colorPickerSlider.refreshSnap()
    }

    /**
     * Scans groups in order and stops at the first group holding a color with the same hex code;
     * if none matches, the thumb and current color stay unchanged.
     */
    private fun handleInitialColorSelection(
        paletteColorGroups: List<MAPaletteColorGroup>,
        initialPaletteColor: MAPaletteColor
    ) {
        // Iterate over each group to find the initial palette color
        for ((index, paletteColorGroup) in paletteColorGroups.withIndex()) {
            // Update the total number of cells based on the number of colors in the group
            numberOfCells = paletteColorGroup.colorsGroup.size

            // Find the color in the current group that matches the initial palette color's hex code
            val matchingColor =
                paletteColorGroup.colorsGroup.firstOrNull { it.hexColorCode == initialPaletteColor.hexColorCode }

            // numberOfCells now holds this group's size, which updateThumbCellPosition needs.
            // Without a match it ends as the last group's size.
            if (matchingColor != null) {
                // If a matching color is found, set the initial RecyclerView color position to the current group's index
                initialRecyclerViewColorPosition = index

                // Find the position of the matching color within the group
                val initialThumbPosition =
                    paletteColorGroup.colorsGroup.indexOf(matchingColor)

                if (initialThumbPosition != -1) {
                    // Convert the position to a thumb position and update the color
                    updateThumbCellPosition(initialThumbPosition)
                }
                // The listener is already set by setUpView, so it hears this initial color unless
                // it equals the current one.
                currentPaletteColor = initialPaletteColor
                // Exit the loop since the initial color has been found and handled
                break
            }
        }
    }

    private fun initPaletteRecyclerView(
        paletteColorGroups: List<MAPaletteColorGroup>,
        colorCellItemWidth: Int,
        marginSize: Int
    ) {
        // A tapped cell reports its adapter position, its color and its index within the group.
        adapter = MAColorPickerRecyclerAdapter(
            paletteColorGroups,
            colorCellItemWidth,
            marginSize
        ) { recyclerViewPosition: Int, paletteColor: MAPaletteColor, sliderPosition: Int ->
            onItemClicked(recyclerViewPosition, paletteColor, sliderPosition)
        }

        with(binding.colorPickerRecyclerView) {
            // Lets the list skip remeasuring itself when the adapter's data changes.
            setHasFixedSize(true)
            adapter = this@MAColorPickerView.adapter
            layoutManager =
                MACircularHorizontalLinearLayoutManager(context, colorCellItemWidth)

            // Disable item animations
            itemAnimator = null
            // The color is only read once scrolling stops, after the snap has centred a group.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The centre is only known after onLayout. Before that, the idle scroll
                        // does not change the color.
                        centreX?.let { centreX ->
                            centerY?.let { centerY ->
                                val linearLayout =
                                    findChildViewUnder(centreX, centerY) as LinearLayout?
                                linearLayout?.let {
                                    // Turns the thumb index back into a cell index: 5 cells with
                                    // thumb 4 gives child 0.
                                    val childIndex = numberOfCells - (thumbCellPosition + 1)
                                    // Guards groups holding fewer cells than numberOfCells.
                                    if (it.childCount - 1 >= childIndex) {
                                        val view: View? =
                                            it.children.elementAtOrNull(
                                                childIndex
                                            )
                                        if (view is MAColorCellView) {
                                            currentPaletteColor =
                                                view.paletteColor
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // Apply a right margin to each item
            if (marginSize != 0) {
                // Adds the margin to the right of each item; with a zero margin no decoration is
                // added.
                addItemDecoration(
                    MAMarginItemDecoration(
                        Rect(0, 0, marginSize, 0)
                    )
                )
            }
        }

        // LinearSnapHelper throws if a different fling listener is already attached, so a helper
        // is added only when none is present.
        if (binding.colorPickerRecyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(binding.colorPickerRecyclerView)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onItemClicked(
        recyclerViewPosition: Int,
        paletteColor: MAPaletteColor,
        sliderPosition: Int
    ) {
        // The group is scrolled to first, then the thumb index is set before the color so the
        // observer sees the new index.
        binding.colorPickerRecyclerView.scrollToPosition(recyclerViewPosition)
        // Refresh Snap to adjust Thumb Position inside slider with snapping offset
        updateThumbCellPosition(sliderPosition)
        currentPaletteColor = paletteColor
        // Refreshes the snap after the thumb update so the thumb settles with the slider's
        // snapping offset.
        binding.colorPickerSlider.refreshSnap()
    }

    /**
     * Takes the group under the given point, then the cell whose vertical bounds contain y.
     */
    private fun updateCurrentColorInfo(x: Float, y: Float) {
        val linearLayout =
            binding.colorPickerRecyclerView.findChildViewUnder(x, y) as LinearLayout?
        linearLayout?.let {
            // The top bound is inclusive and the bottom exclusive, so a y on the edge between two
            // cells matches only the lower one.
            val view: View? = it.children.firstOrNull { child -> y >= child.top && y < child.bottom }
            if (view != null && view is MAColorCellView) {
                updateThumbCellPosition(view.cellIndex)
                currentPaletteColor = view.paletteColor
            }
        }
    }

    private fun updateThumbCellPosition(cellIndex: Int) {
        // With 5 cells, cell index 1 gives thumb 3.
        thumbCellPosition = numberOfCells - (cellIndex + 1)
    }

    /**
     * Claims every touch from the children and stops ancestors from intercepting, so all gestures
     * reach onTouchEvent below.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Half the height this view has beyond the list: a 100 px view around an 80 px list gives
        // 10.
        heightDelta =
            (measuredHeight - binding.colorPickerRecyclerView.measuredHeight) / 2
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputed on each layout from the list's position and size.
        centreX = (binding.colorPickerRecyclerView.x +
                binding.colorPickerRecyclerView.width / 2)
        centerY = (binding.colorPickerRecyclerView.y +
                binding.colorPickerRecyclerView.height / 2)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-touch events are dropped but still reported as consumed.
        if (event.pointerCount <= 1) {
            centreX?.let {
                updateCurrentColorInfo(it, event.y - heightDelta)
            }
            // A copy with y moved up by heightDelta drives the list, while the slider gets the
            // event unchanged.
            val motionEvent = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                event.x,
                event.y - heightDelta,
                event.metaState
            )
            binding.colorPickerRecyclerView.dispatchTouchEvent(motionEvent)
            binding.colorPickerSlider.dispatchTouchEvent(event)
        }
        return true
    }

    /**
     * Passing null removes the listener.
     */
    fun setColorChangedListener(listener: OnColorPickerColorChangedListener?) {
        this.listener = listener
    }

    fun setUpView(
        paletteColorCollection: MAPaletteColorCollection,
        initialPaletteColor: MAPaletteColor,
        colorCellSizeInPixel: Int? = null,
        itemDecoratorMarginInPixel: Int? = null,
        sliderOffsetInPixel: Int? = null,
        listener: OnColorPickerColorChangedListener? = null
    ) {
        // Null arguments keep the sizes already chosen by XML or the defaults.
        colorCellSizeInPixel?.let {
            this.colorCellSizeInPixel = it
        }

        itemDecoratorMarginInPixel?.let {
            this.itemDecoratorMarginInPixel = it
        }

        sliderOffsetInPixel?.let {
            this.sliderOffsetInPixel = it
        }
        setColorChangedListener(listener)
        this.initialPaletteColor = initialPaletteColor
        val paletteColorGroups = paletteColorCollection.getPaletteColors()
        // The listener is set before this call so the initial color reaches it.
        handleInitialColorSelection(paletteColorGroups, initialPaletteColor)

        // Only the first call builds the list; later calls keep the adapter and the groups it was
        // built with.
        if (adapter == null) {
            initPaletteRecyclerView(
                paletteColorGroups,
                this.colorCellSizeInPixel,
                this.itemDecoratorMarginInPixel
            )
        }
        // Waits for a full layout so the list has a measured height before the slider is sized.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first so it runs only once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                adjustSliderHeightAndOffset()

                // Scroll the Recycler View to the group holding the initial color
                val colorPosition = initialRecyclerViewColorPosition
                binding.colorPickerRecyclerView.scrollToPosition(colorPosition)
            }
        })
    }

    companion object {
        /**
         * A zero offset makes the slider exactly as tall as the list.
         */
        private const val SLIDER_OFFSET_IN_DP = 0f
        private const val ITEM_DECORATOR_MARGIN_IN_DP = 1f
        private const val COLOR_CELL_SIZE_IN_DP = 24f
    }

    /**
     * Called only when the chosen color changes to a different non-null value.
     */
    interface OnColorPickerColorChangedListener {
        fun onColorChanged(paletteColor: MAPaletteColor)
    }
}
