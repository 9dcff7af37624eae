/*
 * Lets the user switch marketing communications on or off with one checkbox that covers every
 * marketing code that applies to them. newInstance puts the profile into the arguments. onCreate
 * injects time and reads the profile back, and onCreateView disables the UI and requests the
 * client configuration for the profile's country. onClientConfiguration parses the birthdate, gets
 * the marketing codes for it, and renders the form checked only when every code has a subscribed
 * entry. Save sends one Subscription per code, all with the checkbox's value, and
 * onUpdateSubscriptionStatusEvent either finishes the activity or shows an error banner.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.LegalMarketingFormView;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Supply ui to modify communication preferences.
 */
public class CommunicationPrefsFragment extends ProfileBaseFragment {

    private LegalMarketingFormView formView;
    private List<String> marketingCodes;
    private Loader loader;
    private Profile profile;
    private Button saveProfileButton;

    /**
     * Set by CommunicationPrefsFragment_MembersInjector during onCreate; used to parse and trim
     * the birthdate.
     */
    @Inject
    public Time time;

    /**
     * onCreate reads the profile back from the "profile" key, and onCreateView calls methods on
     * it, so the fragment needs to be created through this factory.
     */
    public static CommunicationPrefsFragment newInstance(Profile profile) {
        CommunicationPrefsFragment fragment = new CommunicationPrefsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("profile", profile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application has to implement ProfileUIComponentProvider, or this cast throws.
        // Injection runs before the arguments are read.
        ProfileUIComponentProvider component = (ProfileUIComponentProvider) getActivity().getApplication();
        component.getProfileUiComponent().inject(this);

        if (getArguments() != null) {
            profile = (Profile) getArguments().getSerializable("profile");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_communication_prefs,
                container, false);
        TextView title = (TextView) v.findViewById(R.id.txt_screen_name);
        title.setText(R.string.profile_communication_prefs);
        loader = (Loader) v.findViewById(R.id.delivery_loader);
        formView = (LegalMarketingFormView) v.findViewById(R.id.marketing_form);
        formView.showOnlyMarketing();
        // The form stays behind the loader until onClientConfiguration hides it.
        showProgressLoader(formView, loader);

        // The answer is delivered to onClientConfiguration.
        profileManager.getClientConfiguration(profile.getCountryCode());

        saveProfileButton = (Button) v.findViewById(R.id.saveProfileButton);
        saveProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The UI stays disabled while the request runs; onUpdateSubscriptionStatusEvent
                // enables it again.
                setUIEnabled(false);
                showProgressLoader(view, loader);
                List<Subscription> subscriptionsList = new ArrayList<>();
                // Each code gets the same value. For example, codes A and B with the box checked
                // produce two subscriptions, both subscribed.
                for (String marketingCode : marketingCodes) {
                    Subscription subscription = new Subscription(marketingCode, formView.isMarketingChecked());
                    subscriptionsList.add(subscription);
                }
                profileManager.updateSubscriptions(authenticationManager.getUserSwid(), subscriptionsList);
                analyticsHelper.trackAction("CommunicationPref_Save", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
            }
        });
        // The UI stays disabled until a configuration arrives with a birthdate that can be parsed,
        // which also sets marketingCodes before Save can be tapped.
        setUIEnabled(false);
        return v;
    }

    protected void setUIEnabled(boolean enabled) {
        saveProfileButton.setEnabled(enabled);
        formView.setEnabled(enabled);
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/communicationpref";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onUpdateSubscriptionStatusEvent(ProfileManager.UpdateSubscriptionsEvent event) {
        // The loader is hidden and the UI enabled on both outcomes.
        hideProgressLoader(saveProfileButton, loader);
        setUIEnabled(true);

        if (event.isSuccess()) {
            analyticsHelper.trackStateWithSTEM("tools/account/profile/communicationpref/success", getClass().getSimpleName(),
                    Maps.immutableEntry("contact.optin", AnalyticsConstants.getBooleanAsString(formView.isMarketingChecked())));

            // A pending subscription finishes the activity without setting RESULT_OK.
            if (!event.isSubscriptionPending()) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        } else {
            new Banner.Builder(getString(R.string.profile_contact_update_failed),
                    "UPDATE_COMMUNICATION_PREFS", getActivity()).withAnalytics(analyticsHelper,
                    Banner.BannerType.ERROR).show();
        }
    }

    @Subscribe
    public void onClientConfiguration(ProfileManager.FetchClientConfigurationEvent event) throws ParseException {
        hideProgressLoader(formView, loader);
        if (event.isSuccess()) {
            ClientConfiguration clientConfiguration = event.getPayload();
            // The date string uses the service format. A missing or unparsable date shows the
            // error banner and leaves the UI disabled. Trimming the time makes the calendar hold
            // the date alone.
            Date birthdate = null;
            if (profile.getDateOfBirth() != null) {
                try {
                    birthdate = time.getServiceDateFormatter().parse(profile.getDateOfBirth());
                } catch (ParseException e) {
                    birthdate = null;
                }
            }
            if (birthdate == null) {
                new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience), getClass().getSimpleName(),
                        getActivity()).show();
                return;
            }
            setUIEnabled(true);
            birthdate = time.trimTime(birthdate);
            Calendar birthdayCalendar = time.getCalendar();
            birthdayCalendar.setTime(birthdate);
            marketingCodes = clientConfiguration.getMarketingCodes(birthdayCalendar,
                    ClientConfiguration.ProfileOperation.UPDATE);

            // The box is checked only when every code has at least one subscription with a
            // matching code (case ignored) and every match is subscribed. With codes [A,B] and
            // subscriptions a=true and B=false, B breaks out of the outer loop and the box is
            // unchecked. With only A=true, B is not found and the box is unchecked. An empty code
            // list leaves it checked.
            if (profile.getSubscriptions() != null && !profile.getSubscriptions().isEmpty()) {
                boolean checked = true;
                outerloop:
                for (String marketingCode : marketingCodes) {
                    boolean find = false;
                    for (Subscription subscription : profile.getSubscriptions()) {
                        if (marketingCode.equalsIgnoreCase(subscription.getCode())) {
                            find = true;
                            if (!subscription.isSubscribed()) {
                                checked = false;
                                break outerloop;
                            }
                        }
                    }
                    // A code that has no matching subscription unchecks the box and ends the
                    // search.
                    if (!find || !checked) {
                        checked = false;
                        break;
                    }
                }
                formView.renderForm(profile.getCountryCode(), checked);
            } else {
                // A profile with no subscriptions always starts unchecked.
                formView.renderForm(profile.getCountryCode(), false);
            }
        } else {
            // A failed fetch shows a banner and leaves the UI disabled.
            new Banner.Builder(getString(R.string.banner_service_fail_no_retry_inconvenience), getClass().getSimpleName(),
                    getActivity()).show();
        }
    }
}
