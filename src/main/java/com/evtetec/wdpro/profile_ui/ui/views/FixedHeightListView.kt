package com.evtetec.wdpro.profile_ui.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ListView

public class FixedHeightListView : ListView {
    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    public constructor(context: Context) : super(context)

    /**
     * The height is recomputed on every draw. For example, 3 rows measuring 100 each and a
     * divider of 2 give 300 + 2 × 2 = 304.
     */
    override fun onDraw(canvas: Canvas) {
        var totalHeight: Int = 0
        for (i in 0..getCount() - 1) {
            val oldMeasureSpecWidth = 0
            val oldMeasureSpecHeight = 0
            val listItem = getAdapter().getView(i, null, this)
            // A spec of 0 is UNSPECIFIED with size 0, so the row reports its unconstrained
            // height.
            listItem.measure(oldMeasureSpecWidth, oldMeasureSpecHeight)
            totalHeight += listItem.getMeasuredHeight()
        }
        val params = getLayoutParams()
        params.height = totalHeight + (getDividerHeight() * (getCount() - 1))
        setLayoutParams(params)
        super.onDraw(canvas)
    }
}
