package com.evtetec.messaging.mobile.android.lib.model;

import java.util.List;

/**
 * One page of a paged list: its items and whether more pages follow.
 */
public interface Paginable<T> {
    boolean hasMore();

    List<T> getMessagesHeaders();
}
