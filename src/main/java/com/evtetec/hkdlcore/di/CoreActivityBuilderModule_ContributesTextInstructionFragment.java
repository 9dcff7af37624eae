package com.evtetec.hkdlcore.di;

import bc0.b_2;

public abstract class CoreActivityBuilderModule_ContributesTextInstructionFragment {
    /**
     * Private constructor on an abstract class, so this is never instantiated and only carries the
     * binding below.
     */
    private CoreActivityBuilderModule_ContributesTextInstructionFragment() {}

    abstract b_2.a_2<?> bindAndroidInjectorFactory(TextInstructionFragmentSubcomponent.Factory builder);

    public interface TextInstructionFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.a_2 {
            @Override
            b_2 create(Object instance);
        }
    }
}
