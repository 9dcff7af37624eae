package com.evtetec.wdpro.park.activities;

import android.os.Bundle;

import app.about.FeatureFlags;

import com.evtetec.wdpro.support.activities.FoundationActivity;

import javax.inject.Inject;

/**
 * Hosts the debug settings screen, which the About page opens after its secret-settings taps on
 * builds that are not release builds. The screen is the settings fragment that the app graph
 * provides.
 */
public class SettingsActivity extends FoundationActivity {

    @Inject public FeatureFlags settingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained fragment comes back by itself after a restore.
        if (savedInstanceState == null) {
            navigator.to(settingsFragment).noPush().navigate();
        }
    }
}
