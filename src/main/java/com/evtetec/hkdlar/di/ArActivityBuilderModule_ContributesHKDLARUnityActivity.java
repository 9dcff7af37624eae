/*
 * Registers HKDLARUnityActivity with dagger.android. The module declares a subcomponent that
 * injects that activity and binds its Factory into the class-keyed map of injector factories, so
 * the activity's injector can be found by its class.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlar.activities.HKDLARUnityActivity;

@Module(subcomponents = ArActivityBuilderModule_ContributesHKDLARUnityActivity.HKDLARUnityActivitySubcomponent.class)
public abstract class ArActivityBuilderModule_ContributesHKDLARUnityActivity {
    /**
     * The private constructor prevents instances; Dagger reads only the abstract binding.
     */
    private ArActivityBuilderModule_ContributesHKDLARUnityActivity() {
    }

    /**
     * Keyed by HKDLARUnityActivity.class; a second binding with the same key in one component
     * would be rejected as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLARUnityActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLARUnityActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLARUnityActivitySubcomponent extends AndroidInjector<HKDLARUnityActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLARUnityActivity> {
        }
    }
}
