/*
 * Sets up one AndroidInjector subcomponent with an untyped inject(Object) and a nested Factory
 * building it from an instance. An abstract method accepts that Factory and returns it as a
 * wildcard AndroidInjector.Factory.
 */
package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

public abstract class CoreActivityBuilderModule_ContributesTextIconListFragment {
    private CoreActivityBuilderModule_ContributesTextIconListFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextIconListFragmentSubcomponent.Factory builder);

    public interface TextIconListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
