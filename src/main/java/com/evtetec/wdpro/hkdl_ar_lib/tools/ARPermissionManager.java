/*
 * Checks and requests runtime permissions through the shared permissions library and copies each
 * result into the matching flag on the ARUtility singleton (storageChecking, locationChecking,
 * cameraChecking) for other code to read. A permission type is mapped to a fixed request code so
 * the reply can be told apart. The go-to-settings dialog finishes the calling activity whichever
 * button is pressed.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evtetec.wdpro.hkdl_ar_lib.R;

import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionChecker;
import com.evtetec.wdpro.ui.permissions.PermissionDialogConfig;
import com.evtetec.wdpro.ui.permissions.PermissionDialogActions;
import com.evtetec.wdpro.ui.permissions.PermissionListener;
import com.evtetec.wdpro.ui.permissions.PermissionResultDispatcher;

public class ARPermissionManager {

    private static final String TAG = "ARPermissionManager";

    /**
     * Request codes let permission results be matched to the permission that was asked for.
     */
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 0;
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 2;

    public static void checkOrReqPermission(final Permissions permissionType,
                                            final Activity activity,
                                            final PermissionListener permissionListener) {
        boolean isGranted;

        ARUtility utility = ARUtility.getInstance();

        // Any type other than STORAGE or LOCATION uses the camera code, 0.
        int code = REQUEST_CODE_CAMERA_PERMISSION;
        switch (permissionType) {
            case STORAGE:
                code = REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION;
                break;
            case LOCATION:
                code = REQUEST_CODE_LOCATION_PERMISSION;
        }

        // The returned flag is stored as it is; a type outside the three cases below updates no
        // ARUtility flag.
        isGranted = PermissionResultDispatcher.requestPermission(activity, code, permissionListener, permissionType);

        switch (permissionType) {
            case STORAGE:
                utility.storageChecking = isGranted;
                break;
            case LOCATION:
                utility.locationChecking = isGranted;
                break;
            case CAMERA:
                utility.cameraChecking = isGranted;
                break;
        }

        ARUtility.logDebugMessage(TAG + "Permission - checkOrRequestPermission for " + permissionType + ": " + isGranted);
    }

    /**
     * Checks without prompting and updates the same ARUtility flag as checkOrReqPermission, so the
     * flags follow whichever of the two ran last.
     */
    public static boolean isPermissionGranted(Context mContext, Permissions permissionType) {
        boolean isGranted = false;
        ARUtility utility = ARUtility.getInstance();

        isGranted = PermissionChecker.checkPermission(mContext, permissionType);

        switch (permissionType) {
            case STORAGE:
                utility.storageChecking = isGranted;
                break;
            case LOCATION:
                utility.locationChecking = isGranted;
                break;
            case CAMERA:
                utility.cameraChecking = isGranted;
                break;
        }

        ARUtility.logDebugMessage("Test permission, isLocationPermissionGranted: " + isGranted);

        return isGranted;
    }

    /**
     * A type outside the three cases leaves title and body null in the dialog config.
     */
    public static void showGoToSettingsDialog(final Activity activity,
                                              final Permissions permissionType) {
        String permission = null;
        String body = null;

        switch (permissionType) {
            case STORAGE:
                permission = activity.getString(R.string.AR_Permission_PromptTitle__AR_Permission_ExternalStoragePrompt);
                body = activity.getString(R.string.AR_Permission_PromptBody__AR_Permission_ExternalStoragePrompt);
                break;
            case LOCATION:
                permission = activity.getString(R.string.AR_Permission_PromptTitle__AR_Permission_LocationPrompt);
                body = activity.getString(R.string.AR_Permission_PromptBody__AR_Permission_LocationPrompt);
                break;
            case CAMERA:
                permission = activity.getString(R.string.AR_Permission_PromptTitle__AR_Permission_CameraPrompt);
                body = activity.getString(R.string.AR_Permission_PromptBody__AR_Permission_CameraPrompt);
                break;
        }

        final PermissionDialogConfig permissionDialogConfig = new PermissionDialogConfig(permission, body);

        PermissionDialogActions permissionsDialogActions = new PermissionDialogActions() {

            @Override
            public void positiveAction() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds "package:<name>" so the settings screen opens on this app's details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                // The activity is finished right after launching settings, so the user does not
                // come back to a screen still waiting on the permission.
                activity.finish();
            }

            @Override
            public void negativeAction() {
                // Declining also closes the activity, so without the permission the screen never
                // stays open.
                activity.finish();
            }
        };

        // Posting to the UI thread lets callers show the dialog from a permission callback or a
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first string resource labels the settings action and the last labels the
                // decline action.
                PermissionResultDispatcher.showPermissionDialog(activity,
                        permissionDialogConfig,
                        R.string.AR_Permission_GoToSettingsButton,
                        permissionsDialogActions,
                        R.string.AR_Permission_NotAllowButton);
            }
        });
    }
}
