/*
 * Asks for a conversation's TTR type to change by posting a ChangeTtrTypeRequest on the EventBus,
 * carrying the new type, the conversation id looked up from the dialog id, and the listener.
 */
package app.command;

import app.conversation.ConversationManager;
import app.logging.SdkLogger;
import app.model.TtrType;
import app.util.EventBus;
import com.evdedex.infra.b_2;
import messaging.request.ChangeTtrTypeRequest;

public class ChangeTtrTypeCommand implements b_2 {

    private final ConversationManager conversationRepo;
    private String dialogId;
    private TtrType listener;
    private String ttrType;

    public ChangeTtrTypeCommand(ConversationManager conversationRepo, String dialogId, String ttrType, TtrType listener) {
        this.conversationRepo = conversationRepo;
        this.dialogId = dialogId;
        this.ttrType = ttrType;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // Nothing is posted unless the conversation for dialogId is open, so in that case the
        // listener is never handed on.
        if (!conversationRepo.isCurrentConversationOpen(dialogId)) {
            SdkLogger.instance.warn("ChangeConversationTTRCommand", "No open conversation found. aborting changing ttr type command");
            return;
        }

        String conversationId = conversationRepo.getConversation(dialogId).getConversationId();
        final ChangeTtrTypeRequest ttrRequest = new ChangeTtrTypeRequest(ttrType, conversationId, listener, 0);
        EventBus.getInstance().post(ttrRequest);
    }

}
