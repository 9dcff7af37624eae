package com.evtetec.commerce.hkdlcommercelib.di;

import bc0.b_2;

public abstract class CommerceFragmentBuilderModule_ContributesScannerTicketFragment {

    public interface ScannerTicketFragmentSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        public interface Factory extends b_2.a_2 {

            @Override
            b_2 create(Object instance);
        }
    }

    /**
     * The private constructor means the class is never built or subclassed elsewhere; only its
     * declarations matter.
     */
    private CommerceFragmentBuilderModule_ContributesScannerTicketFragment() {
    }

    abstract b_2.a_2<?> bindAndroidInjectorFactory(ScannerTicketFragmentSubcomponent.Factory factory);
}
