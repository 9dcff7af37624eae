/*
 * Publishes one event into a conversation and routes the reply to SendMessageResponseHandler,
 * which updates message and dialog sequences. Callers set content through setTextContent or a
 * subclass setter, and may adjust type, sender, conversation and delivery status before the
 * request is serialized, since getData reads the fields at that moment. Content type defaults to
 * text_plain and event type to ContentEvent.
 */
package messaging.request;

import com.evdedex.api.response.model.c_2;
import com.evdedex.api.response.model.h_2;

import content.MessageContent;
import content.TextContent;
import app.core.ConversationContext;
import handler.BaseResponseHandler;
import logging.Logger;
import messaging.BaseRequest;
import messaging.PublishEvent;
import messaging.PublishEvent.EventType;
import messaging.PublishEvent.PublishEventResponse;

public class SendMessageRequest extends BaseRequest<PublishEventResponse, SendMessageRequest> {

    /**
     * Null until setTextContent or a subclass sets it; subclasses replace it directly.
     */
    protected MessageContent content;
    /**
     * Package-private so SendMessageResponseHandler can read the context, ids and conversation
     * after a reply.
     */
    ConversationContext sdk;
    final String pendingId;
    final String eventId;
    String conversationId;
    private String senderName;

    private EventType eventType = EventType.ContentEvent;
    private c_2 contentType = c_2.text_plain;

    private h_2 deliveryStatusInfo = null;

    public SendMessageRequest(ConversationContext sdk, String eventId, String pendingId, String brandId, String conversationId, String senderName) {
        super(sdk.accounts.getConnectionUrl(brandId));

        this.sdk = sdk;
        this.conversationId = conversationId;
        this.senderName = senderName;
        this.pendingId = pendingId;
        this.eventId = eventId;
    }

    @Override
    protected String getData() {
        return new PublishEvent(conversationId, senderName, content, eventType, contentType, eventId, deliveryStatusInfo).toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "SendMessageRequest";
    }

    @Override
    protected BaseResponseHandler<PublishEventResponse, SendMessageRequest> getResponseHandler() {
        return new SendMessageResponseHandler(this);
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Returns this so setters can be chained; setTextContent and setDeliveryStatusInfo do not.
     */
    public SendMessageRequest setContentType(c_2 contentType) {
        this.contentType = contentType;
        return this;
    }

    public SendMessageRequest setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public SendMessageRequest setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public void setTextContent(String message) {
        this.content = new TextContent(message);
    }

    public void setDeliveryStatusInfo(h_2 newDeliveryStatusInfo){

        // Null is accepted and clears the info; only masked metadata is logged.
        Logger.instance.debug("SendMessageRequest", "setInfo: Adding DeliveryStatusUpdateInfo with metadata: " + (newDeliveryStatusInfo == null ? "null" : Logger.instance.maskPii(newDeliveryStatusInfo.a())));
        deliveryStatusInfo = newDeliveryStatusInfo;
    }
}
