/*
 * Starts geofencing at app start when the device and settings allow it. init creates the shared
 * static instance, whose constructor fills its injected environment and network manager from the
 * application's AR component and fetches the geofence, asset and location managers. A background
 * task then loads a device-compatibility list from assets, checks the device, the location
 * permission and the location service, fetches the asset map from the server, stores it, and sets
 * geofences up again when the stored data needs updating or none are active. A failed read of the
 * list, or any failed check, ends the task without a network call.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.evtetec.wdpro.hkdl_ar_lib.ARComponentProvider;
import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.data.ARAssetsManager;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceManager;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;

import com.evtetec.wdpro.commons.permissions.Permissions;

import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;

public class SetupGeofenceAndNotification {
    private static final String TAG = SetupGeofenceAndNotification.class.getSimpleName();
    private Context context;
    private GeofenceManager mGeoManager;
    private ARAssetsManager mArAssetsManager;
    private static String endpoint;
    private static SetupGeofenceAndNotification instance;
    private ARLocationManager mLocationManager;
    @Inject public AREnvironment arEnvironment;
    @Inject public ARNetworkManager arNetworkManager;

    /**
     * The application context must implement ARComponentProvider or the cast throws. Injection
     * runs first, so arEnvironment and arNetworkManager are set before init's task reads them.
     */
    SetupGeofenceAndNotification(Context ctx) {
        this.context = ctx;
        ((ARComponentProvider)ctx.getApplicationContext()).getARComponent()
                .injectForSetupGeofenceAndNotification(this);
        mGeoManager = GeofenceManager.getInstance(ctx);
        mArAssetsManager = ARAssetsManager.getInstance(ctx);
        mLocationManager = ARLocationManager.getInstance(ctx);
    }

    public static void init(final Context ctx) {
        instance = new SetupGeofenceAndNotification(ctx);
        // The task reaches every manager through the static instance field, not through a local
        // copy.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // only call get geofence api when the device/os is compatible
                // and the permission and location service are satisfied
                final Properties properties = new Properties();
                AssetManager am = ctx.getApplicationContext().getAssets();
                InputStream in = null;
                // A missing or unreadable properties file returns at once, and the finally block
                // still closes the stream if it was opened.
                try {
                    in = am.open("compatibleDeviceList.properties");
                    properties.load(in);
                }catch(Exception e){
                    return;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                if(!ARUtility.isCompatibleDevOSOnStartup(ctx, properties, null,null)) {
                    return;
                }

                // Both the permission and the location service are required, and either one
                // missing stops the task.
                if (!ARPermissionManager.isPermissionGranted(ctx, Permissions.LOCATION) ||
                        !instance.mLocationManager.isLocationServiceEnabled()) {
                    return;
                }
                // The URL is the environment's base URL plus a string-resource suffix, and it is
                // kept in the static endpoint field.
                endpoint = instance.arEnvironment.getARAssetMapBaseUrl() + ctx.getString(R.string.AR_AssetMapURLSuffix);
                INT_01 Int_01 = instance.getJSON(endpoint);

                // getJSON returns null on any failure, so a failed fetch leaves the stored data
                // and geofences as they were.
                if (Int_01 != null) {
                    // keep the INT01 received from the server
                    instance.mArAssetsManager.setINT_01_FROM_SERVER(Int_01);

                    /* update INT01 if it needs updating */
                    /* or no geofence is currently active */
                    if (instance.mArAssetsManager.isNeedUpdate_GeoAndAssets() ||
                        instance.mGeoManager.getActivatingGeoList().isEmpty())
                    {
                        // The asset data is updated first and the geofences are set up after it.
                        instance.mArAssetsManager.updateINT_01();

                        instance.mGeoManager.initGeofence();
                    }
                }
            }
        });
    }
    /**
     * Wraps the network call, prints any exception and returns null instead, so callers only need
     * a null check. The parameter hides the static endpoint field.
     */
    public INT_01 getJSON(String endpoint) {
        INT_01 Int_01 = null;
        try {
            Int_01 = arNetworkManager.getARAssetMap_NonUIEvent(endpoint);
        }catch(Exception e) {
            e.printStackTrace();
        }
        return Int_01;
    }
}
