/*
 * Handles the reply to a SendMessageRequest. On a publish response it records the server's
 * sequence for the message and the conversation's dialog, drops the request from pending requests,
 * and updates the dialog id for the pending message. On a lost request it hands the event to the
 * connection manager and also drops it from pending.
 */
package messaging.request;

import app.conversation.ConversationUtils;
import handler.BaseResponseHandler;
import logging.Logger;
import messaging.PublishEvent.PublishEventResponse;
import tasks.TaskExecutor;
import org.json.JSONException;
import org.json.JSONObject;

class SendMessageResponseHandler extends BaseResponseHandler<PublishEventResponse, SendMessageRequest> {

    final SendMessageRequest request;

    SendMessageResponseHandler(SendMessageRequest request) {
        this.request = request;
    }

    @Override
    public String getAPIResponseType() {
        return "ms.PublishEventResponse";
    }

    @Override
    protected PublishEventResponse parse(JSONObject jsonObject) throws JSONException {
        return new PublishEventResponse(jsonObject);
    }

    @Override
    protected boolean handle(PublishEventResponse publishEventResponse) {

        // This one sequence value is used both as the message's sequence, keyed by event id, and
        // as the dialog's last sequence, keyed by conversation id.
        int dialogId= publishEventResponse.getBody().sequence;
        Logger.instance.info("SendMessageRequest", "Got send message response eventId = " + request.eventId +
                ", with sequence = " + dialogId);

        request.sdk.messages.updateSequence(request.eventId, dialogId);
        request.sdk.dialogs.updateLastSequence(request.conversationId, dialogId);

        request.sdk.messages.pendingRequests.remove((int) request.getRequestId());

        ConversationUtils.setDialogId(request.sdk, request.pendingId);
        return true;
    }

    @Override
    protected void onRequestLost() {
        super.onRequestLost();

        Logger.instance.info("SendMessageRequest", request.getRequestId() + ": Request lost (socket closed) for send message request.");

        // The context's active brand is used, not a brand stored on the request.
        TaskExecutor.execute(() -> request.sdk.getConnectionManager().handleLostMessage(request.sdk.getActiveBrandId(), request.getEventId()));
        request.sdk.messages.pendingRequests.remove((int) request.getRequestId());
    }
}
