/*
 * Asks the session's query handler for a dialog's messages from a given sequence, and reports the
 * outcome, which arrives as a broadcast, to the command listener. setListener must run before
 * execute, because it builds and arms the broadcast listener that turns the incoming intent into
 * onSuccess or onError, posted on the task executor.
 */
package app.command;

import app.core.ConversationContext;
import app.core.ErrorType;
import app.executor.TaskExecutor;
import app.logging.EvdeDexLogger;
import app.task.BroadcastConfig;
import app.task.BroadcastKeys;

import com.evdedex.infra.m_2;

/**
 * Queries the messages of a dialog starting from a given sequence.
 */
public class QueryMessagesCommand extends BaseCommand {

    private int sequence;
    /**
     * Built only on the first setListener call and reused by any later call.
     */
    private m_2 messageListener;

    public QueryMessagesCommand(ConversationContext sharedData, String accountId, String token,
                                String conversationId, int sequence, boolean withTimeOutCheck) {
        super(sharedData, accountId, token, conversationId, withTimeOutCheck);
        this.sequence = sequence;
    }

    @Override
    public void setListener(BroadcastConfig listener) {
        super.setListener(listener);

        if (messageListener == null) {
            // Listens for the query-messages action suffixed with this command's token, so each
            // token gets its own action string.
            messageListener = new m_2.b_2()
                    .b(BroadcastKeys.Companion.getQueryMessagesAction() + token)
                    .c((context, intent) -> {
                        messageListener.f();
                        EvdeDexLogger.INSTANCE.debug("QueryMessagesUMSCommand", "Got Message Event notification for dialog id: " + token + " conversation ID: " + userId + ". Sending callback finished successfully");

                        // A missing success extra counts as failure; the error extra then becomes
                        // the message of the Exception given to onError, and that text may be
                        // null.
                        if (intent.getBooleanExtra(BroadcastKeys.Companion.getSuccessExtra(), false)) {
                            TaskExecutor.post(() -> QueryMessagesCommand.this.listener.onSuccess());
                        } else {
                            TaskExecutor.post(() -> {
                                String message = intent.getStringExtra(BroadcastKeys.getErrorExtra());
                                Exception ex = new Exception(message);
                                QueryMessagesCommand.this.listener.onError(ErrorType.QUERY_MESSAGES, ex);
                            });
                        }
                    });
        }
        messageListener.e();
    }

    @Override
    public void execute() {
        EvdeDexLogger.INSTANCE.debug("QueryMessagesUMSCommand", "Sending query messages from sequence " + sequence);
        session.getQueryHandler().queryMessages(session, accountId, userId, token, sequence, withTimeOutCheck);
    }
}
