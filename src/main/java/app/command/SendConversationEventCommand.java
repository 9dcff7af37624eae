/*
 * Posts a SendConversationEventRequest on the EventBus only while the active dialog is OPEN; with
 * no dialog or any other state it does nothing, and the callback is not passed on. The request
 * carries the dialog id given to the constructor plus the active dialog's own dialog and
 * conversation ids.
 */
package app.command;

import app.auth.AuthCallback;
import app.conversation.DialogRepository;
import app.conversation.Dialog2;
import app.model.DialogStatus;
import app.util.EventBus;
import com.evdedex.infra.b_2;
import messaging.request.SendConversationEventRequest;

public class SendConversationEventCommand implements b_2 {

    private final DialogRepository dialogController;
    private String dialogId;
    private AuthCallback callback;


    public SendConversationEventCommand(DialogRepository dialogController, String dialogId, AuthCallback callback) {
        this.dialogController = dialogController;
        this.dialogId = dialogId;
        this.callback = callback;
    }

    @Override
    public void execute() {
        final Dialog2 activeDialog = dialogController.getActiveDialog();
        if (activeDialog != null && activeDialog.getState() == DialogStatus.OPEN ) {
            final SendConversationEventRequest sendSDERequest = new SendConversationEventRequest(dialogId, activeDialog.getDialogId(), activeDialog.getConversationId(), callback);
            EventBus.getInstance().post(sendSDERequest);
        }
    }

}
