package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * No instances, since the constructor is private. The abstract method binds the subcomponent
 * factory.
 */
public abstract class ProfileActivityBuilderModule_ContributesSignInActivity {

    private ProfileActivityBuilderModule_ContributesSignInActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Factory builder);

    /**
     * Raw AndroidInjector, so the instance parameters are typed Object.
     */
    public interface SignInActivitySubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
