/*
 * Screen that lists the user's notification subscription lists and lets each one be switched on or
 * off. It is the view for NotificationPreferencesPresenter and the listener for both adapter row
 * types. The presenter is injected in onCreate, attached and registered on the event bus in
 * onResume, and unregistered and detached in onPause. When system notifications are off, onResume
 * shows an enable section whose action opens the platform notification settings; otherwise it
 * clears the adapter and fetches the lists. Errors appear as banners, and the listener passed with
 * each banner decides what retry and dismiss do.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.mvp.BaseErrorModel;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.notification.presentation.presenter.NotificationPreferencesPresenter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.EnableNotificationsDelegateAdapter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.NotificationPreferencesAdapter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter.UISubscriptionListDelegateAdapter;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;
import com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationUtilities;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;

import java.util.Collection;

import javax.inject.Inject;

/**
 * This fragment represents the Notification Preferences page.
 */
public class NotificationPreferencesFragment extends ProfileBaseFragment implements NotificationPreferencesView, EnableNotificationsDelegateAdapter.EnableNotificationsListener,
        UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener{

    private NotificationPreferencesAdapter notificationPreferencesAdapter;

    @Inject
    protected NotificationPreferencesPresenter presenter;

    public static NotificationPreferencesFragment newInstance() {
        NotificationPreferencesFragment fragment = new NotificationPreferencesFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_preferences, container, false );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.notification_preference_recycler);
        // The fragment serves as both listeners the adapter takes: the enable-notifications action
        // and the row toggle.
        notificationPreferencesAdapter = new NotificationPreferencesAdapter(getContext(), this, this);
        recyclerView.setAdapter(notificationPreferencesAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView .VERTICAL, false));
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Announces the screen name to accessibility services once the activity exists.
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_push_notification_preferences_screen_name));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching must come before the fetch below, because fetchNotificationPreferences does
        // nothing without an attached view.
        presenter.attachView(this);
        presenter.register();

        // Checked on every resume, so returning from system settings re-evaluates whether to show
        // the enable section or fetch the lists.
        if (!PushNotificationUtilities.isNotificationsEnabled(getContext())) {
            notificationPreferencesAdapter.showEnableNotificationsSection();
        } else {
            // Clearing first removes rows left from an earlier resume before the new fetch
            // renders.
            notificationPreferencesAdapter.clearItems();
            presenter.fetchNotificationPreferences();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses onResume: event delivery stops first, then the view reference is dropped.
        presenter.unregister();
        presenter.detachView();
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.profile_row_push_notification_preferences_header;
    }

    @Override
    public String getAnalyticsPageName() {
        // Only the notifications-disabled state reports a page name; otherwise the literal
        // "ignore" is returned.
        if(!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()){
            return "tools/account/profile/notifications";
        }
        return "ignore";
    }

    @Override
    public void render(Collection<UISubscriptionList> models) {
        notificationPreferencesAdapter.showUISubscriptionLists(models);
    }

    @Override
    public void render(UISubscriptionList model) {
        notificationPreferencesAdapter.subscriptionListChanged(model);
    }

    @Override
    public void render(BaseErrorModel model, ErrorBannerFragment.ErrorBannerListener listener) {
        // Every banner uses the tag ERROR_NOTIFICATION_TAG; retry and cancel options are added
        // only when the error model asks for them.
        Banner.Builder builder = Banner.from(model.getMessage(),
                "ERROR_NOTIFICATION_TAG", getActivity())
                .withTitle(model.getTitle())
                .addListener(listener);
        if (model.enableRetry()) {
            builder.withRetry();
        }
        if (model.isCancelable()) {
            builder.cancelable();
        }
        builder.show();
    }

    @Override
    public void renderLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public String getErrorTitle() {
        return getString(R.string.notification_preferences_error_banner_try_again_title);
    }

    @Override
    public String getErrorMessage() {
        return getString(R.string.notification_preferences_loading_error_banner_message);
    }

    @Override
    public ErrorBannerFragment.ErrorBannerListener getErrorListener() {
        return new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String analyticsTag) {
                // Retry repeats the whole load, including showing the spinner again.
                presenter.fetchNotificationPreferences();
            }

            @Override
            public void onErrorBannerDismiss(String analyticsTag) {
                // getActivity is null once the fragment is detached, so finishing is skipped in
                // that case.
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
    }

    @Override
    public ErrorBannerFragment.ErrorBannerListener getSubscriptionErrorListener() {
        // A failed toggle needs no action here because the presenter has already re-rendered the
        // row from the returned list.
        return new ErrorBannerFragment.ErrorBannerListener() {
            @Override
            public void onErrorBannerRetry(String analyticsTag) {
                //DO NOTHING
            }

            @Override
            public void onErrorBannerDismiss(String analyticsTag) {
                //DO NOTHING
            }
        };
    }

    @Override
    public String getSubscriptionErrorMessage() {
        return getString(R.string.notification_preferences_updating_preferences_error_banner_message);
    }

    @Override
    public String getNotificationPreferencesTag() {
        // The tag that selects which subscription lists are loaded, read from string resources.
        return getContext().getResources().getString(R.string.um_notification_preferences_tag_ui);
    }

    @Override
    public void enableNotifications() {
        presenter.trackEnableNotificationsAction();
        Intent intent = new Intent();
        // Lollipop and later open the app's notification settings and supply the package under
        // both the app_package/app_uid extras and the android.provider extra key; KitKat opens the
        // app details screen, addressed by a package: URI, instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getActivity().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        }
        startActivity(intent);
    }

    @Override
    public void onUISubscriptionListToggled(UISubscriptionList model, boolean enabled) {
        // Passes the row's current model and the requested state to the presenter, which renders
        // the change at once and sends the request.
        presenter.toggleSubscriptionList(model, enabled);
    }
}
