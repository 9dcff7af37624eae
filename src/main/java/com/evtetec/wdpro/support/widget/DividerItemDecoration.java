/*
 * Draws a divider drawable over RecyclerView children after they are drawn, with an optional extra
 * inset at both ends of each line. The constructors load the drawable, convert the dp insets to
 * pixels and pick an orientation. onDrawOver then calls drawVertical for the default HORIZONTAL
 * setting, which puts lines under stacked items, or drawHorizontal for VERTICAL, which puts lines
 * between side-by-side items.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.di2.DrawableIds;

/**
 * This {@link DividerItemDecoration} allows you to configure the divider, and add padding on both sides (i.e. padding left and padding right)
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of trailing visible children that drawVertical leaves without a divider: 1 skips the
     * last one, 0 draws under it too; drawHorizontal ignores this value.
     */
    public int avoidLastDividerItem = 1;

    private final Drawable mDivider;

    /**
     * Pixels trimmed from the start of each line: the left end of lines under items, or the top
     * end of lines between items.
     */
    private int mExtraPaddingLeftOrTop = 0;

    private int mExtraPaddingRightOrBottom = 0;

    public DividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, DrawableIds.line_divider);
    }

    /**
     * @param lineDividerOrientation orientation of the divider lines
     */
    public DividerItemDecoration(Context context, Orientation lineDividerOrientation) {
        this(context);
        // The field initializer has already run, so this replaces the HORIZONTAL default.
        this.lineDividerOrientation = lineDividerOrientation;
    }

    /**
     * @param extraPaddingLeftOrTop  extra padding in dp, converted to pixels.
     * @param extraPaddingRightOrBottom extra padding in dp, converted to pixels.
     */
    public DividerItemDecoration(Context context, int extraPaddingLeftOrTop, int extraPaddingRightOrBottom) {
        mDivider = ContextCompat.getDrawable(context, DrawableIds.line_divider);
        // The conversion uses the system display density, not the given context's resources.
        mExtraPaddingLeftOrTop = dpToPx(extraPaddingLeftOrTop);
        mExtraPaddingRightOrBottom = dpToPx(extraPaddingRightOrBottom);
    }

    public DividerItemDecoration(Context context, int extraPaddingLeftOrTop, int extraPaddingRightOrBottom, boolean showDividerAtLast) {
        this(context, extraPaddingLeftOrTop, extraPaddingRightOrBottom);
        // Maps the flag onto the trailing-skip count: true gives 0, so the last visible child also
        // gets a divider.
        this.avoidLastDividerItem = showDividerAtLast ? 0 : 1;
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 gives
        // 7.5 + 0.5 = 8.0, so 8 px.
        int px = (int) (dp * displayMetrics.density + 0.5F);
        return px;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {

        if (lineDividerOrientation == Orientation.HORIZONTAL) {
            drawVertical(c, recyclerView);
        } else if (lineDividerOrientation == Orientation.VERTICAL) {
            drawHorizontal(c, recyclerView);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft() + mExtraPaddingLeftOrTop;
        final int right = parent.getWidth() - parent.getPaddingRight() - mExtraPaddingRightOrBottom;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount - avoidLastDividerItem; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin; adding the rounded translation
            // keeps it attached to items while they animate.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

        }
    }

    protected void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        final int top = recyclerView.getPaddingTop() + mExtraPaddingLeftOrTop;
        final int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom() - mExtraPaddingRightOrBottom;

        int s = recyclerView.getChildCount();
        // Stops one before the end because each divider needs the following child, so n visible
        // children give n - 1 lines.
        for (int i = 0; i < s - 1; ++i) {
            View current = recyclerView.getChildAt(i);
            View next = recyclerView.getChildAt(i + 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) current.getLayoutParams();
            // Centers the line in the gap, then shifts it by the right margin: right 100, next
            // left 120 and margin 4 give 110 + 4 = 114. The intrinsic height serves as the line's
            // width.
            final int left = ((current.getRight() + next.getLeft()) / 2) + params.rightMargin;
            final int right = left + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public int getExtraPaddingLeftOrTop() {
        return mExtraPaddingLeftOrTop;
    }

    public int getExtraPaddingRightOrBottom() {
        return mExtraPaddingRightOrBottom;
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * This default makes onDrawOver draw lines beneath stacked items; only the Orientation
     * constructor changes it.
     */
    private Orientation lineDividerOrientation = Orientation.HORIZONTAL;

}
