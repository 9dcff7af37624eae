package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArActivityBuilderModule_ContributesHKDLARUnityActivity {
    private ArActivityBuilderModule_ContributesHKDLARUnityActivity() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the HKDLAR Unity activity. The
     * private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARUnityActivitySubcomponent.Factory builder);

    public interface HKDLARUnityActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
