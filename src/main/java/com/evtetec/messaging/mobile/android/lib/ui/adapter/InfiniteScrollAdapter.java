package com.evtetec.messaging.mobile.android.lib.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.Paginable;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.ui.listener.PageFetchedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter that supports infinite scrolling
 *
 * Extend this class overriding fetchPage function to load pages specific your object
 * @param <T> type of items to load in adapter
 */
public abstract class InfiniteScrollAdapter<T> extends ArrayAdapter<T> {
    /**
     * Same list instance passed to the superclass constructor; getItems returns it.
     */
    private List<T> items;
    /**
     * Set when a fetch starts and cleared on success or failure, so getView never starts a second
     * fetch while one is outstanding.
     */
    private boolean isLoading;
    /**
     * Starts false, so scrolling triggers no load until a fetched page reports that more items
     * exist.
     */
    private boolean hasMore;
    private PageFetchedListener pageFetchedListener;

    /**
     * Creates a new adapter with the specified list as data source.
     *
     * @param context  The current context.
     * @param layoutId The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     * @param items    The objects to represent in the ListView.
     */
    public InfiniteScrollAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
        this.items = items;
    }

    /**
     * Creates a new adapter with an empty list as the datasource.
     *
     * @param context  The current context.
     * @param layoutId The resource ID for a layout file containing a TextView to use when
     *                 instantiating views.
     */
    public InfiniteScrollAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<T>());
    }

    /**
     * Set the listener for page fetches
     * @param listener called whenever a page fetched or error occurred fetching a page
     */
    public void setPageFetchedListener(PageFetchedListener listener) {
        this.pageFetchedListener = listener;
    }

    /**
     * Call this function to initialize the data source. Clears the current items and
     * starts fetching the first page.
     */
    public void init() {
        // Clearing first makes getCount zero, so the first fetch starts at offset 0.
        this.clear();
        loadNextPage();
    }

    /**
     * Loads items from the next available page
     */
    private void loadNextPage() {
        isLoading = true;
        // The offset is the number of items already held. For example, after two pages of 20 items
        // the next fetch starts at 40.
        fetchPage(getCount(), getCallback());
    }

    /**
     * Fetch a page and invoke the specified callback when done
     * @param offset where to start fetching items from
     * @param callback response callback
     */
    protected abstract void fetchPage(int offset, Callback<Paginable<T>> callback);

    /**
     * Callback used to process the fetched page
     * @return the initialized callback
     */
    private Callback<Paginable<T>> getCallback() {
        return new Callback<Paginable<T>>() {
            @Override
            public void onSuccess(Paginable<T> response) {
                addPage(response);
            }

            @Override
            public void onFailure(UmError error) {
                notifyFetchError(error);
            }
        };
    }

    /**
     * Adds a page to the data source
     * @param page page to add
     */
    private void addPage(Paginable<T> page) {
        // The page is appended, never replacing earlier items. hasMore is stored before the
        // listener is told, so the listener sees the new flag.
        this.addAll(page.getMessagesHeaders());
        this.notifyDataSetChanged();
        hasMore = page.hasMore();
        notifyPageFetched(hasMore);
    }

    /**
     * Notifies the page fetched listener
     * @param hasMore has more items flag
     */
    private void notifyPageFetched(boolean hasMore) {
        isLoading = false;
        if (pageFetchedListener != null) pageFetchedListener.onPageFetched(hasMore);
    }

    /**
     * Notifies the page fetched listener error occurred
     */
    private void notifyFetchError(RuntimeException e) {
        // hasMore is left as it was. If the last page reported more, reaching the last row again
        // retries the fetch.
        isLoading = false;
        if (pageFetchedListener != null) pageFetchedListener.onFetchError(e);
    }

    /**
     * Overriding getView function to indicate the last position in listview.
     * This is used to fetch the next page.
     * @param position position of current view
     * @param convertView inflated view
     * @param parent parent viewgroup
     * @return view to return
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View customView = getCustomView(position, convertView, parent);

        // Load next page when we reach the last item in the list
        boolean isLastPosition = position == getCount() - 1;
        boolean isNotLoading = !isLoading;

        // Only the last row triggers a load, and only when no fetch is in flight and the last page
        // said more items exist.
        if (isLastPosition && isNotLoading && hasMore) {
            loadNextPage();
        }
        return customView;
    }

    /**
     * Function to override for inheriting subclasses.
     * @param position position of current view
     * @param convertView inflated view
     * @param parent parent viewgroup
     * @return view to return
     */
    protected abstract View getCustomView(int position, View convertView, ViewGroup parent);

    /**
     * Returns items from the adapter
     * @return list of items
     */
    public List<T> getItems() {
        return items;
    }
}
