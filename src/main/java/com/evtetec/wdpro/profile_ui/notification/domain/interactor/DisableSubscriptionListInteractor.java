package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

/**
 * Turns a subscription list off for the current user. Called through the proxy, the
 * returned event is posted on the bus, where the notification preferences presenter takes it.
 */
public interface DisableSubscriptionListInteractor {
    @UIEvent
    SubscriptionActionEvent execute(SubscriptionList subscriptionList);
}
