/*
 * Sets the featureFlagDataHandler field on an existing MoreViewModel. The value comes either from
 * this injector's own provider through injectMembers, or, through the static method, from a value
 * the caller already holds, as DashboardFactory.get does after construction.
 */
package dashboard;

import dagger.MembersInjector;

import featureflags.FeatureFlagDataHandler;
import javax.inject.Provider;

public final class FeatureFlagInjector implements MembersInjector<MoreViewModel> {
    private final Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider;

    public FeatureFlagInjector(Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider) {
        this.featureFlagDataHandlerProvider = featureFlagDataHandlerProvider;
    }

    @Override
    public void injectMembers(MoreViewModel instance) {
        injectFeatureFlagDataHandler(instance, featureFlagDataHandlerProvider.get());
    }

    public static void injectFeatureFlagDataHandler(MoreViewModel instance, FeatureFlagDataHandler featureFlagDataHandler) {
        instance.featureFlagDataHandler = featureFlagDataHandler;
    }
}
