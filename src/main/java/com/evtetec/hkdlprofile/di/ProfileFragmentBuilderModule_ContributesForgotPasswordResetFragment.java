package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * Holds the subcomponent and its factory binding for one fragment; the private constructor means
 * the class is never instantiated.
 */
public abstract class ProfileFragmentBuilderModule_ContributesForgotPasswordResetFragment {
    private ProfileFragmentBuilderModule_ContributesForgotPasswordResetFragment() {}

    public interface ForgotPasswordResetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Binds the subcomponent factory as an AndroidInjector.Factory so each fragment instance gets
     * its own injector.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordResetFragmentSubcomponent.Factory factory);
}
