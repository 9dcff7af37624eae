/*
 * Lets the user switch between their stored membership cards and their profile account. setupUI
 * reads the profile and the membership list from preferences. It fills the name, id and card list,
 * restores whether the account section is expanded, and wires the register, avatar, name and QR
 * actions. Tapping the avatar or the name marks the account as selected, may open the next screen
 * chosen from the ACTIVITY_INTENT_TAG extra, and then leaves. onResume leaves the screen whenever
 * the user is no longer logged in. finish always stores the section as expanded for the next
 * visit.
 */
package com.evtetec.hkdl.estamp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.hkdl.estamp.services.model.UserPreference;
import com.evtetec.hkdl.estamp.services.utils.EStampCommonUtils;
import com.evtetec.hkdl.estamp.services.utils.EStampPreferenceUtils;
import com.evtetec.hkdl.estamp.services.utils.StampUtils;
import com.evtetec.hkdl.estamp.ui.R;
import com.evtetec.hkdl.estamp.ui.adapter.MaCardAdapter;
import com.evtetec.hkdl.estamp.ui.utils.EStampUIFlowUtils;
import com.evtetec.hkdlprofile.HKDLProfileWebServices;
import com.evtetec.hkdlprofile.model.HKDLUserProfile;
import com.evtetec.hkdlprofile.model.Membership;
import com.evtetec.hkdlprofile.utils.ProfileCommonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import shared.foundation.sdk.ui.font.TypefaceUtils;

public class SwitchAccountActivity extends EStampFoundationBaseActivity {

    Activity myActivity;
    Toolbar toolbar;
    public static final String TAG = SwitchAccountActivity.class.getSimpleName();

    public static Intent createIntent(Context context) {
        return new Intent(context, SwitchAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myActivity = this;

        setupToolbar();
        setupUI();
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The shared layout contains a tab bar that this single-list screen hides.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.switch_account_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so logging out elsewhere closes this screen as soon as it
        // returns to the foreground.
        if (!HKDLProfileWebServices.isLoggedIn(this)) {
            onBackPressed();
        }

    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        showDismissNavigation();

        toolbar.setNavigationContentDescription(R.string.close_button); // accessibility label
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView myTitle = findViewById(R.id.toolbar_title);
        myTitle.setText(R.string.switch_account);
        myTitle.setTextAppearance(this, R.style.Avenir_Black_H2_D_Bold_ExtraBold);
        myTitle.setTypeface(TypefaceUtils.getTitleTypeface(this), Typeface.BOLD);
    }

    private void setupUI() {

        RecyclerView membershipList = findViewById(R.id.list);
        TextView showDisneyAccountTextView = findViewById(R.id.show_disney_account_textView);
        TextView hideDisneyAccountTextView = findViewById(R.id.hide_disney_account_textView);
        LinearLayout disneyAccountLayout = findViewById(R.id.disney_account_layout);
        TextView registerMaCardTextView = findViewById(R.id.register_ma_card_textView);
        LinearLayout registerMaCardLayout = findViewById(R.id.register_ma_card_layout);
        TextView userNameTextView = findViewById(R.id.user_name_textView);
        TextView userIdTextView = findViewById(R.id.user_id_textView);
        ImageView avatarImageView = findViewById(R.id.disney_fans_avatar_imageView);
        LinearLayout usernameAndIdLayout = findViewById(R.id.disney_fans_username_and_id_layout);
        LinearLayout qrCodeLayout = findViewById(R.id.qrcode_layout);

        HKDLUserProfile hkdlUserProfile = ProfileCommonUtils.getHKDLUserProfileObj(getApplicationContext());

        ArrayList<Membership> maCardList = EStampPreferenceUtils.getMemberships(getApplicationContext());
        String userName;

        // The whole profile block is skipped when no membership list is stored. The name and id
        // views then keep whatever the layout defines.
        if(maCardList!=null){
            // When both names are empty the name is blank. Otherwise each part is capitalized and
            // joined with one space, and that same string is handed to the card adapter.
            if(hkdlUserProfile.getFirstname().isEmpty() && hkdlUserProfile.getLastname().isEmpty()){
                userNameTextView.setText("");
                userName = "";
            }else{
                userName = EStampCommonUtils.capitalizeString(hkdlUserProfile.getFirstname())+" "+EStampCommonUtils.capitalizeString(hkdlUserProfile.getLastname());
                userNameTextView.setText(userName);
            }

            ArrayList<Membership> sortedMembership;
            // The adapter is attached only for a non-empty list, so an empty list leaves the
            // RecyclerView with no adapter.
            if(!maCardList.isEmpty()){
                sortedMembership = EStampCommonUtils.getSortedMembership(maCardList, this);
                membershipList.setAdapter(new MaCardAdapter(sortedMembership, userName));
            }

            if (hkdlUserProfile.getMyDisneyFansId().isEmpty()){
                userIdTextView.setText("");
            }else userIdTextView.setText(hkdlUserProfile.getMyDisneyFansId());

            // Both texts turn active blue when EStampCommonUtils reports that the selected card
            // number belongs to the profile account.
            if(EStampCommonUtils.isDisneyFansAccountFromCardNumber( EStampPreferenceUtils.getSelectCardNumber(this)) ){
                userNameTextView.setTextColor(getResources().getColor(R.color.active_blue));
                userIdTextView.setTextColor(getResources().getColor(R.color.active_blue));
            }
        }

        membershipList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // One UserPreference object is captured by both toggle listeners. Each tap updates this
        // same instance and stores it again.
        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(myActivity);

        // The stored flag decides whether the section starts expanded. The show link is hidden
        // while the section is open.
        if(userPreference.getIsShowingMyDisneyFansLayoutOnSwitchingAccount()){
            disneyAccountLayout.setVisibility(View.VISIBLE);
            showDisneyAccountTextView.setVisibility(View.GONE);
        }else{
            //已经折叠
            disneyAccountLayout.setVisibility(View.GONE);
            showDisneyAccountTextView.setVisibility(View.VISIBLE);
        }
        showDisneyAccountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开
                disneyAccountLayout.setVisibility(View.VISIBLE);
                showDisneyAccountTextView.setVisibility(View.GONE);
                userPreference.setIsShowingMyDisneyFansLayoutOnSwitchingAccount(true);
                EStampPreferenceUtils.storeUserPreference(userPreference, SwitchAccountActivity.this.getBaseContext());
            }
        });
        hideDisneyAccountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //折叠
                disneyAccountLayout.setVisibility(View.GONE);
                showDisneyAccountTextView.setVisibility(View.VISIBLE);
                userPreference.setIsShowingMyDisneyFansLayoutOnSwitchingAccount(false);
                EStampPreferenceUtils.storeUserPreference(userPreference, SwitchAccountActivity.this.getBaseContext());
            }
        });

        // The register action depends on the card count. For example, 9 cards leave it enabled
        // with a click listener, while 10 or more disable it, fade its layout to half opacity, and
        // attach no listener. A null list counts as enabled.
        if (maCardList != null && maCardList.size()>=10){
            registerMaCardTextView.setEnabled(false);
            registerMaCardLayout.setAlpha((float) 0.5);
        }else{
            registerMaCardTextView.setEnabled(true);
            registerMaCardTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The registration address is built from the profile environment's base URL,
                    // the current language parameter and a fixed path. It is opened with
                    // ACTION_VIEW, so another app such as a browser handles it.
                    String reg_ma_card_url = hkdlProfileEnvironment.getHKDLProfileWebViewBaseUrl() + "/" + new StampUtils().getLanguageParam() + "/profile/magic-access-cards/registration";
                    String logMessage = "onClick: reg_ma_card_url: "+reg_ma_card_url;
                    Intent formWebViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(reg_ma_card_url));
                    startActivity(formWebViewIntent);
                }
            });

        }

        // The round avatar is preloaded only when an avatar object is stored for the profile.
        if (ProfileCommonUtils.getHKDLAvatarObj(getApplicationContext())!= null){
            new EStampCommonUtils().preLoadCircularAvatar(avatarImageView, myActivity);
        }

        // Sets the selection flag to true. If the launching intent carries an ACTIVITY_INTENT_TAG,
        // EStampUIFlowUtils picks the next screen, which is started tagged as coming from this
        // activity. This screen then closes whether or not anything was started. The name-and-id
        // layout below repeats the same steps.
        avatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EStampCommonUtils.updateUserPreference(getBaseContext(), "SELECTED_DISNEY_FANS_ID", true);
                if (getIntent()!=null){
                    String parentActivityTag = getIntent().getStringExtra("ACTIVITY_INTENT_TAG");
                    if (parentActivityTag != null) {
                        EStampUIFlowUtils eStampUIFlowUtils = new EStampUIFlowUtils();
                        Intent nextActivity = eStampUIFlowUtils.getAppFlowIntent(getBaseContext(), parentActivityTag);
                        if (nextActivity != null) {
                            nextActivity.putExtra("ACTIVITY_INTENT_TAG", "INTENT_TAG_SWITCH_ACCOUNT_ACTIVITY");
                            startActivity(nextActivity);
                        }
                    }
                }
                onBackPressed();
            }
        });
        usernameAndIdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EStampCommonUtils.updateUserPreference(getBaseContext(), "SELECTED_DISNEY_FANS_ID", true);
                if (getIntent()!=null){
                    String parentActivityTag = getIntent().getStringExtra("ACTIVITY_INTENT_TAG");
                    if (parentActivityTag != null) {
                        EStampUIFlowUtils eStampUIFlowUtils = new EStampUIFlowUtils();
                        Intent nextActivity = eStampUIFlowUtils.getAppFlowIntent(getBaseContext(), parentActivityTag);
                        if (nextActivity != null) {
                            nextActivity.putExtra("ACTIVITY_INTENT_TAG", "INTENT_TAG_SWITCH_ACCOUNT_ACTIVITY");
                            startActivity(nextActivity);
                        }
                    }
                }
                onBackPressed();
            }
        });

        qrCodeLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the collection tools screen and records the QR scanner action for
                // analytics.
                startActivity(CollectionToolsTabActivity.createIntent(myActivity));
                estampUIAnalyticsTracker.trackAction("ProfileMenu", "OpenQRscanner");
            }
        });
    }

    /**
     * Runs on every exit. The stored flag is reset to expanded, so a collapse made here lasts only
     * until the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        UserPreference userPreference = EStampPreferenceUtils.getUserPreference(getApplicationContext());
        userPreference.setIsShowingMyDisneyFansLayoutOnSwitchingAccount(true);

        EStampPreferenceUtils.storeUserPreference(userPreference, this);
    }

    void setNavigationDrawable(Drawable drawable) {
        toolbar.setNavigationIcon(drawable);
    }

    void showDismissNavigation() {
        setNavigationDrawable(getResources().getDrawable ( R.drawable.left_arrow));
    }
}
