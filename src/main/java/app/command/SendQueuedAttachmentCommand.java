package app.command;

import app.conversation.ChatMessage;
import app.core.ConversationContext;
import app.documents.MessageParams;

/**
 * Marks an already stored attachment message as queued and reports its queue position.
 */
public class SendQueuedAttachmentCommand extends ImageSendCommand {
    private long queuePosition;

    /**
     * The event id refers to an attachment row that is already stored. It is kept instead of
     * generating a new one.
     */
    public SendQueuedAttachmentCommand(ConversationContext sharedData, String pushToken, String base64data, String fileName, String conversationId, String brandId, String consumerName, String eventId, MessageParams consumer, long queuePosition) {
        super(sharedData, pushToken, base64data, fileName, conversationId, brandId, consumerName, consumer);
        this.queuePosition = queuePosition;
        this.eventId = eventId;
    }

    /**
     * Makes no new row and no upload. It marks the stored row QUEUED and reports its row id with
     * the queue position when a listener is set.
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
     * False keeps this already stored attachment out of the offline branch.
     */
    @Override
    protected boolean isOfflineAllowed() {
        return false;
    }
}
