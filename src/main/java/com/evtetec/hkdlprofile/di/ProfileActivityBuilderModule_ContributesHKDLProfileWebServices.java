package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor prevents instances. The abstract method maps the subcomponent factory to
 * an AndroidInjector.Factory.
 */
public abstract class ProfileActivityBuilderModule_ContributesHKDLProfileWebServices {

    private ProfileActivityBuilderModule_ContributesHKDLProfileWebServices() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLProfileWebServicesSubcomponent.Factory builder);

    /**
     * The raw AndroidInjector makes create and inject accept any Object.
     */
    public interface HKDLProfileWebServicesSubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
