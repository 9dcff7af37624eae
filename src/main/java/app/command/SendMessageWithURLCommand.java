/*
 * Sends a consumer message with link-preview data. The text is wrapped in a message_with_url JSON
 * object that holds the preview fields and the original text, stored as a URL-type chat message,
 * and then published or queued. The command reuses the base execute flow and replaces the storing,
 * message creation and dialog-sending hooks.
 */
package app.command;

import com.evdedex.api.response.model.c_2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import app.conversation.ChatMessage;
import app.conversation.Dialog2;
import app.core.ConversationContext;
import app.documents.ApiVersion;
import app.documents.EventIdGenerator;
import app.documents.MessageParams;
import app.errors.ErrorCode;
import app.logging.EvdeDexLogger;
import app.model.DialogStatus;
import messaging.request.SendMessageRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This command will send a message which contains a URL.
 */
@Instrumented
public class SendMessageWithURLCommand extends SendMessageCommand {
    private static final String TAG = "SendMessageWithURLCommand";
    /**
     * Preview fields fixed at construction and read only by generateJson.
     */
    private String originalUrl;
    private String title;
    private String description;
    private String imageUrl;
    private String siteNameUrl;

    public SendMessageWithURLCommand(
            ConversationContext sharedData,
            String conversationId,
            String brandId,
            MessageParams consumer,
            String originalUrl,
            String title,
            String description,
            String imageUrl,
            String siteNameUrl) {
        super(sharedData, conversationId, brandId, consumer);
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.consumer = consumer;

        this.description = description;
        this.title = title;
        this.originalUrl = originalUrl;
        this.imageUrl = imageUrl;
        this.siteNameUrl = siteNameUrl;
    }

    /**
     * Builds {"message_with_url": {title, description, image_url, original_message,
     * original_url_to_parse, site_name_url_to_parse}}. The org.json put drops a key whose value is
     * null, so absent preview fields are left out. It returns null if building fails, and the
     * caller then keeps the plain text.
     */
    private JSONObject generateJson(String originalMessage) {
        try {
            JSONObject generatedObject = new JSONObject();
            JSONObject messageWithURLValue = new JSONObject();
            messageWithURLValue.put("title", title);
            messageWithURLValue.put("description", description);
            messageWithURLValue.put("image_url", imageUrl);
            messageWithURLValue.put("original_message", originalMessage);
            messageWithURLValue.put("original_url_to_parse", originalUrl);
            messageWithURLValue.put("site_name_url_to_parse", siteNameUrl);

            generatedObject.put("message_with_url", messageWithURLValue);
            return generatedObject;
        } catch (JSONException e) {
            EvdeDexLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000D4, "generateJSON exception", e);
            return null;
        }
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumerDataModel, ChatMessage.MessageState messageState) {
        // Replaces the text on the passed MessageParams itself, so the stored message and anything
        // that reads that object afterwards see the JSON string. A second call would wrap that
        // JSON inside original_message again.
        JSONObject jsonObject = generateJson(consumerDataModel.getMessage());
        consumerDataModel.setMessage(jsonObject == null ? consumerDataModel.getMessage() : JSONObjectInstrumentation.toString(jsonObject));

        // A fresh event id is set before createMessage, which copies it into the message.
        eventId = EventIdGenerator.generate();
        EvdeDexLogger.INSTANCE.info(TAG, "addMessageWithURLToDBAndSend: mEventId = " + eventId + " dialog id = " + dialogId);

        ChatMessage chatMessage = createMessage(dialogId, consumerDataModel, messageState);
        EvdeDexLogger.INSTANCE.info(TAG, "addMessageWithURLToDBAndSend: chatMessage.MessageType = " + chatMessage.getMessageType() + " MessageState() = " + chatMessage.getMessageState());

        // Same flow as the base: the pending id is recorded in the background, then the message is
        // sent unless it is OFFLINE.
        context.messages.addMessage(chatMessage, true)
                .doOnBackground(() -> addPendingMessageId(chatMessage))
                .onResult(messageServerSequence -> {

                    EvdeDexLogger.INSTANCE.info(TAG, "Send message, time: " + chatMessage.getTimeStamp());
                    if (chatMessage.getMessageState() != ChatMessage.MessageState.OFFLINE) {
                        sendMessageIfDialogIsOpen();
                    }
                })
                .execute();

        //In case of masked message, two messages are saved to database.
        //The first one is the exact original_message message.
        //While the second one is the system's response confirming the mask.
        if (consumer.isMasked()) {
            ChatMessage maskedChatMessage = new ChatMessage(
                    chatMessage.getOriginatorId(),
                    consumerDataModel.getMaskedMessage(),
                    chatMessage.getTimeStamp() + 1,
                    chatMessage.getDialogId(),
                    String.format("%s-mm", eventId),
                    ChatMessage.MessageType.SYSTEM_MASKED,
                    ChatMessage.MessageState.RECEIVED,
                    -3,
                    c_2.text_plain.getText(),
                    ApiVersion.NONE);

            context.messages.addMessage(maskedChatMessage, true)
                    .execute();
        }
    }

    /**
     * Always a URL type, without the URL check the base makes: CONSUMER_URL_MASKED when masked,
     * otherwise CONSUMER_URL.
     */
    @Override
    protected ChatMessage createMessage(String dialogId, MessageParams consumerDataModel, ChatMessage.MessageState messageState) {
        ChatMessage.MessageType messageType = consumerDataModel.isMasked() ? ChatMessage.MessageType.CONSUMER_URL_MASKED : ChatMessage.MessageType.CONSUMER_URL;

        return new ChatMessage(consumerName,
                consumerDataModel.getMessage(),
                System.currentTimeMillis(),
                dialogId,
                eventId,
                messageType,
                messageState,
                ApiVersion.NONE);
    }

    /**
     * Differs from the base: only OPEN publishes and only PENDING queues, and the queued request
     * carries null dialog and group ids. QUEUED, any other state and a missing active dialog do
     * nothing and log no error.
     */
    @Override
    protected void sendMessageIfDialogIsOpen() {
        Dialog2 dialog = context.dialogs.getActiveDialog();
        if (dialog != null) {
            EvdeDexLogger.INSTANCE.debug(TAG, "sendMessageIfDialogIsOpen: " + dialog.getState());
            // The message will be immediately send to the outbound queue
            if (dialog.getState() == DialogStatus.OPEN) {
                SendMessageRequest sendMessageRequestObject = createPublishEvent(context, eventId, conversationId, brandId, dialog.getDialogId(), dialog.getConversationId());
                publishMessage(dialog.getDialogId(), sendMessageRequestObject);

                //The message will not be sent yet. (stored in the pending queue)
            } else if (dialog.getState() == DialogStatus.PENDING) {
                SendMessageRequest sendMessageRequestObject = createPublishEvent(context, eventId, conversationId, brandId, null, null);
                dialog.getPendingQueue().add(sendMessageRequestObject);
            }
        }
    }
}
