/*
 * Passes the opts field to the guest service's profile creation call and returns the resulting
 * guest.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateProfileOptionsTask extends Task<Guest> {

    GuestManager guestManager;
    ProfileOptions opts;

    protected CreateProfileOptionsTask() {
        // Both fields start null and must be set before execute; the Task gets no callback.
        super(null);
    }

    @Override
    public Guest execute() {
        return guestManager.guestService.createNewProfileHandleOutdated(opts);
    }
}
