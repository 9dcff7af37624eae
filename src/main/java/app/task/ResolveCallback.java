/*
 * Tracks one pending resolve-message write for a FetchHistoryTask. Success and error both remove
 * it from the shared pending list, and errors are logged first. The callback that empties the list
 * finishes the fetch, provided the task has already cleared its request tally.
 */
package app.task;

import android.util.SparseIntArray;

import app.logging.EvdeDexLogger;

import com.evdedex.infra.f_2;

import java.util.ArrayList;

class ResolveCallback implements f_2<Void, Exception> {
        final FetchHistoryTask fetchHistoryTask;
        final ArrayList pendingCallbacks;
        final SparseIntArray requestCounts;
        final FetchConversationManager.FetchRequest request;

        ResolveCallback(FetchHistoryTask task, ArrayList callbacks, SparseIntArray counts,
                FetchConversationManager.FetchRequest fetchRequest) {
            fetchHistoryTask = task;
            pendingCallbacks = callbacks;
            requestCounts = counts;
            request = fetchRequest;
        }

        private void removeFromPending() {
            pendingCallbacks.remove(this);
            // The size check stops a write that ends while the fetch loop is still running from
            // finishing the fetch early; the loop clears the tally only on completion.
            if (pendingCallbacks.isEmpty() && requestCounts.size() == 0) {
                fetchHistoryTask.onFetchFinished(request, false);
            }
        }

        @Override
        public void onError(Exception error) {
            EvdeDexLogger.INSTANCE
                    .error("FetchConversationManager", "Failed adding resolve message.", error);
            removeFromPending();
        }

        @Override
        public void onSuccess(Void result) {
            removeFromPending();
        }
    }
