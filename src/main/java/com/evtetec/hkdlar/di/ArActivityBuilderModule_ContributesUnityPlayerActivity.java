package com.evtetec.hkdlar.di;

import dagger.android.AndroidInjector;

public abstract class ArActivityBuilderModule_ContributesUnityPlayerActivity {
    private ArActivityBuilderModule_ContributesUnityPlayerActivity() {
    }

    /**
     * Binds the subcomponent factory that builds the injector for the Unity player activity. The
     * private constructor keeps this holder uninstantiable.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnityPlayerActivitySubcomponent.Factory builder);

    public interface UnityPlayerActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
