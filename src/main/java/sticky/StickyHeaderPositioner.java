/*
 * Works out where a sticky header is drawn in a RecyclerView and which binding it gets.
 * getHeaderDrawRect places the header at the sticky offset, or just above the first row it does
 * not cover if that is lower. When the next header row comes within the adapter's next-header
 * offset, it moves the rectangle up and rebinds through HeaderViewCache.bindHeader instead of
 * bindStickyHeader. isHeaderVisible decides whether a header should be drawn as stuck at all.
 */
package sticky;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Computes where a sticky header is drawn and binds it for its current state.
 */
class StickyHeaderPositioner {
    private final HeaderViewCache headerProvider;
    private final StickyHeaderAdapter adapter;

    private final int marginTop;

    private View topView;
    private int topViewOffset;

    public StickyHeaderPositioner(StickyHeaderAdapter adapter, HeaderViewCache headerProvider) {
        this(adapter, headerProvider, 0);
    }

    public StickyHeaderPositioner(StickyHeaderAdapter adapter, HeaderViewCache headerProvider, int marginTop) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.marginTop = marginTop;
    }

    private Rect computeHeaderRect(RecyclerView recyclerView, View headerView, View candidate) {
        Rect decorInsets = DecorInsets.getDecorInsets(headerView);
        // The header sits at whichever is lower: just above the candidate row, or the sticky
        // offset. With a 100-pixel header and no insets or padding, a candidate at top 250 gives
        // max(150, 0) = 150, and a candidate at top 40 gives max(-60, 0) = 0.
        final int y = Math.max(candidate.getTop() - headerView.getHeight() - decorInsets.bottom,
                getStickyOffset(recyclerView) + decorInsets.top);
        return new Rect(decorInsets.left, y, headerView.getWidth() + decorInsets.left, y + headerView.getHeight());
    }

    private View findHeaderCandidate(RecyclerView recyclerView, View headerView) {
        // Find the first view under the header
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            // Skips leading children that lie under this header view, so the first uncovered child
            // is the one that may push it.
            if (isCoveredByHeader(recyclerView, child, headerView)) {
                continue;
            }

            return child;
        }

        return null;
    }

    private int getStickyOffset(RecyclerView parent) {
        int sticky = 0;
        if (topView != null) {
            // Clamped at zero; with clip-to-padding on, a top padding of 24 puts the sticky line
            // at 24.
            sticky = (int) (topView.getHeight() + topView.getY() - topViewOffset);
        }
        // If we're reserving room for the header we need to adjust the sticky offset to account for padding that has been applied.
        if (parent.getLayoutManager().getClipToPadding()) {
            sticky += parent.getPaddingTop();
        }
        return Math.max(sticky, 0);
    }

    private boolean isCoveredByHeader(RecyclerView recyclerView, View child, View headerView) {
        final RecyclerView.LayoutParams childLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        final Rect decor = DecorInsets.getDecorInsets(headerView);

        final int adapterPosition = recyclerView.getChildAdapterPosition(child);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        /**
         * Header vertical offsets include decor spacing to make calculations easier.
         */
        final int childTop = child.getTop() - childLayoutParams.topMargin;
        final int headerBottom = headerView.getBottom() + decor.bottom + decor.top; // occupied space
        // A child counts as covered only when the cache returns this very header view for its
        // position and its top, less its margin, is at or above the header's occupied bottom.
        final int headerPosition = headerProvider.getOrCreateHeaderView(recyclerView, adapterPosition) == headerView ? adapterPosition : -1;
        return headerPosition != RecyclerView.NO_POSITION && childTop <= headerBottom;
    }

    private boolean isNextHeaderPushing(RecyclerView recyclerView, View headerView) {
        final View candidate = findHeaderCandidate(recyclerView, headerView);
        if (candidate == null) {
            return false;
        }

        final int adapterPosition = recyclerView.getChildAdapterPosition(candidate);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }

        if (adapter.isHeader(adapterPosition)) {
            final RecyclerView.LayoutParams childLayoutParams = (RecyclerView.LayoutParams) candidate.getLayoutParams();
            final Rect decor = DecorInsets.getDecorInsets(headerView);
            // The candidate's top is measured from the sticky line. For example, with header
            // bottom 100, offset 20 and sticky 0, a candidate at 79 pushes and one at 80 does not.
            final int top = candidate.getTop() - childLayoutParams.topMargin - getStickyOffset(recyclerView);
            final int headerBottom = headerView.getBottom() + decor.bottom + decor.top; // occupied space
            // Push it up depending on the next header offset.
            if (headerBottom - adapter.getNextHeaderOffset() > top) {
                return true;
            }
        }
        return false;
    }

    private Rect offsetRectForPush(RecyclerView recyclerView, Rect headerRect, View headerView, View candidate) {
        final Rect offsetRect = new Rect(headerRect);
        final Rect decor = DecorInsets.getDecorInsets(headerView);
        final int top = candidate.getTop();
        // Only the top moves, by the candidate's top minus header height, sticky offset and bottom
        // inset, plus the next-header offset. With a 100-pixel header, offset 20 and candidate top
        // 60, the top moves by -20.
        int offsetDistance = headerView.getHeight() + getStickyOffset(recyclerView);
        int marginOffset = (top - decor.bottom - offsetDistance) + (adapter.getNextHeaderOffset());
        offsetRect.top += marginOffset;

        return offsetRect;
    }

    /**
     * Returns the bounds for the header views, relative to the RecyclerView, and binds the header for the
     * given position.
     * <p>
     * The {@link Rect#left} and {@link Rect#top} return values are used as translation values for drawing the header.
     */
    public Rect getHeaderDrawRect(RecyclerView recyclerView, View headerView, View candidate, int currItemPos) {

        Rect rect = computeHeaderRect(recyclerView, headerView, candidate);
        if (isNextHeaderPushing(recyclerView, headerView)) {
            candidate = findHeaderCandidate(recyclerView, headerView);
            if (candidate == null) {
                return rect;
            }
            // Binding is a side effect of computing the rectangle, so this runs before the header
            // is drawn.
            headerProvider.bindHeader(currItemPos);
            return offsetRectForPush(recyclerView, rect, headerView, candidate);
        } else {
            headerProvider.bindStickyHeader(currItemPos);
            return rect;
        }
    }

    public HeaderViewCache getHeaderProvider() {
        return headerProvider;
    }

    public boolean isHeaderVisible(RecyclerView recyclerView, View view, int firstEntryVisibility) {
        final Rect decor = DecorInsets.getDecorInsets(view);
        final int top = view.getTop() - decor.top;
        final int bottom = view.getBottom() + decor.bottom + decor.top; // occupied space

        // The header is visible when its occupied bottom reaches the sticky line and the first
        // visible item has a header type. Its top must also be at or above the sticky line when
        // that item is a header, or at or above marginTop otherwise.
        int itemTop = getStickyOffset(recyclerView);
        return (bottom >= itemTop)
                && adapter.getHeaderType(firstEntryVisibility) != -1
                && ((adapter.isHeader(firstEntryVisibility) && top <= itemTop)
                || (!adapter.isHeader(firstEntryVisibility) && top <= marginTop));
    }
}
