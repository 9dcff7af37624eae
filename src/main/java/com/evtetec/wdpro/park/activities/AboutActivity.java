/*
 * Shows the about screen and opens SettingsActivity by two routes: a validation result observed
 * from CertAliasValidator, or the AboutCallback method unlockSecretSettings. Both routes end in
 * navigateToSettingsIfDisabled, which navigates only when parkAppConfiguration.isRelease() is
 * false, so in a release configuration neither route opens settings.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.about.AboutFragment;
import app.core.CertAliasValidator;
import app.settings.AppSettings;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.support.activities.FoundationActivity;

import kotlin.Unit;

import javax.inject.Inject;

/**
 * Show about
 */
public class AboutActivity extends FoundationActivity implements AboutFragment.AboutCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Inject public com.evtetec.wdpro.commons.AppConfig parkAppConfiguration;
    @Inject public AppSettings finderConfiguration;

    private CertAliasValidator secretSettingsCertValidator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            navigator.to(new AboutFragment()).noPush().navigate();
        }

        //initialize secret settings cert validator
        secretSettingsCertValidator = new CertAliasValidator(this, crashHelper);
        // With this activity as lifecycle owner, results are delivered only while it is active,
        // and each emitted Unit leads to the release check.
        secretSettingsCertValidator.getOnCertValidation().observe(this, unit -> onCertValidated(unit) );
    }

    private void onCertValidated(Unit response) {
        navigateToSettingsIfDisabled();
    }

    private void navigateToSettingsIfDisabled(){
        if(!parkAppConfiguration.isRelease()) {
            navigator.to(new Intent(this, SettingsActivity.class)).navigate();
        }
    }

    /**
     * A true flag does nothing; a false flag goes on to navigateToSettingsIfDisabled, which checks
     * isRelease() again.
     */
    protected void handleSecretSettingsState(boolean settingsAccessDisabled){
        if(!settingsAccessDisabled){
            navigateToSettingsIfDisabled();
        }
    }

    @Override
    public void unlockSecretSettings() {
        // Passes isRelease() as the disabled flag, so settings open only in a non-release
        // configuration.
        handleSecretSettingsState(parkAppConfiguration.isRelease());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(String titleText, String titleHtmlText) {
        // The HTML text is used only as the content description of the screen title.
        setScreenTitle(titleText);
        setScreenTitleContentDescription(titleHtmlText);
    }
}
