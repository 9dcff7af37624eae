package com.evtetec.wdpro.profile_ui.notification.domain.model;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

/**
 * Response Event for a Subscription action (activating or deactivating a
 * subscription list)
 */
public class SubscriptionActionEvent extends ResponseEvent<SubscriptionList> {
}
