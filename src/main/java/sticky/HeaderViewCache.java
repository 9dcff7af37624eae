/*
 * Keeps one header view per header type. On first use it asks the adapter to create and bind the
 * view, measures and lays it out against the parent RecyclerView, and reuses it for later
 * positions of the same type. Entries are weak references, so a cached holder can be collected
 * once nothing else holds it, after which the next request creates it again. The two bind methods
 * rebind a cached holder in place and do nothing when none is cached.
 */
package sticky;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Creates, measures and caches header views by header type.
 */
public class HeaderViewCache {
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header type, not position, so all items sharing a type share one header view.
     */
    private final SparseArray<WeakReference<RecyclerView.ViewHolder>> headerViews = new SparseArray<>();

    public HeaderViewCache(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the header view for the item at the given position inside the parent
     * RecyclerView.
     *
     * @param parent                  The parent RecyclerView holding the header views which will be used for
     *                                measuring.
     * @param itemAdapterPosition The adapter position of the item.
     * @return the header view, or null if the item has no header type.
     */
    public View getOrCreateHeaderView(RecyclerView parent, int itemAdapterPosition) {
        final int headerType = adapter.getHeaderType(itemAdapterPosition);

        final WeakReference<RecyclerView.ViewHolder> viewHolderWeakReference = headerViews.get(headerType);
        if (viewHolderWeakReference != null && viewHolderWeakReference.get() != null) {
            return viewHolderWeakReference.get().itemView;
        } else {
            // Nothing is ever stored under -1, so an item without a header type always reaches
            // this check and gets null.
            if (headerType == -1) {
                return null;
            }

            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, headerType);
            adapter.onBindStickyHeaderViewHolder(holder, headerType);

            final View headerView = holder.itemView;

            // A view created without layout params gets wrap-content, because the measure step
            // below reads width and height from the params.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Width is fixed to the parent's and height is left unbounded; getChildMeasureSpec
            // then subtracts the parent's padding and applies the params. With a 1080-pixel-wide
            // parent, 16 pixels of padding on each side and wrap-content width, the header may be
            // at most 1048 pixels wide.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);
            headerView.measure(childWidth, childHeight);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            headerViews.put(headerType, new WeakReference<>(holder));

            return headerView;
        }
    }

    public void clearCache() {
        headerViews.clear();
    }

    /**
     * Used while the header is stuck at the top; bindHeader is the variant used while the next
     * header pushes it up.
     */
    public void bindStickyHeader(int headerAdapterPosition) {
        final int headerType = adapter.getHeaderType(headerAdapterPosition);

        WeakReference<RecyclerView.ViewHolder> viewHolderWeakReference = headerViews.get(headerType);
        if (viewHolderWeakReference != null && viewHolderWeakReference.get() != null) {
            adapter.onBindStickyHeaderViewHolder(viewHolderWeakReference.get(), headerType);
        }
    }

    public void bindHeader(int headerAdapterPosition) {
        final int headerType = adapter.getHeaderType(headerAdapterPosition);

        WeakReference<RecyclerView.ViewHolder> viewHolderWeakReference = headerViews.get(headerType);
        if (viewHolderWeakReference != null && viewHolderWeakReference.get() != null) {
            adapter.onBindHeaderViewHolder(viewHolderWeakReference.get(), headerType);
        }
    }
}
