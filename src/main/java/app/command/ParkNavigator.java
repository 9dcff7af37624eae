/*
 * Sends a file as a consumer-document message; every constructor argument except the MIME type
 * goes to FileSendCommand, and the MIME type is kept to build the data URI each time file data is
 * set.
 */
package app.command;

import app.core.ConversationContext;

import app.conversation.ChatMessage;
import app.documents.MessageParams;

public class ParkNavigator extends FileSendCommand {

    private String mimeType;

    public ParkNavigator(final ConversationContext context, final String threadId, final String fii, final String name,
                         final String tempId, final String realName, final String thumbnailName,
                         final MessageParams params, final String mimeType) {
        super(context, threadId, fii, name, tempId, realName, thumbnailName, params);
        this.mimeType = mimeType;
    }

    @Override
    protected ChatMessage.MessageType resolveContentType(MessageParams messageParams) {
        return ChatMessage.MessageType.CONSUMER_DOCUMENT;
    }

    @Override
    public void setFileData(String realName, String thumbnailName, String data) {
        super.setFileData(realName, thumbnailName, data);
        // This is assigned after the parent call, so it is the value left in dataUri. The data is
        // inserted as given: type application/pdf and data QUJD give
        // data:application/pdf;base64,QUJD.
        dataUri = "data:" + mimeType + ";base64," + data;
    }

}
