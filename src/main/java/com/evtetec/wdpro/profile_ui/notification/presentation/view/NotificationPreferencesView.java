/*
 * Operations the presenter calls on the notification preferences screen: rendering all lists or a
 * single row, and supplying the tag and the subscription-error message and listener, on top of the
 * inherited loading and error contract.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import com.evtetec.wdpro.profile_ui.mvp.LoadingIndicatorWithErrorState;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

import java.util.Collection;

/**
 * Interface View for Notification Preferences UI
 */
public interface NotificationPreferencesView extends LoadingIndicatorWithErrorState {
    void render(Collection<UISubscriptionList> models);
    void render(UISubscriptionList model);
    String getNotificationPreferencesTag();
    String getSubscriptionErrorMessage();
    ErrorBannerFragment.ErrorBannerListener getSubscriptionErrorListener();
}
