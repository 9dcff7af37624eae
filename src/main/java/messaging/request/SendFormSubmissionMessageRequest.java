/*
 * Publishes a form submission key and value through the SendMessageRequest pipeline while keeping
 * its own copies of conversation id, sender name, event id, event type, content type and content.
 * getData builds the event only from these copies, so the base setters for conversation id, sender
 * name, content type and delivery status do not change what is sent. The base response handler
 * still reads the base fields.
 */
package messaging.request;

import com.evdedex.api.response.model.c_2;

import content.FormSubmissionContent;
import content.MessageContent;
import app.core.ConversationContext;
import messaging.PublishEvent;
import messaging.PublishEvent.EventType;

/**
 * Sends a secure form submission instead of a text message
 */

public class SendFormSubmissionMessageRequest extends SendMessageRequest {

    private EventType eventType2 = EventType.ContentEvent;
    private c_2 contentType2 = c_2.forms_secure_submission;
    private String senderName2;
    private String conversationId2;
    private final String eventId2;

    private String submissionKey;
    private String submissionValue;
    protected MessageContent content2;

    public SendFormSubmissionMessageRequest(ConversationContext sdk, String eventId, String pendingId, String brandId, String conversationId, String senderName, String key, String value) {

        super(sdk, eventId, pendingId, brandId, conversationId, senderName);

        this.conversationId2 = conversationId;
        this.senderName2 = senderName;
        this.eventId2 = eventId;
        this.submissionKey = key;
        this.submissionValue = value;
        this.content2 = new FormSubmissionContent(submissionKey, submissionValue);
    }

    @Override
    protected String getData() {
        // No delivery status info is sent for a form submission.
        return new PublishEvent(conversationId2, senderName2, content2, eventType2, contentType2, eventId2, null).toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "SendFormSubmissionMessageRequest";
    }

    // The message text is ignored; the content stays the form submission
    @Override
    public void setTextContent(String message) {
        this.content2 = new FormSubmissionContent(submissionKey, submissionValue);
    }
}
