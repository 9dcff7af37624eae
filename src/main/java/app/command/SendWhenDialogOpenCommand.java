/*
 * Sends a form message into the active dialog without storing it first; the constructor's message
 * argument is used as the event id.
 */
package app.command;

import app.conversation.ChatMessage;
import app.conversation.DialogQueue;
import app.core.ConversationContext;
import app.documents.MessageParams;

public class SendWhenDialogOpenCommand extends ConsumerFormSendCommand {
    public SendWhenDialogOpenCommand(DialogQueue eventQueue, String message, MessageParams consumer, ConversationContext conversationContext) {
        super(eventQueue, consumer, conversationContext);
        this.eventId = message;
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumerDataModel, ChatMessage.MessageState messageState) {
        // No store insert and no new event id, only the send step.
        sendMessageIfDialogIsOpen();
    }
}
