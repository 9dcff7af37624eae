/*
 * Provides MADefaultPartyAccessibilityGuestOnClickHelper instances, each built around the
 * CrashHelper supplied by the injected provider. The static create method wraps a provider, while
 * newInstance builds a helper directly from a CrashHelper with no provider involved.
 */
package com.evtetec.wdpro.ma.support.choose_party.accessibility.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MADefaultPartyAccessibilityGuestOnClickHelper_Factory implements Factory<MADefaultPartyAccessibilityGuestOnClickHelper> {
    private final Provider<CrashHelper> crashHelperProvider;

    @Override
    public MADefaultPartyAccessibilityGuestOnClickHelper get() {
        // The CrashHelper is looked up on each call, so a new helper is constructed every time get
        // runs.
        return newInstance(this.crashHelperProvider.get());
    }

    public MADefaultPartyAccessibilityGuestOnClickHelper_Factory(Provider<CrashHelper> crashHelperProvider) {
        this.crashHelperProvider = crashHelperProvider;
    }

    public static MADefaultPartyAccessibilityGuestOnClickHelper_Factory create(Provider<CrashHelper> crashHelperProvider) {
        return new MADefaultPartyAccessibilityGuestOnClickHelper_Factory(crashHelperProvider);
    }

    public static MADefaultPartyAccessibilityGuestOnClickHelper newInstance(CrashHelper crashHelper) {
        return new MADefaultPartyAccessibilityGuestOnClickHelper(crashHelper);
    }
}
