/*
 * Lets dagger.android inject MaintenanceActivity. The subcomponent factory goes into the
 * multibound injector map under the activity's class, and injecting that activity looks up this
 * entry to build the subcomponent.
 */
package com.evtetec.hkdlcore.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity;

/**
 * Binds the injector factory of the maintenance activity subcomponent.
 */
@Module(subcomponents = CoreActivityBuilderModule_ContributesMaintenanceActivity.MaintenanceActivitySubcomponent.class)
public abstract class CoreActivityBuilderModule_ContributesMaintenanceActivity {

    /**
     * Private, so the module is never subclassed. Its only binding is abstract, so no instance is
     * needed.
     */
    private CoreActivityBuilderModule_ContributesMaintenanceActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MaintenanceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaintenanceActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface MaintenanceActivitySubcomponent extends AndroidInjector<MaintenanceActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MaintenanceActivity> {
        }
    }
}
