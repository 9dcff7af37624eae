package sticky

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sticky section header of a list (as the today tab and the checklist add it): the header of the section that the
 * first visible row belongs to stays pinned on top, and a tap within its height is the header's (the checklist toggles
 * that group), not the row's under it.
 */
@RunWith(RobolectricTestRunner::class)
class StickyHeaderDecorationTest {

    /** Two sections of five rows, each headed by a header row (type 1); every row 100 px high. */
    private class Sections : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows = listOf("A", "a1", "a2", "a3", "a4", "a5", "B", "b1", "b2", "b3", "b4", "b5")
        override fun getItemCount() = rows.size
        override fun getItemViewType(position: Int) = if (rows[position].length == 1) 1 else 2
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position]
        }
    }

    private fun touch(y: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, y, 0)

    @Test
    fun theFirstVisibleRowsSectionHeaderIsPinnedAndTakesTapsWithinItsHeight() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = Sections()
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(1080, 300)) })
        val tapped = mutableListOf<Int>()
        val decoration = StickyHeaderDecoration { it == 1 }.apply { setStickyHeaderListener { tapped.add(it) } }
        list.addItemDecoration(decoration)
        fun show(scrollBy: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 300)
            list.scrollBy(0, scrollBy)
            list.draw(Canvas(Bitmap.createBitmap(1080, 300, Bitmap.Config.ARGB_8888)))
        }

        // Scrolled into the first section: its header (row 0) is pinned, 100 px high.
        show(250)
        assertTrue(decoration.onStickyHeaderTouched(touch(50f)))
        assertFalse(decoration.onStickyHeaderTouched(touch(150f)))
        // Into the second section: its header (row 6) takes the first one's place.
        show(500)
        assertTrue(decoration.onStickyHeaderTouched(touch(99f)))
        assertEquals(listOf(0, 6), tapped)
        // The rows change to ones without a header row: no header stays pinned, and a tap on top is the row's.
        (list.adapter as Sections).apply { rows = rows.filter { it.length > 1 } }.notifyDataSetChanged()
        show(0)
        assertFalse(decoration.onStickyHeaderTouched(touch(50f)))
    }
}
