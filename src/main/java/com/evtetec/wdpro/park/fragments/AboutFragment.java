/*
 * Builds the About screen: a feedback button, a logo that counts taps toward a hidden settings
 * entry, version and build labels, an optional assistance-call message, and one tappable row per
 * injected legal entry. The host activity has to implement both AboutCallback and
 * NavigationExecutor. onAttach keeps the activity under both types, and every user action is
 * passed to one of them. onCreate caches the BrivaNiaConfig from the injected FacilityConfig.
 * onCreateView then reads that cache, the app configuration and the legal entry list to fill the
 * inflated layout.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.font.DisneyFonts;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class AboutFragment extends BaseFragment {
    /**
     * Set in onAttach from the host activity; receives feedback, secret-settings and legal-row
     * taps.
     */
    private AboutCallback aboutCallback;
    /**
     * Logo tap count kept on the fragment rather than the view, so taps made before the view is
     * rebuilt still count; it goes back to zero each time it reaches 10.
     */
    private short secretSettingsCount;
    /**
     * Cached in onCreate and read by assistanceCall for the phone number and message text.
     */
    private BrivaNiaConfig brivaNiaConfig;

    @Inject
    ParkAppConfiguration parkAppConfiguration;

    @Inject
    FacilityConfig facilityConfig;

    /**
     * Injected under the name AboutLegalEntries; list order becomes row order in onCreateView, and
     * an empty list adds no rows.
     */
    @Inject
    @Named("AboutLegalEntries")
    List<LegalEntry> aboutLegalEntries;

    /**
     * Set in onAttach; used only by the assistance-call click to show the call dialog.
     */
    private NavigationExecutor navigator;

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast runs first, so an activity lacking AboutCallback fails with ClassCastException
        // before the NavigationExecutor check below is reached.
        aboutCallback = (AboutCallback) activity;
        if (activity instanceof NavigationExecutor) {
            navigator = (NavigationExecutor) activity;
        } else {
            throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so brivaNiaConfig is set by the time assistanceCall
        // reads it. facilityConfig must already be injected at this point.
        brivaNiaConfig = facilityConfig.getBrivaNiaConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        Button sendFeedbackBtn = rootView.findViewById(R.id.btn_email_us);
        sendFeedbackBtn.setOnClickListener(view -> aboutCallback.onNavigateToEmailUsFeedBack());
        sendFeedbackBtn.setTypeface(DisneyFonts.getAvenirBlackTypeface(rootView.getContext()), Typeface.BOLD);

        // Tapping the logo ten times opens the secret settings
        rootView.findViewById(R.id.about_logo).setOnClickListener(view -> {
            secretSettingsCount++;
            // Example: the tenth tap makes the count 10, fires onSecretSettingsClicked and resets
            // it to 0, so the twentieth tap fires again.
            if (10 == secretSettingsCount) {
                secretSettingsCount = 0;
                aboutCallback.onSecretSettingsClicked();
            }
        });

        TextView buildNameTv = rootView.findViewById(R.id.build_name);
        TextView versionNameTv = rootView.findViewById(R.id.version_name);

        // Uses the brivaNiaConfig cached in onCreate to show or hide the assistance message.
        assistanceCall(rootView);

        versionNameTv.setText(parkAppConfiguration.getAppVersionName());
        buildNameTv.setText(parkAppConfiguration.getAppBuildInfo());

        ContentDescriptionBuilder contentDescriptionBuilder =
                new ContentDescriptionBuilder(getContext()).append(R.string.about_app_name_trademark)
                        .appendWithSeparator(R.string.about_version_name)
                        .append(versionNameTv.getText().toString())
                        .appendWithSeparator(R.string.about_build_name)
                        .append(buildNameTv.getText().toString())
                        .appendWithSeparator(R.string.about_copyright);

        // Set on the whole version block, so accessibility services get one combined description
        // instead of separate labels.
        rootView.findViewById(R.id.disneyland_version_layout)
                .setContentDescription(contentDescriptionBuilder.toString());

        LinearLayout legalElements = rootView.findViewById(R.id.about_legal_elements);
        for (final LegalEntry entry : aboutLegalEntries) {
            // Inflated with attachToRoot false so the row gets the container's layout params but
            // is added explicitly with addView below.
            final TextView legalEntryView = (TextView) inflater.inflate(R.layout.about_legal_element,
                    legalElements, false);
            legalEntryView.setText(entry.getTitleResourceId());
            legalEntryView.setTypeface(DisneyFonts.getAvenirBlackTypeface(getContext()));

            legalElements.addView(legalEntryView);
            // The lambda captures this iteration's entry, so each row reports its own LegalEntry
            // to the callback.
            legalEntryView.setOnClickListener(
                    view -> aboutCallback.navigateToPrivacyAndLegalSubscreen(entry));
            // Spoken text is the entry title followed by the link accessibility string.
            String entryDescription =
                    new ContentDescriptionBuilder(getContext()).append(entry.getTitleResourceId())
                            .appendWithSeparator(R.string.link_accessibility)
                            .toString();
            legalEntryView.setContentDescription(entryDescription);
        }

        return rootView;
    }

    /**
     * Shows the assistance block only when both the phone number and the message text are non-null
     * and non-empty. Otherwise the container is hidden and no click listener is set. Example: a
     * number with empty text gives GONE and an early return.
     */
    private void assistanceCall(View rootView) {
        TextView assistanceCall = rootView.findViewById(R.id.blocked_out_calendar_assistance);
        View assistanceMessageContainer = rootView.findViewById(R.id.blocked_out_message_container);

        final String phoneNumber = brivaNiaConfig.getPhoneNumber();
        final CharSequence aboutAssistanceText = brivaNiaConfig.getAboutAssistanceText();

        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(aboutAssistanceText)) {
            assistanceMessageContainer.setVisibility(View.GONE);
            return;
        } else {
            assistanceMessageContainer.setVisibility(View.VISIBLE);
            assistanceCall.setText(aboutAssistanceText);
        }

        assistanceCall.setOnClickListener(v -> {
            // Dialog text is the dialog_call string, one space, then the raw number; the same
            // number is also handed to the dialog builder.
            String message = getString(R.string.dialog_call) + " " + phoneNumber;
            CallDialogFragment dialogFragment =
                    new CallDialogFragment.Builder().withMessage(message).withPhoneNumber(phoneNumber).build();
            DialogFragmentNavigationEntry dialogFragmentNavigationEntry =
                    new DialogFragmentNavigationEntry.Builder(dialogFragment).build();

            // The dialog is wrapped as a navigation entry and shown through the host navigator,
            // with an empty string as the first argument.
            navigator.navigate("", dialogFragmentNavigationEntry);
        });
    }

    /**
     * Contract the host activity must implement; onAttach casts to it without checking first.
     */
    public interface AboutCallback {
        void navigateToPrivacyAndLegalSubscreen(LegalEntry legalEntry);

        void onNavigateToEmailUsFeedBack();

        void onSecretSettingsClicked();
    }
}
