package app.command;

import app.core.ConversationContext;
import app.conversation.ChatMessage;
import app.documents.MessageParams;

/**
 * Marks an already stored message as queued and reports its queue position.
 */
public class SendQueuedMessageCommand extends DataUriDocument {
    private long queuePosition;

    /**
     * The event id given here names a row that is already stored. No new id is generated for it.
     */
    public SendQueuedMessageCommand(ConversationContext sharedData, String pushToken, String base64String, String fileName, String conversationId, String brandId, String consumerName, MessageParams consumer, String dataUri, String eventId, long queuePosition) {
        super(sharedData, pushToken, base64String, fileName, conversationId, brandId, consumerName, consumer, dataUri);
        this.queuePosition = queuePosition;
        this.eventId = eventId;
    }

    /**
     * Neither inserts nor sends anything. It flips the stored row to QUEUED and reports its row id
     * together with the queue position.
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
     * Queued messages are already stored, so the offline branch would only store them again.
     */
    @Override
    protected boolean isOfflineAllowed() {
        return false;
    }
}
