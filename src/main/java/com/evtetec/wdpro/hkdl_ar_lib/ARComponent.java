/*
 * Injector used by the AR library: one method fills ARBaseActivity's injected fields, the other
 * fills SetupGeofenceAndNotification's.
 */
package com.evtetec.wdpro.hkdl_ar_lib;

import com.evtetec.wdpro.hkdl_ar_lib.activities.ARBaseActivity;
import com.evtetec.wdpro.hkdl_ar_lib.tools.SetupGeofenceAndNotification;

public interface ARComponent {
    void injectForARBaseActivity(ARBaseActivity arBaseActivity);

    void injectForSetupGeofenceAndNotification(SetupGeofenceAndNotification setupGeofenceAndNotification);
}
