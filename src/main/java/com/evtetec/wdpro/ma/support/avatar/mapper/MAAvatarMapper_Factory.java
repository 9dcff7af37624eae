/*
 * Creates MAAvatarMapper instances, each given the CrashHelper its provider returns when get is
 * called; MAAvatarModule wraps this mapper as a ModelMapper.
 */
package com.evtetec.wdpro.ma.support.avatar.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MAAvatarMapper_Factory implements Factory<MAAvatarMapper> {
    private final Provider<CrashHelper> crashHelperProvider;

    @Override
    public MAAvatarMapper get() {
        // No instance is kept, so repeated calls build separate mappers.
        return newInstance(this.crashHelperProvider.get());
    }

    public MAAvatarMapper_Factory(Provider<CrashHelper> crashHelperProvider) {
        this.crashHelperProvider = crashHelperProvider;
    }

    public static MAAvatarMapper_Factory create(Provider<CrashHelper> crashHelperProvider) {
        return new MAAvatarMapper_Factory(crashHelperProvider);
    }

    public static MAAvatarMapper newInstance(CrashHelper crashHelper) {
        return new MAAvatarMapper(crashHelper);
    }
}
