/*
 * Runs the AR entry screen. It checks the device against a bundled compatibility list, then shows
 * a walkthrough pager to first-time users or starts the pre-launch chain directly for returning
 * users. The chain runs in this order: location service, location permission, Step1To7 (location
 * updates and the asset-map request), the event-bus reply, Step8to11 (asset map and geofences),
 * reInitGeoCallback once inside the area, camera and storage permission, asset download, and
 * finally launchARExperience, which opens ARCameraActivity. Each stage is resumed by a callback
 * (permission results, settings resolution, geofence, download and network listeners), so the
 * order lives in those callbacks rather than in one method. Progress is recorded in the shared
 * mUtility flags, and a failure either re-enables the start button or shows a dialog.
 */
package com.evtetec.wdpro.hkdl_ar_lib.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.adapter.WalkthroughAdapter;
import com.evtetec.wdpro.hkdl_ar_lib.data.Constants;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceManager;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.models.INT_01;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPermissionManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPopupDialog;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.squareup.otto.Subscribe;
import com.evtetec.wdpro.commons.permissions.Permissions;

import java.io.InputStream;
import java.util.Properties;

public class ARMainActivity extends ARBaseActivity implements ARUtility.PreLaunchCheckListener, ARUtility.DownloadListener, GeofenceManager.GeofenceTaskListener, ResultCallback<LocationSettingsResult> {

    private static final String TAG = ARMainActivity.class.getSimpleName();
    /**
     * Read once in onCreate; it picks the walkthrough or the direct check, and in onActivityResult
     * decides whether declining location settings finishes the activity or re-enables the start
     * button.
     */
    Boolean isFirstTimeUser;
    private ViewPager viewPager;
    private WalkthroughAdapter myadapter;
    private LinearLayout sliderDotspanel;
    private int dotscount;
    /**
     * One indicator per walkthrough page, sized from the adapter count; onPageSelected indexes it
     * by page position, so positions must stay below dotscount.
     */
    private ImageView[] dots;
    private String endpoint;
    /**
     * Taken from the "AREntryPoint" extra via toString; stays null when the extra is absent and is
     * passed unchanged to the analytics calls.
     */
    private String entryPoint;
    /**
     * Bound to the main looper, so delayed geofence rechecks run on the UI thread; onDestroy
     * clears pending posts so a recheck does not run after the activity is gone.
     */
    private final Handler mRetryHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds an explicit intent with no extras; a caller that wants an entry point for analytics
     * must add "AREntryPoint" itself.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, ARMainActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARUtility.supportState(ARMainActivity.this, Build.VERSION_CODES.GINGERBREAD_MR1);

        isFirstTimeUser = ARUtility.isFirstLaunch(this);
        // Attached here and detached in onDestroy, so geofence results reach this activity only
        // between those two calls.
        mGeoManager.attachGeofenceTaskListener(this);


        final Intent intent = getIntent();
        if (intent.getExtras() != null && intent.getExtras().get("AREntryPoint") != null)
            entryPoint = intent.getExtras().get("AREntryPoint").toString();


        Properties properties = new Properties();
        final AssetManager assetManager = getApplicationContext().getAssets();

        // try-with-resources closes the stream on both paths; if the asset cannot be opened or
        // parsed, the compatibility check below still runs, with empty properties.
        try (InputStream in = assetManager.open("compatibleDeviceList.properties")) {
            properties.load(in);
        } catch (Exception e) {
            // proceed with an empty device list
        }

        // The layout is built only when the compatibility check passes; otherwise no content view
        // is set in this method.
        if (ARUtility.isCompatibleDevOS(this, properties, mAnalyticsManager, entryPoint, true))
            initLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending rechecks are removed before the listener is detached, so neither can call back
        // into a destroyed activity.
        mRetryHandler.removeCallbacksAndMessages(null);
        try {
            mGeoManager.detachGeofenceTaskListener();
        } catch (NullPointerException e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 0, 1 and 2 are routed to the camera, storage and location callbacks, in
        // that order; any other code goes to the base implementation.
        switch (requestCode) {
            case 0:
                // An empty grantResults array, as returned for a cancelled request, is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mUtility.cameraChecking = true;
                    cameraPermissionCallback(true);
                } else {
                    mUtility.cameraChecking = false;
                    cameraPermissionCallback(false);
                }
                break;
            case 1:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mUtility.storageChecking = true;
                    storagePermissionCallback(true);
                } else {
                    mUtility.storageChecking = false;
                    storagePermissionCallback(false);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mUtility.cameraChecking = true;
                    locationPermissionCallback(true);
                } else {
                    mUtility.cameraChecking = false;
                    locationPermissionCallback(false);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void initLayout() {

        // In the walkthrough branch preLaunchCheck is not called; only the returning-user branch
        // starts the chain from here.
        if (isFirstTimeUser) {
            setContentView(R.layout.activity_walkthrough_pages);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots);

            myadapter = new WalkthroughAdapter(this);
            viewPager.setAdapter(myadapter);


            dotscount = myadapter.getCount();
            // Sized from the adapter; dots[0] below assumes the walkthrough has at least one page.
            dots = new ImageView[dotscount];

            for (int i = 0; i < dotscount; i++) {

                dots[i] = new ImageView(this);
                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // LayoutParams margins are in pixels, so the gap between dots is 8 px on each side
                // regardless of screen density.
                params.setMargins(8, 0, 8, 0);

                sliderDotspanel.addView(dots[i], params);

            }

            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));


            // The first page is logged here because onPageSelected is not raised for the initial
            // page, and its switch has no case 0.
            mAnalyticsManager.logStateForTutorialFirstScreen();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Every dot is reset before the selected one is highlighted; for example,
                    // moving to page 2 sets all dots inactive and then makes dots[2] active.
                    for (int i = 0; i < dotscount; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                    }

                    dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

                    // Only positions 1 to 3 are logged; any later page logs nothing.
                    switch (position) {
                        case 1:
                            mAnalyticsManager.logStateForTutorialSecondScreen();
                            break;
                        case 2:
                            mAnalyticsManager.logStateForTutorialThirdScreen();
                            break;
                        case 3:
                            mAnalyticsManager.logStateForTutorialFourthScreen();
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Returning users get the loading layout at once, and the check chain starts
            // immediately.
            setContentView(R.layout.activity_main_ar);
            preLaunchCheck();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the answer to the settings resolution started in onResult for
        // RESOLUTION_REQUIRED.
        if (requestCode == Constants.REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {//Turned ON
                if (isLocationPermissionGranted()) {
                    Step1To7();
                } else {
                    // The system permission prompt is shown only on first launch and only if
                    // location was not denied earlier; otherwise the user is sent to a
                    // go-to-settings dialog. The same rule is used for every permission in this
                    // class.
                    if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.LOCATION))
                        requestLocationPermission();
                    else
                        ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.LOCATION);
                }
            } else {
                // When the user declines to turn on location, the geofence lists are cleared.
                // Returning users have no other screen, so the activity finishes; first-time users
                // stay on the walkthrough with the start button enabled again.
                mGeoManager.cleanUpGeoLists();
                if (!isFirstTimeUser)
                    finish();
                else
                    setClickableOnGetStartedBtn();
            }
        }
    }

    private String getDeviceLang() {
        return ARUtility.getDeviceLanguage();
    }

    private boolean getLangFlagAndTimestamp() {
        return false;
    }

    private void getINT_01() {
        // The URL comes from the static assetMapUrl field of ARBaseActivity.
        endpoint = ARBaseActivity.assetMapUrl;
        getJSON(endpoint);
    }

    private void getJSON(String url) {
        try {
            // The response arrives asynchronously in onINT_01ResponseReceived; only an exception
            // thrown synchronously here reports failure directly.
            arNetworkManager.getARAssetMap(url);
        } catch (Exception e) {
            e.printStackTrace();
            INT_01Callback(false);
        }
    }

    /**
     * Starts location updates and then fires the asset-map request; the chain continues in
     * onINT_01ResponseReceived.
     */
    public void Step1To7() {
        getDeviceLang();
        getLangFlagAndTimestamp();// no use
        startLocationUpdate();
        getINT_01();
    }

    public void Step8to11() {
        // Both branches refresh INT_01 and rebuild the asset map; they differ only in the flag,
        // which forces geofence re-initialisation when assets need updating.
        if (needUpdateNotiAndAssets()) {
            mAssetsManager.updateINT_01();
            mAssetsManager.initAssetsMapFromINT_01();
            getTriggeringGeofence(true);
        } else {
            mAssetsManager.updateINT_01();
            mAssetsManager.initAssetsMapFromINT_01();
            getTriggeringGeofence(false);
        }
    }

    private void getTriggeringGeofence(Boolean assetsUpdated) {
        // Geofences are rebuilt when assets changed or none are active, and the result arrives in
        // addGeoOnComplete; otherwise the existing geofences are reused and the area is checked
        // directly.
        if (assetsUpdated || mGeoManager.getActivatingGeoList().isEmpty())
            mGeoManager.initGeofence();
        else {
            // If the device is not yet in the area, one more check is made after 3000 ms.
            // The retry is posted to the main thread, so the calling thread is not blocked.
            if (!mGeoManager.isInHKDLArea()) {
                mRetryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reInitGeoCallback(mGeoManager.isInHKDLArea());
                    }
                }, 3000);
            } else
                reInitGeoCallback(mGeoManager.isInHKDLArea());
        }
    }

    @Override
    public void locationPermissionCallback(boolean isGranted) {
        // A denial re-enables the start button so the user can try again; a grant resumes the
        // chain at Step1To7.
        if (!isGranted)
            setClickableOnGetStartedBtn();
        else
            Step1To7();
    }

    private boolean needUpdateNotiAndAssets() {
        return mAssetsManager.isNeedUpdate_GeoAndAssets();
    }

    private boolean isLocationPermissionGranted() {
        return ARPermissionManager.isPermissionGranted(this, Permissions.LOCATION);
    }

    private boolean isCameraPermissionGranted() {
        return ARPermissionManager.isPermissionGranted(this, Permissions.CAMERA);
    }

    private boolean isStoragePermissionGranted() {
        return ARPermissionManager.isPermissionGranted(this, Permissions.STORAGE);
    }

    private void requestCameraPermission() {
        ARPermissionManager.checkOrReqPermission(Permissions.CAMERA, ARMainActivity.this, ARMainActivity.this);
    }

    @Override
    public void cameraPermissionCallback(boolean isGranted) {
        // After the camera is granted, storage is checked using the same first-launch and
        // denied-flag rule as in reInitGeoCallback.
        if (!isGranted)
            setClickableOnGetStartedBtn();
        else {
            if (!isStoragePermissionGranted()) {
                if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.STORAGE))
                    requestStoragePermission();
                else
                    ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.STORAGE);
            } else
                assetsDownloadProgress();
        }
    }

    private void requestStoragePermission() {
        ARPermissionManager.checkOrReqPermission(Permissions.STORAGE, ARMainActivity.this, ARMainActivity.this);
    }

    @Override
    public void storagePermissionCallback(boolean isGranted) {
        if (!isGranted)
            setClickableOnGetStartedBtn();
        else
            assetsDownloadProgress();
    }

    /**
     * The layout is switched on the UI thread. If initAssetMap reports the assets are ready, the
     * launch happens at once; otherwise download2DAssets reports each finished file to
     * DownloadCallback.
     */
    public void assetsDownloadProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setContentView(R.layout.activity_main_ar);
            }
        });


        if(mAssetsManager.initAssetMap()) {
            // Set before launching so that canLaunchArExperience sees the download stage as done.
            mUtility.downloadChecking = true;
            launchARExperience();
        } else
            mAssetsManager.download2DAssets(this);
    }


    /**
     * Uses googleApiClient and the location request from the base class; the result is delivered
     * to onResult, because this activity is the ResultCallback.
     */
    protected void checkLocationService() {
        LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, mLocationManager.getLocationSettingRequest())
                .setResultCallback(this);
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                if (isLocationPermissionGranted())
                    Step1To7();
                else if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.LOCATION))
                    requestLocationPermission();
                else
                    ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.LOCATION);
                break;
            // RESOLUTION_REQUIRED starts the resolution, which replies to
            // onActivityResult with REQUEST_CHECK_SETTINGS. A SendIntentException or
            // SETTINGS_CHANGE_UNAVAILABLE ends the flow with no further step.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    status.startResolutionForResult(ARMainActivity.this, Constants.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException e) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                break;
        }
    }

    /**
     * Assumes the current content view contains btu_start.
     */
    public void setClickableOnGetStartedBtn() {
        Button buttonStart = (Button) findViewById(R.id.btu_start);
        buttonStart.setClickable(true);
    }

    public void launchARExperience() {
        // Outside the area, the user's position is logged for analytics and a one-button dialog
        // closes the activity.
        if (mGeoManager.isInHKDLArea()) {
            mUtility.reInitGeoChecking = true;
            // reInitGeoChecking is set just before canLaunchArExperience reads the shared flags.
            if (mUtility.canLaunchArExperience()) {
                boolean isTriggerImgReady = mAssetsManager.getAssetMap_Obj().checkTriggerImgReady();
                boolean isZoneImgReady = mAssetsManager.getAssetMap_Obj().checkZoneImgReady();

                // Both trigger images and zone images must be ready; otherwise a system error
                // dialog is shown and the activity stays open.
                if (isTriggerImgReady && isZoneImgReady) {
                    Intent i = new Intent(ARMainActivity.this, ARCameraActivity.class);

                    i.putExtra("isRestarted", false);

                    // This activity is finished before the camera activity starts, and the camera
                    // activity receives isRestarted as false.
                    finish();
                    startActivity(i);
                }
                else{
                    String log = String.format(" - missing URLs in AssetMap (isTriggerImgReady: %b; isZoneImgReady: %b)",isTriggerImgReady,isZoneImgReady);
                    ARPopupDialog.showSystemErrorDialog(ARMainActivity.this);
                }
            }
        }
        else {
            // Coordinates stay 0 when no location is available, so analytics records (0, 0) in
            // that case.
            double longitude = 0;
            double latitude = 0;
            Location location = ARUtility.getCurrentLocationForAnalytics(ARMainActivity.this);

            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }

            mAnalyticsManager.logStateForIneligibleUser(entryPoint, latitude, longitude);
            ARPopupDialog.showOneButtonDialog(ARMainActivity.this, getString(R.string.AR_NotInParkMessage), getString(R.string.AR_OKButton), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses the static alert held by ARPopupDialog before closing the
                    // activity.
                    ARPopupDialog.alert.dismiss();
                    finish();
                }
            });
        }
    }

    @Override
    public void addGeoOnComplete(boolean isSuccess) {
        if (isSuccess) {
            // As in getTriggeringGeofence, one recheck is made 3000 ms later if the device is not
            // yet in the area; if that recheck also fails, reInitGeoCallback shows the not-in-park
            // dialog.
            if (!mGeoManager.isInHKDLArea()) {
                mRetryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reInitGeoCallback(mGeoManager.isInHKDLArea());
                    }
                }, 3000);
            } else
                reInitGeoCallback(mGeoManager.isInHKDLArea());
        } else {
            ARPopupDialog.showSystemErrorDialog(ARMainActivity.this);
        }
    }

    @Override
    public void INT_01Callback(boolean isSuccess) {
        if (isSuccess) {
            Step8to11();
        } else {//Failed
            ARPopupDialog.showSystemErrorDialog(ARMainActivity.this);
        }
    }

    @Override
    public void DownloadCallback(String id, String filename, String urlString, Constants.AssetsType assetsType) {
        // Each finished file is marked and the map saved before the pending lists are checked. For
        // example, with 3 zone files and 2 trigger images pending, the launch happens on the fifth
        // callback.
        mAssetsManager.getAssetMap_Obj().markAsDownloaded(id, filename, urlString, assetsType);
        mAssetsManager.saveAssetsMapToStorage();
        if (mAssetsManager.getAssetMap_Obj().getPendingdownloadZoneAssetsURL().isEmpty() && mAssetsManager.getAssetMap_Obj().getPendingdownloadTriggerImgAssetsURL().isEmpty()) {
            mUtility.downloadChecking = true;
            launchARExperience();
        }
    }

    /**
     * Delivered by the Otto bus; a null payload is handled as a failed request.
     */
    @Subscribe
    public void onINT_01ResponseReceived(ARNetworkManager.INT_01Event networkResponse) {

        INT_01 payload = networkResponse.getPayload();


        if (payload != null) {
            mAssetsManager.setINT_01_FROM_SERVER(payload);
            INT_01Callback(true);
        } else {
            INT_01Callback(false);
        }
    }

    @Override
    public void reInitGeoCallback(boolean isSuccess) {
        // Camera permission is checked before storage. Requesting either one returns early, and
        // the permission callback resumes the chain; when a settings dialog is shown instead, the
        // method carries on.
        if (isSuccess) {
            mUtility.reInitGeoChecking = true;


            if (!isCameraPermissionGranted()) {

                if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.CAMERA)) {
                    requestCameraPermission();
                    return;
                }
                else
                    ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.CAMERA);
            }

            if (!isStoragePermissionGranted()) {

                if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.STORAGE)) {
                    requestStoragePermission();
                    return;
                }
                else
                    ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.STORAGE);
            }

            // The download starts only when both permissions are held at this point.
            if (isCameraPermissionGranted() && isStoragePermissionGranted())//user already granted permission in previous screen
                assetsDownloadProgress();
        }
        else{
            double longitude = 0;
            double latitude = 0;
            Location location = ARUtility.getCurrentLocationForAnalytics(ARMainActivity.this);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            mAnalyticsManager.logStateForIneligibleUser(entryPoint, latitude, longitude);

            // Cleared so that the launch check does not see the area check as passed.
            mUtility.reInitGeoChecking = false;
            ARPopupDialog.showOneButtonDialog(ARMainActivity.this, getString(R.string.AR_NotInParkMessage), getString(R.string.AR_OKButton), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARPopupDialog.alert.dismiss();
                    finish();
                }
            });
        }
    }

    public void preLaunchCheck() {
        // The flags are reset before each run, so a retry starts with no stage marked done.
        mUtility.resetThePreLaunchCheckFlag();

        mAnalyticsManager.logStateForLoadingScreen(entryPoint);

        // When location services are off, the settings check is run, and the chain continues in
        // onResult or onActivityResult.
        if (mLocationManager.isLocationServiceEnabled()) {
            if (isLocationPermissionGranted())
                Step1To7();
            else {
                if (ARUtility.isFirstLaunch(ARMainActivity.this) && !ARUtility.getPermissionDeniedFlag(ARMainActivity.this, Permissions.LOCATION))
                    requestLocationPermission();
                else
                    ARPermissionManager.showGoToSettingsDialog(ARMainActivity.this, Permissions.LOCATION);
            }
        } else
            checkLocationService();
    }


    private void requestLocationPermission() {
        ARPermissionManager.checkOrReqPermission(Permissions.LOCATION, ARMainActivity.this,ARMainActivity.this);
    }


    @Override
    public void denied(Permissions permType) {
    }

    @Override
    public void granted(Permissions permType) {
    }
}
