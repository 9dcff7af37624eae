// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): location collection for
// geofences, which only reports outward; nothing is started.
package com.appboy.services;

import android.content.Context;

public final class AppboyLocationService {
    private AppboyLocationService() {
    }

    public static void requestInitialization(Context context) {
    }
}
