package app.support;

import featureflags.FeatureFlagDataHandler;

public final class FeatureFlagMembersInjector implements a30.b_2<MoreFeatureItemsProvider> {
  public static void injectFeatureFlagDataHandler(MoreFeatureItemsProvider instance,
      FeatureFlagDataHandler featureFlagDataHandler) {
    // Writes the field directly, so featureFlagDataHandler cannot be private.
    instance.featureFlagDataHandler = featureFlagDataHandler;
  }
}
