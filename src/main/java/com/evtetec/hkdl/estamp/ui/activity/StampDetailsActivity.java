/*
 * Shows one stamp-book scheme in detail: its cover, name and dates, collected-stamp progress, a
 * reward list, a pager of stamp tiles with dot indicators, and a popup for newly reached
 * milestones. The scheme comes in through the static myScheme set by createIntent. onCreate wires
 * the views and calls loadApi, whose success path runs updateUI, then UISetup, then loadData and
 * loadTilesViewPager in that order. UISetup swaps myScheme for the matching scheme from the stored
 * stamp list, and loadTilesViewPager merges its tiles with a per-card record kept in user
 * preferences. That record decides which stamp animations and milestone popups have already been
 * shown, and isGoToHowToPlay uses the same store to open the how-to-play page only on the first
 * visit.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.estamp.Milestones;
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme;
import com.evtetec.hkdl.estamp.services.model.estamp.Tile;
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils;
import com.evtetec.hkdl.estamp.services.utils.StampUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.RewardAdapter;
import com.evtetec.hkdl.estamp.ui.adapter.MilestoneViewPagerAdapter;
import com.evtetec.hkdl.estamp.ui.estampDataModel.Reward;
import com.evtetec.hkdl.estamp.ui.http.AnimationInterface;
import com.evtetec.hkdl.estamp.ui.http.ApiServices;
import com.evtetec.hkdl.estamp.ui.http.MyInterface;
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton;
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.wdpro.support.adapter.TabViewPagerAdapter;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StampDetailsActivity extends EStampFoundationBaseActivity {
    public static final String TAG =StampDetailsActivity.class.getSimpleName();
    /**
     * slideDownButtonsAnimator, filterToggleView and the flags below it are read only by
     * toggleFilterIcon.
     */
    private ObjectAnimator slideDownButtonsAnimator;
    private ImageView filterToggleView;
    private boolean isFilterButtonVisible;
    private boolean controlsAnimationRunning;
    private boolean showTimesGuideFilter;
    /**
     * Holds one indicator per tile page. It is rebuilt on each loadTilesViewPager call and read by
     * the page listener through this field, so the listener always sees the latest array.
     */
    private ImageView[] dots;
    private ViewPager.OnPageChangeListener milestonePageChangeListener;

    @Override
    public int getLayoutResourceId() {
        //return the layout resource id
        return R.layout.stamp_details_activity;
    }
    /**
     * Static, so createIntent can hand the scheme over without intent extras, and every instance
     * shares it. UISetup later replaces it with the stored copy that has the same id.
     */
    static Scheme myScheme;
    Activity myActivity;
    /**
     * Set in onActivityResult, which Android delivers before onResume, so the next onResume can
     * skip a reload after the how-to-play web page closes.
     */
    static boolean isBackFromWebView = false;

    /**
     * Returns null for a null scheme, so callers must check before starting it. A non-null scheme
     * overwrites the shared myScheme even if the intent is never started.
     */
    public static Intent createIntent(Context context, Scheme scheme){
        if(scheme==null){
            return null;
        }
        myScheme = scheme;
        Intent intent = new Intent(context, StampDetailsActivity.class);
        return intent;
    }
    Toolbar toolbar;
    FrameLayout beMemberLinearLayout;
    LinearLayout progress_Ly,rewardLinearLayout;
    CardView mileStone_cv;
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    LinearLayout mileStonePopUpLayout;
    ImageView stampDetailsCoverImageView;
    TextView stampbookProgressTextView,howToPlayTextView;

    MyPillButton beMemberPillButton,howToPlayPillButton;
    Runnable howToPlayRunnable;


    private TabViewPagerAdapter pagerAdapter;

    /**
     * Counts the tiles in the current load that need a milestone popup. loadTilesViewPager resets
     * it and posts the popup only when it is above zero.
     */
    int showReachingMileStonePopUp = 0;
    private int dotscount;
    /**
     * Runs the delayed automatic how-to-play click. onStop removes its pending runnable.
     */
    Handler howToPlayHandler = new Handler();

    /**
     * True only while a first-visit how-to-play launch is still pending. The tile adapter's
     * animation callback clears it once it schedules the launch.
     */
    Boolean isGoingToLaunchHowToPlayPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored or directly started activity may have no scheme, since it only arrives
        // through the static field, so it closes at once.
        if (myScheme == null) {
            finish();
            return;
        }

        this.setCurrentActivityName("INTENT_TAG_StampDetailsActivity");
        myActivity = this;

        setupToolbar();
        // The analytics state path embeds the scheme name, for example
        // content/stampbook/<name>/details.
        estampUIAnalyticsTracker.trackStateWithSTEM("content/stampbook/"+myScheme.getaStatic().getName()+"/details");
        howToPlayPillButton = findViewById(R.id.how_to_play_pillButton);
        rewardLinearLayout = findViewById(R.id.reward_ly);
        beMemberPillButton = findViewById(R.id.be_member_pillButton);
        beMemberLinearLayout = findViewById(R.id.be_member_pillButton_linearLayout);
        progress_Ly = findViewById(R.id.progress_linearLayout);
        mileStone_cv = findViewById(R.id.mileStone_CardView);
        stampDetailsCoverImageView = findViewById(R.id.stamp_details_cover_imageView);
        howToPlayTextView = findViewById(R.id.how_to_play_textView);
        stampbookProgressTextView = findViewById(R.id.stampbook_progress_textView);
        mileStonePopUpLayout = findViewById(R.id.milestone_pop_up_layout);
        mileStonePopUpLayout.setVisibility(View.GONE);

        stampbookProgressTextView.setShadowLayer(10, 0, 0, Color.BLACK);
        howToPlayTextView.setShadowLayer(10, 0, 0, Color.BLACK);
        howToPlayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d(TAG, "onClick: myScheme.getaStatic().getHowToPlayUrl() " + myScheme.getaStatic().getHowToPlayUrl());
                isBackFromWebView = false;
                // Opens the scheme's how-to-play URL as a web page for a result, so
                // onActivityResult can flag the return and onResume can skip the reload.
                Intent intent = HKDLProfileWebServices.getIntentForCustomURL(myActivity,myScheme.getaStatic().getHowToPlayUrl(),true,"");
                intent.putExtra("ENTRY", "CUSTOM_ENTRY");
                startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
                estampUIAnalyticsTracker.trackAction(myScheme.getaStatic().getName(), "HowtoPlay");
            }
        });

        // Evaluated once, before the first load, so the flag is ready when the tile adapter
        // reports that its stamp animation has ended. Calling it also stores the per-card record
        // in preferences.
        isGoingToLaunchHowToPlayPage = isGoToHowToPlay();
        SwipeRefreshLayout pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once. Progress is shown by the base loading bar,
                // and the reload is skipped while that bar is up so requests don't overlap.
                pullToRefresh.setRefreshing(false);
                if (!isShowingLoadingBar()) {
                    loadApi();
                }
            }
        });
        howToPlayPillButton.setIsDrawWhiteBasePaint(true);
        howToPlayPillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile screen with the HOWTOPLAY_ENTRY marker. Unlike the text link,
                // this needs no result.
                Intent intent = HKDLProfileWebServices.getIntent(myActivity);
                intent.putExtra("ENTRY", "HOWTOPLAY_ENTRY");
                startActivity(intent);
                estampUIAnalyticsTracker.trackAction(myScheme.getaStatic().getName(), "HowtoPlay");
            }
        });


        beMemberPillButton.setDefaultTextColor(Color.WHITE);
        beMemberPillButton.setBorderColor(getResources().getColor(R.color.primary_button_default_bkg));
        beMemberPillButton.setFillColor(getResources().getColor(R.color.primary_focused_bkg));
        beMemberPillButton.setBorderFillStyle();
        beMemberPillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Guest path: sends the user to the profile login entry, and the view changes
                // after returning are picked up by the reload in onResume.
                Intent intent = HKDLProfileWebServices.getIntent(myActivity);
                intent.putExtra("ENTRY", "LOGIN");
                startActivity(intent);
                estampUIAnalyticsTracker.trackAction("Signup", "BeaMembertoJoinCampaign");

            }
        });





        // Must exist before setupViewpager, which reads this field both for the tab visibility
        // check and as the pager's adapter.
        this.pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager());
        setupViewpager();


        // onResume follows onCreate and checks the same loading bar, so only one request starts on
        // launch while the first is in flight.
        if(!isShowingLoadingBar())
            loadApi();



    }

    /**
     * Request code 1, shared by the how-to-play launch and the onActivityResult check.
     */
    int LAUNCH_SECOND_ACTIVITY=1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code counts as a return from the web page, including a
        // cancel, so isBackFromWebView is set before the result code is checked.
        if (requestCode == LAUNCH_SECOND_ACTIVITY) {
            isBackFromWebView = true;
            if (resultCode == Activity.RESULT_OK) {
                data.getStringExtra("result");
                isBackFromWebView = true;
            }

        }
    }

    /**
     * Returns true only the first time a scheme is opened for the selected card. The key is the
     * scheme id followed by the card number, so id S1 with card 123 gives S1123, and the same
     * scheme on another card gets its own first visit. A missing record is added with its flag
     * set, and the list is saved back to preferences before returning.
     */
    private Boolean isGoToHowToPlay() {

        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(getApplicationContext());
        ArrayList<Scheme> schemesList = userPreference.getInternalSchemeRecordList();
        Boolean isGoingToHowToPlayPage = false;

        String mySchemesUUId = myScheme.getId()+ EStampPreferenceUtils.getSelectCardNumber(getApplicationContext());
        Log.d(TAG, "loadTilesViewPager: mySchemesUUId "+mySchemesUUId);
        // The UUID is stored on the scheme so the record added below can be matched by the same
        // key later.
        myScheme.setUUID(mySchemesUUId);


        if(!schemesList.isEmpty()) {
            boolean hasFoundMyScheme = false;

            //go through all schemes in preference to see if my current scheme exists
            for (Scheme scheme : schemesList) {
                // Every record with this key is checked, so duplicates all get their flag set, but
                // the result is true only if at least one had not yet shown the page.
                if (scheme.getUUID().equals(mySchemesUUId)) {
                    hasFoundMyScheme = true;
                    //the how to play page is shown only once per scheme record
                    if (!scheme.getShowHowToPlay()) {
                        scheme.setShowHowToPlay(true);
                        isGoingToHowToPlayPage = true;
                    }
                }
            }

            if(!hasFoundMyScheme){
                //no record of this scheme yet, so this is the first time to show it
                if (!myScheme.getShowHowToPlay()) {
                    myScheme.setShowHowToPlay(true);
                    isGoingToHowToPlayPage = true;
                }
                schemesList.add(myScheme);
            }

        }

        //scheme record is empty, so this is the first time to show it
        else{

            if (!myScheme.getShowHowToPlay()) {
                myScheme.setShowHowToPlay(true);
                isGoingToHowToPlayPage = true;
            }

            schemesList.add(myScheme);

        }

        // The whole list is written back each time, so the flags set above persist even when no
        // record was added.
        userPreference.setInternalSchemeRecordList(schemesList);
        EStampPreferenceUtils.storeUserPreference(userPreference, this.getApplicationContext());

        return isGoingToHowToPlayPage;

    }

    @Override
    protected void onResume(){
        super.onResume();


        // Reloads on every return to the foreground except straight after the web page. In that
        // case the flag is reset, so the next resume reloads again.
        if(!isShowingLoadingBar() && !isBackFromWebView){
            loadApi();
        }else if(isBackFromWebView){
            isBackFromWebView = false;
        }

    }

    @Override
    protected void onPause(){
        Log.d(TAG, "onPause: ");
        super.onPause();


   }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop: ");
        // Cancels the pending automatic how-to-play click so it can't open the web page while the
        // activity is stopped. Nothing reposts it on restart unless the adapter's animation
        // callback fires again.
        howToPlayHandler.removeCallbacks(howToPlayRunnable);
        super.onStop();
    }

    /**
     * Shows the loading bar, then asks the service for scheme and card details. The response text
     * is only logged, because updateUI reads the refreshed data from preferences rather than from
     * the response.
     */
    public void loadApi() {
        showLoadingBar();
        new ApiServices().getSchemeAndCardDetails(myActivity, new MyInterface() {
            @Override
            public void onSuccess(String jsonResponse) {
                Log.d(TAG, "onSuccess: " + jsonResponse);
                hideLoadingBar();
                // View work is posted to the UI thread, since these calls touch views.
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI();
                    }
                });

            }

            @Override
            public void onFailure(String jsonResponse) {
                Log.d(TAG, "onFailure: " + jsonResponse);
                hideLoadingBar();
                // A failure leaves the current screen as it is and shows an error dialog that the
                // user must dismiss.
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }
        });
    }

    /**
     * Picks the logged-in layout (progress and milestone card) or the guest layout (how-to-play
     * and join buttons), then rebuilds the content. Login is checked again on each load.
     */
    private void updateUI() {
        Log.d(TAG, "updateUI: ");
        if(HKDLProfileWebServices.isLoggedIn(this)){
            Log.d(TAG, "isLogined");
            progress_Ly.setVisibility(View.VISIBLE);

            mileStone_cv.setVisibility(View.VISIBLE);

            howToPlayPillButton.setVisibility(View.GONE);
            beMemberLinearLayout.setVisibility(View.GONE);

        }else{

            Log.d("TAG", "! isLogined");
            progress_Ly.setVisibility(View.GONE);
            mileStone_cv.setVisibility(View.GONE);

            howToPlayPillButton.setVisibility(View.VISIBLE);
            beMemberLinearLayout.setVisibility(View.VISIBLE);

        }

        UISetup();


    }

    /**
     * Runs after each successful load. It refreshes the last-updated label, swaps myScheme for its
     * stored copy, loads the cover, and builds the reward list and popup buttons. It then hands
     * off to loadData and loadTilesViewPager, which read the swapped scheme.
     */
    private void UISetup() {

        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        TextView lastUpdatedTextview = findViewById(R.id.schemeLastUpdatedTime_Textview);
        lastUpdatedTextview.setText(myScheme.getLastUpdatedTime());
        lastUpdatedTextview.setShadowLayer(10, 0, 0, Color.BLACK);
        String lastUpdatedWithTime = dateTimeUtils.getLastUpdatedTime_withTime(myScheme.getLastUpdatedTime());

        // The label is hidden when the formatted time is empty, but its text is still set with the
        // prefix so that a later non-empty value only needs the visibility change.
        if(lastUpdatedWithTime.isEmpty()){
            lastUpdatedTextview.setVisibility(View.GONE);
        }else{
            lastUpdatedTextview.setVisibility(View.VISIBLE);
        }
        lastUpdatedTextview.setText(getString(R.string.last_updated) + lastUpdatedWithTime);

        //instead of directly set the path of my current stamp, search the stampbook list to get this calculated scheme
        ArrayList<Scheme> searchedSchemes = EStampPreferenceUtils.getEStamp(getApplicationContext()).getSchemeArrayList();
        boolean isMyCurrentSchemeInfoGotLost = true;
        if(!searchedSchemes.isEmpty()){
            // When several stored schemes share the id, the last match wins because the loop does
            // not stop at the first one.
            for(Scheme notCalculatedScheme : searchedSchemes){
                if(notCalculatedScheme.getId().equals(myScheme.getId())){
                    myScheme = notCalculatedScheme;
                    isMyCurrentSchemeInfoGotLost = false;
                }
            }
        }

        //this account does not have this stampbook
        if(isMyCurrentSchemeInfoGotLost){

            DialogUtils.showErrorMsnWithListenerBack(getSupportFragmentManager(), (FragmentActivity) myActivity, myActivity.getResources().getString(R.string.this_account_does_not_have_this_stampbook), myActivity.getResources().getString(com.evtetec.hkdl.estamp.services.R.string.something_went_wrong));
            return;
        }
        String coverImageURL = "";
        EStampURLUtils eStampURLUtils= new EStampURLUtils();
        String baseKeyVisualUrl = eStampURLUtils.getImageBasePath(myActivity);
        // The cover URL is the image base path followed by the scheme's 1x key visual. Picasso
        // shows the placeholder until it loads and fits the image to the view.
        coverImageURL = baseKeyVisualUrl + myScheme.getaStatic().getKeyVisual1x();
        Log.d(TAG, "UISetup: keyVisualUrl: "+coverImageURL);
        Picasso.get()
                .load(coverImageURL)
                .fit()
                .placeholder(R.drawable.card_placeholder)
                .into(stampDetailsCoverImageView);


        ArrayList<Reward> rewardArrayList = new ArrayList<>();
        // Indexes the milestone list. It advances only for tiles with a non-empty id, so the n-th
        // such tile pairs with the n-th milestone.
        int rewardXth = 0;


        for (int index = 0; index < myScheme.getComputed().getTileArrayList().size(); index++) {

            Tile newTile = myScheme.getComputed().getTileArrayList().get(index);
            // Tiles without an id make no reward and don't advance rewardXth, though they still
            // count in stampNumber and in the total shown by loadData.
            if(newTile.getId().isEmpty()){
                continue;
            }
            // stampNumber is one-based over all tiles, and rewardRank is measured from the
            // collected count: with 2 stamps collected, index 4 gives stamp 5 and rank 3.
            String stampNumber = Integer.toString(index+1);
            String rewardRank = Integer.toString(index - myScheme.getComputed().getCollectedStampNumber()+1);
            Boolean isCollected = newTile.isCollected();
            Boolean isEntitled = newTile.getLatestRewardStatus().isSatusCommitted();
            Log.d(TAG, "UISetup: isEntitled: "+isEntitled);

            Log.d(TAG, "UISetup: isEntitled: "+newTile.getLatestRewardStatus());


            //the collected state is only shown when logged in
            if(!HKDLProfileWebServices.isLoggedIn(this)){
                isCollected = false;
            }

            ArrayList<Milestones> milestonesArrayList = myScheme.getaStatic().getMilestonesList();
            // Tiles past the end of the milestone list get no reward row, so the reward count is
            // at most the milestone count.
            if(!milestonesArrayList.isEmpty() && rewardXth<milestonesArrayList.size()) {
                Milestones milestones = milestonesArrayList.get(rewardXth);
                String milestonesName = milestones.getName();
                if(milestonesName.equalsIgnoreCase("popcorn")){
                    Log.d(TAG, "UISetup: ");
                }
                // The entitlement found by the milestone's name supplies the validity passed to
                // the Reward below.
                Entitlement entitlementByName = EStampCommonUtils.getEntitlementByName(milestonesName, getApplicationContext());

                Log.d(TAG, "entitlementByName.getValidity().toString(): "+ entitlementByName.getValidity().toString());
                Log.d(TAG, "entitlementByName.getKeyVisual(): "+entitlementByName.getListVisual1x());


                EStampURLUtils eStampURLUtilsForMilestone= new EStampURLUtils();
                String baseKeyVisualUrlForMilestone = eStampURLUtilsForMilestone.getImageBasePath(myActivity);

                // Milestone visual paths are joined to the image base path after their "http" text
                // is replaced with "https".
                String milestonesDetailListVisual = baseKeyVisualUrlForMilestone + milestones.getDetailListVisual1x().replace("http","https");
                String milestonesVisual = baseKeyVisualUrlForMilestone + milestones.getVisual1x().replace("http","https");


                Log.d(TAG, "UISetup: milestonesDetailListVisual: "+milestonesDetailListVisual);

                String rewardDescription = entitlementByName.getDescription();
                String rewardTermAndCondition = entitlementByName.getTermsAndConditions();

                rewardDescription = milestones.getDescription();
                rewardTermAndCondition = milestones.getTnc();
                rewardTermAndCondition = myScheme.getaStatic().getTermAndCondUrl();



                // The Reward takes the milestone's description, the scheme's terms-and-conditions
                // URL in the terms slot, and the entitlement's validity.
                Reward reward = new Reward(milestonesName,isCollected,isEntitled,stampNumber,rewardRank,entitlementByName.getValidity(),rewardDescription,rewardTermAndCondition,milestonesDetailListVisual,milestonesVisual);
                rewardArrayList.add(reward);

            }

            rewardXth++;

        }

        // A new adapter replaces the old one on every load, so the list always matches the latest
        // scheme.
        RewardAdapter rewardAdapter = new RewardAdapter(rewardArrayList,this);
        RecyclerView recyclerView = findViewById(R.id.reward_listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this ,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(rewardAdapter);
        final MyPillButton firstPrimaryPillButton = findViewById(R.id.primary_default_button);
        firstPrimaryPillButton.setDefaultTextColor(Color.WHITE);
        firstPrimaryPillButton.setBorderColor(getResources().getColor(R.color.primary_button_default_bkg));
        firstPrimaryPillButton.setFillColor(getResources().getColor(R.color.primary_focused_bkg));
        firstPrimaryPillButton.setBorderFillStyle();


        // The popup's primary button hides the popup at once and opens the voucher list with no
        // preset argument.
        firstPrimaryPillButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    mileStonePopUpLayout.setVisibility(View.GONE);
                    startActivity(VoucherListTabActivity.createIntent(getBaseContext(), null));

            }
        });
        final MyPillButton closeButton = findViewById(R.id.pill_button_close);

        // The gift animation loops for as long as the view lives, including while the popup is
        // hidden.
        LottieAnimationView locationWalkAnim = findViewById(R.id.lottie_animation);
        locationWalkAnim.setAnimation("gift.json");
        locationWalkAnim.loop(true);
        locationWalkAnim.playAnimation();

        closeButton.setBorderOutlineStyle();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the popup out and sets it to GONE only when the fade ends, so it stays
                // visible while the fade runs.
                mileStonePopUpLayout.animate()
                        .translationY(0)
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mileStonePopUpLayout.setVisibility(View.GONE);
                            }
                        });
            }
        });


        // loadData and loadTilesViewPager both need the stored scheme chosen above, so they run
        // after the swap.
        loadData();
        loadTilesViewPager();
    }





    /**
     * Merges the freshly loaded tiles with the recorded copy for this card, saves the record, then
     * builds the tile pager, its dots and the milestone popup. New tiles take the recorded flags
     * from before this load, while the record is updated afterward. A stamp collected since the
     * last visit therefore reaches the adapter with hasShowedStampAnimation false once, and is
     * marked true in the saved record for the next visit.
     */
    private void loadTilesViewPager() {
        Log.d(TAG, "loadTilesViewPager: ");


        viewPager = (ViewPager) findViewById(R.id.viewPager_milestone);
        sliderDotspanel = findViewById(R.id.SliderDots);
        // Old dots are removed so repeated loads don't stack extra indicators.
        sliderDotspanel.removeAllViews();

        //reset the milestone popup counter each time
        showReachingMileStonePopUp = 0;

        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(getApplicationContext());
        ArrayList<Scheme> schemesList = userPreference.getInternalSchemeRecordList();
        //setup UUId

        String mySchemesUUId = myScheme.getId()+EStampPreferenceUtils.getSelectCardNumber(getApplicationContext());
        Log.d(TAG, "loadTilesViewPager: mySchemesUUId "+mySchemesUUId);
        myScheme.setUUID(mySchemesUUId);


        if(!schemesList.isEmpty()) {
            //find the id of returned scheme
            boolean hasFoundMatcheMySwrapedScheme = false;

            for (Scheme myRecordedScheme : schemesList) {
                if (myRecordedScheme.getUUID().equals(mySchemesUUId)) {
                    hasFoundMatcheMySwrapedScheme = true;

                    // The loop is bounded by the new tile list. Tiles past the end of the recorded
                    // list are appended to it with their flags as received.
                    for (int index = 0; index < myScheme.getComputed().getTileArrayList().size(); index++) {
                        // The record grows when the scheme gains tiles. An appended tile keeps its
                        // flags as received and is not checked for a popup in this pass.
                        if (index >= myRecordedScheme.getComputed().getTileArrayList().size()) {
                            myRecordedScheme.getComputed().getTileArrayList().add(myScheme.getComputed().getTileArrayList().get(index));
                            continue;
                        }
                        Tile oldTile = myRecordedScheme.getComputed().getTileArrayList().get(index);
                        Tile newTile = myScheme.getComputed().getTileArrayList().get(index);
                        //copy the recorded animation and popup flags to the new tile


                        myScheme.getComputed().getTileArrayList().get(index).setHasShowedStampAnimation(oldTile.getHasShowedStampAnimation());
                        myScheme.getComputed().getTileArrayList().get(index).setHasShowedMileStonePopup(oldTile.getHasShowedMileStonePopup());
                        // A popup is counted only for a collected tile with an id whose committed
                        // reward has not had a popup yet. The record is marked at once, so each
                        // tile triggers at most one popup across visits.
                        if (newTile.isCollected()) {
                            //milestone Popup
                            if(!newTile.getId().isEmpty()) {
                                if (!oldTile.getHasShowedMileStonePopup()) {
                                    if(newTile.getLatestRewardStatus().isSatusCommitted()) {
                                        Log.d(TAG, "loadTilesViewPager: show pop up if milestone");
                                        Log.d(TAG, "loadTilesViewPager: show pop up if committed");
                                        Log.d(TAG, "loadTilesViewPager: show pop up if it hasn't show b4");
                                        Log.d(TAG, "loadTilesViewPager: showReachingMileStonePopUp");
                                        showReachingMileStonePopUp++;
                                        myRecordedScheme.getComputed().getTileArrayList().get(index).setHasShowedMileStonePopup(true);
                                    }
                                }
                            }
                            Log.d(TAG, "loadTilesViewPager: newTile.isCollected()" + newTile.isCollected());
                            // Every collected tile is marked animated and collected in the record,
                            // so its animation won't replay on the next visit.
                            myRecordedScheme.getComputed().getTileArrayList().get(index).setHasShowedStampAnimation(true);
                            myRecordedScheme.getComputed().getTileArrayList().get(index).setCollected(true);
                        }


                    }

                }

            }
            // With no record for this key, the scheme is stored unchanged, collected tiles
            // included. Their animations can still play on this first view.
            if(!hasFoundMatcheMySwrapedScheme){
                schemesList.add(myScheme);
            }

        }else{
            // With no records at all, collected tiles are marked as already animated first, so a
            // fresh install doesn't replay stamps collected earlier.
            for(Tile newTile : myScheme.getComputed().getTileArrayList())
            {
                if(newTile.isCollected()){

                    newTile.setHasShowedStampAnimation(true);
                }
            }
            schemesList.add(myScheme);

        }

        //store it back when stamp is showed.
        userPreference.setInternalSchemeRecordList(schemesList);
        EStampPreferenceUtils.storeUserPreference(userPreference, this.getApplicationContext());


        // The adapter gets the merged tile list and the UUID. Its callback fires when the stamp
        // animation ends, and the how-to-play page opens 5000 ms later only on a first visit.
        MilestoneViewPagerAdapter milestoneViewPagerAdapter = new MilestoneViewPagerAdapter(this, myScheme.getComputed().getTileArrayList(),mySchemesUUId, new AnimationInterface() {
            @Override
            public void onSuccess(String jsonResponse) {
                Log.d(TAG, "onSuccess: stamp animation ended, going to show how_to_play  ");

                if(isGoingToLaunchHowToPlayPage) {
                    isGoingToLaunchHowToPlayPage = false;
                    howToPlayRunnable = () ->
                    {
                        // This method will be executed once the timer is over
                        howToPlayTextView.callOnClick();

                    };
                    howToPlayHandler.postDelayed(howToPlayRunnable, 5000);

                }

            }
        });
        viewPager.setAdapter(milestoneViewPagerAdapter);

        // One dot per adapter page. With zero pages the array is empty and the guard below skips
        // marking a dot as active.
        dotscount = milestoneViewPagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for(int i = 0; i < dotscount; i++){

            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_non_active));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(30, 0, 30, 0);
            sliderDotspanel.addView(dots[i], params);

        }
        if(dots.length!=0){
            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
        }

        // The previous listener is removed before the new one is added, so reloads don't stack
        // listeners that each redraw the dots.
        viewPager.removeOnPageChangeListener(milestonePageChangeListener);
        milestonePageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset and then the selected one is marked active, so exactly one
                // dot is active after each selection.
                for(int i = 0; i< dotscount; i++){
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_non_active));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        };
        viewPager.addOnPageChangeListener(milestonePageChangeListener);




        Log.d(TAG, "loadTilesViewPager: milestoneViewPagerAdapter.getLatestStampCountPosition(): "+milestoneViewPagerAdapter.getLatestStampCountPosition());
        // Jumps to the latest collected stamp. This runs after the listener is attached, so a
        // change of page also moves the active dot.
        viewPager.setCurrentItem(milestoneViewPagerAdapter.getLatestStampCountPosition());

        // The popup is only for logged-in users and appears 10000 ms after the tiles load, which
        // leaves room for the stamp animation first.
        if(HKDLProfileWebServices.isLoggedIn(this)) {
            Handler handler = new Handler();
            if(showReachingMileStonePopUp>0) {
                Log.d(TAG, "loadTilesViewPager: posting mileStone popup");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "run: popup mileStone");

                        mileStonePopUpLayout.setVisibility(View.VISIBLE);
                        // Alpha is set to zero before the animation, so the popup fades in from
                        // invisible instead of flashing at full opacity.
                        mileStonePopUpLayout.setAlpha(0.0f);

                        mileStonePopUpLayout.animate()
                                .translationY(0)
                                .alpha(1.0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mileStonePopUpLayout.setVisibility(View.VISIBLE);
                                    }
                                });


                    }
                }, 10000);

            }
        }

    }

    /**
     * Fills the header from the current scheme: name, date range, collected and total counts, and
     * the stamps left to the next milestone. setupToolbar runs again at the end so the title shows
     * the swapped scheme's name.
     */
    private void loadData() {

        DateTimeUtils dateTimeUtils = new DateTimeUtils();
        StampUtils stampUtils = new StampUtils();

        TextView schemeNameTextView = findViewById(R.id.schemeName_textView);
        TextView schemeDurationTextView = findViewById(R.id.schemeDuration_textView);

        TextView totalStampTextView = findViewById(R.id.totalStamp_textView);
        TextView collectedStampTextView = findViewById(R.id.collectedStamp_textView);

        TextView earn3MoreStampsNextMile = findViewById(R.id.moreStampToNextMileStone_textView);
        schemeNameTextView.setText(myScheme.getaStatic().getName());
        schemeNameTextView.setShadowLayer(10, 0, 0, Color.BLACK);

        schemeDurationTextView.setText(dateTimeUtils.getStandardStampDateTimeFormat(myScheme.getSchemeStartDateTime(), myScheme.getSchemeEndDateTime()));
        schemeDurationTextView.setShadowLayer(10, 0, 0, Color.BLACK);

        // Every "3" in the resource text is replaced by the computed count, so a count of 2 turns
        // "earn 3 more stamps" into "earn 2 more stamps". The line is hidden when the count is
        // "0".
        earn3MoreStampsNextMile.setText(getResources().getString(R.string.earn_3_more_stamps_to_reach_next_milestone).replace("3",stampUtils.getStampToNextMileStone(myScheme)));
        if(stampUtils.getStampToNextMileStone(myScheme).equalsIgnoreCase("0")){
            earn3MoreStampsNextMile.setVisibility(View.GONE);
        }
        collectedStampTextView.setText(Integer.toString(myScheme.getComputed().getCollectedStampNumber()));
        // The total counts every tile, including tiles without an id that have no reward row.
        totalStampTextView.setText("/ "+myScheme.getComputed().getTileArrayList().size());


        setupToolbar();


    }


    /**
     * Sets up the tab pager from pagerAdapter. configureBrivaNiaTabs overrides the VISIBLE set
     * just before, hiding the tabs when there is at most one page. The page listener routes each
     * selection to toggleFilterIcon.
     */
    private void setupViewpager() {


        ViewPager viewpager = (ViewPager) findViewById(R.id.viewPager);
        TabLayout tabview = (TabLayout) findViewById(R.id.tabLayout);
        tabview.setVisibility(View.VISIBLE);

        configureBrivaNiaTabs(pagerAdapter,tabview);
        viewpager.setAdapter(this.pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageSelected(int arg0) {
                toggleFilterIcon();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

         int startPosition = 0;

        viewpager.setCurrentItem(startPosition);
        tabview.setupWithViewPager(viewpager);

        AccessibilityUtil.setTabsSuffix(tabview);

    }

    /**
     * Returns early while a slide animation runs or while showTimesGuideFilter is false. Otherwise
     * it either starts the slide-down and marks the filter hidden, or, when the filter is already
     * hidden, just sets its view to GONE.
     */
    private void toggleFilterIcon() {
        if (controlsAnimationRunning) {
            return;
        }

        if (!showTimesGuideFilter) {
            return;
        }

        if (isFilterButtonVisible) {
            controlsAnimationRunning = true;
            slideDownButtonsAnimator.start();
            isFilterButtonVisible = false;
        } else {
            filterToggleView.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call more than once: it re-finds the toolbar, resets the back arrow to call
     * onBackPressed, and sets the title to the current scheme's name, or to empty when there is
     * none.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        showDismissNavigation();
        toolbar.setNavigationContentDescription(R.string.close_button);
        Activity activity = this;

        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());

        TextView collectedStampTextView = (TextView) findViewById(R.id.toolbar_title);
        if(myScheme!=null) {
            collectedStampTextView.setText(myScheme.getaStatic().getName());
        }else{
            collectedStampTextView.setText("");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Uses the left-arrow icon for the toolbar navigation. The toolbar field must already be set,
     * which setupToolbar does just before calling this.
     */
    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable(R.drawable.left_arrow));
    }

    void setNavigationDrawable(Drawable icon) {
        toolbar.setNavigationIcon(icon);
    }


    /**
     * Hides the tab strip when pagerAdapter has one page or none, and shows it otherwise.
     */
    private void configureBrivaNiaTabs(TabViewPagerAdapter adapter, TabLayout tabLayout) {
        if (pagerAdapter.getCount() <= 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending post of displayViewPagerRunnable from this handler before the
        // activity is torn down.
        handler.removeCallbacks(displayViewPagerRunnable);
        Log.d(TAG, "onDestroy: ");
        super.onDestroy();
    }
    final Handler handler = new Handler();
    private Runnable displayViewPagerRunnable;
}
