/*
 * Turns each inbox call into an asynchronous task: every public method logs its name with
 * UmLog.apiCall, builds an anonymous Task bound to the caller's callback, and hands it to
 * runGuestTask on the shared executor. The Task's execute method forwards to InboxService, where
 * one overload targets the current inbox domain and the other a named domain. Calls that return
 * nothing yield null so they fit Task<Void>.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.service.InboxService;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * <p>
 * An InboxManager is used to perform Inbox related api services.
 * </p>
 *
 */
public class InboxManager implements UmInboxManager {

    /**
     * Only used to schedule work; every method here goes through its runGuestTask.
     */
    private TaskPreExecutor taskExecutor;
    /**
     * Package-private so the separate page and summary task classes in this package can reach the
     * service through inboxManager.inboxService.
     */
    InboxService inboxService;

    /**
     * Both collaborators are stored as given and used by every later call.
     */
    public InboxManager(TaskPreExecutor taskExecutor, InboxService inboxService) {
        this.taskExecutor = taskExecutor;
        this.inboxService = inboxService;
    }

    @Override
    public void fetchInboxList(final int offset, Callback<InboxPage> callback) {
        UmLog.apiCall("fetchInboxList");
        // The callback is handed to the Task constructor; this method itself never calls it.
        taskExecutor.runGuestTask(new Task<InboxPage>(callback) {
            @Override
            public InboxPage execute() {
                // Uses the service's offset-only overload, so no page size is passed from here,
                // unlike InboxPageTask which passes a limit.
                return inboxService.getList(offset);
            }
        });
    }

    @Override
    public void fetchInboxList(final String inboxDomainId, final int offset, Callback<InboxPage> callback) {
        UmLog.apiCall("fetchInboxList");
        taskExecutor.runGuestTask(new Task<InboxPage>(callback) {
            @Override
            public InboxPage execute() {
                return inboxService.getList(inboxDomainId, offset);
            }
        });
    }

    @Override
    public void fetchItemDetails(final String messageId, Callback<InboxMessage> callback) {
        UmLog.apiCall("fetchItemDetails");
        taskExecutor.runGuestTask(new Task<InboxMessage>(callback) {
            @Override
            public InboxMessage execute() {
                return inboxService.getItemDetail(messageId);
            }
        });
    }

    @Override
    public void fetchItemDetails(final String inboxDomainId, final String messageId, Callback<InboxMessage> callback) {
        UmLog.apiCall("fetchItemDetails");
        taskExecutor.runGuestTask(new Task<InboxMessage>(callback) {
            @Override
            public InboxMessage execute() {
                return inboxService.getItemDetail(inboxDomainId, messageId);
            }
        });
    }

    @Override
    public void deleteMessage(final String messageId, Callback<Void> callback) {
        UmLog.apiCall("deleteMessage");
        // A Void task has nothing to return, so execute ends with return null once the delete call
        // comes back without throwing.
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.deleteMessage(messageId);
                return null;
            }
        });
    }

    @Override
    public void deleteMessage(final String inboxDomainId, final String messageId, Callback<Void> callback) {
        UmLog.apiCall("deleteMessage");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.deleteMessage(inboxDomainId, messageId);
                return null;
            }
        });
    }

    @Override
    public void deleteMessages(final Iterable<String> messageIds, Callback<Void> callback) {
        UmLog.apiCall("deleteMessages");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                // The Iterable itself is captured, not copied, so the task sees the collection as
                // it stands when execute runs.
                inboxService.deleteMessages(messageIds);
                return null;
            }
        });
    }

    @Override
    public void deleteMessages(final String inboxDomainId, final Iterable<String> messageIds, Callback<Void> callback) {
        UmLog.apiCall("deleteMessages");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.deleteMessages(inboxDomainId, messageIds);
                return null;
            }
        });
    }

    /**
     * asRead true marks the item read and false marks it unread; the flag is forwarded unchanged.
     */
    @Override
    public void markMessage(final String itemId, final boolean asRead, Callback<Void> callback) {
        UmLog.apiCall("markMessage");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.markMessage(itemId, asRead);
                return null;
            }
        });
    }

    @Override
    public void markMessage(final String inboxDomainId, final String itemId, final boolean asRead, Callback<Void> callback) {
        UmLog.apiCall("markMessage");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.markMessage(inboxDomainId, itemId, asRead);
                return null;
            }
        });
    }

    /**
     * Bulk form of markMessage: one service call covers all the given ids with the same asRead
     * flag.
     */
    @Override
    public void markMessages(final Iterable<String> messageIds, final boolean asRead, Callback<Void> callback) {
        UmLog.apiCall("markMessages");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.markMessages(messageIds, asRead);
                return null;
            }
        });
    }

    @Override
    public void markMessages(final String inboxDomainId, final Iterable<String> messageIds, final boolean asRead, Callback<Void> callback) {
        UmLog.apiCall("markMessages");
        taskExecutor.runGuestTask(new Task<Void>(callback) {
            @Override
            public Void execute() {
                inboxService.markMessages(inboxDomainId, messageIds, asRead);
                return null;
            }
        });
    }

    @Override
    public void isInboxReadOnly(Callback<Boolean> callback) {
        UmLog.apiCall("isInboxReadOnly");
        taskExecutor.runGuestTask(new Task<Boolean>(callback) {
            @Override
            public Boolean execute() {
                return inboxService.isDomainReadOnly();
            }
        });
    }

    @Override
    public void isInboxReadOnly(final String inboxDomainId, Callback<Boolean> callback) {
        UmLog.apiCall("isInboxReadOnly");
        taskExecutor.runGuestTask(new Task<Boolean>(callback) {
            @Override
            public Boolean execute() {
                return inboxService.isInboxReadOnly(inboxDomainId);
            }
        });
    }

}
