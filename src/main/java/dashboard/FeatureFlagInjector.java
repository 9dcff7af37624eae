package dashboard;

import a30.b_2;

import featureflags.FeatureFlagDataHandler;

public final class FeatureFlagInjector implements b_2<MoreViewModel> {
    /**
     * Writes the field directly, so it must stay at least package-visible in MoreViewModel.
     */
    public static void injectFeatureFlagDataHandler(MoreViewModel instance, FeatureFlagDataHandler featureFlagDataHandler) {
        instance.featureFlagDataHandler = featureFlagDataHandler;
    }
}
