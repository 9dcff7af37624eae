/*
 * Supplies MADefaultBannerFactory objects built from an activity and a lifecycle. get() reads the
 * activity provider and then the lifecycle provider, and passes both to newInstance, which calls
 * the constructor.
 */
package com.evtetec.wdpro.ma.support.banner.defaultimpl;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MADefaultBannerFactory_Factory implements Factory<MADefaultBannerFactory> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<Lifecycle> lifecycleProvider;

    @Override
    public MADefaultBannerFactory get() {
        // Nothing is cached in this class, so each get() call constructs a separate banner
        // factory.
        return newInstance(this.activityProvider.get(), this.lifecycleProvider.get());
    }

    private MADefaultBannerFactory_Factory(Provider<FragmentActivity> activityProvider, Provider<Lifecycle> lifecycleProvider) {
        this.activityProvider = activityProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    public static MADefaultBannerFactory_Factory create(Provider<FragmentActivity> activityProvider, Provider<Lifecycle> lifecycleProvider) {
        return new MADefaultBannerFactory_Factory(activityProvider, lifecycleProvider);
    }

    /**
     * Callers that already hold both values can use this and skip the providers.
     */
    public static MADefaultBannerFactory newInstance(FragmentActivity activity, Lifecycle lifecycle) {
        return new MADefaultBannerFactory(activity, lifecycle);
    }
}
