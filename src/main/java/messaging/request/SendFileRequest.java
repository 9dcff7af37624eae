/*
 * Sends a hosted file as a message, reusing SendMessageRequest's publish and response handling but
 * setting the content type to hosted_file at construction.
 */
package messaging.request;

import com.evdedex.api.response.model.c_2;

import content.HostedFileContent;
import app.core.ConversationContext;

public class SendFileRequest extends SendMessageRequest {

    public SendFileRequest(ConversationContext sdk, String eventId, String pendingId, String brandId, String conversationId, String senderName) {
        super(sdk, eventId, pendingId, brandId, conversationId, senderName);
        setContentType(c_2.hosted_file);
    }

    @Override
    protected String getRequestName() {
        return "SendFileRequest";
    }

    public void setHostedFileInfo(String url, String fileName, String mimeType, String documentId) {
        // Replaces any content set earlier, including text from setTextContent.
        content = new HostedFileContent(url, fileName, mimeType, documentId);
    }
}
