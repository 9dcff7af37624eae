/*
 * Declares a Dagger Android subcomponent, raw-typed over Object, together with its factory. An
 * abstract method binds that factory as an AndroidInjector.Factory, and the private constructor
 * keeps the class from being instantiated.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.android.AndroidInjector;

public abstract class CommerceFragmentBuilderModule_ContributesScannerTicketFragment {

    public interface ScannerTicketFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }

    private CommerceFragmentBuilderModule_ContributesScannerTicketFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScannerTicketFragmentSubcomponent.Factory factory);
}
