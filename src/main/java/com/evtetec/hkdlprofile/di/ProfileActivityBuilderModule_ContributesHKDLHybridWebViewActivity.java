/*
 * Declares a members-injection subcomponent for HKDLHybridWebViewActivity and contributes its
 * factory to the class-keyed map of AndroidInjector factories. Injection runs through
 * AndroidInjector.inject on the instance, with bindings taken from the parent component.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.HKDLHybridWebViewActivity;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesHKDLHybridWebViewActivity.HKDLHybridWebViewActivitySubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesHKDLHybridWebViewActivity {

    /**
     * The constructor is private because the class only carries bindings.
     */
    private ProfileActivityBuilderModule_ContributesHKDLHybridWebViewActivity() {
    }

    /**
     * Keyed by HKDLHybridWebViewActivity.class, this entry lets the dispatching injector find the
     * right factory.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLHybridWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLHybridWebViewActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLHybridWebViewActivitySubcomponent extends AndroidInjector<HKDLHybridWebViewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLHybridWebViewActivity> {
        }
    }
}
