package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArFragmentBuilderModule_ContributesHKDLARUnityFragment {
    private ArFragmentBuilderModule_ContributesHKDLARUnityFragment() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the HKDLAR Unity fragment. The
     * private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARUnityFragmentSubcomponent.Factory builder);

    public interface HKDLARUnityFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
