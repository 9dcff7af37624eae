/*
 * Turns a subscription list on for the current user and reports the outcome in an event instead of
 * throwing. The event's result is a list rebuilt from the input with its enabled flag set by the
 * outcome: true after a successful enable call, false if the call threw, in which case the
 * exception is attached as well.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.util.SubscriptionListUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import javax.inject.Inject;

public class EnableSubscriptionListInteractorImpl implements EnableSubscriptionListInteractor {

    private final RefUnifyMessaging refUnifyMessaging;
    private final AuthenticationManager authenticationManager;

    @Inject
    public EnableSubscriptionListInteractorImpl(RefUnifyMessaging refUnifyMessaging,
                                                AuthenticationManager authenticationManager) {
        this.refUnifyMessaging = refUnifyMessaging;
        this.authenticationManager = authenticationManager;
    }

    @Override
    public SubscriptionActionEvent execute(SubscriptionList subscriptionList) {
        SubscriptionActionEvent eventResult = new SubscriptionActionEvent();
        SubscriptionList.Builder preferenceBuilder = SubscriptionListUtils.builderFrom(subscriptionList);
        try {
            // Unlike disabling, enabling sends the list's name along with its id and the user id
            // from the authentication manager.
            refUnifyMessaging.enableList(authenticationManager.getUserSwid(), subscriptionList.getId(),
                    subscriptionList.getName());
            preferenceBuilder.enabled(true);
            eventResult.setResult(preferenceBuilder.build());
        } catch (Exception e) {
            // A failed call reports the list as still disabled, next to the caught exception.
            preferenceBuilder.enabled(false);
            eventResult.setResult(preferenceBuilder.build());
            eventResult.setException(e);
        }
        return eventResult;
    }
}
