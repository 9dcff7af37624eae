package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

/**
 * The private constructor stops instantiation. Only the abstract injector factory binding below
 * matters.
 */
public abstract class ProfileActivityBuilderModule_ContributesWebViewLifecyclePluginActivity {

    private ProfileActivityBuilderModule_ContributesWebViewLifecyclePluginActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewLifecyclePluginActivitySubcomponent.Factory builder);

    /**
     * Raw AndroidInjector use leaves create and inject typed on Object.
     */
    public interface WebViewLifecyclePluginActivitySubcomponent extends AndroidInjector {

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }

        @Override
        void inject(Object instance);
    }
}
