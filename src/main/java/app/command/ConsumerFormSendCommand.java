/*
 * Sends a consumer form submission as a chat message. The queue's id serves as account, user,
 * brand and conversation id, and the form title and URL read from the queue at construction travel
 * only in the publish request.
 */
package app.command;

import app.conversation.ChatMessage;
import app.conversation.DialogQueue;
import app.documents.ApiVersion;
import app.documents.MessageParams;
import app.core.ConversationContext;
import messaging.request.SendFormSubmissionMessageRequest;

public class ConsumerFormSendCommand extends SendMessageCommand {

    private String formTitle;
    private String formUrl;

    public ConsumerFormSendCommand(DialogQueue dialogQueue, MessageParams consumer, ConversationContext session) {
        super(session, dialogQueue.getId(), dialogQueue.getId(), consumer);
        this.brandId = dialogQueue.getId();
        this.conversationId = dialogQueue.getId();
        this.consumer = consumer;
        formUrl = dialogQueue.getFormUrl();
        formTitle = dialogQueue.getFormTitle();
    }

    @Override
    protected ChatMessage createMessage(String dialogId, MessageParams consumer, ChatMessage.MessageState messageState) {
        return new ChatMessage(
                consumerName,
                consumer.getConsumerId(),
                System.currentTimeMillis(),
                dialogId,
                eventId,
                ChatMessage.MessageType.CONSUMER_FORM,
                messageState,
                ApiVersion.NONE);
    }

    @Override
    protected SendFormSubmissionMessageRequest createPublishEvent(ConversationContext session, String dialogId, String serverDialogId, String eventId, String agentSdeId, String eventType) {
        return new SendFormSubmissionMessageRequest(session, dialogId, serverDialogId, eventId, agentSdeId, eventType, this.formTitle, this.formUrl);
    }

}
