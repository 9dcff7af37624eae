/*
 * Puts location and Bluetooth checks behind one injectable singleton whose open methods can be
 * overridden. Permission requests go to the top-level request functions and return true only when
 * the permission is already granted. Settings checks use a new LocationSettingsLauncher on each
 * call. The only state is a LiveData flag that holds no value until markLocationAvailable sets it
 * to true, and callers read it through getHasLocation.
 */
package app.permissions2

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationSettingsResponse
import permission.Permission
import permission.PermissionHost
import permission.isGranted
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class LocationPermissionHelper @Inject internal constructor() {
    /**
     * Kept mutable here and exposed only as read-only LiveData, so markLocationAvailable is its
     * one writer.
     */
    private val hasLocation = MutableLiveData<Boolean>()

    @g40.a_2
    open fun enableLocationSettings(context: Context, settingsRequestCode: Int, response: SuccessCallback, isAlwaysShow: Boolean) {
        requestLocationSettings(context, settingsRequestCode, response, isAlwaysShow)
    }

    open fun checkLocationSettings(launcher: ResolutionLauncherTarget, onSuccess: (() -> Unit)? = null) {
        LocationSettingsLauncher().checkAndLaunch(launcher, onSuccess)
    }

    /**
     * A false result means a request was started for the permission, expanded as in
     * expandPermissions, and the listener has not been called yet.
     */
    @g40.a_2
    open fun requestPermission(
        target: Activity,
        requestCode: Int,
        permissionsListener: PermissionsListener?,
        permissions: Permission
    ): Boolean =
        requestActivityPermissions(target, requestCode, permissionsListener, permissions)

    @g40.a_2
    open fun requestPermissionFromFragment(
        target: Fragment,
        requestCode: Int,
        permissionsListener: PermissionsListener?,
        permissions: Permission
    ): Boolean {
        return requestFragmentPermissions(target, requestCode, permissionsListener, permissions)
    }

    open fun requestPermissionFromTarget(
        target: PermissionHost,
        permissions: Permission
    ): Boolean =
        requestTargetPermission(target, permissions)

    /**
     * Starts the system prompt to turn Bluetooth on through the launcher's intentLauncher; nothing
     * is returned here.
     */
    @SuppressLint("MissingPermission")
    open fun requestBluetoothEnable(launcher: ActivityResultTarget) {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        val intentLauncher = launcher.intentLauncher
        intentLauncher.launch(enableBtIntent)
    }

    open fun getLocationSettingsStatus(
        context: Context
    ): Task<LocationSettingsResponse> =
        LocationSettingsLauncher().checkLocationSettings(context)

    open fun getHasLocation(): LiveData<Boolean> = hasLocation

    /**
     * Reports false when the device has no default Bluetooth adapter, as well as when the adapter
     * is off.
     */
    @SuppressLint("MissingPermission")
    open fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter()?.run {
            isEnabled
        } ?: false
    }

    open fun isGpsEnabled(context: Context): Boolean {
        val mgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    open fun hasPermission(context: Context, permissions: Permission): Boolean =
        isGranted(context, permissions)

    /**
     * Sets the value with setValue, which LiveData allows only on the main thread.
     */
    open fun markLocationAvailable() {
        hasLocation.value = true
    }

    companion object
}
