/*
 * Adds SelfieActivity to dagger.android injection through an activity-keyed map entry whose value
 * is this file's subcomponent factory.
 */
package com.evtetec.hkdlcore.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlcore.views.selfie.SelfieActivity;

@Module(subcomponents = CoreActivityBuilderModule_ContributesSelfieActivity.SelfieActivitySubcomponent.class)
public abstract class CoreActivityBuilderModule_ContributesSelfieActivity {

    private CoreActivityBuilderModule_ContributesSelfieActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SelfieActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelfieActivitySubcomponent.Factory factory);

    /**
     * Declares no modules or members of its own, so it injects SelfieActivity only with bindings
     * visible from its parent component.
     */
    @Subcomponent
    public interface SelfieActivitySubcomponent extends AndroidInjector<SelfieActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelfieActivity> {
        }
    }
}
