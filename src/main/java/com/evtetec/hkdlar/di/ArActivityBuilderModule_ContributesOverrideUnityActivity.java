/*
 * Registers UnityHostActivity with dagger.android. It declares a subcomponent that injects that
 * activity and puts the subcomponent's Factory into the injector-factory map, keyed by the
 * activity class.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import unity.UnityHostActivity;

@Module(subcomponents = ArActivityBuilderModule_ContributesOverrideUnityActivity.OverrideUnityActivitySubcomponent.class)
public abstract class ArActivityBuilderModule_ContributesOverrideUnityActivity {
    /**
     * The module is never instantiated; only its abstract binding is read.
     */
    private ArActivityBuilderModule_ContributesOverrideUnityActivity() {
    }

    /**
     * The map entry is keyed by UnityHostActivity.class, so each activity class can have only one
     * factory in a component.
     */
    @Binds
    @IntoMap
    @ClassKey(UnityHostActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverrideUnityActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface OverrideUnityActivitySubcomponent extends AndroidInjector<UnityHostActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnityHostActivity> {
        }
    }
}
