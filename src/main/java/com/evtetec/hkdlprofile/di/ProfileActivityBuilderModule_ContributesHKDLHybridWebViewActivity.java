package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * Never instantiated, because the constructor is private. It exists only for its abstract binding
 * method.
 */
public abstract class ProfileActivityBuilderModule_ContributesHKDLHybridWebViewActivity {

    private ProfileActivityBuilderModule_ContributesHKDLHybridWebViewActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLHybridWebViewActivitySubcomponent.Factory builder);

    /**
     * Uses the raw AndroidInjector type, so the injection target is typed as Object.
     */
    public interface HKDLHybridWebViewActivitySubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
