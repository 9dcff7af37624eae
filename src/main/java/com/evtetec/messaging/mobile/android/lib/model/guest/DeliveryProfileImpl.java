/*
 * Mutable delivery profile with an id, an address, an enabled flag that starts true, and a list of
 * subscriptions. Membership lookups scan the list and return the first subscription whose
 * recipient list id matches. The device id and inbox domain id are both read from the address:
 * getDeviceId and setCurrentDevice need an address set first, while getInboxDomainId tolerates a
 * missing one.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeliveryProfileImpl implements DeliveryProfile {
    private String id;
    private Address address;

    private boolean enabled = true;

    /**
     * Transient, so Java and Gson serialization skip it; it is only set through setCurrentDevice
     * and defaults to false.
     */
    private transient boolean current;

    private List<Subscription> memberships = new ArrayList<>();
    List<String> tags;
    private Map<String, String> buProperties;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    @Override

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public List<Subscription> getMemberships() {
        return memberships;
    }

    @Override
    public Subscription getMembership(String recipientListId) {
        // A null list yields null; a subscription whose recipient list id is null throws here,
        // unlike findMembershipBy, which skips it.
        if (memberships == null) {
            return null;
        }
        for (Subscription sub : memberships) {
            if (sub.getRecipientListId().equals(recipientListId)) {
                return sub;
            }
        }
        return null;
    }

    public void setCurrentDevice(String deviceId) {
        // Marks this profile as current when the given id equals the address's device id; deviceId
        // and the address must both be non-null.
        this.current = deviceId.equals(address.getDeviceId());
    }

    @Override
    public boolean isCurrent() {
        return current;
    }

    @Override
    public String getDeviceId() {
        return getAddress().getDeviceId();
    }

    public String getInboxDomainId() {
        if (getAddress() == null) return null;
        if (getAddress().getAttributes() == null) return null;
        // The two guards return null for a missing address or attribute map, and a map without the
        // key also gives null.
        return getAddress().getAttributes().get(AddressBuilder.Attr.inboxDomainId.name());
    }

    public void addMembership(Subscription sub) {
        getMemberships().add(sub);
    }

    /**
     * Removes only the first subscription with a matching recipient list id; no match leaves the
     * list as it is.
     */
    public void removeMembership(String logicalName) {
        Subscription existing = findMembershipBy(logicalName);
        if (existing != null) {
            getMemberships().remove(existing);
        }
    }

    private Subscription findMembershipBy(String id) {
        for (Subscription sub : memberships) {
            String logicalId = sub.getRecipientListId();
            if (logicalId != null && logicalId.equals(id)) {
                return sub;
            }
        }
        return null;
    }

    public void setBuProperties(Map<String, String> buProperties) {
        this.buProperties = buProperties;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public boolean hasInboxDomainId(String inboxDomainId) {
        // The argument must be non-null; with no stored inbox domain id the result is false.
        return inboxDomainId.equals(getInboxDomainId());
    }
}
