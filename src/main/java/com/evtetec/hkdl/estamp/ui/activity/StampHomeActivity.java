/*
 * Drives the stamp home screen: it fetches scheme and card details plus a reward-intro banner,
 * then fills a latest-scheme card, a horizontal row of available vouchers and a reward-intro
 * block. onResume and the pull-to-refresh listener both call loadApi, which fires two requests and
 * tracks them with boolean flags so the loading bar is hidden once both have answered. The scheme
 * request's success runs postApiCall and then setUI on the UI thread, and setUI rereads the EStamp
 * and entitlements from preferences before setupVoucherView and setupLatestStamp switch views
 * between data, empty and sign-in states. The reward-intro success parses the response JSON into a
 * RewardIntro and hands it to initiateStampRewardIntro.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtetec.hkdl.estamp.services.model.ENTITLEMENT_STATUS;
import com.evtetec.hkdl.estamp.services.model.RewardIntro;
import com.evtetec.hkdl.estamp.services.model.entitlement.Entitlement;
import com.evtetec.hkdl.estamp.services.model.entitlement.EntitlementObject;
import com.evtetec.hkdl.estamp.services.model.estamp.Computed;
import com.evtetec.hkdl.estamp.services.model.estamp.EStamp;
import com.evtetec.hkdl.estamp.services.model.estamp.Scheme;
import com.evtetec.hkdl.estamp.services.utils.DateTimeUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampURLUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.http.ApiServices;
import com.evtetec.hkdl.estamp.ui.http.MyInterface;
import com.evtetec.hkdl.estamp.ui.sample.EntitlementHorizontalAdapter;
import com.evtetec.hkdl.estamp.ui.sample.MyPillButton;
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.support.font.DisneyFonts;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;

public class StampHomeActivity extends EStampFoundationBaseActivity {
    private static final String TAG = StampHomeActivity.class.getSimpleName();
    /**
     * Holds this same activity; the API callbacks use it for runOnUiThread and as the host for
     * error dialogs and the sign-in intent.
     */
    Activity myActivity;
    TextView latestSchemeDuration;
    TextView viewAllStampbook;
    TextView latestSchemeName;
    TextView viewAllVoucher;
    LinearLayout noVoucherLinearLayout;
    LinearLayout noLatestEStampLinearLayout;
    ImageView viewAllStampbookArrow;
    ImageView viewAllVoucherArrow;
    RecyclerView voucherRecyclerView = null;
    LinearLayout cardViewStampbookLy = null;
    ImageView latestSchemeImageView;
    Button viewCampaignButton;
    Context context;
    EntitlementHorizontalAdapter adapter;
    LinearLayout progressbarLayout;
    ProgressBar progressBar;
    TextView collectedStampTextView;
    TextView totalStampTextView;
    ImageView rewardIntroImageView;
    TextView rewardIntroTitleTextView;
    TextView rewardIntroDescTextView;
    Toolbar toolbar;
    LinearLayout signInLayout;
    MyPillButton signInPillButton;
    /**
     * Refreshed from preferences on every setUI call; the view-all stampbook click reads this
     * field at click time, so it passes whatever the last refresh loaded.
     */
    EStamp myEStamp;
    EntitlementObject entitlementObject = new EntitlementObject();
    /**
     * Chosen by setupLatestStamp and read by the campaign button's click listener when tapped, so
     * a tap always opens the scheme picked by the most recent refresh.
     */
    Scheme myLatestScheme = new Scheme();
    /**
     * Set by the two request callbacks in loadApi and checked together by isAllRequestFinished;
     * loadApi resets the first two before each round.
     */
    boolean isRequest01Finished = false;
    boolean isRequest02Finished = false;
    boolean isRequest03Finished = false;
    DateTimeUtils dateTimeUtils;
    /**
     * Replaced wholesale by the Gson result when the reward-intro request succeeds; until then it
     * is the default instance.
     */
    private RewardIntro myRewardIntro = new RewardIntro();

    @Override
    public int getLayoutResourceId() {
        return R.layout.stamp_home;
    }

    /**
     * Wraps the plain intent from createIntent in a navigation entry for callers that navigate
     * through entries rather than raw intents; the log lines have no effect on the result.
     */
    public static NavigationEntry<Intent> createNavigationEntry(Context context) {
        Log.d(TAG, "createNavigationEntry: HKDLProfileAPIConstants.buildVersion 20201210 2204");
        Log.d(TAG, "createNavigationEntry: 20201211 2337");
        Log.d(TAG, "createNavigationEntry: delay 3 seconds, test animation, update lottie to lottie:3.5.0");
        return new IntentNavigationEntry.Builder(createIntent(context)).build();
    }

    /**
     * Builds an explicit intent with no extras; all of the screen's data is fetched after launch.
     */
    public static Intent createIntent(Context context) {

        Intent intent = new Intent(context, StampHomeActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Log.d(TAG, "onCreate: ");
        Log.d(TAG, "onCreate: HKDLProfileAPIConstants.buildVersion.currentBuildVersion: 20201210 2204");
        // Records the screen view before any UI is built, so it is sent even when the later loads
        // fail.
        estampUIAnalyticsTracker.trackStateWithSTEM("content/stampbook/home");
        setCurrentActivityName("INTENT_TAG_STAMP_HOME_ACTIVITY");
        ProfileCommonUtils profileCommonUtils = new ProfileCommonUtils();
        Log.d("tag", "profileCommonUtils.getHKDLUserProfileObj(this): " + profileCommonUtils.getHKDLUserProfileObj(this));

        context = this;
        myActivity = this;
        // Must run before setupToolbar, which uses the toolbar field that initUI fills.
        initUI();

        setupToolbar();
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        final SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        showBottomNavigationBar();

        // The tab strip in the shared layout is hidden because this screen shows no tabs.
        tabLayout.setVisibility(View.GONE);

        /*for refreshing scrollview*/
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips a new round while the loading bar is up, so two overlapping loadApi rounds
                // never share the same completion flags.
                if (!isShowingLoadingBar()) {
                    loadApi();
                }
                // Stops the swipe spinner at once in either case; progress for the requests is
                // shown by the loading bar instead.
                refresh.setRefreshing(false);
            }
        });
    }

    /**
     * Binds every view field once; each must exist in stamp_home or the later setVisibility calls
     * on it fail.
     */
    private void initUI() {
        latestSchemeName = findViewById(R.id.latestSchemeName_textView);
        latestSchemeDuration = findViewById(R.id.latestSchemeDuration_textView);
        viewAllStampbook = findViewById(R.id.view_all_stampbook);
        viewAllStampbookArrow = findViewById(R.id.view_all_stampbook_arrow);
        viewCampaignButton = findViewById(R.id.view_campaign_button);
        voucherRecyclerView = findViewById(R.id.voucher_recycler_view);
        signInLayout = findViewById(R.id.sign_in_layout);
        signInPillButton = findViewById(R.id.sign_in_pillButton);
        viewAllVoucherArrow = findViewById(R.id.view_all_voucher_arrow);
        viewAllVoucher = findViewById(R.id.view_all_voucher);
        noVoucherLinearLayout = findViewById(R.id.no_voucher_ly);
        cardViewStampbookLy = findViewById(R.id.cardView_stampbook_ly);
        noLatestEStampLinearLayout = findViewById(R.id.no_latest_estamp_ly);
        latestSchemeImageView = findViewById(R.id.latest_scheme_imageView);
        progressbarLayout = findViewById(R.id.progressbar_layout);
        progressBar = findViewById(R.id.stamp_progressBar);
        collectedStampTextView = findViewById(R.id.collectedStamp_textView);
        totalStampTextView = findViewById(R.id.totalStamp_textView);
        rewardIntroImageView = findViewById(R.id.reward_intro_imageView);
        rewardIntroTitleTextView = findViewById(R.id.reward_intro_title_textView);
        rewardIntroDescTextView = findViewById(R.id.reward_intro_desc_textView);
        toolbar = findViewById(R.id.toolbar);
        /*set the invisible for the first time*/
        viewAllStampbook.setVisibility(View.INVISIBLE);
        viewAllStampbookArrow.setVisibility(View.INVISIBLE);
        cardViewStampbookLy.setVisibility(View.GONE);

        viewAllVoucherArrow.setVisibility(View.INVISIBLE);
        viewAllVoucher.setVisibility(View.INVISIBLE);
        // The sign-in prompt stays hidden until setupVoucherView learns whether the user is logged
        // in.
        signInLayout.setVisibility(View.GONE);
    }

    private void loadApi() {
        // Without a connection no request is sent; a loading bar left from an earlier round is
        // hidden so the screen does not stay blocked.
        if (!hasConnection()) {
            if (isShowingLoadingBar()) {
                hideLoadingBar();
            }
            return;
        }
        // The third flag is not reset or read here; only the first two gate the loading bar.
        isRequest01Finished = false;
        isRequest02Finished = false;
        Log.d(TAG, "loadApi: ");

        showLoadingBar();

        ApiServices apiServices = new ApiServices();

        // Both requests are sent back to back without waiting, so either callback may come first;
        // each sets its own flag and the bar is hidden only when the second of the two succeeds.
        apiServices.getSchemeAndCardDetails(myActivity, new MyInterface() {
            @Override
            public void onSuccess(String result) {
                isRequest01Finished = true;
                Log.d(TAG, "onSuccess: " + result);
                if (isAllRequestFinished()) {
                    hideLoadingBar();
                }
                // postApiCall runs before setUI, so whatever it prepares is in place when setUI
                // reads the stored EStamp and entitlements.
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        postApiCall();
                        setUI();
                    }
                });

            }

            @Override
            public void onFailure(String result) {
                isRequest01Finished = true;
                // A failure hides the bar at once, even if the other request is still pending, and
                // leaves the existing UI as it was.
                hideLoadingBar();
                Log.d(TAG, "onFailure: " + result);
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }
        });

        apiServices.apiRequestForBFFForRewardIntro(myActivity, new MyInterface() {
            @Override
            public void onSuccess(String result) {
                isRequest02Finished = true;
                Log.d(TAG, "onSuccess: " + result);
                if (isAllRequestFinished()) {
                    hideLoadingBar();
                }
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Takes the object under data.static in the response, turns it back into a
                        // JSON string and maps that string onto RewardIntro with Gson, leaving out
                        // the outer wrapper.
                        JsonParser jsonParser = new JsonParser();
                        JsonElement jsonElement = jsonParser.parse(result);
                        Gson gson = new Gson();
                        JsonElement dataElement = jsonElement.getAsJsonObject().get("data");
                        JsonElement featuredBannerElement = dataElement.getAsJsonObject().get("static");

                        String bannerJsonString = featuredBannerElement.getAsJsonObject().toString();
                        myRewardIntro = gson.fromJson(bannerJsonString, RewardIntro.class);
                        Log.d(TAG, "rewardIntro.toString(): " + myRewardIntro.toString());
                        // This posts the UI update one more time from code that already runs on
                        // the UI thread, so initiateStampRewardIntro runs in a later pass of the
                        // main loop.
                        StampHomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initiateStampRewardIntro();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String result) {
                isRequest02Finished = true;
                hideLoadingBar();
                Log.d(TAG, "onFailure: " + result);
                DialogUtils.showGeneralApiErrorMsnManualDismiss(getSupportFragmentManager(), (FragmentActivity) myActivity);
            }
        });
    }

    /**
     * True only when both flags are set; the third request flag plays no part.
     */
    private Boolean isAllRequestFinished() {


        if (isRequest01Finished && isRequest02Finished) {
            Log.d(TAG, "isAllRequestFinished: true");
            return true;
        }

        return false;
    }

    private void setUI() {
        // Notifies the adapter from the previous round, before setupVoucherView below swaps in a
        // new one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        myEStamp = EStampPreferenceUtils.getEStamp(getApplicationContext());
        viewAllStampbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StampCollectionListTabActivity.createIntent(getBaseContext(), myEStamp));
                estampUIAnalyticsTracker.trackAction("LatestStampBook", "viewAll");
                Log.d(TAG, "onClick: estampUIAnalyticsTracker.trackAction sent");
            }
        });

        viewCampaignButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // createIntent is called once for the check and again for the launch; a null
                // result shows a simple alert instead of opening the details screen.
                if (StampDetailsActivity.createIntent(getBaseContext(), myLatestScheme) != null) {
                    startActivity(StampDetailsActivity.createIntent(getBaseContext(), myLatestScheme));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("no data")
                            .setTitle("error");
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
        // Voucher setup runs before the latest-stamp card, and both read data that setUI or
        // preferences have just supplied.
        setupVoucherView();
        setupLatestStamp();
    }

    /**
     * Picks the scheme shown on the card. Only schemes whose redemption end passes
     * isStampbookDateTimeInValid count. The first one that counts seeds the pick with
     * itself. After that, a row replaces the pick when
     * isDateTime2SmallerThanDateTime1 holds for the row's redemption start against the pick's. If
     * no row counts, the fresh empty Scheme stays and the empty state is shown.
     */
    private void setupLatestStamp() {
        Log.d(TAG, "initiateLatestStamp: ");
        dateTimeUtils = new DateTimeUtils();

        // Starting from a fresh Scheme keeps a pick from an earlier refresh from surviving when no
        // row counts this time.
        myLatestScheme = new Scheme();

        if (myEStamp != null) {
            ArrayList<Scheme> schemeArrayList = myEStamp.getSchemeArrayList();
            if (schemeArrayList != null && !schemeArrayList.isEmpty()) {


                for (Scheme row : schemeArrayList) {
                    Log.d(TAG, "setupLatestStamp: row.getRedemptionEndDateTime(): " + row.getRedemptionEndDateTime());
                    if (dateTimeUtils.isStampbookDateTimeInValid(row.getRedemptionEndDateTime())) {
                        // Only while the pick still has an empty id does a row seed it; on that
                        // seeding row the comparison below then tests the row against itself.
                        if (myLatestScheme.getId().isEmpty()) {
                            myLatestScheme = row;
                        }
                        Log.d(TAG, "row.toString() " + row.toString());
                        Log.d(TAG, "row.getId() " + row.getId());
                        Log.d(TAG, "row.getSchemeStartDateTime() " + row.getSchemeStartDateTime());
                        Log.d(TAG, "row.getSchemeEndDateTime() " + row.getSchemeEndDateTime());
                        if (myLatestScheme != null) {
                            // Example: rows A then B both count; A seeds the pick, and B takes
                            // over only if isDateTime2SmallerThanDateTime1 holds for B's
                            // redemption start against A's, otherwise A stays.
                            if (dateTimeUtils.isDateTime2SmallerThanDateTime1(row.getRedemptionStartDateTime(), myLatestScheme.getRedemptionStartDateTime())) {
                                myLatestScheme = row;
                            }
                        } else {
                            myLatestScheme = row;
                        }
                        Log.d(TAG, "new myLatestScheme.getId(): " + myLatestScheme.getId());
                        Log.d(TAG, "new myLatestScheme.getName(): " + myLatestScheme.getName());
                        Log.d(TAG, "new myLatestScheme.getSchemeStartDateTime(): " + myLatestScheme.getSchemeStartDateTime());
                        Log.d(TAG, "new myLatestScheme.getSchemeEndDateTime(): " + myLatestScheme.getSchemeEndDateTime());
                    }
                }
            }
        }

        // The card, the view-all link and its arrow appear only when name, id, scheme start and
        // scheme end are all non-empty; if any one is empty the empty-state layout shows instead.
        if (!(myLatestScheme.getName().isEmpty() || myLatestScheme.getId().isEmpty() ||
                myLatestScheme.getSchemeStartDateTime().isEmpty() || myLatestScheme.getSchemeEndDateTime().isEmpty())) {
            cardViewStampbookLy.setVisibility(View.VISIBLE);
            viewAllStampbook.setVisibility(View.VISIBLE);
            viewAllStampbookArrow.setVisibility(View.VISIBLE);
            noLatestEStampLinearLayout.setVisibility(View.GONE);
        } else {
            cardViewStampbookLy.setVisibility(View.GONE);
            viewAllStampbook.setVisibility(View.GONE);
            viewAllStampbookArrow.setVisibility(View.GONE);
            noLatestEStampLinearLayout.setVisibility(View.VISIBLE);
        }

        // Text is filled even when the empty state is shown, so the hidden card never keeps text
        // from an earlier refresh.
        if (myLatestScheme != null) {
            if (myLatestScheme.getName() != null) {
                // The scheme name is followed by a fixed string resource.
                latestSchemeName.setText(myLatestScheme.getName() + getResources().getString(R.string.quote_new_quote));
            }

            if (myLatestScheme.getSchemeStartDateTime() != null && myLatestScheme.getSchemeEndDateTime() != null) {
                latestSchemeDuration.setText(dateTimeUtils.getStandardStampDateTimeFormat(myLatestScheme.getSchemeStartDateTime(), myLatestScheme.getSchemeEndDateTime()));
            }
        }

        Computed computed = new Computed();

        // Progress is shown only for a logged-in user. Example: a computed value with 3 collected
        // and 10 tiles shows the collected string, then "/ 10", and the bar takes the percent that
        // Computed returns.
        if (myLatestScheme != null) {
            if (HKDLProfileWebServices.isLoggedIn(this)) {
                progressbarLayout.setVisibility(View.VISIBLE);
                computed = myLatestScheme.getComputed();
                collectedStampTextView.setText(computed.getCollectedStampNumberString());
                totalStampTextView.setText("/ " + computed.getTileArrayList().size());
                progressBar.setProgress(computed.getStampCollectProgressPercent());
            } else {
                progressbarLayout.setVisibility(View.GONE);
            }
        }

        // The card image URL is the image base path joined with the scheme's 1x list visual; it is
        // loaded even when the card is hidden, with the placeholder shown until Picasso finishes.
        String imagePath = new EStampURLUtils().getImageBasePath(myActivity) + myLatestScheme.getaStatic().getListVisual1x();
        Log.d(TAG, "initiLatestStamp: " + myLatestScheme.getaStatic().toString());
        Log.d(TAG, "initiLatestStamp: " + myLatestScheme.getaStatic().getKeyVisual1x());
        Log.d(TAG, "initiLatestStamp: " + myLatestScheme.getaStatic().getKeyVisual2x());
        Log.d(TAG, "initiLatestStamp: " + myLatestScheme.getaStatic().getKeyVisual3x());
        Log.d(TAG, "initiLatestStamp: imagePath: " + imagePath);
        Log.d(TAG, "initiLatestStamp: myLatestScheme.getaStatic().getKeyVisual3x():" + myLatestScheme.getaStatic().getKeyVisual3x());
        Log.d(TAG, "imagePath: " + imagePath);
        Picasso.get().load(imagePath).fit().placeholder(R.drawable.card_placeholder).into(latestSchemeImageView);

    }

    private void setupVoucherView() {
        dateTimeUtils = new DateTimeUtils();
        // A new horizontal layout manager is set on every refresh, so repeated setUI calls replace
        // the old one rather than stacking managers.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        voucherRecyclerView.setLayoutManager(layoutManager);

        signInPillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen with the LOGIN entry extra so it starts on sign-in; the
                // tap is also tracked.
                Intent intent = HKDLProfileWebServices.getIntent(myActivity);
                intent.putExtra("ENTRY","LOGIN");
                myActivity.startActivity(intent);
                estampUIAnalyticsTracker.trackAction("Stampbook", "Signin");
            }
        });

        viewAllVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Entitlement> storedEntitlements = EStampPreferenceUtils.getEntitlements(getApplicationContext());
                // The voucher list screen gets the entitlements as stored at tap time, or null
                // when preferences hold none.
                if (storedEntitlements != null) {
                    startActivity(VoucherListTabActivity.createIntent(getBaseContext(), storedEntitlements));
                } else {
                    startActivity(VoucherListTabActivity.createIntent(getBaseContext(), null));
                }
                estampUIAnalyticsTracker.trackAction("MyVoucher", "viewAll");
            }
        });
        ArrayList<Entitlement> mEntitlements = EStampPreferenceUtils.getEntitlements(getApplicationContext());
        // Sorts in the natural order of each entitlement's validity until value, so the horizontal
        // row follows that order.
        mEntitlements.sort(new Comparator<Entitlement>() {
            @Override
            public int compare(Entitlement o1, Entitlement o2) {
                return o1.getValidity().getUntil().compareTo(o2.getValidity().getUntil());
            }
        });
        for (int i = 0; i < mEntitlements.size(); i++) {
            Log.d(TAG, "setupVoucherView: sort: " + mEntitlements.get(i).getValidity().getUntil().toString());
        }
        ArrayList<Entitlement> mAvailableEntitlements = new ArrayList<>();
        for (Entitlement entitlement : mEntitlements) {

            // A voucher is listed only when its until value passes isStampbookDateTimeInValid and
            // its status equals AVAILABLE, ignoring case; both tests must pass.
            if (dateTimeUtils.isStampbookDateTimeInValid(entitlement.getValidity().getUntil())
                    && entitlement.getStatus().equalsIgnoreCase(ENTITLEMENT_STATUS.AVAILABLE.toString())) {
                mAvailableEntitlements.add(entitlement);
            }
        }

        // A fresh adapter is built and attached on each refresh; it is the one setUI notifies at
        // the start of the next round.
        adapter = new EntitlementHorizontalAdapter(mAvailableEntitlements, estampUIAnalyticsTracker);
        voucherRecyclerView.setAdapter(adapter);

        // For a logged-in user, visibility follows the full sorted list, not the filtered one:
        // when it holds entitlements but none pass the filter, the row is shown with no cards and
        // the no-voucher layout stays hidden.
        if (HKDLProfileWebServices.isLoggedIn(this)) {
            signInLayout.setVisibility(View.GONE);
            if (mEntitlements.isEmpty()) {
                viewAllVoucher.setVisibility(View.GONE);
                viewAllVoucherArrow.setVisibility(View.GONE);
                voucherRecyclerView.setVisibility(View.GONE);
                noVoucherLinearLayout.setVisibility(View.VISIBLE);
            } else {
                viewAllVoucher.setVisibility(View.VISIBLE);
                viewAllVoucherArrow.setVisibility(View.VISIBLE);
                voucherRecyclerView.setVisibility(View.VISIBLE);
                noVoucherLinearLayout.setVisibility(View.GONE);
            }
        } else {
            // A logged-out user sees only the sign-in prompt; the voucher row, link, arrow and
            // empty state are all hidden.
            voucherRecyclerView.setVisibility(View.GONE);
            viewAllVoucher.setVisibility(View.GONE);
            signInLayout.setVisibility(View.VISIBLE);
            viewAllVoucherArrow.setVisibility(View.GONE);
            noVoucherLinearLayout.setVisibility(View.GONE);
        }
    }

    /*for reward intro*/
    private void initiateStampRewardIntro() {
        // The 3x promotion visual is turned into a full URL by the key-visual path helper before
        // loading; title and description come straight from the parsed RewardIntro.
        new EStampCommonUtils().picassoLoadUrl(new EStampCommonUtils().getKeyVisualWithS3BasedPath(myRewardIntro.getPromotionVisual3x(), myActivity), rewardIntroImageView, myActivity);
        rewardIntroTitleTextView.setText(myRewardIntro.getPromotionTitle());
        rewardIntroDescTextView.setText(myRewardIntro.getPromotionDesc());
    }
    /*end of for reward intro*/

    @SuppressLint("SetTextI18n")
    private void setupToolbar() {
        // The built-in title is cleared so only the custom toolbar_title view below shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Sets the left-arrow icon, then gives it a spoken description for accessibility; a tap
        // goes through onBackPressed like the system back key.
        showDismissNavigation();
        toolbar.setNavigationContentDescription(getResources().getString(R.string.close_button));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView titleTextView = findViewById(R.id.toolbar_title);
        titleTextView.setText(getResources().getString(R.string.main_view_title));
        titleTextView.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        // Applied after setTextAppearance, so this bold typeface overrides the font that the style
        // sets.
        titleTextView.setTypeface(DisneyFonts.getAvenirHeavyTypeface(this), Typeface.BOLD);
    }

    void showDismissNavigation() {

        // Uses the left-arrow drawable as the toolbar's navigation icon via setNavigationDrawable.
        setNavigationDrawable(getResources().getDrawable(R.drawable.left_arrow));
    }

    void setNavigationDrawable(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // Loading happens here, not in onCreate, so the data is fetched on first show and again
        // each time the screen returns to the front, unless a round is already showing the loading
        // bar.
        if (!isShowingLoadingBar()) {
            loadApi();
        }
        // Runs after loadApi is started, so the message popup does not wait for the requests to
        // finish.
        setMessagePop();
        super.onResume();
    }

}
