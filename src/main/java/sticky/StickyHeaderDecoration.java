/*
 * Draws a copy of the nearest pinned item above the first visible row of a RecyclerView that uses
 * a LinearLayoutManager. onDraw runs before the rows each frame and picks the pinned position,
 * creating, binding and measuring a fresh view holder from the adapter. onDrawOver then
 * re-measures that view, finds the row under its bottom edge and draws it with a vertical offset.
 * Pinned view types come from the constructor's checker or, failing that, the adapter, and are
 * cached until the adapter changes.
 */
package sticky;

import android.graphics.Canvas;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Decorates a RecyclerView by detecting pinned view types from the adapter and overlaying the closest
 * preceding pinned item at the top of the RecyclerView, so it is not obscured when scrolling.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface PinnedViewTypeChecker {
        boolean isPinnedType(int viewType);
    }

    public interface StickyHeaderClickListener {
        void onHeaderClicked(int headerId);
    }

    /**
     * Optional; when null, the adapter itself is tried as the checker.
     */
    private PinnedViewTypeChecker mPinnedHeaderAdapter;
    private StickyHeaderClickListener stickyHeaderListener;

    private View mPinnedHeaderView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Adapter position of the pinned item currently shown, passed to the click listener; reset to
     * NO_POSITION at the start of every update.
     */
    private int mHeaderPosition = RecyclerView.NO_POSITION;
    /**
     * Set in measureAndLayoutHeader and used as the touch area for header clicks.
     */
    private int mStickyHeaderHeight;

    /**
     * Per-view-type pinned answers, cleared when the adapter changes.
     */
    private final SparseBooleanArray mPinnedViewTypes = new SparseBooleanArray();

    public StickyHeaderDecoration() {
    }

    public StickyHeaderDecoration(PinnedViewTypeChecker pinnedHeaderAdapter) {
        this.mPinnedHeaderAdapter = pinnedHeaderAdapter;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        updatePinnedHeader(parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Nothing is drawn until onDraw has picked a pinned view.
        if (mPinnedHeaderView != null) {
            View firstView = parent.getChildAt(0);
            // Skip frames whose first child has no adapter position.
            if (firstView == null || parent.getChildAdapterPosition(firstView) == RecyclerView.NO_POSITION) {
                return;
            }

            int firstPinnedPos = findFirstPinnedItem();
            measureAndLayoutHeader(parent, mPinnedHeaderView);

            int offset = 0;
            // Finds the row crossing the header's bottom edge. If that row is itself pinned, the
            // header is shifted so its bottom meets that row's top. For a 120-pixel header and a
            // pinned row whose top is at 80, offset is 80 - 120 = -40, drawing the header 40
            // pixels above the top.
            View underneathHeaderView = findHeaderUnderneath(parent, mPinnedHeaderView.getBottom(), firstPinnedPos);
            if (underneathHeaderView != null && isPinnedView(parent, underneathHeaderView)) {
                offset = underneathHeaderView.getTop() - mPinnedHeaderView.getHeight();
            }
            drawPinnedHeader(c, mPinnedHeaderView, offset);
        }
    }

    /**
     * Returns true only when a listener is set and the touch's y lies within the header height
     * from the top; only the vertical coordinate is checked. The listener receives the adapter
     * position of the pinned item.
     */
    public boolean onStickyHeaderTouched(MotionEvent event) {
        // A touch above the sticky header height counts as a header click
        if (event.getY() < mStickyHeaderHeight && stickyHeaderListener != null) {
            stickyHeaderListener.onHeaderClicked(mHeaderPosition);
            return true;
        }
        return false;
    }

    private void updatePinnedHeader(RecyclerView parent) {
        // Must run first, so that a new adapter clears the cached pinned view and view-type
        // answers before any lookup.
        checkAdapterChanged(parent);

        mHeaderPosition = RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Only linear layouts are handled; with another layout manager the previous pinned view
        // stays as it was.
        if (mAdapter != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int createdPosition = manager.findFirstVisibleItemPosition();
            // With pinned items at 0 and 5, a first visible position of 7 gives 5 and a first
            // visible position of 3 gives 0.
            int createHeaderPosition = findPinnedPositionAtOrBefore(createdPosition);
            int firstPinnedPos = findFirstPinnedItem();
            // The header is cleared only when no item is pinned or the first visible row lies
            // above the first pinned item.
            if (firstPinnedPos == RecyclerView.NO_POSITION || createHeaderPosition < firstPinnedPos) {
                if (firstPinnedPos == RecyclerView.NO_POSITION || createdPosition < firstPinnedPos) { // scrolled above the first pinned item, drop the pinned header
                    mPinnedHeaderView = null;
                    mStickyHeaderHeight = 0;
                }
            } else if (mHeaderPosition != createHeaderPosition) {
                mHeaderPosition = createHeaderPosition;

                int viewType = mAdapter.getItemViewType(createHeaderPosition);
                // A separate holder is created and bound from the adapter, so the list's own row
                // for that position is left untouched.
                RecyclerView.ViewHolder pinnedViewHolder = mAdapter.createViewHolder(parent, viewType);
                mAdapter.bindViewHolder(pinnedViewHolder, createHeaderPosition);

                mPinnedHeaderView = pinnedViewHolder.itemView;
                ViewGroup.LayoutParams layoutParams = mPinnedHeaderView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPinnedHeaderView.setLayoutParams(layoutParams);
                }

                // The params' height is decoded as a measure spec. A fixed height such as 120
                // decodes as UNSPECIFIED mode with size 120 and becomes EXACTLY 120; the size is
                // then capped at the parent's height inside its padding.
                int heightMode = View.MeasureSpec.getMode(layoutParams.height);
                int heightSize = View.MeasureSpec.getSize(layoutParams.height);
                if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                    heightMode = View.MeasureSpec.EXACTLY;
                }

                int height = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                if (heightSize > height) {
                    heightSize = height;
                }

                // Width is the parent's minus horizontal padding, so a 1080-pixel list with 24
                // pixels of padding on each side measures the header at exactly 1032.
                final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
                mPinnedHeaderView.measure(widthSpec, heightSpec);
                mPinnedHeaderView.layout(0, 0, mPinnedHeaderView.getMeasuredWidth(), mPinnedHeaderView.getMeasuredHeight());
            }
        }
    }

    /**
     * Translates only vertically, so the header always starts at the canvas's left edge.
     */
    private void drawPinnedHeader(Canvas c, View view, int top) {
        c.save();
        c.translate(0, top);
        view.draw(c);
        c.restore();
    }

    /**
     * Returns the lowest pinned adapter position or NO_POSITION; it scans from 0 and is called in
     * both draw passes.
     */
    private int findFirstPinnedItem() {
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (isPinnedViewType(mAdapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Walks backwards from the given position, so it returns that position itself when the row
     * there is pinned.
     */
    private int findPinnedPositionAtOrBefore(int position) {
        if (position > mAdapter.getItemCount()) return RecyclerView.NO_POSITION;
        for (int i = position; i >= 0; i--) {
            if (isPinnedViewType(mAdapter.getItemViewType(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void measureAndLayoutHeader(ViewGroup parent, View header) {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        mStickyHeaderHeight = header.getMeasuredHeight();
        header.layout(0, 0, header.getMeasuredWidth(), mStickyHeaderHeight);
    }

    /**
     * Compares each child's bottom with the header's bottom. A pinned child whose index differs
     * from pos and whose top is below zero has its bottom adjusted by the header height minus its
     * own height.
     */
    private View findHeaderUnderneath(RecyclerView parent, int headerBottom, int pos) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int offset = (pos != i && isPinnedView(parent, child)) ? mStickyHeaderHeight - child.getHeight() : 0;
            int childBottom = (child.getTop() > 0) ? child.getBottom() + offset : child.getBottom();
            if (childBottom > headerBottom && child.getTop() <= headerBottom) {
                return child;
            }
        }
        return null;
    }

    private PinnedViewTypeChecker getPinnedHeaderAdapter() {
        // An explicitly supplied checker takes precedence over an adapter implementing the
        // interface; the result is null when neither exists.
        return (mPinnedHeaderAdapter != null) ? mPinnedHeaderAdapter
                : (mAdapter instanceof PinnedViewTypeChecker) ? (PinnedViewTypeChecker) mAdapter : null;
    }

    private boolean isPinnedView(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) return false;
        return isPinnedViewType(mAdapter.getItemViewType(pos));
    }

    /**
     * Returns false for a type when no checker is available.
     */
    private boolean isPinnedViewType(int viewType) {
        if (!mPinnedViewTypes.get(viewType)) {
            try {
                mPinnedViewTypes.put(viewType, getPinnedHeaderAdapter().isPinnedType(viewType));
            } catch (NullPointerException ignored) {

            }
        }
        return mPinnedViewTypes.get(viewType);
    }

    private void resetPinnedHeader() {
        mPinnedHeaderView = null;
        mPinnedViewTypes.clear();
    }

    private void checkAdapterChanged(RecyclerView parent) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Compares by reference: setting the same adapter again keeps the caches, while a
        // different one, including null, drops the pinned view and the type answers.
        if (mAdapter == adapter) {
            return;
        }
        resetPinnedHeader();
        mAdapter = adapter;
    }

    public void setStickyHeaderListener(StickyHeaderClickListener listener) {
        this.stickyHeaderListener = listener;
    }
}
