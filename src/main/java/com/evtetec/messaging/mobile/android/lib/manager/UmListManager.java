package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;

/**
 * <p>
 * A ListManager is used to perform list related api services.
 * </p>
 *
 */
public interface UmListManager {

    /**
     * Fetches the BU list with the given id.
     *
     * @param listId   - a single list Id
     * @param callback - callback to return the fetched list
     */
    public void fetchListsById(String listId, Callback<BuList> callback);

    /**
     * Return BU Lists that meet filter criteria.
     * <p/>
     *
     * @param filter   - the criteria the returned lists must meet
     * @param callback - callback upon success or error when getting the list of
     *                 filtered lists. Returned information here can be displayed or used to
     *                 populate another screen that will then use the API to fetch full details
     *                 for each list.
     */
    public void fetchListDataFiltered(UMListSearchFilter filter, Callback<BuListPage> callback);

}
