/*
 * Checks whether Google Play services is usable on the device. When the problem is one the user
 * can resolve, it shows the platform's resolution dialog over the given activity.
 */
package app.core;

import com.evtetec.wdpro.park.activities.FinderActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayServicesChecker {

    @Inject
    public PlayServicesChecker() {}

    public void checkPlayServices(FinderActivity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // Both success and errors the user cannot resolve fall through without showing any dialog.
        if (result != ConnectionResult.SUCCESS && googleAPI.isUserResolvableError(result)) {
            // 9000 is the request code for the resolution dialog
            googleAPI.getErrorDialog(activity, result, 9000)
                    .show();
        }
    }

}
