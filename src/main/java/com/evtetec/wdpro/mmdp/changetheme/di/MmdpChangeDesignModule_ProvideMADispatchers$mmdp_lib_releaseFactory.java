/*
 * Supplies MADispatchers to Dagger by calling the module's provideMADispatchers$mmdp_lib_release,
 * which takes no arguments. The factory holds only the module instance.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.coroutines.MADispatchers;

public final class MmdpChangeDesignModule_ProvideMADispatchers$mmdp_lib_releaseFactory implements Factory<MADispatchers> {
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideMADispatchers$mmdp_lib_releaseFactory(MmdpChangeDesignModule module) {
        this.module = module;
    }

    public static MmdpChangeDesignModule_ProvideMADispatchers$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module) {
        return new MmdpChangeDesignModule_ProvideMADispatchers$mmdp_lib_releaseFactory(module);
    }

    public static MADispatchers provideMADispatchers$mmdp_lib_release(MmdpChangeDesignModule instance) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null. get
        // repeats the call each time, so any sharing of dispatchers is up to the module or to
        // component scope.
        return Preconditions.checkNotNullFromProvides(instance.provideMADispatchers$mmdp_lib_release());
    }

    @Override // javax.inject.Provider
    public MADispatchers get() {
        return provideMADispatchers$mmdp_lib_release(this.module);
    }
}
