/*
 * Shows the signed-in user's dashboard: links that record an analytics action and forward to the
 * host activity through AuthenticatedDashboardCallback, a promotional facility card, a buy-tickets
 * button shown only for allowed countries, and a photo section whose visibility follows a setting.
 * onAttach binds the callback, onCreate fills the injected fields, and onCreateView wires the
 * views. onResume then, for an authenticated user, sets the name and avatar, applies the photo
 * setting and requests a facility chosen by location. Two Otto @Subscribe handlers finish the
 * asynchronous steps: one fills the promo card, the other resolves a remote photo setting.
 */
package com.evtetec.wdpro.park.fragments;

import static com.evtetec.wdpro.profile_ui.AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY;
import static com.google.common.collect.Maps.immutableEntry;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evtetec.wdpro.commons.monitor.GeoCoderTask;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.views.DrawableColorFilter;
import com.evtetec.wdpro.facilityui.views.FacilityCardView;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.TicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.views.DashboardSubjectView;
import com.evtetec.wdpro.photopasslib.host.PPFeatureOptionsProvider;
import com.evtetec.wdpro.photopasslib.util.PPCachedMediaProvider;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.MissingResourceException;

import javax.inject.Inject;

/**
 * Fragment used to show dashboard for regular users
 *
 */
public class DashboardAuthenticatedFragment extends ProfileBaseFragment {

    /**
     * This is used to declare an empty title
     */
    private static final String NO_TITLE = null;
    /**
     * Profile area that is made visible, with a fade, the first time setProfileName runs.
     */
    private View touchDashboardProfile;
    private View photopassCode;
    private FacilityCardView facilityCardView;
    /**
     * Last facility payload taken from onFacilityLoaded. It stays null until a successful event
     * carries one, and card taps are forwarded only while it is non-null.
     */
    private Facility specialEngagement;

    /**
     * Set in onAttach. Every click listener and onResume call through it, so it must be bound
     * before any view is used.
     */
    private AuthenticatedDashboardCallback dashboardCallback;

    /**
     * Shares one visibility value with photopassCode and the vertical separator in
     * changePhotoPassVisibilityToMatchState.
     */
    private DashboardSubjectView photopassDashboard;

    @Inject
    protected FacilityUIManager facilityManager;

    @Inject
    protected LocationMonitor locationMonitor;

    @Inject
    protected MapConfiguration mapConfiguration;

    @Inject
    protected TicketSalesGeolocationConfiguration ticketSalesGeolocationConfiguration;

    @Inject
    protected PPCachedMediaProvider ppCachedMediaProvider;

    @Inject
    PPFeatureOptionsProvider ppFeatureOptionsProvider;

    @Inject
    Settings settings;
    private TextView nameTextView;

    /**
     * Callback to inform the host activity of clicks in the dashboard
     */
    public interface AuthenticatedDashboardCallback {
        void showAvatar(String imageUrl);
        void onAboutClick();

        void onBuyTicketClick();

        void onBrivaNiaClick();

        void onPrivacyAndLegalClick();

        void onProfileClick();

        void onPhotoPassCodeClick();

        void onSpecialEngagements(Facility specialEngagement);

        void onTicketsAndPassesClick(boolean isTicketsAndPassesEnabled);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement AuthenticatedDashboardCallback, or this cast throws
        // ClassCastException at attach time.
        dashboardCallback = (AuthenticatedDashboardCallback) activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After base setup, the application's ParkLibComponent fills the @Inject fields. Those
        // fields are therefore still null during onAttach, and the application class must
        // implement ParkLibComponentProvider.
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider) getActivity().getApplication()).getParkLibComponent().inject(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard_authenticated, container, false);
        nameTextView = (TextView) rootView.findViewById(R.id.txt_dashboard_name);

        rootView.findViewById(R.id.btn_park_hours).setOnClickListener(new OnClickListener() {
                                                                          @Override
                                                                          public void onClick(View v) {
                                                                              analyticsHelper.trackAction("BrivaNiaAndCalendar", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                                                                              dashboardCallback.onBrivaNiaClick();
                                                                          }
                                                                      }
        );
        touchDashboardProfile = rootView.findViewById(R.id.lnr_touch_dashboard);
        touchDashboardProfile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("ViewProfile", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onProfileClick();
            }
        });

        // Computed once per view creation and captured by both the tickets link listener and the
        // buy-tickets visibility. A later change of locale or saved geocoder country shows only
        // after the view is rebuilt.
        final boolean isTicketSalesAvailable = isTicketSalesAvailable();
        rootView.findViewById(R.id.link_tickets_and_passes).setOnClickListener(new OnClickListener() {
                                                                                   @Override
                                                                                   public void onClick(View v) {
                                                                                       analyticsHelper.trackAction("TktsAndPass", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                                                                                       dashboardCallback.onTicketsAndPassesClick(isTicketSalesAvailable);
                                                                                   }
                                                                               }
        );

        photopassCode = rootView.findViewById(R.id.photo_pass_code);
        photopassCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("PhotoPassCode", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onPhotoPassCodeClick();
            }
        });

        rootView.findViewById(R.id.link_profile).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("ViewProfile", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onProfileClick();
            }
        });

        rootView.findViewById(R.id.link_privacy_legal).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("PrivacyAndLegal", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onPrivacyAndLegalClick();
            }
        });

        rootView.findViewById(R.id.link_about).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsHelper.trackAction("About", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onAboutClick();
            }
        });

        facilityCardView = (FacilityCardView) rootView.findViewById(R.id.dashboard_card);
        facilityCardView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The tap is tracked with the card title as assetid even when no facility has
                // loaded, but the host is called only once specialEngagement is set.
                analyticsHelper.trackAction("PromoTap", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY, immutableEntry("assetid", facilityCardView.getTitle()));

                if (specialEngagement != null) {
                    dashboardCallback.onSpecialEngagements(specialEngagement);
                }
            }
        });

        TextView buyTicketsView = (TextView) rootView.findViewById(R.id.buy_tickets);

        // Index 1 of getCompoundDrawables is the top drawable, in left, top, right, bottom order.
        // That drawable is handed to the filter, which is installed as the touch listener with the
        // default and tapped colours.
        final Drawable drawableBottom = buyTicketsView.getCompoundDrawables()[1];
        DrawableColorFilter filter = new DrawableColorFilter(drawableBottom,
                getResources().getColor(R.color.icon_default_color), getResources().getColor(R.color.dark_blue_icon_tapped));
        buyTicketsView.setOnTouchListener(filter);
        buyTicketsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("BuyTickets", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onBuyTicketClick();
            }
        });

        // GONE removes the button from layout entirely when the country check fails, rather than
        // leaving an empty gap.
        buyTicketsView.setVisibility(isTicketSalesAvailable ? View.VISIBLE : View.GONE);

        initializePhotoPassDashboardView(rootView);

        return rootView;
    }

    private void initializePhotoPassDashboardView(View rootView) {
        final Activity activity = getActivity();
        // The activity captured above is the one attached at view creation, and it is passed to
        // ppCachedMediaProvider on every subject tap.
        photopassDashboard = (DashboardSubjectView) rootView.findViewById(R.id.subject_photopass_dashboard);
        photopassDashboard.setSubjectClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ppCachedMediaProvider.handleClick(activity, analyticsHelper);
            }
        });
        // NO_TITLE is null, so the second title argument is passed as null.
        photopassDashboard.setTitleText(activity.getString(R.string.photopass_title), NO_TITLE);
    }

    @Subscribe
    public void onFacilityLoaded(FacilityUIManager.ReturnFacilityEvent returnFacilityEvent) {
        // On success with a payload, the card shows the facility and the state is tracked with
        // asset.start "1". On failure it is tracked with "0". On success with a null payload,
        // specialEngagement is cleared and nothing is tracked, so the card keeps its previous
        // facility but stops forwarding taps.
        if (returnFacilityEvent.isSuccess()) {
            specialEngagement = returnFacilityEvent.getPayload();
            if (specialEngagement != null) {
                facilityCardView.setFacility(specialEngagement);
                analyticsHelper.trackStateWithSTEM("content/dashboard",
                        getActivity().getClass().getSimpleName(), DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY,
                        immutableEntry("assetid", specialEngagement.getName()),
                        immutableEntry("asset.start","1"));
            }
        } else {
            analyticsHelper.trackStateWithSTEM("content/dashboard",
                    getActivity().getClass().getSimpleName(), DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY,
                    immutableEntry("asset.start","0"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For an unauthenticated user nothing here runs, so the name, avatar, photo section and
        // promo card keep whatever they last showed.
        if (authenticationManager.isUserAuthenticated()) {
            changePhotoPassVisibilityToMatchState(settings.getSelectedPhotoPassState());
            // The cast assumes the authentication manager stores a UserMinimumProfile, and it
            // throws ClassCastException for any other type.
            final UserMinimumProfile profile = (UserMinimumProfile) authenticationManager.getUserData();
            setProfileName(profile.getFirstName(), profile.getLastName());

            dashboardCallback.showAvatar(profile.getAvatarLink());

            //Based on the last found location, we decided whether to show in-property or out-property promotions
            Location lastKnownLocation = locationMonitor.getLocation(true);
            // The in-bounds check runs only when a location exists. With no location, or one
            // outside getDestinationPropertyBounds, the out-of-property facility id is requested
            // instead.
            if (lastKnownLocation != null && locationMonitor.isLastKnownLocationInBounds(mapConfiguration.getDestinationPropertyBounds())) {
                facilityManager.getFacilityById(getString(R.string.default_special_event_in_property_facility_id));
            } else {
                facilityManager.getFacilityById(getString(R.string.default_special_event_out_of_property_facility_id));
            }
        }
    }

    /**
     * Checks if ticket purchase is available based on country
     */
    public boolean isTicketSalesAvailable() {

        // The locale's three-letter country is the fallback. getISO3Country throws
        // MissingResourceException when the locale has no such code, and then the error is logged
        // and countryCode stays empty.
        String countryCode = "";
        try {
            countryCode = getResources().getConfiguration().locale.getISO3Country();
        } catch (MissingResourceException e) {
            DLog.e(e, "Missing resource looking up 3 letter ISO code");
        }

        boolean useGeocode = false;
        String geocountrycode = GeoCoderTask.getSavedGeocoderCountryCode(getActivity());

        // A saved geocoder country overrides the locale. For example, with locale country "FRA"
        // and any non-empty saved code, the saved code is the one looked up.
        if (!Strings.isNullOrEmpty(geocountrycode)) {
            countryCode = geocountrycode;
            useGeocode = true;
        }

        boolean isTicketSalesAvailable;
        // Either way the result is membership of the chosen code in the configured
        // allowed-countries collection.
        if (useGeocode) {
            isTicketSalesAvailable = ticketSalesGeolocationConfiguration.getTicketSalesAllowedCountryCodes().contains(
                    geocountrycode);
        } else {
            isTicketSalesAvailable = ticketSalesGeolocationConfiguration.getTicketSalesAllowedCountryCodes().contains(
                    countryCode);
        }

        return isTicketSalesAvailable;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setProfileName(String firstName, String lastName) {
        // Fills the profile_first_last_name format string with the first and last names, then
        // replaces the click listener on the name on every resume.
        final String dashboardNameText = getString(R.string.profile_first_last_name, firstName, lastName);
        nameTextView.setText(dashboardNameText);

        nameTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("ViewProfile", DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                dashboardCallback.onProfileClick();
            }
        });
        // Only the first reveal fades in over 300 ms. Later resumes find the area already VISIBLE
        // and skip the animation.
        if (touchDashboardProfile.getVisibility() != View.VISIBLE) {
            Animation fadeAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            fadeAnimation.setDuration(300);
            touchDashboardProfile.setAnimation(fadeAnimation);
            touchDashboardProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Subscribe
    public void onPhotoPassConfiguration(PPFeatureOptionsProvider.PhotoPassConfiguration photoPassConfiguration) {
        Config.PhotoPassFeatureState selectedPhotoPassState = settings.getSelectedPhotoPassState();
        // A stored ENABLED or DISABLED setting takes priority, so the remote value is applied only
        // when the setting is null or REMOTE_CONFIG.
        if (selectedPhotoPassState == null || selectedPhotoPassState == Config.PhotoPassFeatureState.REMOTE_CONFIG) {
            // The resolved state is always ENABLED or DISABLED, so the call below never triggers
            // another fetch.
            Config.PhotoPassFeatureState resolvedFeatureState = photoPassConfiguration.isPhotoPassEnabled
                    ? Config.PhotoPassFeatureState.ENABLED
                    : Config.PhotoPassFeatureState.DISABLED;
            changePhotoPassVisibilityToMatchState(resolvedFeatureState);
        }
    }

    private void changePhotoPassVisibilityToMatchState(Config.PhotoPassFeatureState featureState) {
        // A null setting is treated as REMOTE_CONFIG, which only starts a fetch. The result then
        // returns through onPhotoPassConfiguration and re-enters here with a concrete state.
        featureState = featureState == null ? Config.PhotoPassFeatureState.REMOTE_CONFIG : featureState;
        if (featureState == Config.PhotoPassFeatureState.REMOTE_CONFIG) {
            ppFeatureOptionsProvider.fetchPhotoPassConfiguration();
        } else {
            int visibility = featureState == Config.PhotoPassFeatureState.ENABLED
                    ? View.VISIBLE
                    : View.GONE;

            photopassDashboard.setVisibility(visibility);
            photopassCode.setVisibility(visibility);
            // getView() must be non-null here, so this branch needs the fragment's view to exist.
            getView().findViewById(R.id.vertical_separator).setVisibility(visibility);
            // Cached media is loaded only when the section is shown. DISABLED just hides the three
            // views.
            if (featureState == Config.PhotoPassFeatureState.ENABLED) {
                ppCachedMediaProvider.loadCachedImage(
                        photopassDashboard.getSubjectImageView(),
                        photopassDashboard.getSubjectTitleView(),
                        photopassDashboard.getSubjectSubTitleView(),
                        analyticsHelper,
                        true
                );
            }
        }
    }

}
