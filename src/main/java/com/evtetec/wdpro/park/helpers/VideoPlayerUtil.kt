/*
 * Turns a list of chapter break times into consecutive Chapter objects and creates one progress
 * bar per chapter, linking each bar back to its chapter. buildChapters has to run first, because
 * createProgressBars sets each bar's maximum from its chapter's duration.
 */
package com.evtetec.wdpro.park.helpers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.activities.VideoPlayerActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayerUtil @Inject constructor() {

    fun buildChapters(context: Context, chapterBreaks: List<Long>): List<VideoPlayerActivity.Chapter> {
        val chapters = ArrayList<VideoPlayerActivity.Chapter>()

        // n breaks give n - 1 chapters, and each chapter spans two neighbouring breaks. Fewer than
        // two breaks give an empty list. Example: [0, 30000, 90000] give 0–30000 with duration
        // 30000 and 30000–90000 with duration 60000.
        for (i in 0 until chapterBreaks.size - 1) {
            val startTime = chapterBreaks[i]
            val endTime = chapterBreaks[i + 1]
            VideoPlayerActivity.Chapter(context).apply {
                this.startTime = startTime
                this.endTime = endTime
                this.duration = endTime - startTime
                chapters.add(this)
            }
        }
        return chapters
    }

    fun createProgressBars(context: Context, chapters: List<VideoPlayerActivity.Chapter>): List<ProgressBar> {
        val progressBars = ArrayList<ProgressBar>()
        val numberOfChapters = chapters.size

        for (i in 0 until numberOfChapters) {
            val progressBar = createProgressBar(context, i, numberOfChapters)
            // The bar counts in the same units as the breaks, and toInt keeps only the low 32 bits
            // of a duration outside the Int range.
            progressBar.max = chapters[i].duration.toInt()
            // Storing the bar on the chapter lets later code update that chapter's own bar.
            chapters[i].progressBar = progressBar
            progressBars.add(progressBar)
        }
        return progressBars
    }

    private fun createProgressBar(context: Context, position: Int, numberOfChapters: Int): ProgressBar {
        val progressBar = ProgressBar(context, null, 0, R.style.PlayerProgressBar)
        progressBar.id = View.generateViewId()
        // Zero width with weight 1 makes every bar take an equal share of a horizontal
        // LinearLayout row, whatever its chapter's length.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        val horizontalMargin = context.resources.getDimensionPixelOffset(R.dimen.video_progress_bar_horizontal_margin)
        // Only the gaps between bars get a margin, so the last bar ends flush with the row.
        layoutParams.marginEnd = if (position != numberOfChapters - 1) horizontalMargin else 0
        progressBar.layoutParams = layoutParams
        progressBar.progressDrawable = context.resources
            .getDrawable(R.drawable.video_progress_bar, context.theme)

        return progressBar
    }

    companion object {
    }
}
