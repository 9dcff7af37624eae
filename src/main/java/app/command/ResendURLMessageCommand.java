package app.command;

import app.core.ConversationContext;
import app.documents.MessageParams;
import app.errors.ErrorCode;
import app.logging.EvdeDexLogger;
import messaging.request.SendMessageRequest;

import org.json.JSONObject;

/**
 * Resends a message which contains a URL.
 */

public class ResendURLMessageCommand extends ResendMessageCommand {

    public ResendURLMessageCommand(ConversationContext sharedData, String eventId, String conversationId, String brandId, MessageParams consumer) {
        super(sharedData, eventId, conversationId, brandId, consumer);
    }


    /**
     * {"message_with_url":{"original_message":"see x"}} gives "see x". Text that is not JSON, or
     * that lacks either key, comes back unchanged.
     */
    private String extractOriginalMessage(String addingURLMessageWithUrl) {
        // Extracts the "original_message" value from the "message_with_url" JSON object;
        // the whole text is returned when it cannot be parsed
        String resultMessage = "";
        try {
            JSONObject resultJsonMessageWithUrl = new JSONObject(addingURLMessageWithUrl).getJSONObject("message_with_url");
            resultMessage = resultJsonMessageWithUrl.getString("original_message");
        } catch (Exception e) {
            EvdeDexLogger ln = EvdeDexLogger.INSTANCE;
            ln.error("ResendURLMessageCommand", ErrorCode.ERR_000000D5, " cannot parse json " + ln.maskPii(addingURLMessageWithUrl), e);
            return addingURLMessageWithUrl;
        }
        return resultMessage;
    }


    /**
     * Sends only the extracted original text. Unlike the parent, no delivery status info is
     * attached.
     */
    @Override
    protected SendMessageRequest createPublishEvent(ConversationContext context, String eventId, String conversationId, String brandId, String dialogId, String msgGroupId) {
        // Create the event that will be send to the publish queue
        SendMessageRequest eventObject = new SendMessageRequest(context, eventId, conversationId, brandId, dialogId, msgGroupId);
        eventObject.setTextContent(extractOriginalMessage(consumer.getServerMessage()));
        return eventObject;
    }
}
