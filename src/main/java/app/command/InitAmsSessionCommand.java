/*
 * Runs a fixed series of session setup tasks one at a time and reports the overall result through
 * the callback. Each execute call takes the next task from pendingCommands and runs it on
 * TaskExecutor with a SessionStepListener. That listener calls execute again on completion, so the
 * chain advances until the list is empty and onSuccess(null) fires, while a failure reports
 * onError and stops the chain.
 */
package app.command;

import app.documents.TaskExecutor;
import app.core.ConversationContext;
import app.task.GetAgentUserTask;
import app.task.GetBrandConfigTask;
import app.task.GetClockTask;
import app.task.GetConsumerUserTask;
import app.task.GetSdkConfigTask;
import app.task.GetSessionTokenTask;
import app.task.GetVisitorTask;
import app.task.SessionTask;
import com.evdedex.infra.b_2;
import com.evdedex.infra.f_2;
import com.evdedex.infra.j_2;

import java.util.LinkedList;

public class InitAmsSessionCommand implements b_2 {

    protected f_2<Object, Throwable> callback;
    protected LinkedList<SessionTask> pendingCommands = new LinkedList<SessionTask>();
    protected final ConversationContext session;
    protected String sessionId;

    public InitAmsSessionCommand(final ConversationContext session, final String sessionId, f_2<Object, Throwable> callback) {
        this.session = session;
        this.sessionId = sessionId;
        this.callback = callback;
        initCommands();
    }

    protected void initCommands() {
        // Tasks run in this insertion order, since execute always removes from the front.
        pendingCommands.add(new GetClockTask(session));
        pendingCommands.add(new GetSdkConfigTask(session));
        pendingCommands.add(new GetConsumerUserTask(session));
        pendingCommands.add(new GetBrandConfigTask(session));
        pendingCommands.add(new GetSessionTokenTask(session));
        pendingCommands.add(new GetVisitorTask(session));
        pendingCommands.add(new GetAgentUserTask(session));
    }

    @Override
    public void execute() {
        if (pendingCommands.size() == 0) {
            callback.onSuccess(null);
            return;
        }

        // When this check is false, the call returns without running a task or calling the
        // callback.
        if (j_2.a()) {
            final InitAmsSessionCommand command = this;
            TaskExecutor.execute(() -> {
                SessionTask cmd = pendingCommands.removeFirst();
                cmd.setSessionId(command.sessionId);
                cmd.setListener(new SessionStepListener(command));
                cmd.execute();
            });
        }
    }


}
