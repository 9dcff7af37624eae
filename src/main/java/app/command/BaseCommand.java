/*
 * Abstract base for commands that stores the session, account and user ids, token and a silent
 * flag at construction; only the listener can be replaced later through setListener, and it stays
 * null until then.
 */
package app.command;

import app.core.ConversationContext;
import app.task.BroadcastConfig;

import com.evdedex.infra.b_2;

public abstract class BaseCommand implements b_2 {

    protected final String accountId;
    protected final String userId;
    protected final String token;
    protected BroadcastConfig listener = null;
    protected boolean silent;
    protected final ConversationContext session;

    public BaseCommand(ConversationContext session, String accountId, String userId, String token, boolean silent) {
        this.session = session;
        this.accountId = accountId;
        this.userId = userId;
        this.token = token;
        this.silent = silent;
    }


    public void setListener(BroadcastConfig listener) {
        this.listener = listener;
    }


}
