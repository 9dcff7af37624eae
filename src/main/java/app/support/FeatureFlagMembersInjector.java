/*
 * Assigns a FeatureFlagDataHandler directly into the featureFlagDataHandler field of an already
 * built MoreFeatureItemsProvider.
 */
package app.support;

import featureflags.FeatureFlagDataHandler;

public final class FeatureFlagMembersInjector {
  public static void injectFeatureFlagDataHandler(MoreFeatureItemsProvider instance,
      FeatureFlagDataHandler featureFlagDataHandler) {
    instance.featureFlagDataHandler = featureFlagDataHandler;
  }
}
