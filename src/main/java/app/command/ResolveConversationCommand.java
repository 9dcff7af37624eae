/*
 * Resolves a conversation on the consumer's behalf if the repository still reports it open. With
 * closeDialogs set, it marks the conversation resolved by the consumer at the current time,
 * updates it locally, loads its dialogs in the background and closes each open one before calling
 * the success callback. Otherwise it posts a ResolveConversationRequest to the event bus with the
 * callback as result listener. setCallback and setCloseDialogs take effect only if called before
 * execute.
 */
package app.command;

import java.util.ArrayList;

import app.conversation.ConversationManager;
import app.conversation.ConversationUpdate;
import app.conversation.Conversation;
import app.conversation.Dialog2;
import app.sdk.SdkInstance;
import app.util.EventBus;
import app.logging.EvdeDexLogger;
import app.model.ResolveType;
import messaging.request.ResolveConversationRequest;

import com.evdedex.infra.b_2;
import com.evdedex.infra.f_2;

public class ResolveConversationCommand implements b_2 {

    private final ConversationManager repository;

    private String conversationId;
    private String accountId;
    /**
     * Optional; the local path checks it for null, while the request path passes it on as it is.
     */
    private f_2<String, Throwable> closeCallback;
    private boolean closeDialogs = false;

    public ResolveConversationCommand(ConversationManager repository, String conversationId, String accountId) {
        this.repository = repository;
        this.accountId = accountId;
        this.conversationId = conversationId;
    }

    public void setCallback(f_2<String, Throwable> callback) {
        closeCallback = callback;
    }

    public void setCloseDialogs(boolean closeDialogs) {
        this.closeDialogs = closeDialogs;
    }

    @Override
    public void execute() {

        // A conversation not reported open ends the command here without calling the callback, so
        // a caller waiting on it gets no answer.
        if (!repository.isCurrentConversationOpen(conversationId)) {
            EvdeDexLogger.INSTANCE.warn("ResolveConversationCommand", "No open conversation found. aborting resolve conversation command");
            return;
        }

        final Conversation closedConversation = repository.getConversation(conversationId);

        if (closeDialogs) {
            final ConversationUpdate conversationUpdate = new ConversationUpdate(this.conversationId, closedConversation);
            conversationUpdate.resolvedBy = ResolveType.CONSUMER;
            conversationUpdate.closeTime = System.currentTimeMillis();

            // Filled by the background step and read by the result step; this shared final list
            // carries the dialogs between the two.
            final ArrayList<Dialog2> dialogs = new ArrayList<>();

            repository.updateConversationFromEvent(conversationUpdate, false)
                    .doOnBackground(() -> {
                        ArrayList<Dialog2> allDialogs = SdkInstance.getInstance().getContext().dialogs.queryDialogs(conversationUpdate.conversationId).executeSynchronously();
                        dialogs.addAll(allDialogs);
                        conversationUpdate.setDialogs(dialogs);
                    })
                    .onResult(conversation -> {
                        // A null result skips the dialog updates, but the callback still reports
                        // success.
                        if (conversation != null) {

                            for (Dialog2 dialog : dialogs) {
                                if (dialog.isOpen()) {
                                    // Only dialogs still open are updated, one at a time and
                                    // synchronously inside the result handler.
                                    Dialog2 updatedDialog = SdkInstance.getInstance().getContext().dialogs.updateClosedDialog(conversationUpdate, dialog, false).executeSynchronously();
                                    EvdeDexLogger.INSTANCE.debug("ResolveConversationCommand", "Updating closed dialog. " + updatedDialog.getDialogId());
                                }
                            }
                        }

                        if (closeCallback != null) {
                            // Success carries an empty string.
                            closeCallback.onSuccess("");
                        }
                    })
                    .execute();
        } else {
            // Uses the id read from the stored conversation rather than the constructor argument.
            ResolveConversationRequest request = new ResolveConversationRequest(accountId, closedConversation.getConversationId());
            request.setResultListener(closeCallback);
            EventBus.getInstance().post(request);
        }
    }
}
