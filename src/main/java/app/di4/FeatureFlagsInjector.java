package app.di4;

import app.about.FeatureFlags;

/**
 * Builder must keep FeatureFlags as its type argument, matching the outer interface.
 */
public interface FeatureFlagsInjector extends b30.b_2<FeatureFlags> {

    public interface Builder extends b30.b_2.a_2<FeatureFlags> {

    }
}
