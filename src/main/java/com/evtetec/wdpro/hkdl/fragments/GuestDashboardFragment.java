/*
 * Runs the guest dashboard inside a FinderActivity. It wires the buttons and links to analytics
 * actions and to callbacks on the host activity, and it shows an optional featured event card.
 * Each onResume asks the facility manager for a special engagement. onFacilityLoaded keeps the
 * returned facility and shows or hides the card, tracking the dashboard state either way. After
 * the first layout pass, it reports to the host an anchor position taken from the card's top.
 */
package com.evtetec.wdpro.hkdl.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.views.DrawableColorFilter;
import com.evtetec.wdpro.facilityui.views.FacilityCardView;
import com.evtetec.wdpro.hkdl.HKDLApplication;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Default view
 */
public class GuestDashboardFragment extends BaseFragment {

    /**
     * Filled by the HKDL component in onAttach, before any view exists; onResume relies on it.
     */
    @Inject
    protected FacilityUIManager facilityManager;

    /**
     * Host activity, set once in onAttach. Every click handler and getAnalyticsPageName call it,
     * so the fragment works only when attached to a FinderActivity.
     */
    private FinderActivity finderActivity;
    private FacilityCardView cardView;
    /**
     * Last facility from a successful load. It stays null until then, and the card click navigates
     * only when it is non-null.
     */
    private Facility specialEngagement;

    public static GuestDashboardFragment newInstance() {
        return new GuestDashboardFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((HKDLApplication) activity.getApplication()).getHkdlComponent().inject(this);
        // Rethrows a failed cast with the activity's description, so a wrong host fails at attach
        // time rather than at the first click.
        try {
            finderActivity = (FinderActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " is not a FinderActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard_guest, container, false);

        root.findViewById(R.id.btn_park_hours).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics category depends on the host's current screen: the welcome context
                // on the welcome screen, the sign-in context otherwise. The host callback runs in
                // both cases.
                if (finderActivity.isOnWelcomeScreen()){
                    analyticsHelper.trackAction("BrivaNiaAndCalendar",
                            AnalyticsConstants.WELCOME_LINK_CATEGORY_CONTEXT_ENTRY);
                } else{
                    analyticsHelper.trackAction("BrivaNiaAndCalendar",
                            AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
                }
                
                finderActivity.onBrivaNiaClick();
            }
        });

        root.findViewById(com.evtetec.wdpro.support.R.id.link_privacy_legal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("PrivacyAndLegal",
                        AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
                finderActivity.onPrivacyAndLegalClick();
            }
        });

        root.findViewById(com.evtetec.wdpro.support.R.id.link_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("About",
                        AnalyticsConstants.SIGN_IN_LINK_CATEGORY_CONTEXT_ENTRY);
                finderActivity.onAboutClick();
            }
        });

        cardView = (FacilityCardView) root.findViewById(R.id.dashboard_card);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is tracked with the card's current title even when no facility has
                // loaded yet.
                analyticsHelper.trackAction("PromoTap",
                        AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY,
                        Maps.immutableEntry("assetid", cardView.getTitle()));
                if (specialEngagement != null) {
                    finderActivity.onSpecialEngagements(specialEngagement);
                }
            }
        });

        TextView buyTickets = (TextView) root.findViewById(R.id.buy_tickets);
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order, so
        // index 1 is the icon above the text. It is null if the layout sets none.
        Drawable buyTicketsDrawable = buyTickets.getCompoundDrawables()[1];
        // Passes the default and tapped icon colors to DrawableColorFilter, which is installed as
        // the touch listener for the icon.
        buyTickets.setOnTouchListener(new DrawableColorFilter(buyTicketsDrawable,
                getResources().getColor(com.evtetec.wdpro.support.R.color.icon_default_color),
                getResources().getColor(
                        com.evtetec.wdpro.support.R.color.dark_blue_icon_tapped)));
        buyTickets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("CallToBuyTkts",
                        AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
                navigateToWebsite(R.string.guest_buy_tickets_url);
            }
        });
        
        TextView diningReservation = (TextView) root.findViewById(R.id.dining_reservation);
        Drawable ctaDrawable = diningReservation.getCompoundDrawables()[1];
        diningReservation.setOnTouchListener(new DrawableColorFilter(ctaDrawable,
                getResources().getColor(com.evtetec.wdpro.support.R.color.icon_default_color),
                getResources().getColor(
                        com.evtetec.wdpro.support.R.color.dark_blue_icon_tapped)));
        diningReservation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analyticsHelper.trackAction("CallToReserveTable",
                        AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY);
            }
        });

        // Posted to the view's queue so it runs after layout, when getTop values are set. isAdded
        // skips the callback if the fragment was removed before the post ran.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    finderActivity.onFinishCreateView(getAnchorPosition());
                }
            }
        });

        return root;
    }

    @Override
    public void onStop(){
    	super.onStop();
    }

    /**
     * Takes the card's top in fragment coordinates and adds 10dp converted to pixels. For example,
     * a top of 300 px on a density 2.0 screen gives 300 + 20 = 320.
     */
    private float getAnchorPosition() {
        return getRelativeTop(cardView) + 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * getTop is relative to the direct parent only, so this adds up the tops along the parent
     * chain until the parent is the fragment's root view. For example, a card at 40 inside a
     * container at 200 gives 240. The view must lie inside getView().
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == getView()) {
            return myView.getTop();
        } else {
            return myView.getTop() + getRelativeTop((View) myView.getParent());
        }

    }

    /**
     * On success the payload may still be null, and setUpEventCardView then hides the card. On
     * failure the card is hidden and the dashboard state is tracked with asset.start set to "0".
     */
    @Subscribe
    public void onFacilityLoaded(FacilityUIManager.ReturnFacilityEvent returnFacilityEvent) {
        if (returnFacilityEvent.isSuccess()) {
            specialEngagement = returnFacilityEvent.getPayload();
            setUpEventCardView(specialEngagement);
        } else {
            cardView.setVisibility(View.GONE);
            analyticsHelper.trackStateWithSTEM("content/dashboard",
                    getActivity().getClass().getSimpleName(),
                    AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.immutableEntry("asset.start", "0"));
        }
    }

    /**
     * A non-null facility is bound and shown, and the state is tracked with its name and
     * asset.start "1". A null facility only hides the card, with no tracking.
     */
    private void setUpEventCardView(Facility specialEngagement) {
        if (specialEngagement != null) {
            cardView.setFacility(specialEngagement);
            cardView.setVisibility(View.VISIBLE);

            /*------- Facility Analytics -------*/

            analyticsHelper.trackStateWithSTEM("content/dashboard",
                    getActivity().getClass().getSimpleName(),
                    AnalyticsConstants.DASHBOARD_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.immutableEntry("assetid", specialEngagement.getName()),
                    Maps.immutableEntry("asset.start", "1"));

        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the featured engagement again on every resume. The card changes only when
        // onFacilityLoaded receives a ReturnFacilityEvent.
        facilityManager.getSpecialEngagement("welcome-screen", "featuredEventLocation", "entDisneyInTheStarsFireworks;entityType=Entertainment;destination=hkdl");
    }
    
    @Override
	public String getAnalyticsPageName() {
		// The welcome screen reports its own page name; in any other state the fragment reports
		// "ignore".
		return finderActivity.isOnWelcomeScreen() ? 
				"content/welcome" : "ignore";
	}

    private void navigateToWebsite(int urlResourceId) {
        Uri webPage = Uri.parse(getString(urlResourceId));
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        // resolveActivity returns null when no installed app handles the VIEW intent for this URL.
        // Skipping startActivity then avoids ActivityNotFoundException, and the tap does nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
