/*
 * Adds the gaps and one divider line for a RecyclerView laid out as a seven-column day grid.
 * getItemOffsets puts a right gap after every column but the last, plus a bottom gap under each
 * cell. The first seven adapter positions get the larger header gap, and every later position gets
 * the internal cell gap. onDraw paints the divider drawable once, below the first attached child.
 * The constructor reads both gap sizes and the drawable from resources.
 */
package com.evtetec.wdpro.support.calendar.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

/**
 * General purpose divider decoration that has a different height for the header row of content.
 * Intended for use with Calendar components in Support. This is a somewhat specific case usage.
 */
public class HeaderDividerItemDecoration extends RecyclerView.ItemDecoration {

	private final Drawable divider;
	private final int spanHeader;
	private final int span;

	/**
	 * Uses margin_normal as the header row's bottom gap.
	 */
	public HeaderDividerItemDecoration(Context context) {
		this(context, R.dimen.margin_normal);
	}
	public HeaderDividerItemDecoration(Context context, int id) {
		spanHeader = context.getResources().getDimensionPixelOffset(id);
		span = context.getResources().getDimensionPixelOffset(R.dimen.calendar_month_cell_internal_span);
		divider = ContextCompat.getDrawable(context, R.drawable.calendar_divider);
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		// Only the first attached child is measured, so one horizontal divider spans the padded
		// width at its bottom edge; with no children nothing is drawn.
		final View child = parent.getChildAt(0);
		if (child != null) {
			final int top = child.getBottom();
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
	}

	@Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Position modulo 7 gives the column from 0 to 6; for example position 13 is column 6,
		// which gets no right gap, while columns 0 to 5 get span.
		final int day = parent.getChildAdapterPosition(view) % 7;
		int dRight = 0;
		if (day < 6) {
			dRight = this.span;
		}
		int dBottom = this.span;
		// Positions 0 to 6 form the header row and take spanHeader as their bottom gap instead of
		// span.
		if (parent.getChildAdapterPosition(view) < 7) {
			dBottom = spanHeader;
		}
		outRect.set(0, 0, dRight, dBottom);
	}
}
