/*
 * Exposes list lookups as asynchronous calls: each method logs the call, wraps a ListService
 * request in a Task bound to the caller's callback, and hands it to the task executor. Unlike the
 * inbox calls, these go through runTask rather than runGuestTask.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.list.BuList;
import com.evtetec.messaging.mobile.android.lib.model.list.BuListPage;
import com.evtetec.messaging.mobile.android.lib.service.ListService;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * <p>
 * A ListManager is used to perform list related api services.
 * </p>
 *
 */
public class ListManager implements UmListManager {

    private TaskPreExecutor taskExecutor;
    private ListService listService;

    public ListManager(TaskPreExecutor taskExecutor, ListService listService) {
        this.taskExecutor = taskExecutor;
        this.listService = listService;
    }

    @Override
    public void fetchListsById(final String buListId, Callback<BuList> callback) {
        UmLog.apiCall("fetchListsById");
        // The id is captured by the anonymous task and only read when the executor runs it, not at
        // call time.
        taskExecutor.runTask(new Task<BuList>(callback) {
            @Override
            public BuList execute() {
                return listService.getListById(buListId);
            }
        });
    }

    @Override
    public void fetchListDataFiltered(final UMListSearchFilter filter, Callback<BuListPage> callback) {
        UmLog.apiCall("fetchListDataFiltered filter");
        taskExecutor.runTask(new Task<BuListPage>(callback) {
            @Override
            public BuListPage execute() {
                // The filter goes to listService as given; limit and offset range checks happen
                // earlier in UMListSearchFilter.Builder.
                return listService.getFilteredList(filter);
            }
        });
    }
}
