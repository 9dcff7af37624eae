/*
 * Carries out MessagingUi's calls through the shared SdkInstance. init hands the context and
 * config to SdkInstance, with a handler that supplies the config's result callback and records the
 * account id once SdkInstance calls onInit. createConversation looks up the given context id and
 * then asks the controller to create a conversation from what the lookup returns.
 */
package app.messaging;

import android.content.Context;
import android.text.TextUtils;

import app.conversation.ConversationRequest;
import app.logging.SdkLogger;
import app.callback.ResultCallback;
import app.init.InitHandler;

import app.sdk.SdkInstance;

/**
 * Handles low level calls
 */
public class MessagingUiDelegate {

    /**
     * Set from the config's account id only inside onInit; it stays null until SdkInstance invokes
     * that callback.
     */
    private String accountId;

    public void init(final Context context, final MessagingUiConfig config) {
        SdkLogger.instance.debug("MessagingUi", "init: Infra module version = 5.20.1");
        SdkLogger.instance.debug("MessagingUi", "init: UI module version = 5.20.1");
        SdkLogger.instance.debug("MessagingUi", "init: Messaging module version = 5.20.1");
        SdkLogger.instance.debug("MessagingUi", "init: MessagingUi module version = 5.20.1");

        // SdkInstance calls the handler's methods; onInit, not this method's return, is where the
        // account id becomes available.
        SdkInstance.getInstance().init(context, config, new InitHandler() {
            @Override
            public ResultCallback getResultCallback() {
                return config.getConfig();
            }

            @Override
            public void onInit() {
                SdkLogger.instance.debug("MessagingUi", "Initializing...");
                accountId = config.getAccountId();
            }
        });
    }

    /**
     * Reads the shared SdkInstance state, not anything kept by this delegate, so the answer does
     * not show whether this delegate's own init ran.
     */
    public boolean isInitialized() {
        return SdkInstance.getInstance().isInitialized();
    }

    public void createConversation(final String contextId) {
        // TextUtils.isEmpty is true for both null and "", so either input returns without a query
        // or a conversation.
        if (TextUtils.isEmpty(contextId)) {
            return;
        }
        SdkInstance.getInstance()
                .getController()
                .contexts
                .queryContext(contextId)
                .onResult(wpContextId -> {
                    ConversationRequest conversationRequest = new ConversationRequest();
                    // When the lookup yields null, the request is still sent, but with none of
                    // these fields set, contextId included.
                    if (wpContextId != null) {
                        conversationRequest.sourceId = wpContextId.getSourceId();
                        conversationRequest.groupId = wpContextId.getGroupId();
                        conversationRequest.entryId = wpContextId.getEntryId();
                        conversationRequest.sessionId = wpContextId.getSessionId();
                        conversationRequest.userId = wpContextId.getUserId();
                        conversationRequest.contextId = contextId;
                    }
                    SdkInstance.getInstance().getController().conversations.createConversation(conversationRequest);
                })
                .execute();
    }
}
