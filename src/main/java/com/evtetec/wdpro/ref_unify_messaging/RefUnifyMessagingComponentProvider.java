package com.evtetec.wdpro.ref_unify_messaging;

/**
 * Implemented by the application that hosts unified messaging: hands out the component that
 * injects GcmIntentService.
 */
public interface RefUnifyMessagingComponentProvider {
    RefUnifyMessagingComponent getRefUnifyMessagingComponent();
}
