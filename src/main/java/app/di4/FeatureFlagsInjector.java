/*
 * Dagger subcomponent that performs member injection on FeatureFlags and is obtained through the
 * nested Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.FeatureFlags;

@Subcomponent
public interface FeatureFlagsInjector extends dagger.android.AndroidInjector<FeatureFlags> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<FeatureFlags> {

    }
}
