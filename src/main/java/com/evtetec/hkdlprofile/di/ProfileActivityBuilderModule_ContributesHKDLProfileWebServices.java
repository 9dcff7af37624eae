/*
 * Wires HKDLProfileWebServices into members injection through a dedicated subcomponent. Its
 * factory is bound into the map of AndroidInjector factories, keyed by class, and the subcomponent
 * relies only on its parent's bindings.
 */
package com.evtetec.hkdlprofile.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices;

@Module(subcomponents = ProfileActivityBuilderModule_ContributesHKDLProfileWebServices.HKDLProfileWebServicesSubcomponent.class)
public abstract class ProfileActivityBuilderModule_ContributesHKDLProfileWebServices {

    /**
     * A private constructor stops this holder of bindings from being instantiated.
     */
    private ProfileActivityBuilderModule_ContributesHKDLProfileWebServices() {
    }

    /**
     * The map key must be unique across the graph, and HKDLProfileWebServices.class selects this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(HKDLProfileWebServices.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HKDLProfileWebServicesSubcomponent.Factory builder);

    @Subcomponent
    public interface HKDLProfileWebServicesSubcomponent extends AndroidInjector<HKDLProfileWebServices> {

        /**
         * Inherits create(instance) from AndroidInjector.Factory, which yields the injector for
         * that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HKDLProfileWebServices> {
        }
    }
}
