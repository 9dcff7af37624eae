/*
 * Task that fetches the summary for the caller-set inbox domain id via inboxManager's service; its
 * constructor hands the Task base a null callback.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class InboxSummaryTask extends Task<InboxSummary> {
    InboxManager inboxManager;
    String inboxDomainId;

    @Override
    public InboxSummary execute() {
        return inboxManager.inboxService.getInboxSummary(inboxDomainId);
    }

    protected InboxSummaryTask() {
        super(null);
    }
}
