/*
 * Sends an image through the file-sending flow, changing only the stored message type:
 * CONSUMER_IMAGE, or CONSUMER_IMAGE_MASKED when the consumer params are marked as masked.
 * Constructor arguments are forwarded unchanged and in the same order to FileSendCommand.
 */
package app.command;

import app.conversation.ChatMessage;
import app.documents.MessageParams;
import app.core.ConversationContext;

public class ImageSendCommand extends FileSendCommand {

    public ImageSendCommand(ConversationContext session, String accountId, String userId,
                            String contentType, String filePath, String fileName, String thumbnailPath, MessageParams consumer) {
        super(session, accountId, userId, contentType, filePath, fileName, thumbnailPath, consumer);
    }

    @Override
    protected ChatMessage.MessageType resolveContentType(MessageParams consumer) {
        ChatMessage.MessageType contentType = ChatMessage.MessageType.CONSUMER_IMAGE;
        if (consumer.isMasked()) {
            contentType = ChatMessage.MessageType.CONSUMER_IMAGE_MASKED;
        }
        return contentType;
    }

}
