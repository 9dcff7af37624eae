/*
 * Reports the outcome of one dialog's command back to the fetch manager. The dialog's result is
 * stored in the static resultsByDialog map, and onFetchResult receives the batch queue, the
 * conversation index, -1 and the success flag. Success also broadcasts the dialog as closed when
 * the update type is INCA. An expired-token failure goes through handleTokenExpired first and is
 * recorded only from its callback.
 */
package app.task;

import app.command.BaseCommand;
import app.conversation.ConversationUpdate;
import app.conversation.Dialog2;
import app.core.ErrorType;
import app.core.FetchResult;
import app.network.ResponseErrorsKt;

import java.util.concurrent.BlockingQueue;

import telemetry.TrackingEvent;

class MessageSendCallback implements BroadcastConfig {
    final FetchConversationManager manager;
    final Dialog2 dialog;
    final BlockingQueue queue;
    final int index;
    final ConversationUpdate conversation;
    final BaseCommand command;

    MessageSendCallback(FetchConversationManager manager, TrackingEvent event, Dialog2 dialog,
            BlockingQueue queue, int index, ConversationUpdate conversation, BaseCommand command) {
        super();
        this.manager = manager;
        this.dialog = dialog;
        this.queue = queue;
        this.index = index;
        this.conversation = conversation;
        this.command = command;
    }

    @Override
    public void onComplete() {
        FetchConversationManager.resultsByDialog.put(dialog.getDialogId(), FetchResult.SUCCESS);
        manager.onFetchResult(queue, index, conversation, -1, true);

        if (conversation.updateType == FetchConversationManager.UpdateType.INCA) {
            manager.context.conversations.broadcastDialogClosed(conversation.brandId, conversation.conversationId);
        }
    }

    @Override
    public void onFailed(ErrorType errorType, Throwable error) {
        if (ResponseErrorsKt.isTokenExpired(error)) {
            // Nothing is stored or reported here until handleTokenExpired invokes this callback,
            // so the failure for this index depends on that call.
            manager.handleTokenExpired(command, error, (failedCommand, cause) -> {
                FetchConversationManager.resultsByDialog.put(this.dialog.getDialogId(), FetchResult.FAILURE);
                manager.onFetchResult(queue, index, conversation, -1, false);
            });
        }
        else {
            FetchConversationManager.resultsByDialog.put(dialog.getDialogId(), FetchResult.FAILURE);
            manager.onFetchResult(queue, index, conversation, -1, false);
        }
    }
}
