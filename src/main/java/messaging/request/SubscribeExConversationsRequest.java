/*
 * Subscribes to updates for one conversation of an account and records the subscription in the
 * ConversationStore once the server replies. getData builds the payload from the cursor,
 * conversation id and account id given at construction, together with fixed defaults. The response
 * handler stores the returned subscription id and marks the conversation subscribed. If the reply
 * carries no subscription id, the store is left unchanged and only a warning is logged.
 */
package messaging.request;

import android.text.TextUtils;

import handler.BaseResponseHandler;
import logging.Logger;
import messaging.BaseRequest;
import messaging.SubscribeExConversations;
import model.ConversationStatus;
import store.ConversationStore;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeExConversationsRequest extends BaseRequest<SubscribeExConversations.SubscribeExResponse, SubscribeExConversationsRequest> {

    private ConversationStore conversationStore;
    private long cursor;
    private String conversationId;
    private String accountId;
    /**
     * These defaults are never changed in this class, so every request sends sequence -1, a single
     * empty subscription id and page size 0.
     */
    private long sequenceNumber = -1;
    private String[] subscriptionIds = {""};
    private int pageSize = 0;

    public SubscribeExConversationsRequest(ConversationStore conversationStore, long cursor, String conversationId, String brandId, String accountId) {
        super(brandId);
        this.conversationStore = conversationStore;
        this.cursor = cursor;
        this.conversationId = conversationId;
        this.accountId = accountId;
    }

    @Override
    protected String getData() {
        // Conversations in the OPEN, CLOSE and LOCKED states are all requested.
        String[] statusType = {ConversationStatus.OPEN.name(), ConversationStatus.CLOSE.name(), ConversationStatus.LOCKED.name()};
        SubscribeExConversations request = new SubscribeExConversations(accountId, sequenceNumber, cursor, subscriptionIds, conversationId, pageSize, statusType);
        return request.toJsonString(getRequestId());
    }

    @Override
    protected String getRequestName() {
        return "SubscribeExConversationsRequest";
    }

    @Override
    protected BaseResponseHandler<SubscribeExConversations.SubscribeExResponse, SubscribeExConversationsRequest> getResponseHandler() {
        return new BaseResponseHandler<SubscribeExConversations.SubscribeExResponse, SubscribeExConversationsRequest>() {

            @Override
            public String getAPIResponseType() {
                return "cqm.SubscribeExConversationsResponse";
            }

            @Override
            protected SubscribeExConversations.SubscribeExResponse parse(JSONObject jsonObject) throws JSONException {
                return new SubscribeExConversations.SubscribeExResponse(jsonObject);
            }

            @Override
            protected boolean handle(SubscribeExConversations.SubscribeExResponse response) {
                final SubscribeExConversations.SubscribeExResponse.SubscriptionData subscriptionData = response.getBody();
                String subscriptionId = subscriptionData.subscriptionId;
                // TextUtils.isEmpty rejects both a null and an empty id; the id is saved before
                // the subscribed flag is set.
                if(!TextUtils.isEmpty(subscriptionId)) {
                    conversationStore.setSubscriptionId(conversationId, subscriptionId);
                    conversationStore.setSubscribed(conversationId, true);
                } else{
                    Logger.instance.warn("SubscribeExConversationsRequest", "No subscription Id! can't get updates!");
                }
                // Returns true even when no subscription id came back.
                return true;
            }
        };
    }
}
