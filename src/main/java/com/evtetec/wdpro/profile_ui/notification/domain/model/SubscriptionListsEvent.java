package com.evtetec.wdpro.profile_ui.notification.domain.model;

import com.evtetec.wdpro.commons.ResponseEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Collection;

/**
 * Response Event for retrieval of subscription lists belonging to tag
 */
public class SubscriptionListsEvent extends ResponseEvent<Collection<SubscriptionList>> {
}
