/*
 * Registers HKDLARLoadingFragment with dagger.android. The module declares a subcomponent that
 * injects that fragment and binds its Factory into the class-keyed injector-factory map, so the
 * fragment's injector can be found by class.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlar.activities.HKDLARLoadingFragment;

@Module(subcomponents = ArFragmentBuilderModule_ContributesHKDLLARLoadingFragment.HKDLARLoadingFragmentSubcomponent.class)
public abstract class ArFragmentBuilderModule_ContributesHKDLLARLoadingFragment {
    /**
     * The private constructor blocks instances; only the abstract binding matters.
     */
    private ArFragmentBuilderModule_ContributesHKDLLARLoadingFragment() {
    }

    /**
     * The entry is keyed by HKDLARLoadingFragment.class, not by the module's own name.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLARLoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARLoadingFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLARLoadingFragmentSubcomponent extends AndroidInjector<HKDLARLoadingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLARLoadingFragment> {
        }
    }
}
