/*
 * Read contract for a delivery profile: its address and device, enabled and current flags, inbox
 * domain match, and subscriptions looked up by recipient list id.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import java.util.List;

public interface DeliveryProfile {
    String getId();

    Address getAddress();

    boolean isEnabled();

    List<Subscription> getMemberships();

    Subscription getMembership(String logicalName);

    boolean isCurrent();

    String getDeviceId();

    boolean hasInboxDomainId(String inboxDomainId);
}
