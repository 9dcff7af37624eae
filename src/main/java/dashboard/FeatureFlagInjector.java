package dashboard;

import dagger.MembersInjector;

import featureflags.FeatureFlagDataHandler;

public final class FeatureFlagInjector implements MembersInjector<MoreViewModel> {
    /**
     * Writes the field directly, so it must stay at least package-visible in MoreViewModel.
     */
    public static void injectFeatureFlagDataHandler(MoreViewModel instance, FeatureFlagDataHandler featureFlagDataHandler) {
        instance.featureFlagDataHandler = featureFlagDataHandler;
    }
}
