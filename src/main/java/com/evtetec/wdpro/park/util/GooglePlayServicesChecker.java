/*
 * Checks whether Google Play services are usable and, when they are not but the user can fix the
 * problem, shows the platform's error dialog over the given FinderActivity.
 */
package com.evtetec.wdpro.park.util;

import com.evtetec.wdpro.park.activities.FinderActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GooglePlayServicesChecker {

    @Inject
    public GooglePlayServicesChecker() {
        // dagger
    }

    public void checkPlayServices(FinderActivity finderActivity) {
        // Request code given to the error dialog, which tags the result the dialog returns to the
        // activity.
        final int googlePlayServicesCheck = 9000;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int googleApiAvailable = googleApiAvailability.isGooglePlayServicesAvailable(finderActivity);
        if (googleApiAvailable != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(googleApiAvailable)) {
                googleApiAvailability.getErrorDialog(finderActivity, googleApiAvailable, googlePlayServicesCheck).show();
            }
        }
    }
}
