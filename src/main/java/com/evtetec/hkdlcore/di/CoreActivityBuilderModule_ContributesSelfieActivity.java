package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

/**
 * Holds only binding declarations for the selfie activity; the private constructor blocks
 * instantiation.
 */
public abstract class CoreActivityBuilderModule_ContributesSelfieActivity {

    private CoreActivityBuilderModule_ContributesSelfieActivity() {
    }

    /**
     * Exposes the subcomponent factory as an AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelfieActivitySubcomponent.Factory factory);

    public interface SelfieActivitySubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
