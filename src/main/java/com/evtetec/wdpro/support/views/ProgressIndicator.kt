/*
 * Shows progress as three circles joined by two bars. setProgress(n) marks the first n circles and
 * the first n - 1 bars as active and resets the rest to their defaults. Every element is repainted
 * on each call, so calls can come in any order.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di2.R
import ui.binding.ProgressIndicatorBinding

/**
 * A component that shows the current progress for a series of Views
 */
class ProgressIndicator(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: ProgressIndicatorBinding = ProgressIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private val progressImages: List<ImageView> = listOf(
            binding.progressIndicatorLevel1,
            binding.progressIndicatorLevel2,
            binding.progressIndicatorLevel3)

    private val bars: List<View> = listOf(
            binding.progressIndicatorHorizontal1,
            binding.progressIndicatorHorizontal2)

    fun setProgress(progress: Int) {
        // Values outside 1..MAX_PROGRESS throw before any view is touched.
        if (progress < 1 || progress > MAX_PROGRESS) {
            throw IllegalArgumentException("Progress value must be an integer between 1 and $MAX_PROGRESS")
        }

        for (progressImage in progressImages.take(progress)) {
            progressImage.setImageResource(R.drawable.progress_indicator_circle_active)
        }

        // takeLast(MAX_PROGRESS - progress) covers exactly the circles that take(progress)
        // skipped, so each circle is painted once.
        for (progressImage in progressImages.takeLast(MAX_PROGRESS - progress)) {
            progressImage.setImageResource(R.drawable.progress_indicator_circle)
        }

        // There is one fewer bar than circles. Progress 1 colors no bars, and progress 3 colors
        // both bars.
        for (bar in bars.take(progress - 1)) {
            bar.setBackgroundColor(ContextCompat.getColor(context, R.color.snowball_active_blue))
        }

        // With two bars, takeLast(3 - n) is the remainder of take(n - 1); for example, progress 2
        // makes bar 1 active and bar 2 grey.
        for (bar in bars.takeLast(MAX_PROGRESS - progress)) {
            bar.setBackgroundColor(ContextCompat.getColor(context, R.color.snowball_default_grey))
        }
    }

    /**
     * MAX_PROGRESS must match the number of circles in progressImages, and the bar logic assumes
     * one fewer bar than circles.
     */
    companion object {
        /* Number of progress circles in the layout */
        val MAX_PROGRESS = 3
    }
}
