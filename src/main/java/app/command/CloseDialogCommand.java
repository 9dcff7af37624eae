/*
 * Closes the active dialog by posting a CloseDialogRequest on the EventBus, but only when that
 * dialog's id matches the expected one; a mismatch and the no-dialog case are only logged.
 */
package app.command;

import app.conversation.Dialog2;
import app.conversation.DialogRepository;
import app.errors.ErrorCode;
import app.logging.SdkLogger;
import app.util.EventBus;
import com.evdedex.infra.b_2;
import com.evdedex.infra.f_2;
import messaging.request.CloseDialogRequest;

public class CloseDialogCommand implements b_2 {

    private final DialogRepository conversationController;
    private String conversationId;
    private String expectedDialogId;
    private CloseDialogRequest closeRequest;
    private f_2<Integer, Exception> callback;

    public CloseDialogCommand(DialogRepository controller, final String expectedDialogId, final String conversationId) {
        this.conversationController = controller;
        this.conversationId = conversationId;
        this.expectedDialogId = expectedDialogId;
    }

    /**
     * May be called before or after execute: a request that already exists gets the new callback
     * too, and otherwise execute passes it on when it builds the request.
     */
    public void setCallback(f_2<Integer, Exception> callback) {
        this.callback = callback;
        if( closeRequest != null) {
            closeRequest.setCallback(callback);
        }
    }

    @Override
    public void execute() {
        final Dialog2 activeDialog = conversationController.getActiveDialog();
        if (activeDialog != null) {
            final String dialogId = activeDialog.getDialogId();

            // Ids are compared ignoring case, so "ABC" matches an expected "abc".
            if( dialogId.equalsIgnoreCase(expectedDialogId)) {
                // The request receives both the command's own conversationId and the active
                // dialog's conversation id.
                closeRequest = new CloseDialogRequest(this.conversationId, dialogId, activeDialog.getConversationId(), "Closed by Consumer");
                closeRequest.setCallback(callback);
                EventBus.getInstance().post(closeRequest);
            } else {
                SdkLogger.instance.error("CloseDialogCommand", ErrorCode.ERR_000000E3, "The dialog with this ID (" + expectedDialogId + ") is not an active dialog");
            }
        } else {
            SdkLogger.instance.error("CloseDialogCommand", ErrorCode.ERR_000000E4, "No open dialog found. Aborting resolve conversation command.");
        }
    }

}
