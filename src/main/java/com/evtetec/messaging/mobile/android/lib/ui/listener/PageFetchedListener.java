package com.evtetec.messaging.mobile.android.lib.ui.listener;

/**
 * Told when a page of a paged list arrives, or when fetching it failed.
 */
public interface PageFetchedListener {
    void onPageFetched(boolean hasMore);

    void onFetchError(RuntimeException e);
}
