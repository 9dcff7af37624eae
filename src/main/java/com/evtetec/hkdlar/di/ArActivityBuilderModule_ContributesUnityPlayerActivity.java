/*
 * Registers UnityPlayerActivity with dagger.android. A subcomponent that injects that activity is
 * declared here, and its Factory is bound into the class-keyed injector-factory map.
 */
package com.evtetec.hkdlar.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.unity3d.player.UnityPlayerActivity;

@Module(subcomponents = ArActivityBuilderModule_ContributesUnityPlayerActivity.UnityPlayerActivitySubcomponent.class)
public abstract class ArActivityBuilderModule_ContributesUnityPlayerActivity {
    /**
     * The private constructor keeps this module abstract-only.
     */
    private ArActivityBuilderModule_ContributesUnityPlayerActivity() {
    }

    /**
     * The map key is UnityPlayerActivity.class; a duplicate key in the same component would fail
     * the Dagger graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(UnityPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnityPlayerActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UnityPlayerActivitySubcomponent extends AndroidInjector<UnityPlayerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnityPlayerActivity> {
        }
    }
}
