package com.evtetec.hkdlcore.di;

import dagger.android.AndroidInjector;

/**
 * Holds only binding declarations for the scanner ticket activity; the private constructor blocks
 * instantiation.
 */
public abstract class CoreActivityBuilderModule_ContributesScannerTicketActivity {

    private CoreActivityBuilderModule_ContributesScannerTicketActivity() {
    }

    /**
     * Exposes the subcomponent factory as an AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScannerTicketActivitySubcomponent.Factory factory);

    public interface ScannerTicketActivitySubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
