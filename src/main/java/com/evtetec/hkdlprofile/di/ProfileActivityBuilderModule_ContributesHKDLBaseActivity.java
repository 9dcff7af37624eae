/*
 * Registers a members-injection subcomponent for HKDLBaseActivity, so that a dispatching
 * AndroidInjector can fill its @Inject fields. The subcomponent declares no modules of its own and
 * draws on bindings from its parent.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.common.HKDLBaseActivity;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesHKDLBaseActivity.HKDLBaseActivitySubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesHKDLBaseActivity {

    /**
     * The private constructor keeps this binding holder from being instantiated.
     */
    private ProfileActivityBuilderModule_ContributesHKDLBaseActivity() {
    }

    /**
     * Places the subcomponent factory into the class-keyed injector map under
     * HKDLBaseActivity.class. A duplicate key for the same class would fail the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLBaseActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLBaseActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLBaseActivitySubcomponent extends AndroidInjector<HKDLBaseActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLBaseActivity> {
        }
    }
}
