/*
 * Task that loads one page of the given inbox domain, passing the caller-set domain id, offset and
 * limit to the inbox service unchanged.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class InboxDomainPageTask extends Task<InboxPage> {
    InboxManager inboxManager;
    String inboxDomainId;
    int offset;
    int limit;

    @Override
    public InboxPage execute() {
        return inboxManager.inboxService.getList(inboxDomainId, offset, limit);
    }

    protected InboxDomainPageTask() {
        super(null);
    }
}
