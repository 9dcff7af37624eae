/*
 * Task that returns the current inbox summary by asking the inbox service held by inboxManager.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CurrentInboxSummaryTask extends Task<InboxSummary> {
    /**
     * Set by the caller before execute; null here throws when execute runs.
     */
    InboxManager inboxManager;

    @Override
    public InboxSummary execute() {
        return inboxManager.inboxService.getCurrentInboxSummary();
    }

    protected CurrentInboxSummaryTask() {
        super(null);
    }
}
