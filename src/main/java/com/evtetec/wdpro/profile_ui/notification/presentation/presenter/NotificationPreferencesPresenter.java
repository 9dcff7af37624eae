/*
 * Drives the notification preferences screen: it asks interactors to load the subscription lists
 * for the view's tag and to enable or disable a single list, and it receives results as events on
 * the sticky event bus through its @Subscribe handlers. Each handler acts only while a view is
 * attached. A toggle renders the changed row at once with the loading flag set. The matching
 * action event then replaces that row with the returned list with loading cleared, and adds an
 * error banner on failure.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.presenter;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.mvp.BaseErrorModel;
import com.evtetec.wdpro.profile_ui.mvp.BasePresenter;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractor;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionActionEvent;
import com.evtetec.wdpro.profile_ui.notification.domain.model.SubscriptionListsEvent;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.notification.presentation.transform.SubscriptionListTransformer;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesView;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.common.collect.ImmutableList;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for NotificationPreferencesFragment (view)
 */
public class NotificationPreferencesPresenter extends BasePresenter<NotificationPreferencesView> {

    private final FetchNotificationPreferencesByTagInteractor fetchNotificationPreferencesByTagInteractor;
    private final EnableSubscriptionListInteractor enableSubscriptionListInteractor;
    private final DisableSubscriptionListInteractor disableSubscriptionListInteractor;
    private final AnalyticsHelper analyticsHelper;

    @Inject
    public NotificationPreferencesPresenter(FetchNotificationPreferencesByTagInteractor fetchNotificationPreferencesByTagInteractor,
                                            EnableSubscriptionListInteractor enableSubscriptionListInteractor,
                                            DisableSubscriptionListInteractor disableSubscriptionListInteractor,
                                            StickyEventBus stickyEventBus,
                                            AnalyticsHelper analyticsHelper) {
        super(stickyEventBus);
        this.fetchNotificationPreferencesByTagInteractor = fetchNotificationPreferencesByTagInteractor;
        this.enableSubscriptionListInteractor = enableSubscriptionListInteractor;
        this.disableSubscriptionListInteractor = disableSubscriptionListInteractor;
        this.analyticsHelper = analyticsHelper;
    }

    public void fetchNotificationPreferences() {
        // Without an attached view there is no tag to read, so nothing is requested and no spinner
        // is shown.
        if (this.isViewAttached()) {
            view.renderLoading();
            // onSubscriptionListsEvent is the handler that hides the spinner shown here and
            // renders the lists.
            fetchNotificationPreferencesByTagInteractor.execute(view.getNotificationPreferencesTag());
        }
    }

    public void toggleSubscriptionList(UISubscriptionList model, boolean enabled) {
        //set enabled value and loading
        UISubscriptionList.Builder builder = new UISubscriptionList.Builder(model);
        // The copy constructor drops properties, so they are re-added here; the SDK list built
        // below then keeps them, including any localized name and description keys.
        Map<String, String> properties = model.getProperties();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        builder.setEnabled(enabled);
        builder.setLoading(true);
        // Rendering before the request gives the switch its new state right away with a loading
        // indicator; for example, a row toggled off shows enabled false and loading true until the
        // action event arrives.
        model = builder.build();

        view.render(model);
        // Only enabled is carried into the SDK list; the loading flag stays on the UI side.
        SubscriptionList list = SubscriptionListTransformer.from(model);

        if (enabled) {
            enableSubscriptionListInteractor.execute(list);
        } else {
            disableSubscriptionListInteractor.execute(list);
        }
    }

    @Subscribe
    public void onSubscriptionListsEvent(SubscriptionListsEvent event) {
        if (this.isViewAttached()) {
            view.hideLoading();
            if (event.isSuccess()) {
                ImmutableList<UISubscriptionList> models = SubscriptionListTransformer.from(event.getPayload());
                view.render(models);
            } else {
                // A failed load shows the generic error banner, whose listener retries the fetch
                // or closes the activity on dismiss.
                BaseErrorModel model = new BaseErrorModel(event.getThrowable(), view.getErrorTitle(), view.getErrorMessage(), true, true);
                view.render(model, view.getErrorListener());
            }
        }
    }

    @Subscribe
    public void onSubscriptionActionEvent(SubscriptionActionEvent event) {
        if (this.isViewAttached()) {
            //re-render the returned list without loading; show a banner only on failure
            UISubscriptionList model = SubscriptionListTransformer.from(event.getPayload(), false);
            view.render(model);
            if (!event.isSuccess()) {
                // Unlike the load error, this banner uses the subscription error message, passes
                // false as its first flag, and uses a listener that does nothing on retry or
                // dismiss.
                BaseErrorModel errorModel = new BaseErrorModel(event.getThrowable(), view.getErrorTitle(), view.getSubscriptionErrorMessage(), false, true);
                view.render(errorModel, view.getSubscriptionErrorListener());
            }
        }
    }

    public void trackEnableNotificationsAction() {
        analyticsHelper.trackAction("EnableNotifications", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
    }
}
