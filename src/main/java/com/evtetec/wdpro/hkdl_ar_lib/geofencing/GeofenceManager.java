/*
 * Registers up to 21 circular geofences, built from the AR records in the asset data, with the
 * Google location services geofencing client. Their state lives in static lists and maps that are
 * mirrored as JSON in the "ARINFO" shared preferences. initGeofence first removes any IDs saved
 * from an earlier registration, then clears everything and calls addGeofences. addGeofences builds
 * the request through initGeofenceList and reports the outcome to an optional
 * GeofenceTaskListener. modifyGeofenceTriggeringList tracks which geofences the device is inside
 * from enter and exit events, and isInHKDLArea checks that set; the getters reload saved copies
 * whenever memory is empty.
 */
package com.evtetec.wdpro.hkdl_ar_lib.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import com.evtetec.wdpro.hkdl_ar_lib.data.ARAssetsManager;
import com.evtetec.wdpro.hkdl_ar_lib.models.ARRecord;
import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton: the constructor is private and getInstance creates it once, while most
 * state sits in static fields shared by the static and instance methods.
 */
@Instrumented
public class GeofenceManager {

    private static final String TAG = GeofenceManager.class.getSimpleName();

    private static GeofenceManager instance = null;
    /**
     * Replaced on every getInstance call, so it holds the most recently passed context; all
     * preference access goes through its application context.
     */
    private static Context mContext;
    private GeofencingClient mGeofencingClient;
    /**
     * Created lazily and cached by getGeofencePendingIntent, so every addGeofences call registers
     * with the same broadcast intent.
     */
    private PendingIntent mGeofencePendingIntent;

    private ARAssetsManager mAssets;

    private ARUtility mUtility;

    /**
     * Static, so there is one listener at a time for the whole process; every callback path
     * null-checks it before use.
     */
    private static GeofenceTaskListener mGeofenceTaskListener;

    /**
     * Geofences built by initGeofenceList for the current registration; initGeofenceList only
     * appends, so it relies on an earlier clear.
     */
    private static ArrayList<Geofence> GeofenceList;
    /**
     * Request IDs from the last successful registration; the saved copy under "ACTIVING_GEOFENCE"
     * lets initGeofence remove them even after a process restart.
     */
    private static ArrayList<String> GeofenceActivatingList;
    /**
     * Request IDs of geofences the device is currently inside, kept by
     * modifyGeofenceTriggeringList and saved under "TRIGGERED_GEOFENCE".
     */
    private static ArrayList<String> GeofenceTriggeringList;

    /**
     * Center per request ID, filled alongside GeofenceList and saved together with the radius map
     * by saveGeofenceLocationAndRadius.
     */
    private static Map<String, Location> GeofenceLocation;
    private static Map<String, Integer> GeofenceRadius;

    /**
     * Receives true after geofences are registered, and false when removal or registration fails,
     * is cancelled or throws.
     */
    public interface GeofenceTaskListener {
        void addGeoOnComplete(boolean result);
    }

    /**
     * Starts with empty collections; saved copies are not read here but lazily by the getters.
     */
    private GeofenceManager(Context context) {
        mContext = context;
        mGeofencingClient = LocationServices.getGeofencingClient(mContext);
        GeofenceList = new ArrayList<Geofence>();
        GeofenceActivatingList = new ArrayList<String>();
        GeofenceTriggeringList = new ArrayList<String>();
        GeofenceLocation = new HashMap<>();
        GeofenceRadius = new HashMap<>();

        mAssets = ARAssetsManager.getInstance(mContext);
        mUtility = ARUtility.getInstance();
    }

    /**
     * Stores the given context in the static field even when the instance already exists, so later
     * preference access uses the newest context.
     */
    public static GeofenceManager getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new GeofenceManager(mContext);
        }
        return instance;
    }

    /*
    * Initial the global lists of Geofences, removing the previously activated ones first.
    */
    public void initGeofence() {

        // The getter reloads from preferences when memory is empty, so this also finds IDs saved
        // before a process restart.
        ArrayList<String> lastActivatingGeoList = getActivatingGeoList();

        // With nothing registered before, there is nothing to remove, and registration starts
        // straight away.
        if (lastActivatingGeoList.isEmpty()) {
            cleanUpGeoLists();
            addGeofences();
        } else {
            String str = TAG + "Get Activating Geo List : " + lastActivatingGeoList;

            // Old geofences are removed first, so stale IDs don't stay registered beside the new
            // set; only after that succeeds are the lists cleared and geofences added again.
            mGeofencingClient.removeGeofences(lastActivatingGeoList).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        cleanUpGeoLists();
                        String str = TAG + " removeGeofences() - Success";
                        addGeofences();
                    } else {
                        String str = TAG + " removeGeofences() - Failure";

                        // On failure the lists and saved IDs stay as they were, so the next
                        // initGeofence retries the same removal; only the listener hears of the
                        // failure.
                        if (mGeofenceTaskListener != null) {
                            mGeofenceTaskListener.addGeoOnComplete(false);
                        }
                    }
                }
            });
        }
    }

    /*
*  Build the list of Geofences to be added the Device Geofencing Engine.
 */
    public ArrayList<Geofence> initGeofenceList() {

        // A null result means the asset data isn't available; the maps and GeofenceList are then
        // left untouched.
        INT_01 assets = mAssets.getINT_01();

        if (assets == null) {
            return null;
        }

        // The location and radius maps are rebuilt from scratch, but GeofenceList is appended to,
        // so callers clear it first, as initGeofence does through cleanUpGeoLists.
        GeofenceLocation.clear();
        GeofenceRadius.clear();
        // Build the Geofence Object
        // In case there are more than the limit that Geofencing engine supports:
        for (int i = 0; i < assets.ARrecords.size() && i <= 20; i++) {
            // The loop stops at the record count or after index 20, whichever comes first: 30
            // records give 21 geofences (indices 0 to 20), while 5 records give all 5.
            ARRecord arRecord = assets.ARrecords.get(i);
            // The record ID becomes the request ID that identifies this geofence to the client;
            // latitude and longitude are narrowed to float and the radius to int before being
            // passed in.
            GeofenceList.add(new Geofence.Builder()
                    .setRequestId(arRecord.ARRecordId)
                    // Set the circular region of this geofence.
                    .setCircularRegion(
                            arRecord.GeofenceLat.floatValue(),
                            arRecord.GeofenceLong.floatValue(),
                            arRecord.GeofenceRad.intValue()
                    )
                    .setLoiteringDelay(10000)
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(3)
                    .build());

            // Keeps the same float-narrowed center as the geofence, keyed by the same request ID.
            Location l = new Location(arRecord.ARRecordId);
            l.setLongitude(arRecord.GeofenceLong.floatValue());
            l.setLatitude(arRecord.GeofenceLat.floatValue());
            GeofenceLocation.put(arRecord.ARRecordId, l);
            // The radius is stored as the record holds it, while the geofence received its
            // intValue.
            GeofenceRadius.put(arRecord.ARRecordId, arRecord.GeofenceRad);

        }
        // Returns the shared list itself, not a copy.
        return GeofenceList;
    }

    /*
*  Specifies geofences and the initial trigger to be monitored.
 */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With an initial enter trigger, the client reports an enter straight away for any
        // geofence the device is already inside when registration succeeds.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        // The list is built at this point, so each request reflects the asset data at the time of
        // the call.
        builder.addGeofences(initGeofenceList());
        return builder.build();

    }

    /*
*  Register the Geofences to the Device Geofencing Engine.
*  Geofence events will be broadcasted to the GeofenceBroadcastReceiver and processed by
*  GeofenceTransitionsJobIntentService
 */
    public void addGeofences() {

        try {
            // Anything thrown while building the request or starting the call lands in the catch
            // below, which resets state the same way as a failure.
            final GeofencingRequest request = getGeofencingRequest();

            PendingIntent geofencePendingIntent = getGeofencePendingIntent();

            // A task ends in exactly one of success, failure or cancel, and each path ends by
            // telling the listener, if one is attached.
            mGeofencingClient.addGeofences(request, geofencePendingIntent)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            String str = TAG + " addGeofences() -  Success";

                            // Only success saves the registered IDs, which initGeofence later
                            // removes; the maps built by initGeofenceList are saved too.
                            saveActivatingGeoList(GeofenceList);
                            saveGeofenceLocationAndRadius();

                            if (mGeofenceTaskListener != null) {
                                mGeofenceTaskListener.addGeoOnComplete(true);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            String str = TAG + " addGeofences() -  Failed";

                            if (request.getGeofences() != null) {
                                String d = "";
                                StringBuilder strBuilder = new StringBuilder();
                                for (int i = 0; i < request.getGeofences().size(); i++) {
                                    strBuilder.append(request.getGeofences().get(i).toString()).append("\n");
                                }
                                d = strBuilder.toString();
                                String str2 = TAG + " addGeofences() -  Geofences\n" + d;
                            }

                            // Nothing is registered on failure, so the in-memory list and maps are
                            // emptied and the empty maps overwrite the saved ones; the saved
                            // activating IDs are not touched here.
                            GeofenceList.clear();
                            GeofenceLocation.clear();
                            GeofenceRadius.clear();
                            saveGeofenceLocationAndRadius();

                            if (mGeofenceTaskListener != null) {
                                mGeofenceTaskListener.addGeoOnComplete(false);
                            }
                        }
                    })
                    .addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            String str = TAG + " addGeofences() -  Cancelled";

                            // Cancel is handled exactly like failure.
                            GeofenceList.clear();
                            GeofenceLocation.clear();
                            GeofenceRadius.clear();
                            saveGeofenceLocationAndRadius();

                            if (mGeofenceTaskListener != null) {
                                mGeofenceTaskListener.addGeoOnComplete(false);
                            }
                        }
                    });
        } catch (Exception e) {
            String str = TAG + " addGeofences() -  Error";

            // Same reset as the failure path, reached when the request cannot be built or the
            // client call throws.
            GeofenceList.clear();
            GeofenceLocation.clear();
            GeofenceRadius.clear();
            saveGeofenceLocationAndRadius();

            if (mGeofenceTaskListener != null) {
                mGeofenceTaskListener.addGeoOnComplete(false);
            }
        }
    }

    /*
    *  The update activating Geofence List
     */
    public static void saveActivatingGeoList(ArrayList<Geofence> list) {

        // Only request IDs are stored, since removeGeofences needs nothing more; an empty input
        // saves as an empty JSON array.
        ArrayList<String> cacheList = new ArrayList<>();

        // The in-memory GeofenceActivatingList is not updated here; because it stays empty after
        // cleanUpGeoLists, getActivatingGeoList reloads this saved copy.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                cacheList.add(list.get(i).getRequestId());
            }
        }

        // Static method, so mContext must already have been set by getInstance.
        SharedPreferences.Editor editor = mContext.getApplicationContext()
                .getSharedPreferences("ARINFO", Context.MODE_PRIVATE)
                .edit();

        editor.putString(
                "ACTIVING_GEOFENCE",
                GsonInstrumentation.toJson(new Gson(), cacheList));
        editor.apply();

    }

    /*
    *  The update Triggering Geofence List
     */
    public static void saveGeofenceTriggeringList() {

        // Writes the whole in-memory list over the saved one; like the other static save, it
        // relies on mContext being set by getInstance.
        SharedPreferences.Editor editor = mContext.getApplicationContext()
                .getSharedPreferences("ARINFO", Context.MODE_PRIVATE)
                .edit();

        editor.putString("TRIGGERED_GEOFENCE", GsonInstrumentation.toJson(new Gson(), GeofenceTriggeringList));
        editor.apply();
    }

    /*
    *  Return Triggering Geofence List
     */
    public ArrayList<String> getGeofenceTriggeringList() {

        // An empty list counts as not loaded and is re-read from preferences, so a truly empty set
        // costs a preference read on every call.
        if (GeofenceTriggeringList.isEmpty()) {
            SharedPreferences prefs = mContext.getApplicationContext()
                    .getSharedPreferences("ARINFO", Context.MODE_PRIVATE);
            // A missing key gives Gson a null string, for which it returns null; that is replaced
            // by an empty list below.
            GeofenceTriggeringList = GsonInstrumentation.fromJson(new Gson(), prefs
                            .getString("TRIGGERED_GEOFENCE", null),
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            if (GeofenceTriggeringList == null) {
                GeofenceTriggeringList = new ArrayList<>();
            }
        }

        // Returns a copy, so callers cannot change the tracked set; changes go through
        // modifyGeofenceTriggeringList.
        return new ArrayList<String>(GeofenceTriggeringList);
    }

    /*
    *  Return Activating Geofence List
     */
    public ArrayList<String> getActivatingGeoList() {

        // Same lazy load as the triggering list, from the key that saveActivatingGeoList writes.
        if (GeofenceActivatingList.isEmpty()) {
            SharedPreferences prefs = mContext.getApplicationContext()
                    .getSharedPreferences("ARINFO", Context.MODE_PRIVATE);
            GeofenceActivatingList = GsonInstrumentation.fromJson(new Gson(), prefs
                            .getString("ACTIVING_GEOFENCE", null),
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            if (GeofenceActivatingList == null) {
                GeofenceActivatingList = new ArrayList<>();
            }
        }

        // Returns a copy, so initGeofence can hand it to removeGeofences without sharing this
        // list.
        return new ArrayList<String>(GeofenceActivatingList);
    }

    /*
    * Return the Geofence List
     */
    public ArrayList<Geofence> getGeofenceList() {
        // Returns the shared live list, unlike the copying getters above.
        return GeofenceList;
    }

    /*
    *  Return Geofence Location Map
     */
    public Map<String, Location> getGeofenceLocation() {

        // Reloads from "GEOFENCE_LOCATION" whenever the map is empty, for example after a process
        // restart or after cleanUpGeoLists.
        if (GeofenceLocation == null || GeofenceLocation.isEmpty()) {

            SharedPreferences prefs = mContext.getApplicationContext()
                    .getSharedPreferences("ARINFO", Context.MODE_PRIVATE);
            GeofenceLocation = GsonInstrumentation.fromJson(new Gson(), prefs
                            .getString("GEOFENCE_LOCATION", null),
                    new TypeToken<Map<String, Location>>() {
                    }.getType());
            if (GeofenceLocation == null) {
                GeofenceLocation = new HashMap<>();
            }
        }

        // Returns the map itself, so edits by callers change the shared state.
        return GeofenceLocation;

    }

    /*
    *  Return Geofence Radius Map
     */
    public Map<String, Integer> getGeofenceRadius() {

        // Same lazy reload as the location map, from the "GEOFENCE_RADIOUS" key.
        if (GeofenceRadius == null || GeofenceRadius.isEmpty()) {

            SharedPreferences prefs = mContext.getApplicationContext()
                    .getSharedPreferences("ARINFO", Context.MODE_PRIVATE);
            GeofenceRadius = GsonInstrumentation.fromJson(new Gson(), prefs
                            .getString("GEOFENCE_RADIOUS", null),
                    new TypeToken<Map<String, Integer>>() {
                    }.getType());
            if (GeofenceRadius == null) {
                GeofenceRadius = new HashMap<>();
            }
        }

        return GeofenceRadius;
    }

    /**
     * Writes both maps as JSON, applying each key in turn; it runs after a successful registration
     * with the built maps and after failures with emptied ones, so the saved copies match memory.
     */
    public void saveGeofenceLocationAndRadius() {

        SharedPreferences.Editor editor = mContext.getApplicationContext()
                .getSharedPreferences("ARINFO", Context.MODE_PRIVATE)
                .edit();

        editor.putString("GEOFENCE_LOCATION",
                GsonInstrumentation.toJson(new Gson(), GeofenceLocation));
        editor.apply();

        editor.putString("GEOFENCE_RADIOUS",
                GsonInstrumentation.toJson(new Gson(), GeofenceRadius));
        editor.apply();

    }

    /*
*  Modify the Triggering Geofence List according to the enter or exit event.
 */
    public void modifyGeofenceTriggeringList(int TRANSITION_TYPE, String TRIGGERING_GEOFENCE) {

        // Example: with [A] tracked, entering B gives [A, B], entering A again changes nothing,
        // and exiting A gives [B]; other transition types leave the list as it is but still save
        // it.
        if (TRANSITION_TYPE == Geofence.GEOFENCE_TRANSITION_ENTER) {
            if (!GeofenceTriggeringList.contains(TRIGGERING_GEOFENCE)) {
                GeofenceTriggeringList.add(TRIGGERING_GEOFENCE);
            }
        } else if (TRANSITION_TYPE == Geofence.GEOFENCE_TRANSITION_EXIT) {
            if (GeofenceTriggeringList.contains(TRIGGERING_GEOFENCE)) {
                GeofenceTriggeringList.remove(TRIGGERING_GEOFENCE);
            }
        }

        // Works on the in-memory list as it stands and saves it whole, replacing the saved copy.
        saveGeofenceTriggeringList();

    }

    /**
     * True only when the area ID from the asset map is among the triggering IDs: triggering [X, P]
     * with area ID P gives true and sets reInitGeoChecking, while [X] gives false and clears it.
     */
    public boolean isInHKDLArea() {
        ArrayList<String> containedRIDs = getGeofenceTriggeringList();

        // Expects the asset map object to be present; only its area geofence ID is checked for
        // null.
        String disneyLandGeoID = mAssets.getAssetMap_Obj().getDisneyLandGeoID();
        // These early false results leave reInitGeoChecking unchanged.
        if (disneyLandGeoID == null || containedRIDs.isEmpty()) {
            return false;
        }

        if (containedRIDs.contains(disneyLandGeoID)) {
            mUtility.reInitGeoChecking = true;
            return true;
        } else {
            mUtility.reInitGeoChecking = false;
        }

        return false;
    }

    /*
    Clean up the Geofence lists and their saved copies
     */
    public void cleanUpGeoLists() {
        // Clears memory and all four saved keys, so afterwards the getters have nothing to reload;
        // initGeofence calls this only once the old geofences are removed or there were none.
        GeofenceList.clear();
        GeofenceActivatingList.clear();
        GeofenceTriggeringList.clear();
        GeofenceRadius.clear();
        GeofenceLocation.clear();

        SharedPreferences preference = mContext.getApplicationContext()
                .getSharedPreferences("ARINFO", Context.MODE_PRIVATE);

        preference.edit().remove("TRIGGERED_GEOFENCE").apply();
        preference.edit().remove("ACTIVING_GEOFENCE").apply();
        preference.edit().remove("GEOFENCE_LOCATION").apply();
        preference.edit().remove("GEOFENCE_RADIOUS").apply();

    }

    /*
*  Return geofence pending intent for registering the geofences
 */
    private PendingIntent getGeofencePendingIntent() {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }
        // Explicit intent to GeofenceBroadcastReceiver; request code 0 with FLAG_UPDATE_CURRENT
        // makes the system reuse a matching existing PendingIntent and replace its extras.
        Intent intent = new Intent(mContext, GeofenceBroadcastReceiver.class);
        mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return mGeofencePendingIntent;
    }

    /*
*  Attach the listener notified when adding geofences completes
 */
    public void attachGeofenceTaskListener(GeofenceTaskListener listener) {
        // Replaces any earlier listener; detachGeofenceTaskListener clears it, so a released
        // listener no longer gets results.
        mGeofenceTaskListener = listener;
    }

    /*
    *  Detach the listener
     */
    public void detachGeofenceTaskListener() {
        mGeofenceTaskListener = null;
    }


}
