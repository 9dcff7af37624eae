/*
 * Pairs an AndroidInjector subcomponent, whose inject accepts any Object, with a Factory that
 * creates that injector from the same instance. It also declares an abstract binding method that
 * takes the Factory and returns it typed as a wildcard AndroidInjector.Factory.
 */
package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

public abstract class CoreActivityBuilderModule_ContributesAnimatedNavHostFragment {
    private CoreActivityBuilderModule_ContributesAnimatedNavHostFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnimatedNavHostFragmentSubcomponent.Factory builder);

    public interface AnimatedNavHostFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
