/*
 * Dagger-Android subcomponent that injects HealthThankYouFragment; its Factory creates an injector
 * for each fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.HealthThankYouFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface HealthThankYouSubcomponent extends AndroidInjector<HealthThankYouFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HealthThankYouFragment> {
    }
}
