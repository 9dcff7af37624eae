/*
 * Creates PerformanceTracking objects from a CrashHelper. Each get asks the stored provider for a
 * CrashHelper and passes it to newInstance, so every call yields a new PerformanceTracking, and
 * whether CrashHelpers are shared follows the provider's scope.
 */
package com.evtetec.wdpro.virtualqueue.core.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class PerformanceTracking_Factory implements Factory<PerformanceTracking> {
    private final Provider<CrashHelper> crashHelperProvider;

    public PerformanceTracking_Factory(Provider<CrashHelper> provider) {
        this.crashHelperProvider = provider;
    }

    @Override // javax.inject.Provider
    public PerformanceTracking get() {
        return newInstance(this.crashHelperProvider.get());
    }

    /**
     * create and the public constructor are equivalent ways to obtain the factory.
     */
    public static PerformanceTracking_Factory create(Provider<CrashHelper> provider) {
        return new PerformanceTracking_Factory(provider);
    }

    public static PerformanceTracking newInstance(CrashHelper crashHelper) {
        return new PerformanceTracking(crashHelper);
    }
}
