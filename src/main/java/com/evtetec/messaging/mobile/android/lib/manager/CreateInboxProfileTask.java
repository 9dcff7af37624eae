/*
 * Creates an inbox-channel delivery profile for the currently selected guest by building profile
 * options and handing them to the guest service.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import static com.evtetec.messaging.mobile.android.lib.util.AddressBuilder.attr;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

class CreateInboxProfileTask extends Task<Guest> {

    GuestManager guestManager;
    String inboxDomainId;

    protected CreateInboxProfileTask() {
        // Passes null as the callback; the guestManager and inboxDomainId fields must be set
        // before execute runs, since nothing here assigns them.
        super(null);
    }

    @Override
    public Guest execute() {
        // The address carries two attributes: the inboxDomainId field and the current guest's
        // external ID.
        ProfileOptions opts = new ProfileOptions.Builder()
                .address(AddressBuilder.newAddress(Channel.INBOX,
                        attr(AddressBuilder.Attr.inboxDomainId, inboxDomainId),
                        attr(AddressBuilder.Attr.guestId, guestManager.getCurrentGuest().getExternalId())
                )).build();

        return guestManager.guestService.createNewProfileHandleOutdated(opts);
    }
}
