/*
 * Adds members injection for WebViewLifecyclePluginActivity through its own subcomponent, whose
 * factory is bound into the class-keyed AndroidInjector map. The subcomponent lists no modules and
 * therefore uses the bindings of its parent component.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.WebViewLifecyclePluginActivity;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesWebViewLifecyclePluginActivity.WebViewLifecyclePluginActivitySubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesWebViewLifecyclePluginActivity {

    /**
     * A private constructor, because the class only declares bindings and is never instantiated.
     */
    private ProfileActivityBuilderModule_ContributesWebViewLifecyclePluginActivity() {
    }

    /**
     * Maps WebViewLifecyclePluginActivity.class to the subcomponent factory, so the dispatching
     * injector can build an injector for that activity.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewLifecyclePluginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewLifecyclePluginActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WebViewLifecyclePluginActivitySubcomponent extends AndroidInjector<WebViewLifecyclePluginActivity> {

        /**
         * The factory adds no methods and takes the activity instance through the inherited
         * create.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewLifecyclePluginActivity> {
        }
    }
}
