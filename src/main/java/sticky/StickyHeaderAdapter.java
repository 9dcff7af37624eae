package sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface for an adapter which can provide sticky headers views.
 *
 * @param <H> The header view holder {@code ViewHolder} for the sticky headers.
 */
public interface StickyHeaderAdapter<H extends RecyclerView.ViewHolder> {
    /**
     * Returns the header type for the item at the given position.
     *
     * @param itemPosition the adapter position of the item for which to return the header type.
     * @return the header type, or -1 if there is none.
     */
    int getHeaderType(int itemPosition);

    /**
     * @see RecyclerView.Adapter#getItemCount()
     */
    int getItemCount();

    /**
     * Returns the child offset at which next header will show.
     *
     * @return previous header bottom offset before next header starts showing.
     */
    int getNextHeaderOffset();

    /**
     * @return {@code true} if the specific header view at the given position.
     */
    boolean isHeader(int itemPosition);

    /**
     * Creates a new header ViewHolder.
     *
     * @param parent The header's view's parent.
     * @return A view holder for the created view.
     */
    H onCreateViewHolder(ViewGroup parent, int headerType);

    /**
     * Updates the header view to reflect the header data for the given header type.
     *
     * @param viewholder Header {@code ViewHolder} to bind the data on.
     * @param position   The header type of the header.
     */
    void onBindHeaderViewHolder(H viewholder, int position);

    /**
     * Updates the sticky header for the given header type.
     *
     * @param viewholder Header {@code ViewHolder} to bind the data on.
     * @param position   The header type of the header of interest.
     */
    void onBindStickyHeaderViewHolder(H viewholder, int position);
}
