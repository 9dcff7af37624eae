/*
 * Exposes the module's calling-class String as an injectable binding. The factory keeps only the
 * module reference, so get() asks the module again on each call and rejects a null result.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpLandingFragmentModule_ProvideAnalyticsCallingClass$mmdp_lib_releaseFactory implements Factory<String> {
    private final MmdpLandingFragmentModule module;

    public MmdpLandingFragmentModule_ProvideAnalyticsCallingClass$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAnalyticsCallingClass$mmdp_lib_release(module);
    }

    public static MmdpLandingFragmentModule_ProvideAnalyticsCallingClass$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module) {
        return new MmdpLandingFragmentModule_ProvideAnalyticsCallingClass$mmdp_lib_releaseFactory(module);
    }

    public static String provideAnalyticsCallingClass$mmdp_lib_release(MmdpLandingFragmentModule module) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so any
        // consumer of this String binding never receives null. A non-null value is returned
        // unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsCallingClass$mmdp_lib_release());
    }
}
