/*
 * Draws a horizontally scrolling bar chart of forecast wait times, one bar per
 * ForecastedWaitTimeModel, with each bar's height scaled by its percentage and labelled with a
 * 12-hour or 24-hour time. The constructor reads styling into a WaitTimeAttributes object and
 * inflates the chart layout. setData only stores the list. The RecyclerView and adapter are built
 * later, in onMeasure or refresh, once a measured height is known. The one attributes object is
 * shared by the view, the adapter and every bar holder, so changes such as enableAutoScroll reach
 * bars bound afterwards.
 */
package com.evtetec.wdpro.support.chart

import android.content.Context
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.forecast.ForecastedWaitTimeModel
import app.di2.DimenIds
import app.di2.LayoutIds
import app.di2.ViewIds

class ForecastedWaitTimeView : FrameLayout {

    private val attr = WaitTimeAttributes()
    /**
     * Held by reference, and updateRecycler compares it with the adapter's list using equals
     * rather than identity.
     */
    private var data: MutableList<ForecastedWaitTimeModel>? = null

    private var forecastedRecyclerView: RecyclerView? = null
    private var adapter: WaitTimeAdapter? = null
    /**
     * Stays 0 until the first onMeasure, and no adapter is built while it is 0.
     */
    private var desiredHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Attributes are read before inflating, so attr is filled before any bar can bind.
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun loadAttributes(attrs: AttributeSet?) {
        attr.readAttributes(context, attrs)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the root attaches the inflated layout as a child of this view.
        inflater.inflate(LayoutIds.custom_forecasted_waittime, this)
    }

    /**
     * Rebuilds only when the height is known and the list differs from the adapter's. For example,
     * a first measure of 300 px with data set finds no adapter, since null differs from the list,
     * and builds one. A later measure with the same list takes the else branch. There it only
     * resizes and rebinds every bar, which happens on each such measure pass. When both data and
     * the adapter are null, neither branch builds anything.
     */
    private fun updateRecycler() {
        if (desiredHeight > 0 && adapter?.data != data) {
            forecastedRecyclerView = findViewById(ViewIds.rvList)
            adapter = WaitTimeAdapter(data, desiredHeight, attr)
            forecastedRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            forecastedRecyclerView?.adapter = adapter
            forecastedRecyclerView?.visibility = VISIBLE
            forecastedRecyclerView?.layoutParams?.height = desiredHeight
            // Scrolls after the new adapter is attached, so the position refers to the new list.
            scrollToCurrent()
        } else {
            if (desiredHeight > 0) forecastedRecyclerView?.layoutParams?.height = desiredHeight
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Scrolls first with the current adapter, then updates. If a rebuild happens, updateRecycler
     * scrolls again for the new adapter.
     */
    @Synchronized fun refresh() {
        scrollToCurrent()
        updateRecycler()
    }

    @Synchronized private fun scrollToCurrent() {
        // The guard keeps scrolling off for an adapter with no items. When data is null, the
        // position falls back to 0.
        if (attr.autoScrollEnabled) {
            if (adapter?.itemCount ?: 0 > 0) {
                val currentWtPosition = data?.indexOfFirst { it.isTimeRemaining } ?: 0
                forecastedRecyclerView?.scrollToPosition(currentWtPosition)
            }
        }
    }

    /**
     * Returns this for chaining. Nothing redraws until the next measure pass or refresh.
     */
    internal fun setData(data: MutableList<ForecastedWaitTimeModel>?): ForecastedWaitTimeView {
        this.data = data
        return this
    }

    fun enableAutoScroll(): ForecastedWaitTimeView {
        attr.autoScrollEnabled = true
        return this
    }

    /**
     * measuredHeight is only valid after super.onMeasure, and it becomes the height of both the
     * list and each bar holder.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        desiredHeight = measuredHeight
        updateRecycler()
    }

    private class WaitTimeAdapter(
        val data: MutableList<ForecastedWaitTimeModel>?,
        private val height: Int,
        private val attr: WaitTimeAttributes
    ) : RecyclerView.Adapter<BarViewHolder>() {

        override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
            // Passes the list size so bind can tell whether this bar is the last one.
            data?.let { data ->
                data[position]?.let { item ->
                    holder.bind(item, position, data.size)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder = BarViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.custom_forecasted_waittime_item, parent, false),
            height,
            attr
        )

        override fun getItemCount(): Int = data?.size ?: 0
    }

    private class BarViewHolder(view: View, private val height: Int, private val attr: WaitTimeAttributes) :
        RecyclerView.ViewHolder(view) {

        private val barView = view.findViewById<View>(ViewIds.bar_view)
        private val barValue = itemView.findViewById<TextView>(ViewIds.barValue)

        private val grid1 = view.findViewById<View>(ViewIds.grid1)
        private val grid2 = view.findViewById<View>(ViewIds.grid2)
        private val grid3 = view.findViewById<View>(ViewIds.grid3)
        private val legend = view.findViewById<View>(ViewIds.legend)
        private val dash = view.findViewById<View>(ViewIds.dash)

        /**
         * Sizes the grid lines and legend, styles the label and scales the bar, then applies the
         * stroke and sets the accessibility text.
         */
        fun bind(item: ForecastedWaitTimeModel, position: Int, dataSize: Int) {
            grid1.layoutParams.height = attr.gridHeight.toInt()
            grid1.setBackgroundColor(attr.gridColor)

            grid2.layoutParams.height = attr.gridHeight.toInt()
            grid2.setBackgroundColor(attr.gridColor)

            grid3.layoutParams.height = attr.gridHeight.toInt()
            grid3.setBackgroundColor(attr.gridColor)

            legend.layoutParams.height = attr.gridHeight.toInt()

            // A null style leaves the label's layout-defined text appearance untouched.
            attr.barTextStyle?.let { style ->
                barValue.typeface = style.textTypeface
                barValue.setTextSize(
                    style.textUnit ?: 0,
                    style.textSize?.toFloat() ?: 0f
                )
                barValue.setTextColor(style.textColor ?: 0)
            }

            // Follows the device's 12/24-hour setting. The same choice picks the content
            // description below.
            val timeFormat = if (DateFormat.is24HourFormat(itemView.context)) {
                item.timeDisplayValue24h
            } else {
                item.timeDisplayValue12h
            }
            barValue.text = timeFormat
            val params = (barView.layoutParams as ConstraintLayout.LayoutParams)
            // A percentage of 45 gives 0.45 of the bar's constrained height, and 150 is capped at
            // 1.0. Negative values are not capped.
            params.matchConstraintPercentHeight = (item.percentage * 0.01).toFloat().coerceAtMost(1f)
            params.width = attr.barWidth.toInt()
            // The first bar gets double the standard margin at its start and the last bar double
            // at its end. A single bar gets both.
            params.marginStart =
                if (position == 0) {
                    itemView.context.resources.getDimensionPixelSize(DimenIds.forecast_wait_time_bar_margin) * 2
                } else {
                    itemView.context.resources
                        .getDimensionPixelSize(DimenIds.forecast_wait_time_bar_margin)
                }
            params.marginEnd =
                if (position == dataSize - 1) {
                    itemView.context.resources.getDimensionPixelSize(DimenIds.forecast_wait_time_bar_margin) * 2
                } else {
                    itemView.context.resources
                        .getDimensionPixelSize(DimenIds.forecast_wait_time_bar_margin)
                }
            // An empty bar shows a dash instead.
            dash.visibility = if (item.percentage == 0) View.VISIBLE else View.GONE
            barView.layoutParams = params
            barView.setBackgroundResource(attr.barBackground ?: 0)
            // These states let the background drawable render remaining-time and pending bars
            // differently.
            barView.isEnabled = item.isTimeRemaining
            barView.isSelected = item.isPending
            // Apply the stroke to the first layer of the first two state drawables
            (barView.background.constantState as DrawableContainer.DrawableContainerState).children.apply {
                val stroke1 =
                    ((get(0) as LayerDrawable).getDrawable(0) as GradientDrawable)
                val stroke2 = ((get(1) as LayerDrawable)
                    .getDrawable(0) as GradientDrawable)
                stroke1.setStroke(attr.barStrokeWidth.toInt(), attr.barStrokeColor)
                stroke2.setStroke(attr.barStrokeWidth.toInt(), attr.barStrokeColor)
            }
            // Falls back to the wait minutes as plain text when the accessibility string for the
            // current clock format is null.
            itemView.contentDescription = (if (DateFormat.is24HourFormat(itemView.context)) item.accessibility24h else item.accessibility12h)
                ?: item.forecastedWaitMinutes.toString()
        }
    }
}
