/*
 * Builds and places welcome and outbound-campaign messages for a conversation, and loads
 * participant profiles, all through the shared ConversationContext held in core. Welcome text goes
 * from a WelcomeMessage into a ChatMessage that is registered under a welcome conversation and
 * dialog. It is then passed to core.messages.showWelcomeMessage, and a ReconnectCallback adds,
 * removes or clears it depending on the outcome. Outbound campaigns are read from
 * OutboundCampaignStore, turned into text and a message type, and then added, updated or removed
 * depending on the welcome text already stored. Most of the work runs as asynchronous tasks with
 * callbacks, so results arrive after the calling method has returned.
 */
package app.conversation;

import android.text.TextUtils;

import com.evdedex.api.response.model.j_2;
import com.evdedex.api.response.model.q_2;

import cy.FeatureFlags;

import dy.ContentEncoder;

import dz.CampaignInfo;
import dz.MessageOption;
import dz.WelcomeMessage;

import welcome.WelcomeMessageStore;

import ey.Task;

import app.documents.ApiVersion;
import app.documents.ClientProperties;

import app.core.ConversationContext;

import app.errors.ErrorCode;

import iy.MessageStatus;

import java.util.List;

import app.logging.AppLogger;

import ny.Feature;

import org.json.JSONException;
import org.json.JSONObject;

import qz.OutboundCampaignStore;

import vx.TtrType;

import w10.UserRequest;

import app.analytics2.AnalyticsServiceProvider;

import auth3.AuthenticationParams;

public class ConversationUtils {

    /**
     * Shared context that every method here works through. It gives access to conversations,
     * dialogs, messages, users, accounts, authentication and the welcome message store.
     */
    protected final ConversationContext core;

    public ConversationUtils(ConversationContext core) {
        this.core = core;
    }

    /**
     * Registers the welcome conversation and dialog and builds the welcome message
     */
    private ChatMessage createWelcomeMessage(String brandId, long timeStamp, String text, int serverSequence,
            ChatMessage.MessageType messageType, String dialogId, ChatMessage.MessageState state) {
        // The event id is the dialog id with "-wm" appended, so the key "KEY_WELCOME_DIALOG_ID"
        // gives "KEY_WELCOME_DIALOG_ID-wm". The welcome conversation and dialog are registered
        // before the message is built, under the fixed conversation id "WELCOME_CONVERSATION_ID".
        String eventId = dialogId + "-wm";
        core.conversations.addWelcomeConversation(brandId, "WELCOME_CONVERSATION_ID", timeStamp);
        core.dialogs.addWelcomeDialog(brandId, "WELCOME_CONVERSATION_ID", dialogId, serverSequence, timeStamp);
        // The originator id is empty and the API version is NONE. Only the server sequence is set
        // afterwards, to the negative value the caller chooses (-4 for plain welcomes, -5 for
        // outbound campaigns).
        ChatMessage message = new ChatMessage("", text, timeStamp, dialogId, eventId, messageType, state, ApiVersion.NONE);
        message.setServerSequence(serverSequence);
        return message;
    }

    /**
     * Send welcome message to UI
     */
    public void sendWelcomeMessage(String dialogId, WelcomeMessage ui, String type, ChatMessage.MessageState state) {
        final long now = System.currentTimeMillis();
        // Offline welcome messages get a timestamp close to Long.MAX_VALUE
        long timeStamp = state.equals(ChatMessage.MessageState.OFFLINE) ? Long.MAX_VALUE - 2 : now;

        // The method's dialogId goes into createWelcomeMessage's brandId slot, and the type key
        // goes into its dialogId slot, which also drives the "-wm" event id.
        ChatMessage welcome = createWelcomeMessage(dialogId,
                timeStamp,
                ui.getText(),
                -4,
                ChatMessage.MessageType.BRAND,
                type,
                state);

        // Quick replies are parsed only when the options list is non-null and non-empty. The
        // options JSON is encoded with VERSION_1 first. detailId stays null when there are no
        // options or when parsing returns null.
        List<MessageOption> actions = ui.getOptions();
        QuickReplies details;
        String detailId = null;

        if (actions != null && !actions.isEmpty() && (details = QuickReplies.parse(dialogId, ContentEncoder.encode(ApiVersion.VERSION_1, ui.getOptionsJson(true)))) != null)
            detailId = details.getId();

        if (welcome != null) {
            // The callback keeps the built message and the quick-reply id. showWelcomeMessage
            // reports through it whether the message was sent, and the callback then stores or
            // discards it.
            ReconnectCallback callback = new ReconnectCallback(welcome, detailId);
            core.messages.showWelcomeMessage(welcome, ui, callback);
        }
    }

    private void removeWelcomeMessage() {
        core.messages.removeWelcomeMessage();
    }

    private void displayOutboundCampaignMessage(final String dialogId, final String brandId) {
        // The campaign is looked up only for a non-empty brandId; otherwise dto is null. In that
        // case the text falls back to getCampaignText and the type is BRAND.
        CampaignInfo dto = !TextUtils.isEmpty(brandId) ? OutboundCampaignStore.instance.getCampaign(brandId, dialogId) : null;

        // JSON content from the campaign takes priority. getCampaignText is used only when there
        // is no campaign or its content is empty.
        String content = dto != null && !TextUtils.isEmpty(dto.getContent()) ?
                getContentFromJson(dto.getContent(), dto) :
                OutboundCampaignStore.instance.getCampaignText(brandId, dialogId);
        // A campaign whose content JSON has the rich-content event type is shown as
        // AGENT_STRUCTURED_CONTENT; anything else is BRAND.
        ChatMessage.MessageType messageType = (dto != null && isRichContentJson(dto.getContent())) ?
                ChatMessage.MessageType.AGENT_STRUCTURED_CONTENT :
                ChatMessage.MessageType.BRAND;
        String dialogType = OutboundCampaignStore.instance.getCampaignKey(brandId, dialogId);

        AppLogger logger = AppLogger.instance;
        logger.debug("ConversationUtils", "newOutboundMessage: " + content + "\nmsgType: " + messageType.name());

        // Empty content means there is nothing to show, so any outbound welcome already displayed
        // is removed.
        if (TextUtils.isEmpty(content)) {
            logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
            core.messages.removeOutboundWelcomeMessage().execute();
        } else {
            // The current welcome text decides the path. With no text, the old outbound message is
            // removed and a new one is added. With different text, the message is updated in
            // place. With the same text, nothing happens.
            core.messages.getWelcomeMessageText().withCallback(s -> {
                // The ready-state task is started before branching; its result is not read here.
                observeReadyState()
                        .run();
                if (TextUtils.isEmpty(s)) {
                    ChatMessage welcomeMessage = createWelcomeMessage(dialogId,
                            System.currentTimeMillis(),
                            content,
                            -5,
                            messageType,
                            "KEY_WELCOME_DIALOG_ID",
                            ChatMessage.MessageState.READ);
                    core.messages.removeOutboundWelcomeMessage().execute();
                    // An expired campaign is built but never added, and no READ event is sent for
                    // it.
                    if (dto != null && !dto.isExpired()) {
                        logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Adding new outbound campaign welcome message.");
                        core.messages.addMessage(welcomeMessage, true).execute();
                        core.getCampaignEventSender().send(dialogId, dialogType, true, MessageStatus.READ, null, null, core.getSessionInfo());
                    } else {
                        logger.debug("ConversationUtils", "displayOutboundCampaignMessage: message expired, skipped");
                    }
                } else {
                    // Identical text leaves the displayed message untouched and sends no campaign
                    // event.
                    if (!content.equals(s)) {
                        ChatMessage welcomeMessage = createWelcomeMessage(dialogId,
                                System.currentTimeMillis(),
                                content,
                                -5,
                                messageType,
                                "KEY_WELCOME_DIALOG_ID",
                                ChatMessage.MessageState.READ);
                        // On this path the READ campaign event is sent before the expiry check, so
                        // it goes out even when the expired message is then removed.
                        core.getCampaignEventSender().send(dialogId, dialogType, true, MessageStatus.READ, null, null, core.getSessionInfo());
                        if (dto != null && !dto.isExpired()) {
                            logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Updating existing outbound campaign welcome message with new one.");
                            core.messages.updateMessage(welcomeMessage).execute();
                            // Analytics are reported only when an existing message is updated. The
                            // dialogId and dialogType here fill sendLpAuthParams' brandId and
                            // dialogId parameters.
                            sendLpAuthParams(dialogId, dialogType, messageType);
                        } else {
                            logger.debug("ConversationUtils", "displayOutboundCampaignMessage: Removing existing outbound welcome message");
                            core.messages.removeOutboundWelcomeMessage().execute();
                        }
                    }
                }
            }).execute();
        }
    }

    /**
     * Returns "" for empty or malformed JSON, and also when neither rule applies. A "content" key
     * wins over a type check. For example, {"type":"ContentEvent","message":""} yields the
     * campaign's fallback text.
     */
    private String getContentFromJson(String json, CampaignInfo dto) {
        String content = "";
        if (TextUtils.isEmpty(json)) {
            return content;
        }
        try {
            // If parsing throws, content is still "", so the caller gets empty text and removes
            // any outbound welcome.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            } else if (jsonObject.has("type") && jsonObject.optString("type").equalsIgnoreCase(j_2.b_2.ContentEvent.name())) {
                String message = jsonObject.optString("message");
                content = !TextUtils.isEmpty(message) ? message : dto.getFallbackText();
            }
        } catch (JSONException e) {
            AppLogger.instance.errorWithException("ConversationUtils", ErrorCode.ERR_00000161, "Exception while parsing json.", e);
        }
        return content;
    }

    /**
     * Checks whether the json content type is a rich content event
     */
    private boolean isRichContentJson(String Json) {
        // The type must match the RichContentEvent name, ignoring case. Empty or malformed JSON
        // gives false, and parse errors are only logged.
        boolean isRichContent = false;
        if (TextUtils.isEmpty(Json)) {
            return isRichContent;
        }
        try {
            JSONObject jsonObject = new JSONObject(Json);
            if (jsonObject.has("type") && jsonObject.optString("type").equalsIgnoreCase(j_2.b_2.RichContentEvent.name())) {
                isRichContent = true;
            }
        } catch (JSONException e) {
            AppLogger.instance.errorWithException("ConversationUtils", ErrorCode.ERR_00000161, "Exception while parsing json.", e);
        }
        return isRichContent;
    }

    /**
     * Return a task who's result indicates when the cov is ready.
     */
    private Task<Boolean> observeReadyState() {
        return core.messages.getReadyState();
    }

    private void sendUpdateUserRequest(String dialogId, String peerId, String brandId, boolean isAgent, com.evdedex.infra.f_2<UserProfile, Exception> callback) {
        // A non-empty peerId sends a user request that reports back through the callback. The
        // isAgent argument carries the submitTypingEvent flag from the participant loaders.
        if (!TextUtils.isEmpty(peerId)) {
            new UserRequest(core, dialogId, peerId, brandId, isAgent)
                    .withCallback(callback)
                    .execute();
        } else if (!TextUtils.isEmpty(brandId)) {
            // With no peer but a brand id, the dialog for that id is queried and agent details are
            // reported as null for its conversation. The caller's callback is not invoked on this
            // path.
            core.conversations.queryByDialogId(brandId)
                    .withCallback(dialog -> {
                        AppLogger.instance.debug("ConversationUtils", "onResult: Calling agent details callback with null agent");

                        core.onAgentDetailsChanged(null, dialog.getConversationId());
                    })
                    .execute();
        } else {
            AppLogger.instance.debug("ConversationUtils", "sendUpdateUserRequest: no dialog id");
        }
    }

    /**
     * Static helper so callers holding only a ConversationContext can set the dialog id without an
     * instance.
     */
    public static void setDialogId(ConversationContext core, String dialogId) {
        core.conversations.setDialogId(dialogId);
    }

    private void sendLpAuthParams(String brandId, String dialogId, ChatMessage.MessageType msgType) {
        // Welcome tracking needs the authentication token for the id passed in. With no parameters
        // nothing is tracked, and only a debug line is logged.
        AuthenticationParams lpAuth = core.authentication.getAuthenticationParams(brandId);
        if (lpAuth != null) {
            // The third argument is true only for structured-content messages, so analytics can
            // tell rich campaign welcomes from plain text.
            AnalyticsServiceProvider.ServiceHolder.instance.trackWelcomeMessage(lpAuth.getToken(),
                    ClientProperties.getInstance().getClientId(),
                    msgType == ChatMessage.MessageType.AGENT_STRUCTURED_CONTENT ? true : false,
                    dialogId);
        } else {
            AppLogger.instance.debug("ConversationUtils", "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: " + brandId);
        }
    }

    /*******************************************
     * //-----------   PUBLIC   ---------------//
     *******************************************/

    public void loadParticipants(String dialogId, String[] participantsIds, q_2.b_2 participant, String brandId, boolean submitTypingEvent, boolean shouldRefreshData) {
        // Same as the callback variant, with a null callback, so cached users produce no
        // notification.
        loadParticipantsWithCallback(dialogId, participantsIds, participant, brandId, submitTypingEvent, shouldRefreshData, null);
    }

    public void loadParticipantsWithCallback(String dialogId, String[] participantsIds, q_2.b_2 participant, String brandId, boolean submitTypingEvent, boolean shouldRefreshData, com.evdedex.infra.f_2<UserProfile, Exception> callback) {
        // Each non-empty participant id is handled independently and asynchronously, so a non-null
        // callback may fire once per participant, in any order. Empty ids are skipped.
        for (final String peerId : participantsIds) {
            if (!TextUtils.isEmpty(peerId)) {
                core.users.getUserById(peerId)
                        .withCallback(user -> {
                            // An unknown user is first stored as a placeholder with empty names
                            // and the given participant role. Messages are notified of the
                            // placeholder, and only then is the real profile requested.
                            if (user == null) {
                                UserProfile createdUser = new UserProfile("", "", participant);
                                createdUser.setId(peerId);
                                core.users.addUser(createdUser);
                                core.messages.onUserAdded(createdUser);
                                AppLogger.instance.info("ConversationUtils", "First time bringing information for another participant that joined conversation " + brandId);
                                sendUpdateUserRequest(dialogId, peerId, brandId, submitTypingEvent, callback);
                            } else if (user.needsUpdate() || shouldRefreshData) {
                                sendUpdateUserRequest(dialogId, peerId, brandId, submitTypingEvent, callback);
                            } else if (callback != null) {
                                callback.onSuccess(user);
                            }
                        }).execute();
            }
        }
    }

    public void updateTtrType(TtrType ttrType, long effectiveTtrValue, String dialogId) {
        // Logs the new TTR type and effective value, then stores them for the dialog.
        AppLogger.instance.debug("ConversationUtils", "update TTR type to - " + ttrType + ". EffectiveTTR = " + effectiveTtrValue);
        core.conversations.updateTtr(dialogId, ttrType, effectiveTtrValue);
    }

    public void addWelcomeMessage(String brandId) {
        core.messages.getWelcomeMessageText()
                .withCallback(s -> {
                    // A welcome is requested only when no welcome text exists yet and no offline
                    // welcome was already sent for this brand. This keeps repeated calls from
                    // scheduling more than one.
                    boolean isOfflineWelcomeMessageSent = core.messages.getWelcomeMessageTracker().isOfflineMessageSent(brandId);
                    if (TextUtils.isEmpty(s) && !isOfflineWelcomeMessageSent) {
                        AppLogger.instance.debug("ConversationUtils", "addWelcomeMessage: Requesting welcome message");
                        scheduleTimer(brandId);
                    }
                })
                .execute();
    }

    public long computeEffectiveTtr(String dialogId, long ttr, long currentTime, long currentEffectiveTtrValue) {
        // The account timeout is looked up per dialog and passed with the other values to the
        // conversation-level calculation, which produces the result.
        long accountTimeout = core.accounts.getAccountTimeout(dialogId);
        return core.conversations.calculateEffectiveTtr(dialogId, ttr, currentTime, currentEffectiveTtrValue, accountTimeout);
    }

    public void stopInactivityTimer() {
        WelcomeMessageStore activityData = core.getWelcomeMessageStore();
        // The welcome message store may be absent, in which case stopping the timer is a no-op.
        if (activityData != null) {
            activityData.stopInactivityTimer();
        }
    }

    public void clearWelcomeWhenReady() {
        // Removal waits for the ready-state task and happens only when it reports true.
        observeReadyState().withCallback(ready -> {
            if (ready) {
                removeWelcomeMessage();
            }
        }).execute();
    }

    public WelcomeMessage getViewParams(String brandId) {
        WelcomeMessageStore activityData = core.getWelcomeMessageStore();
        // Returns null when there is no welcome message store, otherwise the stored welcome
        // message for the given id.
        return activityData == null ? null : activityData.getWelcomeMessage(brandId);
    }

    public void scheduleTimer(String dialogId) {
        WelcomeMessageStore data = core.getWelcomeMessageStore();
        // Without a welcome message store, no timer is scheduled.
        if (data != null) {
            data.scheduleTimer(dialogId);
        }
    }

    public void addViewWelcomeMessage(String brandId, WelcomeMessage store) {
        core.messages.getWelcomeMessageText()
                .withCallback(s -> {
                    // Uses the same guard as addWelcomeMessage, but shows the given view
                    // parameters at once instead of scheduling a timer.
                    boolean isOfflineWelcomeMessageSent = core.messages.getWelcomeMessageTracker().isOfflineMessageSent(brandId);
                    if (TextUtils.isEmpty(s) && !isOfflineWelcomeMessageSent) {
                        AppLogger.instance.debug("ConversationUtils", "addWelcomeMessage: Adding welcome message from view params");
                        addWelcomeMessageFromParams(brandId, store);
                    }
                })
                .execute();
    }

    public void addWelcomeMessageFromParams(String brandId, WelcomeMessage store) {
        // READ state gives the message the current time as its timestamp, not the offline one near
        // Long.MAX_VALUE. The brand id fills sendWelcomeMessage's dialogId parameter.
        sendWelcomeMessage(brandId,
                store,
                "KEY_WELCOME_DIALOG_ID",
                ChatMessage.MessageState.READ
        );
    }

    public void updateOutboundCampaignMessage(final String brandId) {
        final OutboundCampaignStore dialogs = OutboundCampaignStore.instance;
        // An active campaign is shown regardless of the feature flag. Without one, the brand's
        // campaign is shown only when OUTBOUND_CAMPAIGNS is enabled; otherwise any outbound
        // welcome is removed.
        if (dialogs.hasActiveCampaign()) {
            displayOutboundCampaignMessage(brandId, dialogs.getActiveCampaignId());
        } else {
            if (FeatureFlags.isEnabled(Feature.OUTBOUND_CAMPAIGNS)) {
                final String outboundBrandId = dialogs.getCampaignIdForBrand(brandId);
                displayOutboundCampaignMessage(brandId, outboundBrandId);
            } else {
                AppLogger.instance.debug("ConversationUtils", "updateOutboundCampaignMessage: Removing existing outbound welcome message");
                core.messages.removeOutboundWelcomeMessage().execute();
            }
        }
    }

    /**
     * Receives the result of showing a welcome message and adds, removes or clears it. dialogId
     * holds the quick-reply id from sendWelcomeMessage, which may be null.
     */
    private class ReconnectCallback implements AmsMessageController.WelcomeMessageHandler.Callback {

        private final ChatMessage message;
        private final String dialogId;

        private ReconnectCallback(ChatMessage message, String dialogId) {
            this.message = message;
            this.dialogId = dialogId;
        }

        @Override
        public void onResult(boolean sent) {
            if (sent) {
                // A sent message is stored first. Then an online message is reported as shown,
                // while an offline one is removed from the welcome display.
                core.messages.addMessage(message, false).execute();

                if (message.getState() != ChatMessage.MessageState.OFFLINE) {
                    core.messages.onWelcomeMessageShown(message, dialogId);
                } else {
                    core.messages.removeWelcomeMessage();
                }
            } else {
                // A message that was not sent is cleared once the conversation reports ready.
                clearWelcomeWhenReady();
            }
        }

        @Override
        public void onCancelled() {
            // Cancellation only runs the ready-state task; its result is ignored and no message is
            // added or removed.
            observeReadyState().execute();
        }

    }
}
