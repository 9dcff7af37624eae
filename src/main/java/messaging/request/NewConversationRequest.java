/*
 * Creates a new conversation for a brand over the messaging connection and reacts to the server's
 * answer. getData builds the request from visitor name, mode, brand and campaign info, saves the
 * params token, and reports the attempt to analytics. A cm.RequestConversationResponse reply is
 * logged as success or failure to the event manager and analytics using that token, so getData
 * must run before any response is handled. A string reply with code 400 or more, or a lost request
 * for the same owner, moves the pending message to the ERROR state.
 */
package messaging.request;

import android.text.TextUtils;

import app.analytics2.AnalyticsServiceProvider;
import auth.AuthenticationParams;
import app.core.ConversationContext;
import app.conversation.ChatMessage;
import app.conversation.ConversationUpdate;
import documents.TabColorStyler;
import app.errors.ErrorCode;
import events.EventCategory;
import handler.BaseResponseHandler;
import logging.Logger;
import messaging.BaseRequest;
import messaging.ConversationParams;
import messaging.GenericResponse;
import messaging.PermissionModel2;
import model.ConversationMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationRequest extends BaseRequest<PermissionModel2.Response, NewConversationRequest> {

    private final ConversationContext sdk;
    private final String brandId;
    /**
     * Set by getData and reused by every later tracking and event call; it is null until getData
     * has run.
     */
    private String responseToken;
    private final String conversationId;
    private String ownerId;
    /**
     * The one message whose state markMessagesAsError sets to ERROR.
     */
    private String pendingMessageId;
    /**
     * Nothing in this class changes the empty visitor name or the NORMAL mode, so they are sent
     * as-is.
     */
    private String visitorName = "";
    private ConversationMode conversationMode = ConversationMode.NORMAL;

    public NewConversationRequest(ConversationContext sdk, String conversationId, String brandId, String ownerId, String messageId) {
        // The base request receives the brand's connection URL, so sdk must be non-null, and it is
        // used before any field is assigned.
        super(sdk.accounts.getConnectionUrl(brandId));
        this.sdk = sdk;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.ownerId = ownerId;
        pendingMessageId = messageId;
    }

    @Override
    protected String getData() {
        // Campaign info is read fresh each time getData runs and is logged at debug level.
        com.evdedex.infra.a_2 analyticsInfo = sdk.getCampaignInfoProvider().getCampaignInfo();
        Logger.instance.debug("NewConversationRequest", "getData: campaignInfo = " + analyticsInfo);

        ConversationParams conversationParams = new ConversationParams(visitorName, conversationMode, brandId, "", analyticsInfo);
        String request = conversationParams.toJsonString(getRequestId());
        // Saving the params token here ties later response logging to the request that was
        // actually built.
        responseToken = conversationParams.token;

        AuthenticationParams authParams = sdk.accounts.getAuthParams(brandId);
        // Without auth params only the analytics call is skipped; the serialized request is still
        // returned.
        if(authParams != null) {
            AnalyticsServiceProvider.Holder.INSTANCE.trackConversationRequest(authParams.getAuthKey(), TabColorStyler.getInstance().getSessionId(), conversationParams.campaignId,
                    conversationParams.engagementId, responseToken);
        } else {
            Logger.instance.debug("NewConversationRequest", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
        }

        return request;
    }

    @Override
    protected String getRequestName() {
        return "NewConversationRequest";
    }

    @Override
    protected BaseResponseHandler<PermissionModel2.Response, NewConversationRequest> getResponseHandler() {
        return new BaseResponseHandler<PermissionModel2.Response, NewConversationRequest>() {

            @Override
            public String getAPIResponseType() {
                return "cm.RequestConversationResponse";
            }

            @Override
            public BaseResponseHandler<?, NewConversationRequest> getResponseByExpectedType(String baseUri) {
                // A handler found for the reply's type wins; otherwise this handler takes the
                // reply, so "StringResponse" goes to the GenericResponse handler below.
                BaseResponseHandler<?, NewConversationRequest> delegate = getHandlerForType(baseUri);
                return delegate != null ? delegate : this;
            }

            @Override
            protected BaseResponseHandler<?, NewConversationRequest> getHandlerForType(String baseUri) {
                // TextUtils.equals is null-safe, so a null type simply falls through to the base
                // lookup.
                if (TextUtils.equals(baseUri, "StringResponse")) {
                    return new BaseResponseHandler<GenericResponse, NewConversationRequest>() {

                        @Override
                        public String getAPIResponseType() {
                            return "StringResponse";
                        }

                        @Override
                        protected GenericResponse parse(JSONObject jo) throws JSONException {
                            return new GenericResponse(jo);
                        }

                        @Override
                        protected boolean handle(GenericResponse response) {
                            Logger.instance.info("NewConversationRequest", "Received String response (" + response.code + ").");

                            // Codes of 400 and up are errors. While connected, any of them marks
                            // the message ERROR, for example a 409. While offline, a body
                            // containing the open-conversation text leaves messages pending, and
                            // any other body also marks ERROR.
                            if (response.code >= 400) {
                                if(!sdk.getConnectionManager().isConnected())
                                {
                                    if (response.getBody().contains("already has open conversation"))
                                        Logger.instance.error("NewConversationRequest", ErrorCode.ERR_000000AD, "Bad response (" + response.code + ") for newConversationRequest. Offline messaging. Leaving all messages of this conversation with pending state\n" + "String response: " + Logger.instance.maskPii(response));
                                    else {
                                        Logger.instance.error("NewConversationRequest", ErrorCode.ERR_000000AD, "Bad response (" + response.code + ") for newConversationRequest, Changing all messages of this conversation to error state\n" + "String response: " + Logger.instance.maskPii(response));
                                        markMessagesAsError();
                                    }
                                }
                                else {
                                    Logger.instance.error("NewConversationRequest", ErrorCode.ERR_000000AD, "Bad response (" + response.code + ") for newConversationRequest, Changing all messages of this conversation to error state\n" + "String response: " + Logger.instance.maskPii(response));
                                    markMessagesAsError();
                                }

                                // Error codes report the reply as handled; codes below 400 return
                                // false and change nothing.
                                return true;
                            }

                            return false;
                        }
                    };
                }

                return super.getHandlerForType(baseUri);
            }

            @Override
            protected void onRequestLost() {
                super.onRequestLost();
                // Messages are marked only if the conversation still exists under the owner given
                // at construction, so a removed or re-owned conversation is left alone.
                if(isSameOwner()) {
                    Logger.instance.error("NewConversationRequest", ErrorCode.ERR_000000AC, getRequestId() + ": Request lost (socket closed) for newConversationRequest, Changing all messages of this conversation to error state");
                    markMessagesAsError();
                }
            }

            @Override
            protected PermissionModel2.Response parse(JSONObject jsonObject) throws JSONException {
                return new PermissionModel2.Response(jsonObject);
            }

            @Override
            protected boolean handle(PermissionModel2.Response response) {
                // The id that gets logged comes from the response body, not from this request's
                // own id.
                String requestId = response.getBody().id;
                // Only 200–299 counts as success. A 201 logs success with no code or body, while a
                // 400 logs failure with code "400" and the body text.
                if(response.code >= 200 && response.code < 300) {
                    Logger.instance.debug("NewConversationRequest", "Succeeded, create conversation response code: " + response.code);
                    logConversationCreated(requestId, true, null, null);
                } else {
                    Logger.instance.error("NewConversationRequest", ErrorCode.ERR_000000AB, "Error, create conversation response code: " + response.code);
                    logConversationCreated(requestId, false, response.code, response.getBody().toString());
                }

                return true;
            }
        };
    }

    /**
     * Checks that the conversation still exists and belongs to the same owner.
     */
    private boolean isSameOwner() {
        return sdk.conversations.getConversation(conversationId) != null &&
                sdk.conversations.getConversation(conversationId).getOwnerId().equals(ownerId);
    }

    /**
     * Records the failure in order: the conversation first, then the dialogs, both through one
     * update carrying the request, owner, brand and conversation ids and run with false, and
     * finally the pending message's state set to ERROR.
     */
    private void markMessagesAsError(){
        ConversationUpdate toUpdate = new ConversationUpdate();
        toUpdate.requestId = getRequestId();
        toUpdate.ownerId = ownerId;
        toUpdate.brandId = brandId;
        toUpdate.conversationId = conversationId;
        sdk.conversations.updateConversation(toUpdate, false).execute();

        sdk.dialogs.updateDialogs(toUpdate, false).execute();

        sdk.messages.updateMessageState(pendingMessageId, ChatMessage.MessageState.ERROR);
    }

    /**
     * Reports the outcome to the event manager and, when auth params exist, to analytics;
     * statusCode and response are null on success. Any exception is caught and logged at info
     * level, so a logging failure never escapes into response handling.
     */
    private void logConversationCreated(String requestId, boolean success, Integer statusCode, String response) {
        try {
            // A null status code stays null rather than becoming the text "null".
            String code = statusCode == null ? null : String.valueOf(statusCode);
            com.evdedex.infra.h_2.instance.getEventManagerService().k(requestId)
                    .h(brandId, responseToken, success, EventCategory.CONVERSATION, code, response, sdk.getEventContext());

            AuthenticationParams authParams = sdk.accounts.getAuthParams(brandId);
            if(authParams != null) {
                AnalyticsServiceProvider.Holder.INSTANCE.trackConversationResponse(authParams.getAuthKey(), TabColorStyler.getInstance().getSessionId(), success, requestId, responseToken, response);
            } else {
                Logger.instance.info("NewConversationRequest", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
            }
        } catch (Exception e) {
            Logger.instance.info("NewConversationRequest", "Failed to log new conversation event: " + e);
        }
    }
}
