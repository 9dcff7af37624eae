package app.di;

import app.config3.TracedScreen;

/**
 * Injects into TracedScreen, the object EnvironmentModule uses for the FeatureFlags binding.
 */
public interface EnvironmentInjector extends dagger.android.AndroidInjector<TracedScreen> {

    interface Builder extends dagger.android.AndroidInjector.Factory<TracedScreen> { }

}
