package com.solraren.android.internal.features.sessionreplay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import com.solraren.android.internal.features.sessionreplay.ProfilerSampleStoreHolder.ProcessType
import profiler.ProfilerSampleStore

/**
 * Internal view that visually displays the last 25 samples of a given process described by
 * [ProfilerSampleStoreHolder.ProcessType] in the [ProfilerSampleStoreHolder] [ProfilerSampleStore]
 */
internal class SessionReplayProfilerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val processType = ProcessType.ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#000000")
        alpha = 100 // Semi-transparent so we can see the background of this view as well
        style = Paint.Style.FILL
    }

    private val barPaint = Paint().apply {
        color = Color.parseColor("#4ECDC4")
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        color = Color.parseColor("#6BFFB5")
        textSize = 40f
    }

    /** Reusable [Paint.FontMetrics] instance for text measurements to avoid allocations during onDraw */
    private val fontMetrics = Paint.FontMetrics()

    /** To keep track of time spent into heavier (MAX) values */
    private var maxValue = 0f

    /** Number of frames we've kept the [maxValue] */
    private var frameCounter = 0

    private fun invalidateView() = invalidate()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        var width = 200
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = width.coerceAtMost(widthSize)
        }

        // heightMeasureSpec is ignored; with an UNSPECIFIED width the view is 200 by 200.
        setMeasuredDimension(width, width) // Set height equal to width
    }

    /**
     * Each draw posts another invalidate 100 ms later, so the graph keeps redrawing itself.
     */
    override fun onDraw(canvas: Canvas) {
        // Force refresh for live view
        postDelayed(::invalidateView, 100)

        super.onDraw(canvas)

        // Copy the samples of the process while holding the store's lock
        val store = ProfilerSampleStoreHolder.store
        val processSamples = synchronized(store) {
            (store.samples[processType]?.snapshot() ?: emptyList())
                .map { ProfilerSampleStore.Sample(it.timestamp, it.duration) }
        }

        // Every one of the last 25 samples must carry a duration; a null one throws here.
        val sampleData = processSamples.takeLast(MAX_SAMPLES).map { it.duration!! }

        // Returning here draws nothing, not even the background, but the refresh posted above
        // still runs.
        if (sampleData.isEmpty()) {
            return
        }

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // For example, a 200 px wide view with 25 samples gives 8 px bars; fewer samples give
        // wider bars.
        val barWidth = viewWidth / sampleData.size

        val currentMaxValue = sampleData.maxOrNull()?.toFloat() ?: 1f

        if (currentMaxValue >= maxValue) {
            maxValue = currentMaxValue // High values can be imbalancing the view, we control how much time it should last at max.
        } else {
            // Check if we should start decreasing the max value
            // currentMaxValue < maxValue - we have a current max of 100, let's decrease to 80, 64, etc...
            // until we reach the current max.
            // So if nothing happens over the timeSpan, maxValue starts to decrease
            // until it matches the local max value
            frameCounter++
            if (frameCounter >= MAX_HOLD_FRAMES) {
                // The counter is not reset after the hold, so decay repeats every draw: 100, 80,
                // 64. With a current max of 70, 64 is clamped up to 70 and the hold restarts.
                maxValue *= DECAY_RATE.toFloat()
                if (maxValue < currentMaxValue) {
                    maxValue = currentMaxValue
                    frameCounter = 0
                }
            }
        }

        // Draw background
        canvas.drawRect(0f, 0f, viewWidth, viewHeight, backgroundPaint)

        // Draw bars
        sampleData.forEachIndexed { i, _value ->
            val value = _value.toFloat()
            // After the branch above, maxValue is never below the largest shown sample, so no bar
            // exceeds the view height. For example, 30 ms against a 120 ms max in a 200 px view
            // gives 50 px.
            val barHeight = (value / maxValue) * viewHeight
            // Oldest sample is drawn at the left, newest at the right edge.
            val left = i * barWidth
            val top = viewHeight - barHeight
            val right = (i + 1) * barWidth
            val bottom = viewHeight

            canvas.drawRect(left, top, right, bottom, barPaint)
        }

        // Display Max value
        val maxText = "Max: ${maxValue.toInt()}ms"
        // Use reusable FontMetrics instance
        textPaint.getFontMetrics(fontMetrics)
        val textHeight = fontMetrics.bottom - fontMetrics.top
        textPaint.textAlign = Paint.Align.LEFT
        canvas.drawText(maxText, 10f, textHeight, textPaint)

        // Display the last value to the right
        val lastValue =
            sampleData.last() // Last value from the list
        val lastValueText = lastValue.toInt().toString()

        textPaint.textAlign = Paint.Align.RIGHT
        val textX = viewWidth
        // This is the top of the rightmost bar, so the label's descent ends just above it.
        val offset = viewHeight - (lastValue.toFloat() / maxValue) * viewHeight
        val textY = offset - fontMetrics.descent
        canvas.drawText(lastValueText, textX, textY, textPaint)
    }

    companion object {
        /** Number of most recent samples drawn in the graph. */
        private const val MAX_SAMPLES = 25

        /**
         * UI constants for the performance graph view. These values control how maximum values
         * are held and decay over time.
         *
         * Hold time (50 frames): number of frames the maximum value is kept before it starts to decay.
         *
         * Decay rate (80%): factor applied to the maximum value on each frame once the holding
         * period ends, until it reaches the current maximum.
         */
        private const val MAX_HOLD_FRAMES = 50
        private const val DECAY_RATE = 0.8
    }
}
