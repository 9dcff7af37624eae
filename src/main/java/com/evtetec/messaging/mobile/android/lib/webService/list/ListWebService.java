/*
 * Retrofit interface for two list endpoints: a paged listing filtered by tag, returning a
 * BuListPage, and a single BuList fetched by id. Each method returns an unexecuted Call that the
 * caller either runs synchronously or enqueues.
 */
package com.evtetec.messaging.mobile.android.lib.webService.list;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ListWebService {
    @GET("lists")
    Call<BuListPage> getFilteredList(@Query("offset") int offset,
                                     @Query(value = "tag") String listType,
                                     @Query("limit") int limit,
                                     @Query(value = "includeBuProps") boolean includeBuProps);

    @GET("lists/{id}")
    Call<BuList> getListById(@Path("id") String listId);
}
