package app.command;

import app.conversation.ChatMessage;
import app.core.ConversationContext;
import app.documents.MessageParams;

/**
 * Marks an already stored voice message as queued and reports its queue position.
 */
public class SendQueuedVoiceMessageCommand extends SendVoiceMessageCommand {
    private long queuePosition;

    /**
     * The trailing event id names the stored voice row that this command re-queues.
     */
    public SendQueuedVoiceMessageCommand(ConversationContext sharedData, String pushToken, String base64data, String fileName, String conversationId, String brandId, String consumerName, MessageParams consumer, long queuePosition, String mimeType, String eventId) {
        super(sharedData, pushToken, base64data, fileName, conversationId, brandId, consumerName, consumer, mimeType);
        this.queuePosition = queuePosition;
        this.eventId = eventId;
    }

    /**
     * Updates the existing row to QUEUED and looks up its row id. The listener, if any, then gets
     * the queue position; nothing is inserted or sent here.
     */
    @Override
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumerDataModel, ChatMessage.MessageState messageState) {
        // update message state in DB
        context.messages.updateMessageState(eventId, ChatMessage.MessageState.QUEUED);

        // get row in database of chat message (with this event id)
        context.messages.getRowId(eventId)
                .onResult(rowId -> {
                    this.rowId = rowId;
                    // update queue position
                    if (sendListener != null) {
                        sendListener.onMessageAdded(this.rowId, queuePosition, false);
                    }
                })
                .execute();
    }

    /**
     * Returning false means an ended offline mode cannot route this stored message into the
     * offline branch.
     */
    @Override
    protected boolean isOfflineAllowed() {
        return false;
    }
}
