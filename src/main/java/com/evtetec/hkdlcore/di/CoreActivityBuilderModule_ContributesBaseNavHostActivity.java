/*
 * Declares an AndroidInjector subcomponent whose inject takes any Object, plus a nested Factory
 * that creates it from an instance. An abstract method takes that Factory and exposes it as a
 * wildcard AndroidInjector.Factory.
 */
package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

public abstract class CoreActivityBuilderModule_ContributesBaseNavHostActivity {
    private CoreActivityBuilderModule_ContributesBaseNavHostActivity() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseNavHostActivitySubcomponent.Factory builder);

    public interface BaseNavHostActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
