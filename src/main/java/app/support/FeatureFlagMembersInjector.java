package app.support;

import featureflags.FeatureFlagDataHandler;

public final class FeatureFlagMembersInjector implements dagger.MembersInjector<MoreFeatureItemsProvider> {
  public static void injectFeatureFlagDataHandler(MoreFeatureItemsProvider instance,
      FeatureFlagDataHandler featureFlagDataHandler) {
    // Writes the field directly, so featureFlagDataHandler cannot be private.
    instance.featureFlagDataHandler = featureFlagDataHandler;
  }
}
