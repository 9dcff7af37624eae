/*
 * Resends a consumer message under a given event id through the SendMessageCommand flow, with the
 * local insert and the offline-dialog branch turned off.
 */
package app.command;

import com.evdedex.api.response.model.h_2;

import app.conversation.ChatMessage;
import app.core.ConversationContext;
import app.documents.MessageParams;

/**
 * Resends a message
 */
public class ResendMessageCommand extends SendMessageCommand {

    public ResendMessageCommand(ConversationContext sharedData, String eventId, String conversationId, String brandId, MessageParams consumer) {
        super(sharedData, conversationId, brandId, consumer);
        // Preset id reused for the resend, since the override below does not generate one;
        // execute's addMessageToDB paths still replace it.
        this.eventId = eventId;
    }

    public ResendMessageCommand(ConversationContext sharedData, String eventId, String conversationId, String brandId, MessageParams consumer, h_2 welcomeMetadata) {
        this(sharedData, eventId, conversationId, brandId, consumer);
        this.welcomeMetadata = welcomeMetadata;
    }

    /**
     * Execute the resend command
     */
    @Override
    public void execute() {
        super.execute();
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumerDataModel, ChatMessage.MessageState messageState) {
        // Skips the local insert and event id generation, and only publishes or queues into the
        // active dialog.
        sendMessageIfDialogIsOpen();
    }

    @Override
    protected boolean isOfflineAllowed() {
        // Keeps execute out of its offline-dialog branch.
        return false;
    }
}
