/*
 * Waits on a worker thread until every history request in a batch of count conversations has
 * reported back through a blocking queue, then finishes the fetch. Each polled FetchRequest adds
 * its count to a per-index tally. When an index settles and its conversation is closed, resolve
 * messages are added with a ResolveCallback that shares the pending list and the tally. A
 * five-second poll timeout, an index of -1, no network or any exception ends the loop as a
 * timeout. The finally block then either calls onFetchFinished or leaves that call to the last
 * ResolveCallback.
 */
package app.task;

import android.util.SparseIntArray;

import app.conversation.ConversationUpdate;
import app.conversation.Dialog2;
import app.conversation.DialogRepository;
import app.logging.EvdeDexLogger;
import app.model.ConversationStatus;
import app.model.DialogStatus;

import com.evdedex.infra.j_2;
import com.evdedex.infra.m_2;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

class FetchHistoryTask implements Runnable {
    final boolean closeOnFinish;
    /**
     * Number of conversation indices, 0 to count-1, that must all settle to zero before the fetch
     * is complete.
     */
    final int count;
    final String conversationId;
    final FetchConversationManager manager;
    /**
     * Source of FetchRequests; its hashCode also keys this batch in manager.fetchFinished.
     */
    final BlockingQueue queue;
    final boolean shouldAddResolveMessage;
    m_2 socketReadyReceiver;

    FetchHistoryTask(FetchConversationManager manager, int count, BlockingQueue queue, boolean shouldAddResolveMessage,
            String conversationId, boolean closeOnFinish) {
        super();
        this.manager = manager;
        this.count = count;
        this.queue = queue;
        this.shouldAddResolveMessage = shouldAddResolveMessage;
        this.conversationId = conversationId;
        this.closeOnFinish = closeOnFinish;
    }

    /**
     * For each dialog built from the conversation that is in CLOSE state, passes its close reason
     * to the manager's dialog closer, with the same callback for every such dialog. The flag is
     * true when the index is at or past numConversationToUpdateUI; with that value at 3, index 3
     * gives true and index 2 gives false.
     */
    private void addResolveMessage(FetchConversationManager.FetchRequest request,
            com.evdedex.infra.f_2<Void, Exception> message) {
        ConversationUpdate conversation = request.dialog;
        EvdeDexLogger.INSTANCE.debug("FetchConversationManager",
                "Adding resolve message to " + conversation.conversationId + " index = " + request.index + " " +
                        "numConversationToUpdateUI = " + this.manager.numConversationToUpdateUI);
        for (Dialog2 dialog : DialogRepository.createDialogs(conversation)) {
            DialogStatus status = dialog.getState();
            if (status == DialogStatus.CLOSE) {
                this.manager.dialogCloser.addResolveMessage(
                        conversation.targetId, dialog, conversation.getOwnerId(), dialog.getCloseReason(),
                        request.index >= this.manager.numConversationToUpdateUI, message);
            }

        }
    }

    /**
     * Returns true if the conversation itself is CLOSE or any of its dialogs is; both cases return
     * early, so result is only reached as false.
     */
    private boolean hasCloseOperation(ConversationUpdate conversation) {
        boolean result = false;

        if(conversation.state == ConversationStatus.CLOSE) {
            return true;
        }

        for (Dialog2 dialog : DialogRepository.createDialogs(conversation)) {
            if (dialog.getState() == DialogStatus.CLOSE) {
                return true;
            }
        }

        return result;
    }

    private void registerSocketReadyReceiver() {
        this.socketReadyReceiver = new m_2
                .b_2().b("BROADCAST_KEY_SOCKET_READY_ACTION").c((context, intent) -> {
            // Only an intent whose ready extra is false or absent acts here; a ready socket leaves
            // the fetch loop waiting.
            if (!intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false)) {

                m_2 receiver = socketReadyReceiver;
                if (receiver != null) {
                    receiver.f();
                }

                // Socket is not ready: an index of -1 makes the fetch loop stop waiting
                queue.add(manager.new FetchRequest(-1, -1, null, false));
            }
        });
    }

    /**
     * Marks the brand under conversationId as history-fetched only when that brand exists, is not
     * yet marked and is reported ready. The manager is notified in every case, with request
     * possibly null. This is called from run's finally block or from the last ResolveCallback.
     */
    protected void onFetchFinished(FetchConversationManager.FetchRequest request, boolean didTimedOut) {
        if (this.manager.context.brands.getBrand(this.conversationId) != null) {
            if (!this.manager.context.brands.getBrand(this.conversationId).isHistoryFetched()
                    && this.manager.context.brands.isBrandReady(this.conversationId)) {
                this.manager.context.brands.getBrand(this.conversationId).setHistoryFetched(true);
            }
        }

        this.manager.notifyFetchFinished(request, didTimedOut);
        EvdeDexLogger.INSTANCE
                .debug("FetchConversationManager", "Finished fetching messages from history ! ");
    }

    /**
     * Complete only when every index from 0 to count-1 holds exactly 0; an index never put reads
     * the default -1 and blocks completion. For count 3, {0:0,1:0,2:0} gives true, while {0:0,2:0}
     * gives false because index 1 reads -1. With count 0 the first check reads index -1 and
     * returns false.
     */
    protected boolean isFetchComplete(SparseIntArray array) {
        boolean result = false;

        if (array.get(count - 1, -1) == 0) {

            int i;
            for (i = 0; i < count; i++) {
                if (array.get(i, -1) != 0) {
                    return false;
                }

                if (i == count - 1) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void run() {
        boolean isFetchComplete = false;
        boolean didTimedOut = false;
        ArrayList pendingCallbacks = new ArrayList();
        Exception timeoutException = null;

        FetchConversationManager.FetchRequest request = null;
        try {
            this.registerSocketReadyReceiver();

            // Running total of outstanding history requests per conversation index; the capacity
            // count only sizes the array.
            SparseIntArray requestCounts = new SparseIntArray(this.count);
            while (true) {
                // Clearing the tally on completion lets a ResolveCallback that finishes later see
                // size 0 and call onFetchFinished.
                if (isFetchComplete) {
                    requestCounts.clear();
                    break;
                }

                // When j_2.a() is false the loop throws, and the catch records this as a timed-out
                // fetch.
                if (!j_2.a()) {
                    EvdeDexLogger.INSTANCE.debug("FetchConversationManager",
                            "Can't fetch history from server. no network. ");
                    throw new IllegalStateException("Can't fetch history from server.  no network.");
                }

                // Null means nothing arrived within five seconds; an interrupt while waiting
                // reaches the catch block.
                FetchConversationManager.FetchRequest polledRequest =
                        (FetchConversationManager.FetchRequest) this.queue.poll(5, TimeUnit.SECONDS);

                if (polledRequest != null) {
                    if (polledRequest.dialog != null && polledRequest.dialog.dialogs != null) {

                        com.evdedex.api.response.model.i_2[] conversations = polledRequest.dialog.dialogs;
                        int length = conversations.length;
                        int i;
                        for (i = 0; i < length; ++i) {
                            String dialogId = conversations[i].d;
                            // Under the manager's lock, each dialog id gets at most one m_2 entry
                            // in dialogReceivers, even across tasks sharing that map. Its handler
                            // calls f on whatever receiver the map holds for that id.
                            synchronized (this.manager.dialogReceivers) {
                                if (this.manager.dialogReceivers.get(dialogId) == null) {
                                    m_2 dialogReceiver = new m_2.b_2()
                                            .b(BroadcastKeys.DIALOG_MESSAGES.getKey() + dialogId).c((context, intent) -> {
                                                m_2 receiver =
                                                        (m_2) this.manager.dialogReceivers.get(dialogId);
                                                if (receiver != null) {
                                                    receiver.f();
                                                }
                                            });
                                    this.manager.dialogReceivers.put(dialogId, dialogReceiver);
                                }
                            }
                        }
                    }

                    EvdeDexLogger.INSTANCE.debug("FetchConversationManager",
                            "waitFetchConversationFinished: didDialogGetMessages == " +
                                    this.manager.dialogReceivers.size());
                    // Keeps the last non-null request; this is what onFetchFinished and each
                    // ResolveCallback receive.
                    request = polledRequest;
                }

                // Both a poll timeout and a -1 index end the loop as a timeout; timeoutException
                // is set so the closeDialog call in finally sees a failure.
                if (polledRequest == null || polledRequest.index == -1) {
                    EvdeDexLogger.INSTANCE.warn("FetchConversationManager",
                            "Fetching history thread was interrupted or timeout expired");
                    timeoutException = new NullPointerException();
                    isFetchComplete = true;
                    didTimedOut = true;
                } else {
                    // An unseen index starts at 0, so an index settles once its positive and
                    // negative counts cancel; counts 2, -1, -1 give totals 2, 1, 0.
                    int historyRequestsLeft = requestCounts.get(polledRequest.index) + polledRequest.count;
                    boolean requestResult = polledRequest.success;
                    requestCounts.put(polledRequest.index, historyRequestsLeft);
                    EvdeDexLogger.INSTANCE.debug("FetchConversationManager",
                            "query maps requests " + requestCounts +
                                    " new value = " + historyRequestsLeft + " addResolveMessage = " +
                                    this.shouldAddResolveMessage + " success = " + requestResult);

                    // Resolve messages are added only if the settling request succeeded, the task
                    // was asked to add them and something in the conversation is closed.
                    // Completion is rechecked only on a settle, because only then can every index
                    // be zero.
                    if (historyRequestsLeft == 0) {
                        ConversationUpdate conversation = polledRequest.dialog;

                        if (requestResult && this.shouldAddResolveMessage && this.hasCloseOperation(conversation)) {
                            ResolveCallback resolveCallback =
                                    new ResolveCallback(this, pendingCallbacks, requestCounts,
                                            request);
                            // Added to the pending list before addResolveMessage, so a callback
                            // that fires at once still finds itself there to remove.
                            pendingCallbacks.add(resolveCallback);
                            this.addResolveMessage(polledRequest, resolveCallback);
                        }

                        isFetchComplete = this.isFetchComplete(requestCounts);
                    }
                }
            }
        }
        catch (Exception ex) {
            EvdeDexLogger.INSTANCE.error("FetchConversationManager",
                    "Failed fetching messages from history: ", ex);
            timeoutException = ex;
            didTimedOut = true;
        }
        finally {
            // Runs on every exit path. It marks this queue's batch finished, clears the manager's
            // pending requests and calls f on the socket-ready receiver.
            this.manager.fetchFinished.put(this.queue.hashCode(), Boolean.TRUE);
            this.manager.pendingRequests.clear();

            if(socketReadyReceiver != null){
                socketReadyReceiver.f();
            }

            // The close flag is true only when closeOnFinish was set and the loop ended by
            // timeout, no network or an exception.
            this.manager.context.conversations.closeDialog(conversationId, closeOnFinish && timeoutException != null);

            // While resolve writes are outstanding, onFetchFinished is left to the last
            // ResolveCallback; otherwise it runs here with the last polled request, which may be
            // null.
            if (!pendingCallbacks.isEmpty()) {
                EvdeDexLogger.INSTANCE.debug("FetchConversationManager",
                        "Finished fetching messages from history but we are still waiting for " +
                                "Resolve messages to be added to DB...");
            } else {
                this.onFetchFinished(request, didTimedOut);
            }
        }

    }
}
