package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;

/**
 * Fetches the subscription lists that carry the given tag. Called through the proxy, the returned
 * event is posted on the bus, where the notification preferences presenter takes it.
 */
public interface FetchNotificationPreferencesByTagInteractor {
    @UIEvent
    SubscriptionListsEvent execute(String tag);
}
