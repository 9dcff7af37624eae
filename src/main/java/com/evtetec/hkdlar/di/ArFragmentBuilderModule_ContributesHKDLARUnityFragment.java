/*
 * Registers HKDLARUnityFragment with dagger.android. It declares a subcomponent that injects that
 * fragment and binds the subcomponent's Factory into the injector-factory map, keyed by the
 * fragment class.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlar.activities.HKDLARUnityFragment;

@Module(subcomponents = ArFragmentBuilderModule_ContributesHKDLARUnityFragment.HKDLARUnityFragmentSubcomponent.class)
public abstract class ArFragmentBuilderModule_ContributesHKDLARUnityFragment {
    /**
     * The module is never instantiated; only its abstract binding is used.
     */
    private ArFragmentBuilderModule_ContributesHKDLARUnityFragment() {
    }

    /**
     * The map key is HKDLARUnityFragment.class; a duplicate key in one component would be
     * rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLARUnityFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARUnityFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLARUnityFragmentSubcomponent extends AndroidInjector<HKDLARUnityFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLARUnityFragment> {
        }
    }
}
