/*
 * Base for lists that fetch rows page by page through an InfiniteScrollAdapter and react to its
 * fetch results. load() rebuilds everything: it removes the old footer and adapter, shows the busy
 * state, and adds a fresh progress footer. It then asks the subclass for a new adapter, registers
 * itself as the adapter's page listener, attaches the adapter and starts fetching.
 */
package com.evtetec.messaging.mobile.android.lib.ui;

import android.view.View;

import com.evtetec.messaging.mobile.android.lib.ui.adapter.InfiniteScrollAdapter;
import com.evtetec.messaging.mobile.android.lib.ui.listener.PageFetchedListener;
import com.evtetec.messaging.mobile.android.lib.ui.util.InflaterUtils;
import com.evtetec.messaging.mobile.android.lib.ui.util.UIUtils;

public abstract class PaginatedListView<T> extends AsyncListView implements PageFetchedListener {

    private String errorDialogTitle;
    private View progressBarFooter;

    public void load() {
        removeFooterView(progressBarFooter);
        setAdapter(null);
        loading();
        progressBarFooter = InflaterUtils.inflateProgressBarFooter(getContext(), this);
        addFooterView(progressBarFooter);
        final InfiniteScrollAdapter<T> adapter = createAdapter();
        adapter.setPageFetchedListener(this);
        setAdapter(adapter);
        adapter.init();
    }

    protected abstract InfiniteScrollAdapter<T> createAdapter();

    @Override
    public void onPageFetched(boolean hasMore) {
        loaded();
        // The footer stays while more pages remain and is removed after the last one.
        if (!hasMore) {
            removeFooterView(progressBarFooter);
        }
    }

    @Override
    public void onFetchError(RuntimeException e) {
        loaded();
        removeFooterView(progressBarFooter);
        UIUtils.showDialog(errorDialogTitle, e.getMessage(), getContext());
    }
}
