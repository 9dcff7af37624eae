/*
 * Receives geofence transition intents from the Google Play services location API and handles them
 * as queued background work. enqueueWork queues an intent under one fixed job ID, and onHandleWork
 * parses it with GeofencingEvent.fromIntent. On an error it clears GeofenceManager's lists and
 * gives the error code, with a null ID, to the listener. On enter or exit it may post entry
 * notifications, then updates GeofenceManager's triggering list and calls the listener once per
 * triggering geofence. The listener is a static field shared by every run; attachTheListener sets
 * it and detachTheListener clears it.
 */
package com.evtetec.wdpro.hkdl_ar_lib.geofencing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.evtetec.wdpro.hkdl_ar_lib.data.ARAssetsManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARNotificationManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    private static final String TAG = GeofenceTransitionsJobIntentService.class.getSimpleName();
    /**
     * Static, so one listener serves all work items. Each reader copies it into a local before the
     * null check, so a detach between the check and the call can't leave a null reference in use.
     */
    private static GeofenceListener mGeofenceListener;
    /**
     * Passed with every enqueue; JobIntentService expects one job ID for all work of a given
     * service class.
     */
    private static final int JOB_ID = 3431;
    private GeofenceManager mGeoManager;
    private ARAssetsManager mAssetsManager;

    /**
     * Attaches the geofence event listener. The listener is global, so detach it after use.
     */
    public static void attachTheListener(GeofenceListener listener) {
        mGeofenceListener = listener;
    }

    /**
     * Detaches the global geofence event listener.
     */
    public static void detachTheListener() {
        mGeofenceListener = null;
    }

    /**
     * JobIntentService then runs onHandleWork for this intent on a background thread.
     */
    public static void enqueueWork(Context appContext, Intent intent) {
        enqueueWork(appContext, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The singletons are fetched again for each work item and overwrite these fields.
        mGeoManager = GeofenceManager.getInstance(this);
        mAssetsManager = ARAssetsManager.getInstance(this);
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            // On this path the listener gets the error code in the transition-type argument, with
            // a null geofence ID. A null ID is what marks the callback as an error.
            Integer errorCode = geofencingEvent.getErrorCode();
            String errorMessage = TAG + errorCode.toString();

            // clean up when geofence service error
            mGeoManager.cleanUpGeoLists();
            GeofenceListener listener = mGeofenceListener;
            if (listener != null) {
                listener.onEventCallback(errorCode, null);
            }
            return;
        }

        String message = TAG + " onHandleWork : " + geofencingEvent.getGeofenceTransitionType();

        int geofenceTransition = geofencingEvent.getGeofenceTransitionType();

        // Any other transition type, such as dwell, ends the work item with no notification, no
        // list change and no callback.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            List triggeredGeofences = geofencingEvent.getTriggeringGeofences();
            String geofenceTransitionDetails = TAG + "Geofence Event : " + getGeofenceTransitionDetails(geofenceTransition, triggeredGeofences);
            String logUserIsBackground = TAG + "is Application in background : " + ARUtility.isAppIsInBackground(this);
            // Notifications go out only for entries while the app is in the background. Exits and
            // foreground entries go straight to the loop below.
            if (ARUtility.isAppIsInBackground(this) && geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ) {

                for (int j = 0; j < triggeredGeofences.size(); j++) {
                    // Entry text is looked up by the geofence request ID, and an empty result
                    // means no notification. The notification ID is the geofence hash plus the
                    // loop index; for example, hash 500 at index 2 gives 502.
                    String notMsg = mAssetsManager.getEntryNotificationByGeoId(((Geofence) triggeredGeofences.get(j)).getRequestId());
                    if (!ARUtility.isStringsEqual(notMsg, "")) {
                        ARNotificationManager.showNotification(getApplicationContext(),
                                notMsg,
                                ((Geofence) triggeredGeofences.get(j)).hashCode() + j,
                                mAssetsManager.getFacilityIdByGeo(((Geofence) triggeredGeofences.get(j)).getRequestId()));
                    }
                }
            }

            // Runs for every enter and exit, whatever the app state. For each geofence, the
            // triggering list is updated before the listener is told about it.
            for (int i = 0; i < triggeredGeofences.size(); i++) {
                // update the geofence triggering list
                mGeoManager.modifyGeofenceTriggeringList(geofenceTransition, ((Geofence) triggeredGeofences.get(i)).getRequestId());

                // notify the listener
                GeofenceListener listener = mGeofenceListener;
                if (listener != null) {
                    listener.onEventCallback(geofenceTransition, ((Geofence) triggeredGeofences.get(i)).getRequestId());
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String message = TAG + "onDestroy()";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Joins the transition label and the request IDs; for example, an enter on IDs A and B gives
     * "Geofence Entered: A, B".
     */
    private String getGeofenceTransitionDetails(
            int geofenceTransition,
            List<Geofence> triggeringGeofences) {

        String geofenceTransitionString = getTransitionString(geofenceTransition);

        // Get the Ids of each geofence that was triggered.
        ArrayList triggeringGeofencesIdsList = new ArrayList();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);

        return  geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    /**
     * Returns a readable label for the given geofence transition type.
     *
     * @param geofenceTransition    The geofence transition type.
     */
    private String getTransitionString(int geofenceTransition) {
        switch (geofenceTransition) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Geofence Entered";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Geofence Exited";
            // Reached only for types other than enter and exit, and onHandleWork passes only those
            // two.
            default:
                return "Geofence Transition";
        }
    }
}
