package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * Holds only an abstract binding. The private constructor means nothing can construct it.
 */
public abstract class ProfileActivityBuilderModule_ContributesProfileQrCodeActivity {

    private ProfileActivityBuilderModule_ContributesProfileQrCodeActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileQrCodeActivitySubcomponent.Factory builder);

    /**
     * Because AndroidInjector is used raw, create and inject both take Object.
     */
    public interface ProfileQrCodeActivitySubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
