package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * Declaration-only module. The private constructor blocks instances, and the abstract method binds
 * the subcomponent factory.
 */
public abstract class ProfileActivityBuilderModule_ContributesHKDLBaseActivity {

    private ProfileActivityBuilderModule_ContributesHKDLBaseActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLBaseActivitySubcomponent.Factory builder);

    /**
     * Raw AndroidInjector, so create and inject take Object.
     */
    public interface HKDLBaseActivitySubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
