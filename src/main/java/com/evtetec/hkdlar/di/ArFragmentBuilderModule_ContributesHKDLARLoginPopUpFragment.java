package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArFragmentBuilderModule_ContributesHKDLARLoginPopUpFragment {
    private ArFragmentBuilderModule_ContributesHKDLARLoginPopUpFragment() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the HKDLAR login pop-up
     * fragment. The private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARLoginPopUpFragmentSubcomponent.Factory builder);

    public interface HKDLARLoginPopUpFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
