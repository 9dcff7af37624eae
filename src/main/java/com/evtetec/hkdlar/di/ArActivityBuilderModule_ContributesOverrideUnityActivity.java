package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArActivityBuilderModule_ContributesOverrideUnityActivity {
    private ArActivityBuilderModule_ContributesOverrideUnityActivity() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the override Unity activity. The
     * private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverrideUnityActivitySubcomponent.Factory builder);

    public interface OverrideUnityActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
