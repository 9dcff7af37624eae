/*
 * Handles co-browse invitations for a conversation and sends cancel requests for them.
 * onCoBrowseInvitation is the main path. It finds the main dialog in the permission model and
 * merges and persists the dialog's CoBrowseMetadata through loadMetadata and saveMetadata. It adds
 * a co-browse message when getCoBrowseMessages finds none, may post an agent system message
 * through sendSystemMessage, and ends with a local broadcast. Metadata lives in PreferenceStore
 * under a key built from metadataKeyPrefix and the dialog id, scoped by the brand argument, and
 * the shared instance serves the nested calls.
 */
package app.messaging.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.consumer.PreferenceStore;
import app.conversation.AmsMessageController;
import app.conversation.ChatMessage;
import app.conversation.CoBrowseMetadata;
import app.conversation.Message2;
import app.conversation.UserProfile;
import app.documents.ApiVersion;
import app.documents.EventIdGenerator;
import app.documents.LocalBroadcast;
import app.errors.ErrorCode;
import app.logging.SdkLogger;

import client.HttpClient;

import com.evdedex.api.response.model.c_2;
import com.evdedex.api.response.model.i_2;
import com.evdedex.api.response.model.o_2;
import com.evdedex.infra.d_2;
import com.evdedex.infra.f_2;
import com.evdedex.infra.h_2;
import com.evdedex.infra.l_2;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import http.JsonBody;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import model.DialogType;

import network.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ConversationContext;
import app.sdk.SdkInstance;

import tasks.Task;

import telemetry.DataType;

@Instrumented
public class CoBrowseManager {
    public static String videoCallType = "VIDEO_CALL";
    public static String invitedState = "INVITED";
    public static String closedState = "CLOSED";
    public static String acceptedState = "ACCEPTED";
    public static String joinedEvent = "joined";
    public static String acceptedEvent = "accepted";
    public static String consumerLeftEvent = "consumer_left";
    /**
     * Prefix for the per-dialog preference key, joined with no separator: for dialog id "d1" the
     * key is "cobrowse_metadatad1".
     */
    public static String metadataKeyPrefix = "cobrowse_metadata";
    /**
     * Eagerly created shared instance; onCoBrowseInvitation routes its load, query, create and
     * send calls through it rather than through this.
     */
    public static final CoBrowseManager instance = new CoBrowseManager();

    /**
     * Posts {"action": action} as JSON to linkToCall with a bearer token that the accounts
     * controller returns for brandId. A JSONException while building the body is printed, and then
     * no request is made.
     */
    public void sendCancelRequest(String brandId, String linkToCall, String action) {
        try {
            String accountKey = SdkInstance.getInstance().getConversationContext().accountsController.getToken(brandId);
            JSONObject requestJson = new JSONObject();
            requestJson.put("action", action);
            HttpRequest cancelCoBrowseRequest = new HttpRequest(linkToCall, DataType.HTTP_REQUEST);
            cancelCoBrowseRequest.setBody(new JsonBody(requestJson));
            cancelCoBrowseRequest.addHeader("authorization", "bearer " + accountKey);
            // The callback only logs, reporting an empty body on success or a non-null exception
            // on error; no result reaches the caller.
            cancelCoBrowseRequest.setCallback(new f_2<String, Exception>() {
                @Override
                public void onSuccess(String jObject) {
                    if (TextUtils.isEmpty(jObject)) {
                        SdkLogger.instance.error("CoBrowseManager", ErrorCode.ERR_00000158, "Received empty response from server for cancel cobrowse");
                    }
                }

                @Override
                public void onError(Exception exception) {
                    if (exception != null) {
                        SdkLogger.instance.error("CoBrowseManager", ErrorCode.ERR_00000158, "Failed to send cancel CoBrowse request.", exception);
                    }
                }
            });
            HttpClient.execute(cancelCoBrowseRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early with a logged error when there is no usable main dialog or publicDao has no
     * metadata. Otherwise it saves the metadata before acting on it, so a later call for the same
     * dialog can restore callLink from the cache.
     */
    public void onCoBrowseInvitation(String brandId, ConversationContext conversationContext, i_2 publicDao, o_2 permissionModel, String llinkToCall) {

        i_2 mainPublicDao = null;
        // There is no break, so if several dialogs in permissionModel.c.h have type MAIN, the last
        // one wins.
        for (i_2 dialog : permissionModel.c.h) {
            if (dialog.h == DialogType.MAIN) {
                mainPublicDao = dialog;
            }
        }
        // A MAIN dialog whose n flag is false is rejected just like a missing one; the log text
        // calls that case closed.
        if (mainPublicDao == null || !mainPublicDao.n) {
            SdkLogger.instance.error("CoBrowseManager", ErrorCode.ERR_00000159, "main dialog missing or closed");
            return;
        }

        // A cached callLink fills the gap only when the incoming metadata exists and has no link
        // of its own; it never overwrites a link that is present.
        CoBrowseMetadata cachedCoBrowseMetadata = instance.loadMetadata(permissionModel.c.n, publicDao.d);
        if (cachedCoBrowseMetadata != null) {
            if (publicDao.j != null && publicDao.j.callLink == null) {
                publicDao.j.callLink = cachedCoBrowseMetadata.callLink;
            }
        }

        CoBrowseMetadata coBrowseMetadata = publicDao.j;

        if (coBrowseMetadata == null) {
            SdkLogger.instance.error("CoBrowseManager", ErrorCode.ERR_00000159, "metadata is missing");
            return;
        }
        // Saved after the merge, so the stored copy keeps any callLink restored from the cache.
        saveMetadata(permissionModel.c.n, publicDao.d, coBrowseMetadata);
        // A mutable holder is needed because the agent lookup lambda below cannot assign a local
        // variable. Its value is read once, when the broadcast bundle is built.
        final AtomicBoolean newMessages = new AtomicBoolean(false);
        if (coBrowseMetadata.isInvited()) {
            // if the co-browse conversationContext has messages do not create any additional message
            ArrayList<Message2> coBrowseMessages = instance.getCoBrowseMessages(conversationContext, mainPublicDao.d, coBrowseMetadata.dialogId, null, null);

            SdkLogger.instance.debug("CoBrowseManager", "CoBrowse INVITATION intercepted!! callLink: " + coBrowseMetadata.callLink);
            SdkLogger.instance.debug("CoBrowseManager", "CoBrowse found " + coBrowseMessages.size() + " messages on mainDialogId " + mainPublicDao.d + " with coBrowseDialog " + coBrowseMetadata.dialogId);

            // An empty filtered result creates a message and refreshes the dialog; otherwise only
            // the metadata save above takes effect.
            if (coBrowseMessages.size() == 0) {
                SdkLogger.instance.debug("CoBrowseManager", "CoBrowse INVITATION intercepted!! creating a message for dialogId: " + publicDao.d);
                instance.createCoBrowseMessage(conversationContext, publicDao.d, publicDao.l, mainPublicDao.d, llinkToCall);
                newMessages.set(true);
                conversationContext.dialogs.updateDialog(publicDao.d);
            } else {
                SdkLogger.instance.debug("CoBrowseManager", "CoBrowse has already a message. Updated only the CoBrowse metadata");
            }
        }

        // Defaults to true when the preference is absent, so the system message also goes to
        // unauthenticated users unless the preference is turned off.
        boolean isTranscendentMessageEnabled = PreferenceStore.getInstance().getBoolean("enable_transcendent_messages_preference_key", "appLevelPreferences", true);
        if (coBrowseMetadata.mode != null) {
            if (SdkInstance.getInstance().getConversationContext().accountsController.isAuthenticated(brandId) || isTranscendentMessageEnabled) {
                Context appContext = h_2.instance.getApplicationContext();
                String packageName = appContext.getPackageName();
                // The resource name is "cobrowse_" plus the automatic message key. getIdentifier
                // returns 0 for an unknown name, and getString(0) then throws
                // Resources.NotFoundException.
                int identifier = appContext.getResources().getIdentifier("cobrowse_" + coBrowseMetadata.getAutomaticMessageKey(), "string", packageName);
                String systemMessageText = appContext.getString(identifier);
                String agentId = permissionModel.c.a.b[0];
                i_2 mainDialog = mainPublicDao;
                SdkInstance.getInstance().getConversationContext().usersManager.getUserById(agentId).setCallback((Task.Callback<UserProfile>) agentVo -> {
                    if (agentVo != null) {
                        // The resource string is used as a format pattern, with the agent's
                        // nickname as its only argument.
                        String textMessage = String.format(systemMessageText, agentVo.getNickname());
                        // The agent id goes into sendSystemMessage's messageId parameter and
                        // publicDao.l into its ts parameter, which it uses for the duplicate
                        // check.
                        instance.sendSystemMessage(SdkInstance.getInstance().getConversationContext(), mainDialog.d, publicDao.l, agentId, textMessage, brandId);

                        newMessages.set(true);
                    } else {
                        SdkLogger.instance.debug("CoBrowseManager", "CoBrowseLogic Agent NOT available, showing system message");
                    }
                }).execute();
            }
        }

        SdkLogger.instance.debug("CoBrowseManager", "CoBrowse intercepted!! " + publicDao.j.sessionState + "  dialog.metaDataLastUpdateTs: " + publicDao.l + "   dialogId: " + coBrowseMetadata.dialogId + "  getAutomaticMessageKey: " + coBrowseMetadata.getAutomaticMessageKey());
        // Receivers get the dialog, brand, agent, state and message key, plus whether a message
        // was added as far as newMessages shows when this bundle is filled.
        Bundle cobrowseInfoBundle = new Bundle();
        cobrowseInfoBundle.putString("dialogId", coBrowseMetadata.dialogId);
        cobrowseInfoBundle.putString("brandId", brandId);
        // Reads element 0 unconditionally, so an empty permissionModel.c.a.b throws
        // ArrayIndexOutOfBoundsException here even when the system-message branch was skipped.
        cobrowseInfoBundle.putString("agentId", permissionModel.c.a.b[0]);
        cobrowseInfoBundle.putString("sessionState", coBrowseMetadata.sessionState);
        cobrowseInfoBundle.putString("automaticMessageKey", coBrowseMetadata.getAutomaticMessageKey());
        cobrowseInfoBundle.putBoolean("newMessages", newMessages.get());
        cobrowseInfoBundle.putString("mainDialogId", mainPublicDao.d);
        LocalBroadcast.send("BROADCAST_COBROWSE_RECEIVED", cobrowseInfoBundle);
    }


    /**
     * Builds a RECEIVED COBROWSE message with a fresh event id and stores it. The second
     * addMessage argument is true unless the conversation state is CLOSE.
     */
    public void createCoBrowseMessage(ConversationContext conversationContext, String dialogId, long dialogTs, String idWithoutESMechanism, String messageId) {
        ChatMessage chatMessage = new ChatMessage(
                messageId,      // message id
                dialogId, // co-browse dialog id
                dialogTs,
                idWithoutESMechanism,
                EventIdGenerator.newId(),
                ChatMessage.MessageType.COBROWSE,
                ChatMessage.MessageState.RECEIVED,
                ApiVersion.NONE);
        l_2 convState = conversationContext.getConversations().getState();
        conversationContext.messages.addMessage(chatMessage, convState != l_2.CLOSE).execute();
    }

    public void sendSystemMessage(ConversationContext conversationContext, String sourceId, long ts, String messageId, String message, String brandId) {
        // The duplicate check runs on sourceId and ts, and nothing is stored when a message for
        // that pair already exists.
        conversationContext.messages.isMessageExists(sourceId, ts).setResultCallback(isMessageContained -> { // skip if it is already stored
            if (!isMessageContained) {
                ChatMessage systemMessage = new ChatMessage(messageId, message, ts,
                        sourceId, EventIdGenerator.newId(),
                        ChatMessage.MessageType.CONTROLLER_SYSTEM,
                        ChatMessage.MessageState.RECEIVED,
                        -7,
                        c_2.text_plain.getText(),
                        ApiVersion.NONE);

                long lastSdkSessionTs = d_2.b().c(brandId);
                l_2 convState = conversationContext.getConversations().getState();
                // A message at or before the last SDK session timestamp counts as earlier history:
                // with a session ts of 5000, a message ts of 5000 gives true and 5001 gives false.
                boolean isMessageBeforSession = lastSdkSessionTs >= ts;
                boolean isConversationClosed = convState == l_2.CLOSE;
                boolean isTransparent = isConversationClosed || isMessageBeforSession;
                // Either a closed conversation or an earlier timestamp makes the message
                // transparent, which passes false to addMessage.
                conversationContext.messages.addMessage(systemMessage, !isTransparent).execute();
            }
        }).execute();
    }

    /**
     * Filters the messages loaded for dialogId. coBrowseDialogId takes priority over the
     * callStarted and caller pair, and with neither all loaded messages are returned; a null load
     * yields an empty list, never null.
     */
    public ArrayList<Message2> getCoBrowseMessages(ConversationContext conversationContext, String dialogId, String coBrowseDialogId, Long callStarted, String caller) {
        ArrayList<Message2> mainDialogMessages = conversationContext.messages.loadMessages(AmsMessageController.QueryType.DialogId, dialogId, -1, -1L, -1L);

        ArrayList<Message2> coBrowseMessages = new ArrayList<>();

        if (mainDialogMessages != null) {
            SdkLogger.instance.debug("CoBrowseManager", "CoBrowse messages retrieved: " + mainDialogMessages.size() + "   for mainDialogId: " + dialogId);
            if (coBrowseDialogId != null) {
                for (Message2 message2 : mainDialogMessages) {
                    if (message2.getMessage().getDialogId().equals(coBrowseDialogId)) {
                        coBrowseMessages.add(message2);
                    }
                }
            } else if (callStarted != null && caller != null) {
                for (Message2 message2 : mainDialogMessages) {
                    // Both conditions must hold: the timestamp equals callStarted exactly and the
                    // message's dialog id equals caller.
                    if (message2.getMessage().getTimestamp() == callStarted && message2.getMessage().getDialogId().equals(caller)) {
                        coBrowseMessages.add(message2);
                    }
                }
            } else {
                coBrowseMessages.addAll(mainDialogMessages);
            }
        }
        return coBrowseMessages;
    }

    /**
     * Returns null when nothing is stored under the key or when the stored text is not valid JSON;
     * the JSONException is printed, not rethrown.
     */
    public CoBrowseMetadata loadMetadata(String brandId, String dialogId) {
        try {
            String metadataText = PreferenceStore.getInstance().getString(metadataKeyPrefix + dialogId, brandId, null);
            if (metadataText != null) {

                SdkLogger.instance.debug("CoBrowseManager", "CoBrowse manager metadataJson " + metadataText);

                JSONObject json = new JSONObject(metadataText);
                CoBrowseMetadata coBrowseMetaData = new CoBrowseMetadata(json);


                return coBrowseMetaData;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public CoBrowseMetadata saveMetadata(String brandId, String dialogId, CoBrowseMetadata coBrowseMetaData) {
        // Overwrites any earlier value under the same brand and dialog key, and returns its
        // argument unchanged.
        PreferenceStore.getInstance().setString(metadataKeyPrefix + dialogId, brandId, JSONObjectInstrumentation.toString(coBrowseMetaData.toJson()));
        return coBrowseMetaData;
    }
}
