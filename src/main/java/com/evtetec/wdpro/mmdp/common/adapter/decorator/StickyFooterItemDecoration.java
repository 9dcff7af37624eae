/*
 * Item decoration that pushes a footer row to the bottom of the RecyclerView when the content is
 * shorter than the view. For the last adapter item of the bottom-CTA view type, getItemOffsets
 * measures the footer, finds where the preceding child ends, and sets a top offset equal to the
 * remaining gap minus the current scroll offset, never below zero.
 */
package com.evtetec.wdpro.mmdp.common.adapter.decorator;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.mmdp.common.adapter.AdapterConstants;

/**
 * Class StickyFooterItemDecoration;
 * It's Decoration that adds sticky to bottom footer
 */

public class StickyFooterItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets are added only when children are attached, the adapter has items, and the view is at
     * the final position with the footer view type; every other case keeps what super set.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();

        if (parent.getChildCount() > 0) {
            if (adapter.getItemCount() > 0) {
                // Only the last item, when it is of the footer view type, is pushed down
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1 && adapter.getItemViewType(parent.getChildAdapterPosition(view)) == AdapterConstants.MMDP_ALL_SET_BOTTOM_CTA_VIEW_TYPE) {
                    // getChildMeasureSpec below reads width and height from these params, so a
                    // view without any gets wrap-content params first.
                    if (view.getLayoutParams() == null) {
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    // The footer may not be laid out yet, so it is measured here: width is exactly
                    // the parent's and height is unconstrained, each adjusted for the parent's
                    // padding and the view's own size params.
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                    heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
                    widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
                    view.measure(widthSpec, heightSpec);
                    // Takes the child at index childCount minus 2 as the row the footer must
                    // clear; with one child the index is -1, getChildAt returns null, and no
                    // offset is applied.
                    View lastItem = parent.getChildAt((parent.getChildCount() -1) -1);
                    if (lastItem != null) {
                        final ViewGroup.LayoutParams layoutparams1 = lastItem.getLayoutParams();
                        int bottomMargin = layoutparams1 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams)layoutparams1).bottomMargin : 0;
                        int positionY = bottomMargin + lastItem.getBottom();
                        // Example: parent height 2000 and a 200-tall footer with 16 top and bottom
                        // margins give footerItemY 1768; if the row above ends at 1000 with no
                        // scroll the top offset is 768, and with 300 scrolled it is 468.
                        int footerItemY = parent.getHeight() - (getViewVerticalMargins(view) + view.getMeasuredHeight());
                        if (positionY < footerItemY) {
                            outRect.top = Math.max(footerItemY - positionY - parent.computeVerticalScrollOffset(), 0);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the sum of the top and bottom margins when the params carry margins, otherwise 0.
     */
    private int getViewVerticalMargins(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin +
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin : 0;
    }
}
