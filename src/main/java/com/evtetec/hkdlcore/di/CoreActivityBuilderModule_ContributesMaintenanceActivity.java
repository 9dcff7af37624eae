package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the maintenance activity subcomponent.
 */
public abstract class CoreActivityBuilderModule_ContributesMaintenanceActivity {

    /**
     * Private constructor; this class only holds binding declarations and is never instantiated.
     */
    private CoreActivityBuilderModule_ContributesMaintenanceActivity() {
    }

    /**
     * Exposes the maintenance subcomponent factory as an AndroidInjector.Factory for activity
     * injection.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MaintenanceActivitySubcomponent.Factory factory);

    public interface MaintenanceActivitySubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
