/*
 * Injects dependencies into GcmIntentService, which calls this from its own onCreate.
 */
package com.evtetec.wdpro.ref_unify_messaging;

public interface RefUnifyMessagingComponent {

    void inject(GcmIntentService service);
}
