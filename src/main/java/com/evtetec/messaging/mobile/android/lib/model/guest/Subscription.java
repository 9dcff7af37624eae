/*
 * Plain record of one subscription: the recipient list it refers to, whether it is enabled, and a
 * subscription date stored as a long.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

public class Subscription {
    /**
     * DeliveryProfileImpl matches on this value when looking up or removing memberships.
     */
    private String recipientListId;
    private boolean enabled;
    private long subscriptionDate;

    public String getRecipientListId() {
        return recipientListId;
    }

    public void setRecipientListId(String recipientListId) {
        this.recipientListId = recipientListId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSubscriptionDate(long subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

}
