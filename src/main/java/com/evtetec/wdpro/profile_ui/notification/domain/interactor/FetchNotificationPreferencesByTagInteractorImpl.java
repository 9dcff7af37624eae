/*
 * Loads the current user's subscription lists for a tag and returns them in an event instead of
 * throwing. Lists that come back from the tag query without properties are fetched again one by
 * one, and the detailed copy is kept but with the enabled flag from the tag query. Lists that
 * already have properties are passed through unchanged, in the same order.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.interactor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.util.SubscriptionListUtils;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.collect.Lists;

import java.util.Collection;

import javax.inject.Inject;

public class FetchNotificationPreferencesByTagInteractorImpl
        implements FetchNotificationPreferencesByTagInteractor {

    private final RefUnifyMessaging refUnifyMessaging;
    private final AuthenticationManager authenticationManager;

    @Inject
    public FetchNotificationPreferencesByTagInteractorImpl(RefUnifyMessaging refUnifyMessaging,
                                                           AuthenticationManager authenticationManager) {
        this.refUnifyMessaging = refUnifyMessaging;
        this.authenticationManager = authenticationManager;
    }

    @Override
    public SubscriptionListsEvent execute(String tag) {
        SubscriptionListsEvent eventResult = new SubscriptionListsEvent();
        try {
            Collection<SubscriptionList> result = refUnifyMessaging
                    .fetchAllListDataByTag(authenticationManager.getUserSwid(), tag, true);
            Collection<SubscriptionList> subscriptionLists = Lists.newArrayList();
            for (SubscriptionList list : result) {
                // A null or empty property map triggers one extra fetch for that list, so n such
                // lists cost n more calls.
                if (list.getProperties() == null || list.getProperties().isEmpty()) {
                    SubscriptionList subscriptionListDetails = refUnifyMessaging
                            .fetchListData(authenticationManager.getUserSwid(), list.getId());
                    SubscriptionList.Builder preferenceBuilder = SubscriptionListUtils
                            .builderFrom(subscriptionListDetails);
                    // The enabled state is taken from the tag query result, not from the detailed
                    // fetch.
                    preferenceBuilder.enabled(list.isEnabled());
                    subscriptionLists.add(preferenceBuilder.build());
                } else {
                    subscriptionLists.add(list);
                }

            }

            eventResult.setResult(subscriptionLists);
        } catch (Exception e) {
            // Any failure, including one in a per-list fetch, drops the lists gathered so far: the
            // event then has no result set, only the exception.
            eventResult.setException(e);
        }
        return eventResult;
    }
}
