/*
 * Requests the assigned agent's details for the active conversation at most once per brand, then
 * completes the listener. A brand already marked as fetched completes at once. Otherwise the brand
 * is marked fetched and the listener completed when there is no open dialog, no assigned agent, or
 * once a GetAgentDetailsCommand has been started. A later run therefore goes straight to
 * completion.
 */
package app.task;

import android.text.TextUtils;

import app.agent.GetAgentDetailsCommand;
import app.conversation.Dialog2;
import app.core.ConversationContext;
import app.logging.EvdeDexLogger;

public class GetAgentUserTask extends PagedLiveDataFactory {
    private final ConversationContext session;

    public GetAgentUserTask(ConversationContext session) {
        this.session = session;
    }

    private void finishWithMessage(String message){
        EvdeDexLogger.INSTANCE.debug("GetAgentUserTask", message);
        session.brands.getBrand(brandId).setAgentUserFetched(true);
        listener.onComplete();
    }

    @Override
    public void execute() {
        if (session.brands.getBrand(brandId).isAgentUserFetched()) {
            listener.onComplete();
        } else {
            EvdeDexLogger.INSTANCE.info("GetAgentUserTask", "Running get updated user task...");
            Dialog2 dialog2 = session.dialogs.getActiveDialog();
            if (dialog2 == null || !dialog2.isOpen()) {
                finishWithMessage("No active conversation");
            } else {
                String agentId = dialog2.getAssignedAgentId();
                if (TextUtils.isEmpty(agentId)) {
                   finishWithMessage("No assigned agent for current conversation");
                } else {
                    // Completion does not wait for the command's result; finishWithMessage runs
                    // right after execute is called.
                    new GetAgentDetailsCommand(session, dialog2.getTargetId(), agentId, dialog2.getDialogId(), false).execute();
                    finishWithMessage("Bringing assigned agent details...");
                }
            }
        }
    }
}
