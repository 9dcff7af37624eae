package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArFragmentBuilderModule_ContributesHKDLLARLoadingFragment {
    private ArFragmentBuilderModule_ContributesHKDLLARLoadingFragment() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the HKDLAR loading fragment. The
     * private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARLoadingFragmentSubcomponent.Factory builder);

    public interface HKDLARLoadingFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
