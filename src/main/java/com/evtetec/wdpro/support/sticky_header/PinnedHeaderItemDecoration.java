/*
 * Draws a copy of the nearest section header pinned to the top of a RecyclerView that uses a
 * LinearLayoutManager. Before the children are drawn, it finds the last header-type item at or
 * above the first visible item, then creates, binds and lays out a view for it through the
 * adapter. After the children are drawn, it paints that view over the list. When the next header
 * scrolls up into the pinned area, the copy is shifted up by the overlap, so it appears pushed
 * out. Header types come from the adapter, which must implement PinnedHeaderAdapter, and are
 * cached per view type until the adapter changes.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Canvas;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapters must implement this for the decoration to draw anything, because setAdapter drops
     * any other adapter.
     */
    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }

    /**
     * Detached view bound to the header item; it is never added to the RecyclerView, only drawn
     * onto the canvas.
     */
    private View mPinnedHeaderView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Adapter position of the header now bound into mPinnedHeaderView; when the computed position
     * matches it, rebuilding is skipped.
     */
    private int mHeaderPosition = RecyclerView.NO_POSITION;
    /**
     * Measured header height, written as a side effect of fixLayoutSize and read by
     * getChildInContact.
     */
    private int mStickyHeaderHeight;

    /**
     * Caches the adapter's answer per view type; a stored false reads the same as a missing entry,
     * so false types are asked again on every lookup.
     */
    private SparseBooleanArray mPinnedViewTypes = new SparseBooleanArray();

    /**
     * Runs before the children are drawn, so the header view is already built and laid out when
     * onDrawOver paints it.
     */
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        createPinnedHeader(parent);
    }

    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (mPinnedHeaderView != null) {
            View topChildView = parent.getChildAt(0);
            if (topChildView != null) {
                int topChildPosition = parent.getChildAdapterPosition(topChildView);
                // A top child that is being removed or is not yet bound has no adapter position,
                // so nothing is drawn this frame.
                if (topChildPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                int firstHeaderPosition = findFirstHeaderPosition();
                // Measuring here also refreshes mStickyHeaderHeight, which getChildInContact needs
                // just below.
                fixLayoutSize(parent, mPinnedHeaderView);

                int pinnedViewBottom = mPinnedHeaderView.getBottom();

                View childInContact = getChildInContact(parent, pinnedViewBottom, firstHeaderPosition);
                int childInContactTop = childInContact == null ?  0 : childInContact.getTop();
                // Only a header touching the pinned bottom pushes the copy up: with a 100 px
                // header and the next header's top at 60, the copy is drawn at 60 - 100 = -40. Any
                // other child leaves it at 0.
                int pinnedHeaderTop = childInContact != null && isHeaderView(parent, childInContact)
                        ?  childInContactTop - mPinnedHeaderView.getHeight() : 0;
                drawHeader(c, mPinnedHeaderView, pinnedHeaderTop);
            }
        }
    }

    private void drawHeader(Canvas c, View header, int top) {
        // Save and restore keep the translation from leaking into later drawing on the shared
        // canvas.
        c.save();
        c.translate(0, top);
        header.draw(c);
        c.restore();
    }

    /**
     * Returns the first child, in child order, whose top is at or above contactPoint and whose
     * bottom is below it. With contactPoint 100, a child spanning 80 to 150 is picked; null comes
     * back when no child spans it.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint, int firstHeaderPosition) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {

            View child = parent.getChildAt(i);
            // For header children other than the one at index firstHeaderPosition, the bottom is
            // stretched to the pinned header's height, so a header shorter than the pinned copy
            // touches it sooner.
            int adjust = firstHeaderPosition != i && isHeaderView(parent, child) ? mStickyHeaderHeight - child.getHeight() : 0;
            // The stretch applies only to children whose top is below the list's top edge.
            int bottom = child.getTop() > 0 ? child.getBottom() + adjust : child.getBottom();
            if (bottom > contactPoint) {
                if (child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    /**
     * Measures the view at the RecyclerView's exact width and unbounded height, minus padding and
     * honouring the view's own layout params, then lays it out at the origin.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {

        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        view.layout(0, 0, view.getMeasuredWidth(), mStickyHeaderHeight = view.getMeasuredHeight());
    }

    /**
     * The early returns leave the existing pinned view in place, so it is rebuilt only when the
     * governing header position changes.
     */
    private void createPinnedHeader(RecyclerView parent) {
        setAdapter(parent);
        if (mAdapter == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int topItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // If no item is visible, the first-visible position is NO_POSITION and the backward search
        // finds nothing; the early-return branch below then clears the pinned view.
        int headerPosition = findPinnedHeaderPosition(topItemPosition);

        int firstHeaderPosition = findFirstHeaderPosition();

        // Nothing is rebuilt when the list has no headers, when the top item sits above the first
        // header, or when the same header is already bound.
        if (firstHeaderPosition == RecyclerView.NO_POSITION || headerPosition < firstHeaderPosition
                || mHeaderPosition == headerPosition) {
            // Clearing happens only when the top item is above the first header, so no stale
            // header shows over the leading items.
            if (topItemPosition < firstHeaderPosition) {
                mPinnedHeaderView = null;
                mHeaderPosition = RecyclerView.NO_POSITION;
            }
            return;
        }
        mHeaderPosition = headerPosition;
        final int viewType = mAdapter.getItemViewType(headerPosition);
        @SuppressWarnings("unchecked")
        final RecyclerView.ViewHolder viewHolder = mAdapter.createViewHolder(parent, viewType);
        mAdapter.bindViewHolder(viewHolder, headerPosition);
        mPinnedHeaderView = viewHolder.itemView;

        // Default to full width and wrapped height when the header has no layout params
        ViewGroup.LayoutParams layoutParams = mPinnedHeaderView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPinnedHeaderView.setLayoutParams(layoutParams);
        }
        // A fixed height such as 120 px decodes as mode UNSPECIFIED with size 120, which becomes
        // EXACTLY 120 below. Inside a parent 800 px tall with 16 px top and bottom padding the cap
        // is 768, so 120 stands.
        int heightMode = View.MeasureSpec.getMode(layoutParams.height);
        int heightSize = View.MeasureSpec.getSize(layoutParams.height);

        // Treat an unspecified height mode as exact
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            heightMode = View.MeasureSpec.EXACTLY;
        }

        final int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        if (heightSize > maxHeight) {
            heightSize = maxHeight;
        }

        // specs for children (headers)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);

        mPinnedHeaderView.measure(widthSpec, heightSpec);
        mPinnedHeaderView.layout(
                0,
                0,
                mPinnedHeaderView.getMeasuredWidth(),
                mPinnedHeaderView.getMeasuredHeight()
        );
    }

    /**
     * Linear scan from position 0 over every item; returns NO_POSITION when no item has a pinned
     * view type.
     */
    private int findFirstHeaderPosition() {
        RecyclerView.Adapter adapter = mAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (isPinnedViewType(adapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Walks backward from fromPosition to 0 and returns the nearest pinned-type position, which is
     * the header of the section holding the top item.
     */
    private int findPinnedHeaderPosition(int fromPosition) {
        if (fromPosition > mAdapter.getItemCount()) {
            return RecyclerView.NO_POSITION;
        }

        for (int i = fromPosition; i >= 0; i--) {
            if (isPinnedViewType(mAdapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean isPinnedViewType(int type) {
        if (!mPinnedViewTypes.get(type)) {
            // The cast holds because setAdapter stores nothing but PinnedHeaderAdapter instances
            // in mAdapter.
            mPinnedViewTypes.put(type, ((PinnedHeaderAdapter)mAdapter).isPinnedViewType(type));
        }
        return mPinnedViewTypes.get(type);
    }

    private boolean isHeaderView(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int type = mAdapter.getItemViewType(position);
        return isPinnedViewType(type);
    }

    /**
     * Swapping adapters discards the pinned view, the bound position and the type cache. An
     * adapter that does not implement PinnedHeaderAdapter leaves mAdapter null, which turns the
     * decoration off.
     */
    private void setAdapter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (mAdapter != adapter) {
            resetPinnedHeaderView();
            if (adapter instanceof PinnedHeaderAdapter) {
                mAdapter = adapter;
            } else {
                mAdapter = null;
            }
        }
    }

    private void resetPinnedHeaderView() {
        mPinnedHeaderView = null;
        mHeaderPosition = RecyclerView.NO_POSITION;
        mPinnedViewTypes.clear();
    }
}
