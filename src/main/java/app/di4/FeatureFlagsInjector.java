package app.di4;

import app.about.FeatureFlags;

/**
 * Builder must keep FeatureFlags as its type argument, matching the outer interface.
 */
public interface FeatureFlagsInjector extends dagger.android.AndroidInjector<FeatureFlags> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<FeatureFlags> {

    }
}
