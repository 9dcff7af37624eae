/*
 * Defines an AndroidInjector subcomponent, whose inject takes any Object, and its nested Factory
 * that creates it per instance. An abstract binding method takes the Factory and returns a
 * wildcard AndroidInjector.Factory.
 */
package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

public abstract class CoreActivityBuilderModule_ContributesTextInstructionFragment {
    private CoreActivityBuilderModule_ContributesTextInstructionFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextInstructionFragmentSubcomponent.Factory builder);

    public interface TextInstructionFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
