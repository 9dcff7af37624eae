/*
 * Registers HKDLARLoginPopUpFragment with dagger.android. The module declares a subcomponent that
 * injects that fragment and binds its Factory into the class-keyed injector-factory map, so the
 * fragment's injector can be found by its class.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlar.activities.HKDLARLoginPopUpFragment;

@Module(subcomponents = ArFragmentBuilderModule_ContributesHKDLARLoginPopUpFragment.HKDLARLoginPopUpFragmentSubcomponent.class)
public abstract class ArFragmentBuilderModule_ContributesHKDLARLoginPopUpFragment {
    /**
     * The private constructor prevents instances; Dagger reads only the abstract binding.
     */
    private ArFragmentBuilderModule_ContributesHKDLARLoginPopUpFragment() {
    }

    /**
     * Keyed by HKDLARLoginPopUpFragment.class, which must be unique among the map keys of one
     * component.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLARLoginPopUpFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARLoginPopUpFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLARLoginPopUpFragmentSubcomponent extends AndroidInjector<HKDLARLoginPopUpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLARLoginPopUpFragment> {
        }
    }
}
