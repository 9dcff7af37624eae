package app.di4;

import app.about.HealthThankYouFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for HealthThankYouFragment. Its Builder adds no members of its own.
 */
public interface HealthThankYouSubcomponent extends AndroidInjector<HealthThankYouFragment> {
    interface Builder extends AndroidInjector.Factory<HealthThankYouFragment> {
    }
}
