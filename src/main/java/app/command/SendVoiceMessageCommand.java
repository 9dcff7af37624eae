/*
 * Sends a voice recording as a file message whose type is always CONSUMER_VOICE and whose data URI
 * is built from the constructor's mime type.
 */
package app.command;

import app.conversation.ChatMessage;
import app.core.ConversationContext;
import app.documents.MessageParams;

/**
 * Send a voice message
 */
public class SendVoiceMessageCommand extends FileSendCommand {
    private String mimeType;

    public SendVoiceMessageCommand(ConversationContext sharedData, String pushToken, String base64data, String fileName, String conversationId, String brandId, String consumerName, MessageParams consumer, String mimeType) {
        super(sharedData, pushToken, base64data, fileName, conversationId, brandId, consumerName, consumer);
        this.mimeType = mimeType;
    }

    @Override
    protected ChatMessage.MessageType resolveContentType(MessageParams messageParams) {
        return ChatMessage.MessageType.CONSUMER_VOICE;
    }

    @Override
    public void setFileData(String url, String identifier, String base64Data) {
        super.setFileData(url, identifier, base64Data);

        // Built after the parent's handling; for example, mime type audio/ogg with base64 AAAA
        // gives data:audio/ogg;base64,AAAA.
        this.dataUri = "data:" + mimeType + ";base64," + base64Data;
    }
}
