/*
 * Registers HKDLBaseFragment with the class-keyed injector map through its own subcomponent and
 * factory, so an instance whose runtime class is HKDLBaseFragment can be injected.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.common.HKDLBaseFragment;

@Module(subcomponents = ProfileFragmentBuilderModule_ContributesHKDLBaseFragment.HKDLBaseFragmentSubcomponent.class)
public abstract class ProfileFragmentBuilderModule_ContributesHKDLBaseFragment {
    private ProfileFragmentBuilderModule_ContributesHKDLBaseFragment() {}

    @Subcomponent
    public interface HKDLBaseFragmentSubcomponent extends AndroidInjector<HKDLBaseFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLBaseFragment> {
        }
    }

    /**
     * The key is the exact class HKDLBaseFragment; lookup goes by each instance's own class, so a
     * subclass needs its own entry to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLBaseFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLBaseFragmentSubcomponent.Factory factory);

}
