package app.di;

import app.config3.TracedScreen;

/**
 * Injects into TracedScreen, the object EnvironmentModule uses for the FeatureFlags binding.
 */
public interface EnvironmentInjector extends b30.b_2<TracedScreen> {

    interface Builder extends b30.b_2.a_2<TracedScreen> { }

}
