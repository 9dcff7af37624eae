/*
 * Task that loads one page of the current inbox, passing the caller-set offset and limit straight
 * to the inbox service through inboxManager.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class InboxPageTask extends Task<InboxPage> {
    InboxManager inboxManager;
    int offset;
    int limit;

    @Override
    public InboxPage execute() {
        return inboxManager.inboxService.getList(offset, limit);
    }

    protected InboxPageTask() {
        super(null);
    }
}
